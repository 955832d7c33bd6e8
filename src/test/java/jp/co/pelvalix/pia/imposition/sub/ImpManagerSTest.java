/*
 * Builds imposition tickets as text, loads them into ImpManagerS, and checks what is read, each
 * signature edit, the plate and sheet setters, and saving to a ticket node and to a file. Each
 * test reads results back through the item list, the sheet ref list or the sheet list. Return
 * values differ by method: add, merge, cancel, group and copyAdd return false on success and true
 * when refused, while oneUp and oneDown return true when the move happened.
 */
package jp.co.pelvalix.pia.imposition.sub;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.node.JDFRoot;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import jp.co.pelvalix.pia.imposition.DivideSetter;
import jp.co.pelvalix.pia.imposition.ImpManager;
import jp.co.pelvalix.pia.imposition.ItemInfo;
import jp.co.pelvalix.pia.ticket.TicketProcess;
import jp.co.pelvalix.pia.ticket.TicketProcessFoo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImpManagerSTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A sheet with template ID T-00000001, pages 0 to 3 and a proof style without a division. */
    private static String sheet(String id) {
        // Both replacements work only where the base text contains ID="SHEET-1" and the closing
        // scr:LCPSheet tag; String.replace changes nothing otherwise, and the added attributes and
        // ProofStyle would be absent.
        return Templates.SHEET.replace("ID=\"SHEET-1\"", "ID=\"" + id + "\" scr:TemplateID=\"T-00000001\" scr:MaxOrd=\"3\""
            + " scr:PatternFormat=\"Normal\"").replace("</scr:LCPSheet>", "<scr:ProofStyle scr:SeparationLine=\"0 0\"/></scr:LCPSheet>");
    }

    private static String signature(String rRef) {
        // One signature per sheet, tied to it by rRef.
        return "<scr:LCPSignature><scr:LCPSheetRef rRef=\"" + rRef + "\"/></scr:LCPSignature>";
    }

    /** A sheet of the ticket, taken from the template folder B5. */
    private static String ticketSheet(String id) {
        // Puts the TemplateURL just before MaxOrd, which sheet adds to every sheet.
        return sheet(id).replace("scr:MaxOrd", "scr:TemplateURL=\"./parts/templates/signature/B5/signature.jdf\" scr:MaxOrd");
    }

    /** The ticket's imposition: two signatures on SHEET-1 and SHEET-2. */
    private static final String POOL = "<scr:LCPLayout ID=\"LCPLAYOUT-1\" scr:PatternFormat=\"Normal\" scr:BindingDirection=\"Left\""
        + " scr:PageDistributionScheme=\"Perfect\" scr:HasCover=\"false\" scr:DefaultPageSize=\"210 297\" scr:TotalSheetNum=\"2\""
        + " scr:TotalPageNum=\"8\" scr:BookPageNum=\"8\">" + Templates.VERSION + signature("SHEET-1") + signature("SHEET-2")
        + "</scr:LCPLayout>" + ticketSheet("SHEET-1") + ticketSheet("SHEET-2");

    private JDFRoot read(String path) {
        // Parses the file with JDFLib into memory and returns its JDF root.
        return ImpUtil.getRootForMemory(path).GetJDFRoot();
    }

    private ImpManagerS load() throws Exception {
        // Each test writes its own ticket.jdf into the temporary folder, so edits never carry over
        // between tests.
        return new ImpManagerS(read(Templates.write(tmp, "ticket.jdf", POOL).getPath()));
    }

    private String rRef(ImpManager manager, int index) {
        return ((SheetRefInfo) manager.getSheetRefList().get(index)).getRRef();
    }

    private String mergeNo(ImpManager manager, int index) {
        return ((ItemInfoS) manager.getItemInfoList().get(index)).getMergeNo();
    }

    @Test
    public void loadReadsLayoutItemsSignatureAndVersion() throws Exception {
        ImpManagerS manager = load();
        assertFalse(manager.isFailedReadJdf());
        assertFalse(manager.isNewImp());
        assertFalse(manager.isJavaFwTpl());
        // Totals come straight from the layout attributes: TotalPageNum 8.
        assertEquals("8", manager.getLayoutInfo().getTotalPageNum());
        assertEquals("Left", manager.getLayoutInfo().getBindingDirection());
        // The width comes from DefaultPageSize 210 297 and is returned formatted as a double,
        // 210.0.
        assertEquals("210.0", manager.getLayoutInfo().getPageSizeW());
        assertEquals(2, manager.getItemInfoList().size());
        // Item 1 is the second signature, on SHEET-2; before any merge its number and merge number
        // are both 2.
        ItemInfoS second = (ItemInfoS) manager.getSignatureInfo().getItemInfo(1);
        assertEquals("2", second.getNumber());
        assertEquals("2", second.getMergeNo());
        assertEquals("Normal", second.getPlateStyle());
        assertEquals("2X1", second.getArrange());
        // The creator and modified date are those of the Templates.VERSION record inside the
        // layout.
        assertEquals("Maker", manager.getVersionInfo().getCreator());
        assertEquals(Long.valueOf(2000), manager.getVersionInfo().getModifiedDate());
    }

    /** The layout carried across a page transition keeps the stored default page size. */
    @Test
    public void pageProgressLayoutKeepsDefaultPageSize() throws Exception {
        // The page size is the layout's DefaultPageSize 210 297, unchanged.
        assertArrayEquals(new double[] {210, 297}, load().getLCPLayoutForPageProgress().getDefaultPageSize(), 0);
    }

    /** Add, delete, merge, cancel, group, copyAdd, moves and sig numbers, each read back. */
    @Test
    public void editSignatureList() throws Exception {
        ImpManagerS manager = load();
        // Changing the template ID to U-00000001 makes this template differ from the ticket's
        // T-00000001.
        String template = Templates.write(tmp, "A4/signature.jdf", sheet("SHEET-1").replace("T-00000001", "U-00000001")).getPath();
        String url = "http://host/parts/templates/signature/A4/signature.jdf";
        // Inserted at index 1; the new sheet gets the next free ID, SHEET-3 after SHEET-1 and
        // SHEET-2, and the template name A4.
        assertFalse(manager.add(template, url, 1));
        assertEquals(3, manager.getItemInfoList().size());
        assertEquals("SHEET-3", rRef(manager, 1));
        assertEquals("A4", ((ItemInfoS) manager.getItemInfoList().get(1)).getTemplateName());
        // a template that cannot be read is refused
        assertTrue(manager.add(new File(tmp.getRoot(), "none.jdf").getPath(), url, 0));
        assertEquals(3, manager.getItemInfoList().size());
        // deleting the only sheet of the template releases its lock
        assertEquals(Arrays.asList("http://host/parts/templates/signature/A4"), manager.delete(new int[] {1}));
        assertEquals(Arrays.asList("http://host/parts/templates/signature/A4"), manager.getLockListForNoSetButton());
        // Back to the two ticket sheets.
        assertEquals(2, manager.getLCPSheetList().size());

        // Merging items 0 and 1 leaves one part, and both items share a merge number.
        assertFalse(manager.merge(new int[] {0, 1}, false));
        assertEquals(1, manager.getPartList().size());
        assertEquals(mergeNo(manager, 0), mergeNo(manager, 1));
        // Cancel splits the merge again, giving two parts with different merge numbers.
        assertFalse(manager.cancel(new int[] {0}));
        assertEquals(2, manager.getPartList().size());
        assertNotEquals(mergeNo(manager, 0), mergeNo(manager, 1));

        // These arguments put item 1 into group 1 with page scheme Saddle, store 2.5 as group 1's
        // creep, and collapse the parts to one.
        assertFalse(manager.group(0, 1, "Saddle", true, 1.5, 2.5));
        assertEquals(1, manager.getPartList().size());
        assertEquals(1, ((ItemInfo) manager.getItemInfoList().get(1)).getGroupNum());
        assertEquals("Saddle", ((ItemInfoS) manager.getItemInfoList().get(1)).getPageSheme());
        assertEquals(Double.valueOf(2.5), manager.getGroupCreep().get(Integer.valueOf(1)));

        // a copy of the first sheet stays in the group
        assertFalse(manager.copyAdd(new int[] {0}));
        // The copy is inserted right after the original and refers to the same sheet, so the order
        // is SHEET-1, SHEET-1, SHEET-2.
        assertEquals(3, manager.getItemInfoList().size());
        assertEquals("SHEET-1", rRef(manager, 1));
        assertEquals(1, ((ItemInfo) manager.getItemInfoList().get(0)).getGroupNum());
        // Moving item 1 down brings SHEET-2 up to index 1; oneUp on index 2 then restores the
        // order.
        assertTrue(manager.oneDown(1));
        assertEquals("SHEET-2", rRef(manager, 1));
        assertTrue(manager.oneUp(2));
        assertEquals("SHEET-1", rRef(manager, 1));

        // Setting item 0's signature number to 3 renumbers the items after it from 4 and raises
        // the total sheet count to 5.
        manager.inputSigNumber(Integer.valueOf(0), 3);
        assertEquals(Integer.valueOf(3), ((ItemInfo) manager.getItemInfoList().get(0)).getSigNum());
        assertEquals("4", ((ItemInfoS) manager.getItemInfoList().get(1)).getNumber());
        assertEquals("5", ((LayoutInfoS) manager.getLayoutInfo()).getTotalSheetNum());

        // with nothing left, cancel is refused
        manager.delete(new int[] {0, 1, 2});
        assertTrue(manager.cancel(new int[] {0}));
        // Deleting from an empty list returns null rather than an empty lock list.
        assertNull(manager.delete(new int[] {0}));
    }

    /** A plate put on a sheet, and one sheet edited through the three setters. */
    @Test
    public void plateAndSheetSetters() throws Exception {
        ImpManagerS manager = load();
        // A plate file made from a sheet whose plate name P1 is changed to Q1.
        String plate = Templates.write(tmp, "plates/P/plate.jdf", sheet("SHEET-9").replace("\"P1\"", "\"Q1\"")).getPath();
        // Putting the plate on sheet 0 returns true and on sheet 1 false, yet both sheets end up
        // with plate Q1 on Front00.
        assertTrue(manager.addPlate(plate, "http://host/plates/P/plate.jdf", new int[] {0}));
        assertFalse(manager.addPlate(plate, "http://host/plates/P/plate.jdf", new int[] {1}));
        assertEquals("Q1", manager.getPlateSetter(0).getPlateName("Front00"));
        assertEquals("Q1", manager.getPlateSetter(1).getPlateName("Front00"));
        // The plate change marks item 0 as edited.
        assertTrue(((ItemInfoS) manager.getItemInfoList().get(0)).isEdited());

        manager.getBasicSetter(1).setBleedTop(9);
        // callSigChange writes the setter's change to the listed sheets, here sheet 1, whose
        // LCPMargin Top becomes 9.0.
        manager.callSigChange(manager.getBasicSetter(1), new int[] {1});
        KElement second = ((SheetInfo) manager.getLCPSheetList().get(1)).getJdfElement();
        assertEquals("9.0", second.GetElement("scr:LCPMargin").GetAttribute("scr:Top"));

        DivideSetter divide = manager.getDivideSetter(1);
        // Two across, matching the 2X1 arrangement read from the sheet.
        assertEquals(2, divide.getNumberUpX());
        // One separation line in X sets the item's divide flag to true and writes X then Y into
        // SeparationLine: 0 0 becomes 1 0.
        divide.setSeparationLineX(1);
        assertEquals("true", ((ItemInfoS) manager.getItemInfoList().get(1)).getDevide());
        assertEquals("1 0", second.GetElement("scr:ProofStyle").GetAttribute("scr:SeparationLine"));
    }

    /** A layout without a pattern format loads and is saved into a ticket. */
    @Test
    public void layoutWithoutPatternFormatLoadsAndSaves() throws Exception {
        // The replace removes PatternFormat only from the layout, where BindingDirection follows
        // it; the sheets keep theirs.
        ImpManagerS manager = new ImpManagerS(read(Templates.write(tmp, "ticket.jdf",
            POOL.replace(" scr:PatternFormat=\"Normal\" scr:BindingDirection", " scr:BindingDirection")).getPath()));
        assertEquals(2, manager.getItemInfoList().size());
        // The target ticket only needs an AutoSpreadParams resource and its link; the string
        // closes the resource pool, adds a link pool holding the link and opens a pool again.
        JDFRoot root = read(Templates.write(tmp, "out.jdf",
            "<scr:AutoSpreadParams/></ResourcePool><ResourceLinkPool><scr:AutoSpreadParamsLink/></ResourceLinkPool><ResourcePool>").getPath());
        TicketProcess tp = new TicketProcessFoo();
        tp.setImpManager(manager);
        // The 4 is the number that saving puts into resource IDs, as saveToTicketAndFolder shows
        // with LCPLAYOUT-4.
        assertTrue(manager.saveToTicket(tp, root, root, 4));
    }

    /** A framework template saved into a ticket puts its RunList in place of the marks RunList, under that ID. */
    @Test
    public void saveFrameworkTemplateReplacesMarksRunList() throws Exception {
        // A framework template: a Layout with TplUsage Arbitary and its own RunList TPL-RUN,
        // placed before the ticket pool.
        String arbitary = "<Layout ID=\"L1\" scr:TplUsage=\"Arbitary\" Name=\"t/FW\" scr:BookPageNum=\"4\"><Signature>"
            + "<Sheet scr:SheetIndex=\"0\" scr:SheetCombinedIndex=\"0\"><Media><Media Side=\"Front\" MediaType=\"Plate\"/></Media>"
            + "<Surface Side=\"Front\"/></Sheet></Signature></Layout><RunList ID=\"TPL-RUN\"/>";
        ImpManagerS manager = new ImpManagerS(read(Templates.write(tmp, "fw.jdf", arbitary + POOL).getPath()));
        // The target ticket has a marks RunList and a document RunList, told apart by the
        // ProcessUsage of their links.
        JDFRoot root = read(Templates.write(tmp, "out.jdf", "<RunList ID=\"R-MARKS\"/><RunList ID=\"R-DOC\"/><Layout ID=\"LAY-1\"/>"
            + "<scr:AutoSpreadParams/></ResourcePool><ResourceLinkPool><RunListLink rRef=\"R-MARKS\" ProcessUsage=\"Marks\"/>"
            + "<RunListLink rRef=\"R-DOC\" ProcessUsage=\"Document\"/><scr:AutoSpreadParamsLink/></ResourceLinkPool><ResourcePool>").getPath());
        TicketProcess tp = new TicketProcessFoo();
        tp.setImpManager(manager);
        assertTrue(manager.saveToTicket(tp, root, root, 4));
        List runs = root.GetResourcePool().GetChildElementVector("RunList");
        // Afterwards the document RunList comes first, and the marks RunList, still with ID
        // R-MARKS, follows it.
        assertEquals("R-DOC", ((KElement) runs.get(0)).GetAttribute("ID"));
        assertEquals("R-MARKS", ((KElement) runs.get(1)).GetAttribute("ID"));
    }

    /** Saved into a ticket node and read again; saved to temp.jdf and read again. */
    @Test
    public void saveToTicketAndFolder() throws Exception {
        ImpManagerS manager = load();
        // Merged before saving, so the merge must survive the round trip.
        manager.merge(new int[] {0, 1}, false);
        JDFDoc ticket = ImpUtil.getRootForMemory(Templates.write(tmp, "out.jdf",
            "<scr:AutoSpreadParams/></ResourcePool><ResourceLinkPool><scr:AutoSpreadParamsLink/></ResourceLinkPool><ResourcePool>").getPath());
        TicketProcess tp = new TicketProcessFoo();
        tp.setImpManager(manager);
        JDFRoot root = ticket.GetJDFRoot();
        assertTrue(manager.saveToTicket(tp, root, root, 4));

        KElement layout = root.GetResourcePool().GetElement("scr:LCPLayout");
        // Save number 4 becomes the ID suffix of the layout, of its link and of the
        // AutoSpreadParams.
        assertEquals("LCPLAYOUT-4", layout.GetAttribute("ID"));
        assertEquals("LCPLAYOUT-4", root.GetResourceLinkPool().GetElement("scr:LCPLayoutLink").GetAttribute("rRef"));
        assertEquals("AUTOSPREAD-4", root.GetResourcePool().GetElement("scr:AutoSpreadParams").GetAttribute("ID"));
        ImpManagerS again = new ImpManagerS(root);
        // Read back from the node, the two signatures are still one part.
        assertEquals(1, again.getPartList().size());
        // the merged signature counts its pages once
        assertEquals("4", again.getLayoutInfo().getTotalPageNum());
        assertEquals(mergeNo(again, 0), mergeNo(again, 1));

        // saveToFolder writes temp.jdf and returns the file, which finally deletes so it is not
        // left behind.
        File saved = manager.saveToFolder();
        try {
            ImpManagerS fromFolder = new ImpManagerS(read(saved.getPath()));
            // Two items in one part: the same merge state as the node round trip.
            assertEquals(2, fromFolder.getItemInfoList().size());
            assertEquals(1, fromFolder.getPartList().size());
        } finally {
            saved.delete();
        }
    }
}
