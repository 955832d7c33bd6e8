/*
 * Checks the notification text kind,code:message, optionally followed by a second colon and a
 * list. NotifyEncoder builds it and NotifyDecoder reads it back, and invalid input is replaced by
 * default parts.
 */
package jp.co.pelvalix.pia.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

public class NotifyCodecTest {

    @Test
    public void messageIsReadBackPartByPart() {
        String message = NotifyEncoder.createMessage(NotifyUtil.NOTIFY_UPDATE, "12", "Done");
        // A comma separates kind from code and a colon separates code from message; without a list
        // nothing follows, and getList is empty.
        assertEquals("Up,12:Done", message);
        assertEquals("Up", NotifyDecoder.getNotifyKind(message));
        assertEquals("12", NotifyDecoder.getCode(message));
        assertEquals("Done", NotifyDecoder.getMessage(message));
        assertEquals(0, NotifyDecoder.getList(message).size());
    }

    @Test
    public void badPartsBecomeDefaults() {
        // A lower-case kind, a code holding a colon, or a blank message replace the whole message
        // with the default error, as do all nulls.
        assertEquals("Er,00001:Message Error", NotifyEncoder.createMessage("up", "1:2", " "));
        assertEquals("Er,00001:Message Error", NotifyEncoder.createMessage(null, null, null));
        // Text without separators decodes to the same defaults, part by part.
        assertEquals("Er", NotifyDecoder.getNotifyKind("no separators"));
        assertEquals("00001", NotifyDecoder.getCode("no separators"));
        assertEquals("Message Error", NotifyDecoder.getMessage("no separators"));
    }

    @Test
    public void listFollowsSecondColonAndKeepsEmptyItems() {
        // The empty middle item survives the round trip, so empty list positions are kept.
        Vector list = new Vector(Arrays.asList("DirA", "", "DirC"));
        String message = NotifyEncoder.createMessage(NotifyUtil.NOTIFY_ERROR, "00007", "missing folders", list);
        assertEquals("missing folders", NotifyDecoder.getMessage(message));
        assertEquals(list, NotifyDecoder.getList(message));
        // A single item after the second colon gives a one-element list.
        assertEquals(Arrays.asList("DirA"), NotifyDecoder.getList("Er,1:Failed:DirA"));
    }
}
