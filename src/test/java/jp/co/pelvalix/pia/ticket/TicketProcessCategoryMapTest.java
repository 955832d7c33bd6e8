/*
 * Tests the static category lookup. A type and subtype, given as two strings or as a two-element
 * array, select one shared category constant. Unknown types, one-element arrays and null arguments
 * yield null or false.
 */
package jp.co.pelvalix.pia.ticket;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TicketProcessCategoryMapTest {

    @Test
    public void findsCategoriesOfAProcessType() {
        // The subtype slot is null, and the type alone is still found.
        String[] type = {"scr:JobRemove", null};
        assertTrue(TicketProcessCategoryMap.containsTypes(type));
        assertTrue(TicketProcessCategoryMap.belongsToCategory(type, "LastProcess"));
        assertFalse(TicketProcessCategoryMap.belongsToCategory(type, "OutputProcess"));
    }

    @Test
    public void subTypeSelectsTheEntry() {
        // The same type maps to different entries depending on the subtype: scr:LayoutCreation
        // selects layout imposition and scr:FitContentPage selects layout creation. assertSame
        // requires the shared constant itself, not an equal copy.
        assertSame(TicketProcessCategoryMap.CATEGORIES_LAYOUTIMPOSITION,
            TicketProcessCategoryMap.getCategories("scr:LayoutCreation", "scr:LayoutCreation"));
        assertSame(TicketProcessCategoryMap.CATEGORIES_LAYOUTCREATION,
            TicketProcessCategoryMap.getCategories("scr:LayoutCreation", "scr:FitContentPage"));
        assertSame(TicketProcessCategoryMap.CATEGORIES_OLSYSTEM,
            TicketProcessCategoryMap.getCategories(new String[] {"scr:DotTiffOutput", "scr:OLSystem"}));
    }

    @Test
    public void unknownOrMalformedTypesAreNotFound() {
        assertNull(TicketProcessCategoryMap.getCategories("scr:Unknown", null));
        // An array with one element is refused even though the type is known.
        assertNull(TicketProcessCategoryMap.getCategories(new String[] {"scr:JobRemove"}));
        assertFalse(TicketProcessCategoryMap.belongsToCategory("scr:JobRemove", null, null));
        // Null type and subtype give false rather than an exception.
        assertFalse(TicketProcessCategoryMap.containsTypes(null, null));
    }
}
