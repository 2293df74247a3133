/*
 * Base for per-table data access with ORMLite. A subclass names its row class as the first type
 * argument, the constructor fetches the matching Dao from the helper, and each method passes
 * straight through to that Dao. SQLException is thrown on to the caller.
 */
package com.video.yx.db.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.video.yx.db.help.DBBaseOpenHelper;

import java.lang.reflect.ParameterizedType;
import java.sql.SQLException;

/**
 * 一张表的读写，T 为表类，ID 为主键类型
 */
public abstract class DBBaseTableDao<T, ID> {

    protected Dao<T, ID> mDao;

    @SuppressWarnings("unchecked")
    protected DBBaseTableDao(DBBaseOpenHelper helper) {
        // Reads the first type argument of the direct generic superclass, so a subclass that
        // extends this class raw fails here with a ClassCastException.
        Class<T> table = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            mDao = helper.getDao(table);
        } catch (SQLException e) {
            // If getDao fails, mDao stays null and later calls throw NullPointerException.
            e.printStackTrace();
        }
    }

    /** 主键已有时更新那一行，否则插入 */
    public Dao.CreateOrUpdateStatus createOrUpdate(T data) throws SQLException {
        return mDao.createOrUpdate(data);
    }

    /** 清空表 */
    public int deleteAll() throws SQLException {
        return mDao.deleteBuilder().delete();
    }

    /** 删除某列等于 value 的行，返回删除的行数 */
    public int deleteByColumn(String columnName, Object value) throws SQLException {
        DeleteBuilder<T, ID> builder = mDao.deleteBuilder();
        builder.where().eq(columnName, value);
        return builder.delete();
    }
}
