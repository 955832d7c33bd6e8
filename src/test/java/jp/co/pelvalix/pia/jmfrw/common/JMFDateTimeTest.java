/*
 * Checks that JMFDateTime writes a Date as date-time text with a signed hh:mm offset and reads
 * that text back to the same instant. It also checks that an offset with or without a colon is
 * read, and that unreadable or null input gives null instead of an exception.
 */
package jp.co.pelvalix.pia.jmfrw.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

public class JMFDateTimeTest {

    /** 2006-04-05T01:20:30 UTC. */
    private static final long TIME = 1144200030000L;

    @Test
    public void dateTextBothWays() {
        String text = JMFDateTime.dateToString(new Date(TIME));
        // The offset is matched only by its shape, so the test does not depend on which zone the
        // text is written in.
        assertTrue(text, text.matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d[+-]\\d\\d:\\d\\d"));
        assertEquals(TIME, JMFDateTime.stringToDate(text).getTime());
        // 10:20:30 at +09:00 is 01:20:30 UTC, the same instant as TIME.
        assertEquals(TIME, JMFDateTime.stringToDate("2006-04-05T10:20:30+09:00").getTime());
    }

    @Test
    public void offsetWithoutColonIsRead() {
        // An offset written as +0000, without a colon, must still give the UTC instant.
        assertEquals(TIME, JMFDateTime.stringToDate("2006-04-05T01:20:30+0000").getTime());
    }

    @Test
    public void unreadableTextGivesNull() {
        // A date with no time part is not accepted.
        assertNull(JMFDateTime.stringToDate("2006-04-05"));
        assertNull(JMFDateTime.stringToDate("05/04/2006 10:20"));
        assertNull(JMFDateTime.stringToDate(null));
        assertNull(JMFDateTime.dateToString(null));
    }
}
