/*
 * Parses a MacroExpansionParams fragment with JDFLib, wraps it for CommentMacro and checks the
 * mapping both ways. Reading turns the sheet index offset into a signature number and field IDs
 * into array slots; export turns them back into a TextVariable, leaving out emptied slots.
 */
package jp.co.pelvalix.pia.imposition.sub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.heidelberg.JDFLib.core.JDFDoc;

import jp.co.pelvalix.pia.ticket.impif.TextVariable;
import jp.co.pelvalix.pia.ticket.jdflib.JdfMacroExpansionParams;

import org.junit.Test;

public class CommentMacroTest {

    static final String PARAMS = "<scr:MacroExpansionParams"
        + " xmlns:scr=\"http://www.pelvalix.co.jp/JDF/JDFSchema_3_0\">"
        + "<scr:TextVariable scr:SheetIndexOffset=\"2\" scr:CollationField=\"A\">"
        + "<scr:SimpleAccessoryField scr:FieldID=\"1\" scr:ReplacedText=\"one\"/>"
        + "<scr:SimpleAccessoryField scr:FieldID=\"10\" scr:ReplacedText=\"ten\"/>"
        + "</scr:TextVariable></scr:MacroExpansionParams>";

    @Test
    public void readsTheTicketsTextVariableAndExportsItAgain() {
        JDFDoc doc = new JDFDoc(0);
        doc.StringParse(PARAMS, true);
        CommentMacro macro = new CommentMacro(new JdfMacroExpansionParams(doc.GetRoot()));
        // The signature number is the sheet index offset plus one: offset 2 gives 3.
        assertEquals(Integer.valueOf(3), macro.getSignatureNo());
        // Field ID 10 lands at index 9, so slots are indexed by field ID minus one.
        assertEquals("ten", macro.getSimpleAcsString()[9]);

        // Emptying slot 0 drops field 1, whose text was one, from the export.
        macro.getSimpleAcsString()[0] = "";
        TextVariable tv = macro.exportToJDF();
        assertEquals(Integer.valueOf(2), tv.getSheetIndexOffset());
        assertEquals("A", tv.getCollationField());
        // Only field 10 remains, and its ID is written back as the string 10, index 9 plus one.
        assertEquals(1, tv.getSimpleAccessoryField().length);
        assertEquals("10", tv.getSimpleAccessoryField()[0].getFieldID());
        assertEquals("ten", tv.getSimpleAccessoryField()[0].getReplacedText());

        // A CommentMacro built without params exports null instead of an empty TextVariable.
        assertNull(new CommentMacro().exportToJDF());
    }
}
