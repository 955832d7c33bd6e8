package jp.co.pelvalix.egl.stuff.rac;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Reads the resource at a URL (file:, http: ...) into a local temporary file, which getResource
 * then names.
 */
public class ResourceReader {

	private URL mURL;
	private File mResource;

	public ResourceReader(URL inURL) {
		mURL = inURL;
	}

	/**
	 * Copies the resource into a new temporary file, deleted when the program ends. On failure the
	 * file is removed and getResource keeps its earlier value.
	 */
	public void readResource() throws IOException {
		File file = File.createTempFile("rac", "-" + new File(mURL.getPath()).getName());
		file.deleteOnExit();
		try (InputStream in = mURL.openStream()) {
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			file.delete();
			throw e;
		}
		mResource = file;
	}

	/**
	 * The local file read by readResource, or null before a successful read.
	 */
	public File getResource() {
		return mResource;
	}
}
