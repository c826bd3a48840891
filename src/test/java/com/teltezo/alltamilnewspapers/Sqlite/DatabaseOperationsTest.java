/*
 * Adds two uids through DatabaseOperations, reads them back in insertion order, then clears them.
 */
package com.teltezo.alltamilnewspapers.Sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseOperationsTest {

    @Test
    public void addsListsAndClearsUids() {
        DatabaseOperations dop = new DatabaseOperations(RuntimeEnvironment.getApplication());
        dop.putInformation(dop, "first");
        dop.putInformation(dop, "second");

        Cursor cursor = dop.getInformation(dop);
        assertEquals(2, cursor.getCount());
        cursor.moveToLast();
        assertEquals("second", cursor.getString(0));
        cursor.close();

        // The first delete returns true because rows were removed; the second finds the table
        // empty and returns false.
        assertTrue(dop.deleteInformation(dop));
        assertFalse(dop.deleteInformation(dop));
    }
}
