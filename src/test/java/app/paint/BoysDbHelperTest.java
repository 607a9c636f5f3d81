/*
 * Opens the helper's database on the test application and checks its schema: both tables exist
 * after opening, and onUpgrade leaves them present but empty.
 */
package app.paint;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BoysDbHelperTest {

    @Test
    public void openingCreatesBothTables() {
        SQLiteDatabase db = new BoysDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // Ordering by name fixes the sequence in which the names are appended, and each name is
        // followed by a space.
        Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name IN (?, ?) ORDER BY name",
                new String[]{"CatrgotyTable", "ImagesTable"});
        StringBuilder names = new StringBuilder();
        while (c.moveToNext()) {
            names.append(c.getString(0)).append(' ');
        }
        c.close();
        assertEquals("CatrgotyTable ImagesTable ", names.toString());
        db.close();
    }

    @Test
    public void upgradeRecreatesBothTablesEmpty() {
        BoysDbHelper helper = new BoysDbHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        // A row inserted first shows that the upgrade discards existing data rather than keeping
        // the old tables.
        db.execSQL("INSERT INTO CatrgotyTable (cat_name) VALUES (?)", new Object[]{"suits"});
        helper.onUpgrade(db, 1, 2);
        // One query sums the row counts of both tables, so a single 0 proves both are empty.
        Cursor c = db.rawQuery("SELECT (SELECT COUNT(*) FROM CatrgotyTable) + (SELECT COUNT(*) FROM ImagesTable)", null);
        c.moveToFirst();
        assertEquals(0, c.getInt(0));
        c.close();
        db.close();
    }
}
