/*
 * Creates and upgrades the SQLite file boys.db at schema version 1. It holds an image table (id,
 * cname, fname and a required image blob) and a category table (id_no, cat_name). SQLiteOpenHelper
 * opens the file lazily, and onCreate builds both tables on the first open of a new database.
 */
package app.paint;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BoysDbHelper extends SQLiteOpenHelper {

    public BoysDbHelper(Context context) {
        super(context, "boys.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("CREATE TABLE ImagesTable (" + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT, cname" + " TEXT,fname" + " TEXT,image" + " BLOB NOT NULL" + " )");
        sqLiteDatabase.execSQL("CREATE TABLE CatrgotyTable(" + "id_no" + " INTEGER PRIMARY KEY AUTOINCREMENT, cat_name" + " TEXT" + " )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
        // Any version change drops both tables and recreates them empty, so stored images and
        // categories are lost.
        sQLiteDatabase.execSQL("DROP TABLE IF EXISTS ImagesTable");
        sQLiteDatabase.execSQL("DROP TABLE IF EXISTS CatrgotyTable");
        sQLiteDatabase.execSQL("CREATE TABLE ImagesTable (" + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT, cname" + " TEXT,fname" + " TEXT,image" + " BLOB NOT NULL" + " )");
        sQLiteDatabase.execSQL("CREATE TABLE CatrgotyTable(" + "id_no" + " INTEGER PRIMARY KEY AUTOINCREMENT, cat_name" + " TEXT" + " )");
    }
}
