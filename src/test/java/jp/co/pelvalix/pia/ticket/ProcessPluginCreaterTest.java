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

    static final String SOURCE = "package plug;\n"
        + "import com.heidelberg.JDFLib.node.JDFNode;\n"
        + "public class EccTestProcess extends jp.co.pelvalix.pia.ticket.TicketProcess {\n"
        + "  public String getType() { return \"scr:TrpInterpreting\"; }\n"
        + "  public String getJobName() { return null; }\n"
        + "  public boolean loadParams(JDFNode n, jp.co.pelvalix.pia.ticket.EccJDF j) { return true; }\n"
        + "  public void spreadDefaultKey(JDFNode n) { }\n"
        + "  public String getDefaultJDFPath() { return \"\"; }\n"
        + "  public String getMatchingRule() { return null; }\n"
        + "  public String getInputResourceType() { return null; }\n"
        + "  public String getRubberImpositionURL() { return null; }\n"
        + "  public void setRubberImpositionURL(String s) { }\n"
        + "}\n";

    /** Compiles SOURCE against the main classes and packs it as dir/name. */
    static void buildPluginJar(File src, File dir, String name) throws Exception {
        File java = new File(src, "plug/EccTestProcess.java");
        java.getParentFile().mkdirs();
        Files.write(java.toPath(), SOURCE.getBytes(StandardCharsets.UTF_8));
        String classes = new File(TicketProcess.class.getProtectionDomain().getCodeSource()
            .getLocation().toURI()).getPath();
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null,
            "-cp", classes, "-d", src.getPath(), java.getPath()));
        dir.mkdirs();
        try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(new File(dir, name)))) {
            jar.putNextEntry(new JarEntry("plug/EccTestProcess.class"));
            jar.write(Files.readAllBytes(new File(src, "plug/EccTestProcess.class").toPath()));
            jar.closeEntry();
        }
    }

    @Test
    public void loadsThePluginsOfTheJarsInThePluginFolder() throws Exception {
        File plugins = tmp.newFolder("plugin");
        new File(plugins, "empty").mkdirs();
        buildPluginJar(tmp.newFolder("src"), new File(plugins, "input"), "eccInput.jar");

        Properties p = new Properties();
        p.setProperty("PLUGIN_INTERFACENAME", "TicketProcess");
        p.setProperty("INPUTPLUGIN_PATH", plugins.getPath());
        p.setProperty("PROCESSPLUGIN_PREFIX", "ecc");
        p.setProperty("PROCESSPLUGIN_SUFFIX", ".jar");
        Object[] list = ProcessPluginCreater.getInstance(p).getProcessPluginList();

        assertEquals(1, list.length);
        TicketProcess process = (TicketProcess) list[0];
        assertEquals("plug.EccTestProcess", process.getClass().getName());
        assertTrue(process.isBelongCategory("Interpreting"));
    }
}
