/*
 * Provides one shared SQLite database, named by DB_NAME at version DB_VERSION, and registers four
 * ORMLite table classes with the base helper. getInstance builds it lazily with double-checked
 * locking. The update override drops each of the four tables and then rebuilds the schema through
 * onCreate, so stored rows are discarded rather than migrated.
 */
package com.video.yx.db;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.video.yx.db.datab.AttentionDataTable;
import com.video.yx.db.datab.LiveLookDataTable;
import com.video.yx.db.datab.NearDataTable;
import com.video.yx.db.datab.TopicTable;
import com.video.yx.db.help.DBBaseOpenHelper;

public class BaseDBHelper extends DBBaseOpenHelper {

    private static String DB_NAME = "VIDEO_DB";
    private static int DB_VERSION = 11;

    private static BaseDBHelper mInstance;

    /**
     * Public, so callers can build extra helpers with other names, versions or table lists besides
     * the shared instance.
     */
    public BaseDBHelper(String dBName, int dBVersion, Class... tables) {
        super(dBName, dBVersion, tables);
    }



    public static BaseDBHelper getInstance() {

        if(mInstance==null){
            synchronized (BaseDBHelper.class){
                if(mInstance==null){
                    // update drops only these four classes by name, so a table added to this list
                    // but not to update is left in place when update runs.
                    mInstance  =  new BaseDBHelper( DB_NAME,  DB_VERSION, AttentionDataTable.class,
                            LiveLookDataTable.class,
                            NearDataTable.class,
                            TopicTable.class);
                }
            }

        }
	  return mInstance;
}

    @Override
    protected void update(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) {
        // Each drop has its own try so a failure on one table does not skip the later drops or the
        // rebuild. The third argument true tells ORMLite to ignore errors from the DROP statement,
        // such as a table that is already gone.
        try {
            TableUtils.dropTable(connectionSource, AttentionDataTable.class, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            TableUtils.dropTable(connectionSource, LiveLookDataTable.class, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            TableUtils.dropTable(connectionSource, NearDataTable.class, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            TableUtils.dropTable(connectionSource, TopicTable.class, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Runs only after all four drops so the tables are created fresh. A failure here is
            // printed and swallowed, and the caller is not told.
            onCreate(sqLiteDatabase, connectionSource);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
