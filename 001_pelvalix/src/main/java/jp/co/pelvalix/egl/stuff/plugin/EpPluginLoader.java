package jp.co.pelvalix.egl.stuff.plugin;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Loads plug-in classes from jar files. A plug-in path is a jar file or a folder whose jar files
 * are all taken. createPluginInstance makes one instance of every public concrete class in these
 * jars that implements or extends the named type.
 */
public class EpPluginLoader {

	private final List mJarFiles = new ArrayList();

	private URLClassLoader mClassLoader = null;

	public synchronized void addPluginPath(String path) {
		File file = new File(path);
		File[] jars = file.isDirectory() ? file.listFiles() : new File[] {file};
		if (jars == null) {
			return;
		}
		for (int i = 0; i < jars.length; i++) {
			File jar = jars[i].getAbsoluteFile();
			if (jar.isFile() && jar.getName().endsWith(".jar") && !mJarFiles.contains(jar)) {
				mJarFiles.add(jar);
				mClassLoader = null;
			}
		}
	}

	/**
	 * @param interfaceName the simple or fully qualified name of the type the plug-ins implement
	 *        or extend
	 * @return one instance of each plug-in class, in jar order
	 * @throws IOException when a jar cannot be read
	 */
	public synchronized Object[] createPluginInstance(String interfaceName) throws IOException {
		ClassLoader loader = getClassLoader();
		List instances = new ArrayList();
		for (int i = 0; i < mJarFiles.size(); i++) {
			JarFile jar = new JarFile((File) mJarFiles.get(i));
			try {
				for (Enumeration entries = jar.entries(); entries.hasMoreElements();) {
					String name = ((JarEntry) entries.nextElement()).getName();
					if (!name.endsWith(".class")) {
						continue;
					}
					Object instance = createInstance(loader,
							name.substring(0, name.length() - 6).replace('/', '.'), interfaceName);
					if (instance != null) {
						instances.add(instance);
					}
				}
			} finally {
				jar.close();
			}
		}
		return instances.toArray();
	}

	private ClassLoader getClassLoader() throws IOException {
		if (mClassLoader == null) {
			URL[] urls = new URL[mJarFiles.size()];
			for (int i = 0; i < urls.length; i++) {
				urls[i] = ((File) mJarFiles.get(i)).toURI().toURL();
			}
			mClassLoader = new URLClassLoader(urls, EpPluginLoader.class.getClassLoader());
		}
		return mClassLoader;
	}

	/**
	 * A class that cannot be loaded, is not public and concrete, or has no public constructor
	 * without arguments is not a plug-in and gives null.
	 */
	private Object createInstance(ClassLoader loader, String className, String interfaceName) {
		try {
			Class cls = Class.forName(className, false, loader);
			int mod = cls.getModifiers();
			if (!Modifier.isPublic(mod) || Modifier.isAbstract(mod) || cls.isInterface()
					|| !isKindOf(cls, interfaceName)) {
				return null;
			}
			Constructor constructor = cls.getConstructor(new Class[0]);
			return constructor.newInstance(new Object[0]);
		} catch (Exception e) {
			return null;
		} catch (LinkageError e) {
			return null;
		}
	}

	private boolean isKindOf(Class cls, String typeName) {
		if (cls == null) {
			return false;
		}
		if (cls.getName().equals(typeName) || cls.getSimpleName().equals(typeName)) {
			return true;
		}
		Class[] interfaces = cls.getInterfaces();
		for (int i = 0; i < interfaces.length; i++) {
			if (isKindOf(interfaces[i], typeName)) {
				return true;
			}
		}
		return isKindOf(cls.getSuperclass(), typeName);
	}
}
