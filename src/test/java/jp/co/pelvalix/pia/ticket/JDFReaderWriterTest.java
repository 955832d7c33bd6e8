/*
 * Tests JDFReader and JDFWriter. The first test reads a ticket that has a second namespace prefix,
 * non-ASCII attribute text and an escaped ampersand. It adds a prefixed element, writes the ticket
 * and reads it again, and everything must come back intact. The second test expects malformed XML
 * and a missing file each to surface as an IOException.
 */
package jp.co.pelvalix.pia.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.heidelberg.JDFLib.node.JDFRoot;

public class JDFReaderWriterTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File write(String name, String content) throws IOException {
		File file = folder.newFile(name);
		Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	@Test
	public void writesARootReadFromAFileBackSoThatItReadsTheSame() throws IOException {
		// The JobName mixes Japanese characters with &amp;, so reading it back checks both the
		// UTF-8 encoding and the escaping on the write path.
		File in = write("in.jdf", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<JDF xmlns=\"http://www.CIP4.org/JDFSchema_1_1\" xmlns:scr=\"http://www.pelvalix.co.jp/JDF/JDFSchema_3_0\""
				+ " ID=\"Root\" scr:JobName=\"ジョブ &amp; 1\">\n  <ResourcePool>\n"
				+ "    <scr:LCPLayout ID=\"L1\"/>\n  </ResourcePool>\n</JDF>\n");
		File out = new File(folder.getRoot(), "out.jdf");

		JDFRoot root = JDFReader.readJDFRoot(in.getPath());
		// The prefixed element is added after reading, so its prefix must bind to the namespace
		// declared on the root. The later lookup by local name and namespace URI confirms that it
		// does.
		root.GetResourcePool().AppendElement("scr:Creep").SetAttribute("scr:TotalCreep", "0.5");
		JDFWriter.write(root, out.getPath());

		JDFRoot again = JDFReader.readJDFRoot(out.getPath());
		assertEquals("ジョブ & 1", again.GetAttribute("scr:JobName"));
		// The pool held one element, and the appended one makes two.
		assertEquals(2, again.GetResourcePool().NumChildElements());
		assertEquals("L1", again.GetResourcePool().GetElement("scr:LCPLayout").GetAttribute("ID"));
		assertEquals("0.5", again.GetResourcePool().GetElement("Creep", "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0")
				.GetAttribute("scr:TotalCreep"));
	}

	@Test
	public void unreadableOrMissingFileIsAnIOException() throws IOException {
		// One file holds an unclosed element and the other is never created. fail(path) reports
		// whichever path did not throw.
		String[] paths = {write("bad.jdf", "<JDF><unclosed></JDF>").getPath(), new File(folder.getRoot(), "none.jdf").getPath()};
		for (String path : paths) {
			try {
				JDFReader.readJDF(path);
				fail(path);
			} catch (IOException expected) {
			}
		}
	}
}
