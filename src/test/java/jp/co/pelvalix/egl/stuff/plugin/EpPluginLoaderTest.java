/*
 * An EpPluginLoader given an empty folder and a path that does not exist returns an empty array
 * for TicketProcess, not null, and throws nothing.
 */
package jp.co.pelvalix.egl.stuff.plugin;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EpPluginLoaderTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void anEmptyOrMissingFolderGivesNoPlugins() throws Exception {
        EpPluginLoader loader = new EpPluginLoader();
        loader.addPluginPath(tmp.newFolder("plugin").getPath());
        // The folder "none" is never created, so this path is absent from disk.
        loader.addPluginPath(new File(tmp.getRoot(), "none").getPath());
        assertEquals(0, loader.createPluginInstance("TicketProcess").length);
    }
}
