package jp.co.pelvalix.pia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class EglUtilTest {

    @Test
    public void splitsHostPortAndFolderOfUrl() {
        String url = "http://srv:8080/jobs/in";
        assertEquals("srv:8080", EglUtil.getHostName(url));
        assertEquals("srv", EglUtil.getHostNameWithoutPort(url));
        assertEquals(8080, EglUtil.getPortFromURL(url));
        assertEquals("/jobs/in/", EglUtil.getDirName(url));
        assertEquals("/jobs/in", EglUtil.getURLWithoutHost(url));
    }

    @Test
    public void missingPartsFallBack() {
        assertEquals(80, EglUtil.getPortFromURL("http://srv/jobs"));
        assertEquals(80, EglUtil.getPortFromURL("not a url"));
        assertEquals("/", EglUtil.getDirName("http://srv"));
        assertNull(EglUtil.getHostName(""));
        assertNull(EglUtil.getDirName(null));
    }
}
