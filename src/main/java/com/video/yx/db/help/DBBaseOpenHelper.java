/*
 * Opens a SQLite database through ORMLite using the name, version and row classes a subclass
 * passes in. On first creation, each listed class gets its table. When the version rises, the
 * subclass's update decides what changes, because this class creates no tables at that point.
 */
package com.video.yx.db.help;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.video.yx.APP;

import java.sql.SQLException;

/**
 * ORMLite 数据库：按给出的表类建表；版本变化时交给子类的 update
 */
public abstract class DBBaseOpenHelper extends OrmLiteSqliteOpenHelper {

    private final Class[] tables;

    /**
     * Uses the application Context from APP, so the helper holds no Activity; the varargs array is
     * kept as given and read in onCreate.
     */
    public DBBaseOpenHelper(String dBName, int dBVersion, Class... tables) {
        super(APP.getContext(), dBName, null, dBVersion);
        this.tables = tables;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        // Catching the exception per class means one failing table is only logged and skipped
        // while the remaining tables are still created.
        for (Class table : tables) {
            try {
                TableUtils.createTableIfNotExists(connectionSource, table);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        update(sqLiteDatabase, connectionSource, oldVersion, newVersion);
    }

    protected abstract void update(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion);
}
