/*
 * Checks ImpJDFVerMan version stamps. A version created after initialize carries the given user as
 * both creator and modifier, the schema and equal dates. modify through another manager keeps the
 * creator and created date, sets its own modifier and schema and a later modified date, and leaves
 * its argument unchanged. isValid refuses a schema above the manager's own.
 */
package jp.co.pelvalix.pia.imposition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import jp.co.pelvalix.pia.ticket.impif.TplVersion;

import org.junit.Test;

public class ImpJDFVerManTest {

    /** The schema comes from ImpJDFVersion.properties; a version is created, modified and checked. */
    @Test
    public void createsModifiesAndChecksVersions() throws Exception {
        assertEquals(Integer.valueOf(1), ImpJDFVerMan.getDataSchema());
        ImpJDFVerMan.initialize("Editor");
        JdfVerManager manager = ImpJDFVerMan.getInstance();

        long before = System.currentTimeMillis();
        TplVersion created = manager.createVersionInfo();
        assertEquals("Editor", created.getCreator());
        assertEquals("Editor", created.getModifier());
        assertEquals(Integer.valueOf(1), created.getDataSchema());
        assertTrue(created.getCreatedDate().longValue() >= before);
        assertEquals(created.getCreatedDate(), created.getModifiedDate());

        Thread.sleep(5);
        TplVersion modified = new ImpJDFVerMan("Checker", Integer.valueOf(2)).modify(created);
        assertEquals("Editor", modified.getCreator());
        assertEquals("Checker", modified.getModifier());
        assertEquals(created.getCreatedDate(), modified.getCreatedDate());
        assertTrue(modified.getModifiedDate().longValue() > created.getModifiedDate().longValue());
        assertEquals(Integer.valueOf(2), modified.getDataSchema());
        // The creator's version still names Editor as modifier, so modify did not alter its
        // argument.
        assertEquals("Editor", created.getModifier());

        // data from a newer schema is refused; none at all is accepted
        assertTrue(manager.isValid(created));
        assertFalse(manager.isValid(modified));
        assertTrue(manager.isValid((TplVersion) null));
        assertTrue(manager.isValid(Integer.valueOf(0)));

        // Modifying null gives a new version with no creator, stamped with this manager's
        // modifier.
        TplVersion fresh = manager.modify(null);
        assertNull(fresh.getCreator());
        assertEquals("Editor", fresh.getModifier());
    }
}
