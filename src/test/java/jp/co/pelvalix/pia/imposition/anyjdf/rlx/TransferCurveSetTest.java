/*
 * Reads a TransferCurveSet from an InputStream and checks that its escaped Name attribute is
 * decoded. It then checks that writing it as text, and rebuilding it from its own DOM document,
 * both give back the exact input.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

public class TransferCurveSetTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void readsAndWritesTransferCurveSet() throws Exception {
        String xml = "<TransferCurveSet xmlns=\"http://www.CIP4.org/JDFSchema_1_1\" CTM=\"1 0 0 1 0 0\" Name=\"Cyan &quot;A&quot;\"></TransferCurveSet>";
        File file = tmp.newFile("curve.xml");
        Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));

        TransferCurveSet set;
        try (InputStream in = new FileInputStream(file)) {
            set = new TransferCurveSet(in);
        }

        // The &quot; entities in the attribute are read as plain quote characters.
        assertEquals("Cyan \"A\"", set.getName());
        // On output the quotes are escaped again as &quot;, giving the original string.
        assertEquals(xml, set.makeTextDocument());
        Document document = set.makeDocument();
        // The root of the built document is in the JDF namespace that the input declares as
        // default.
        assertEquals(RNSContext.JDF_URI, document.getDocumentElement().getNamespaceURI());
        assertEquals(xml, new TransferCurveSet(document).makeTextDocument());
    }
}
