/*
 * Builds a plug-in jar while the test runs and checks that ProcessPluginCreater loads it. Each
 * PLUGINS row becomes a small TestProcess subclass, generated as source, compiled with the system
 * Java compiler and packed into one jar in a temporary plug-in folder. Properties then point the
 * creator at that folder and give the jar's prefix and suffix. The test checks the number of
 * loaded plug-ins, the class of the first one and one category it belongs to.
 */
package jp.co.pelvalix.pia.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ProcessPluginCreaterTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The test plug-ins: class, type, subtype, input and output resource (type and usage). */
    static final String[][] PLUGINS = {
        {"EccIn", "scr:TrpInterpreting", "", "RunList", "Document", "RunList", "Interpreted"},
        {"EccLay", "scr:LayoutCreation", "scr:FitContentPage", "RunList", "Interpreted", "Layout", ""},
        {"EccOut", "scr:RipFileOutput", "scr:TiffIT", "Layout", "", null, null}};

    /**
     * Produces the source of class p[0] in package plug. Its constructor passes the type and
     * subtype to TestProcess and adds one input condition from p[3] and p[4]. It adds an output
     * condition from p[5] and p[6] only when p[5] is not null, so EccOut gets no output line. The
     * strings are inserted unescaped, so entries must not contain quotes or backslashes.
     */
    static String source(String[] p) {
        return "package plug;\npublic class " + p[0] + " extends jp.co.pelvalix.pia.ticket.TestProcess {\n"
            + "  public " + p[0] + "() {\n    super(\"" + p[1] + "\", \"" + p[2] + "\");\n"
            + "    inputs.add(condition(\"" + p[3] + "\", \"" + p[4] + "\"));\n"
            + (p[5] == null ? "" : "    outputs.add(condition(\"" + p[5] + "\", \"" + p[6] + "\"));\n")
            + "  }\n}\n";
    }

    /**
     * Compiles the PLUGINS into tmp/plugin/input/eccTest.jar and loads the plug-ins from there.
     * The loaded list lasts for the run, so whichever test comes first loads it for all.
     */
    static Object[] loadPlugins(TemporaryFolder tmp) throws Exception {
        // src is a throwaway folder for the sources and compiled classes. The plug-in folder holds
        // an input subfolder for the jar.
        File src = tmp.newFolder();
        File plugins = tmp.newFolder("plugin");
        new File(plugins, "input").mkdirs();
        // The compiler's classpath joins the code locations of TicketProcess and TestProcess with
        // the platform separator. This lets the generated classes extend TestProcess.
        String cp = new File(TicketProcess.class.getProtectionDomain().getCodeSource().getLocation().toURI())
            + File.pathSeparator
            + new File(TestProcess.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (JarOutputStream jar = new JarOutputStream(
                new FileOutputStream(new File(plugins, "input/eccTest.jar")))) {
            for (String[] p : PLUGINS) {
                File java = new File(src, "plug/" + p[0] + ".java");
                java.getParentFile().mkdirs();
                Files.write(java.toPath(), source(p).getBytes(StandardCharsets.UTF_8));
                // run returns 0 when compilation succeeds. getSystemJavaCompiler needs a JDK, not
                // just a runtime.
                assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null,
                    "-cp", cp, "-d", src.getPath(), java.getPath()));
                // The entry name follows the package path, so each class loads as plug.<name>.
                jar.putNextEntry(new JarEntry("plug/" + p[0] + ".class"));
                jar.write(Files.readAllBytes(new File(src, "plug/" + p[0] + ".class").toPath()));
                jar.closeEntry();
            }
        }
        Properties p = new Properties();
        p.setProperty("PLUGIN_INTERFACENAME", "TicketProcess");
        // INPUTPLUGIN_PATH names the plug-in folder itself, while the jar sits in its input
        // subfolder.
        p.setProperty("INPUTPLUGIN_PATH", plugins.getPath());
        // The prefix and suffix match the jar name eccTest.jar.
        p.setProperty("PROCESSPLUGIN_PREFIX", "ecc");
        p.setProperty("PROCESSPLUGIN_SUFFIX", ".jar");
        return ProcessPluginCreater.getInstance(p).getProcessPluginList();
    }

    @Test
    public void loadsThePluginsOfTheJarsInThePluginFolder() throws Exception {
        Object[] list = loadPlugins(tmp);

        // One plug-in is expected for each PLUGINS row.
        assertEquals(PLUGINS.length, list.length);
        TicketProcess process = (TicketProcess) list[0];
        assertEquals("plug.EccIn", process.getClass().getName());
        // EccIn has type scr:TrpInterpreting, which is expected to place it in the Interpreting
        // category.
        assertTrue(process.isBelongCategory("Interpreting"));
    }
}
