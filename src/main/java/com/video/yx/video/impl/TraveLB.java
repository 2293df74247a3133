/*
 * Stores UsersLb records in a private SQLite file named v_idsuserslb.db, in one table also named
 * UsersLb. Each write method first runs CREATE TABLE IF NOT EXISTS, so calls work in any order,
 * even right after delete has dropped the table. Rows are matched by urid, userid and type, none
 * of which is unique. The single db handle is shared by all methods and stays valid until close.
 */
package com.video.yx.video.impl;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

public class TraveLB {
    /**
     * Opened once in the constructor and shared by every method.
     */
    private SQLiteDatabase db = null;

    public TraveLB(Context context) throws SQLiteCantOpenDatabaseException, SQLiteException {
        try {
            // If opening throws SQLiteException, it is caught here and db stays null; only close
            // and delete test for null before using it.
            db = context.openOrCreateDatabase("v_idsuserslb.db", Context.MODE_PRIVATE, null);
        } catch (SQLiteException e) {
        }
    }

    public void saveUser(UsersLb users) {
        db.execSQL("CREATE table IF NOT EXISTS UsersLb(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "state TEXT," + "type TEXT," + "urid TEXT," + "userid TEXT)");
        // Always inserts a new row, even if one with the same userid and urid exists, so
        // duplicates can build up.
        db.execSQL("insert into UsersLb (state,type,urid,userid) values(?,?,?,?)",
                new Object[]{users.getState(), users.getType(),
                        users.getUrid(), users.getUserId()});
    }

    public void updateUser(UsersLb users) {
        db.execSQL("CREATE table IF NOT EXISTS UsersLb(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "state TEXT," + "type TEXT," + "urid TEXT," + "userid TEXT)");
        // Changes state and type on every row that matches both userid and urid, which can be more
        // than one row.
        db.execSQL("update  UsersLb set state=? ,type =? where userid=? and urid=?", new Object[]{users.getState(),
                users.getType(), users.getUserId(), users.getUrid()});
    }

    public void selectUser(UsersLb users) {
        db.execSQL("CREATE table IF NOT EXISTS UsersLb(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "state TEXT," + "type TEXT," + "urid TEXT," + "userid TEXT)");
        Cursor cursor = db.rawQuery("select  * from  UsersLb where urid = ?", new String[]{users.getUrid()});
        cursor.close();
    }


    /**
     * The parameters are taken as userid, type, urid, but they are bound in the query in urid,
     * type, userid order.
     */
    public UsersLb getUsers(String userid, String type, String urid) {
        if (tabbleIsExist()) {
            db.execSQL("CREATE table IF NOT EXISTS UsersLb(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "state TEXT," + "type TEXT," + "urid TEXT," + "userid TEXT)");
            Cursor cursor = db.rawQuery("SELECT * from UsersLb where urid=? and type=? and userid=?",
                    new String[]{urid, type, userid});
            UsersLb users = new UsersLb();
            // Only the first matching row is read. With no match, the fields of the returned
            // UsersLb are left at their defaults.
            if (cursor.moveToNext()) {
                users.setState(cursor.getString(cursor.getColumnIndex("state")));
                users.setType(cursor.getString(cursor.getColumnIndex("type")));
                users.setUrid(cursor.getString(cursor.getColumnIndex("urid")));
                users.setUserId(cursor.getString(cursor.getColumnIndex("userid")));
            }
            cursor.close();
            return users;
        } else {
            // With no table, a fresh UsersLb is returned rather than null, so callers always get
            // an object.
            return new UsersLb();
        }

    }


    public void close() {
        if (db != null) {
            db.close();
        }
    }

    public void delete() {
        if (db != null) {
            if (tabbleIsExist()) {
                // Drops the table with its rows; the next save or update recreates it empty.
                db.execSQL("DROP TABLE UsersLb");
            }
        }
    }

    public boolean tabbleIsExist() {
        boolean result = false;
        Cursor c = null;
        try {
            // Counts sqlite_master entries that are tables named UsersLb, giving 1 if the table
            // exists and 0 if not.
            c = db.rawQuery("select count(*) from sqlite_master  where type ='table' and name ='" + "UsersLb" + "' ", null);
            if (c.moveToNext()) {
                int count = c.getInt(0);
                if (count > 0) {
                    result = true;
                }
            }
        } catch (Exception e) {
        }

        if (c != null) {
            c.close();
        }
        return result;
    }
}
