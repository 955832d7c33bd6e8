/*
 * Builds a small folder tree in a temporary folder and browses it through FileInfoCreater and the
 * FileInfo objects it returns. Covers listing with and without a suffix filter, subfolders, the
 * parent chain and the null result for a missing folder. Names are sorted before comparing so the
 * assertions do not depend on the order the file system lists entries.
 */
package jp.co.pelvalix.pia.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Browses a local folder the way a caller does, through FileInfoCreater. */
public class LocalFileInfoTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Returns the names of the given entries, sorted.
     */
    private static String[] names(FileInfo[] infos) {
        String[] names = new String[infos.length];
        for (int i = 0; i < infos.length; i++) {
            names[i] = infos[i].getName();
        }
        Arrays.sort(names);
        return names;
    }

    @Test
    public void listsFilesBySuffixAndFoldersLeavingOutHiddenAndSystemFiles() throws Exception {
        // The tree holds a PDF and a text file, a dot-named file, pagefile.sys, a subfolder with
        // one PDF, and a dot-named folder.
        File top = tmp.newFolder("top");
        new File(top, "a.PDF").createNewFile();
        new File(top, "b.txt").createNewFile();
        new File(top, ".hidden.pdf").createNewFile();
        new File(top, "pagefile.sys").createNewFile();
        File sub = new File(top, "sub");
        sub.mkdir();
        new File(sub, "c.pdf").createNewFile();
        new File(top, ".secret").mkdir();

        FileInfo info = FileInfoCreater.getTopFileInfo(top.getPath());
        // A null filter lists every visible file and folder; the dot-named file and folder and
        // pagefile.sys are left out.
        assertArrayEquals(new String[] {"a.PDF", "b.txt", "sub"}, names(info.list(null)));
        // The filter .pdf matches a.PDF, so suffixes compare ignoring case, and folders are listed
        // whatever the filter.
        assertArrayEquals(new String[] {"a.PDF", "sub"}, names(info.list(Collections.singletonList(".pdf"))));
        assertArrayEquals(new String[] {"sub"}, names(info.getSubFolders()));

        FileInfo subInfo = info.getSubFolders()[0];
        assertArrayEquals(new String[] {"c.pdf"}, names(subInfo.list(null)));
        assertEquals(top.getPath(), subInfo.getParentFileInfo().getPath());
        // getParentFileInfos runs from the outermost folder to the nearest: the last entry is top,
        // and the one before it is the temporary root.
        FileInfo[] parents = subInfo.getParentFileInfos();
        assertEquals(top.getPath(), parents[parents.length - 1].getPath());
        assertEquals(tmp.getRoot().getPath(), parents[parents.length - 2].getPath());

        assertEquals(0, subInfo.getSubFolders().length);
        // A path that does not exist gives null rather than an empty FileInfo.
        assertNull(FileInfoCreater.getTopFileInfo(new File(top, "missing").getPath()));
    }
}
