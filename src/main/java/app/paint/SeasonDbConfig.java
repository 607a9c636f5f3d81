/*
 * Defines the columns of a season image table and the SQL that creates it, plus a private
 * SQLiteOpenHelper for the file SmartySeasonImages.db at version dbVersion. The constructor stores
 * the context in a static field shared by all instances and constructs a helper, which does not
 * open the file. The table is created by onCreate on the first getReadableDatabase or
 * getWritableDatabase call.
 */
package app.paint;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SeasonDbConfig {
    public static int dbVersion=1;
    public static String idColumn ="id";
    public static String imageCatColumn ="image_cat_name";
    public static String versionColumn ="version_no";
    public static String profileImageColumn ="profile_image";
    public static String profileNameColumn ="image_profile_name";
    public static String seasonImageColumn ="season_image";
    public static String seasonNameColumn ="image_season_name";
    public static String storedSizeColumn="stored_size";
    /**
     * The SQL is built once when the class loads, so changing the non-final column names later
     * does not change it.
     */
    public static final String createSeasonTableSql = "CREATE TABLE SeasonImagesTable" + " ("+SeasonDbConfig.idColumn+" INTEGER PRIMARY KEY AUTOINCREMENT, "+ SeasonDbConfig.versionColumn + " INTEGER," + SeasonDbConfig.imageCatColumn + " TEXT," + SeasonDbConfig.seasonImageColumn + " BLOB NOT NULL, "+SeasonDbConfig.seasonNameColumn+" TEXT," + SeasonDbConfig.profileImageColumn + " BLOB NOT NULL, "+ SeasonDbConfig.profileNameColumn + " TEXT," + storedSizeColumn + " INTEGER" + " )";
    public static Context appContext = null;

    private static class SeasonDbHelper extends SQLiteOpenHelper {
        public SeasonDbHelper(Context c) {
            super(c, "SmartySeasonImages.db", null, SeasonDbConfig.dbVersion);
        }

        @Override
     public void onCreate(SQLiteDatabase db) {
            db.execSQL(SeasonDbConfig.createSeasonTableSql);
        }

        @Override
     public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Upgrading drops the table and all its rows before recreating it.
            db.execSQL("DROP TABLE IF EXISTS SeasonImagesTable");
            db.execSQL(SeasonDbConfig.createSeasonTableSql);
        }
    }

    public SeasonDbConfig(Context context) {
        appContext = context;
        new SeasonDbHelper(appContext);
    }
}
