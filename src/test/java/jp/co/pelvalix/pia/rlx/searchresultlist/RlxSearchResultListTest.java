/*
 * Parses a search result list from a Reader and checks its attributes, a property value containing
 * every XML-escaped character, and an empty SearchResult. The output text, written directly and
 * through a rebuilt object, must match the input.
 */
package jp.co.pelvalix.pia.rlx.searchresultlist;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RlxSearchResultListTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void readsAndWritesSearchResults() throws Exception {
        // LastUpdated is larger than the int maximum of 2147483647, so the getter must return a
        // long. The Name value mixes &quot;, &lt;, &gt; and &amp;, and each must be decoded on
        // reading and escaped the same way on writing.
        String xml = "<SearchResultList Target=\"HotFolder\" Status=\"Completed\" LastUpdated=\"1700000000123\">"
            + "<SearchResult>"
            + "<ResultProperty Key=\"Name\" Value=\"Job &quot;A&quot; &lt;1&gt; &amp; more\"></ResultProperty>"
            + "<ResultProperty Key=\"Path\" Value=\"/hot/in\"></ResultProperty>"
            + "</SearchResult>"
            + "<SearchResult></SearchResult>"
            + "</SearchResultList>";
        File file = tmp.newFile("results.xml");
        Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));

        RlxSearchResultList list;
        // The reader decodes with UTF-8, the same charset the file was written with.
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            list = new RlxSearchResultList(reader);
        }

        assertEquals("HotFolder", list.getTarget());
        assertEquals(1700000000123L, list.getLastUpdated());
        assertEquals(2, list.sizeSearchResult());
        RlxResultProperty name = list.getSearchResult(0).getResultProperty(0);
        assertEquals("Name", name.getKey());
        assertEquals("Job \"A\" <1> & more", name.getValue());
        // A SearchResult with no children yields a count of zero.
        assertEquals(0, list.getSearchResult(1).sizeResultProperty());

        assertEquals(xml, list.makeTextDocument());
        assertEquals(xml, new RlxSearchResultList(list.makeDocument()).makeTextDocument());
    }
}
