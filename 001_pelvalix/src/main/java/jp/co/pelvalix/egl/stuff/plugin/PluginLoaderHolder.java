package jp.co.pelvalix.egl.stuff.plugin;

/**
 * Holds the one plug-in loader of the program. Paths added to it stay for the life of the
 * program.
 */
public class PluginLoaderHolder {

	private static final EpPluginLoader LOADER = new EpPluginLoader();

	private PluginLoaderHolder() {
	}

	public static EpPluginLoader getPluginLoader() {
		return LOADER;
	}
}
