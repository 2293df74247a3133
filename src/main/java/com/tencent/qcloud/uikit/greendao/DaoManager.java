/*
 * Process-wide holder for the greenDAO database. init stores the application context, getDaoMaster
 * opens uikit.db lazily, and getDaoSession builds one shared session on top of it. init must run
 * before the first getDaoMaster call, because the open helper is built from the stored context.
 * closeConnection drops all three objects, so the next getDaoSession reopens the database.
 */
package com.tencent.qcloud.uikit.greendao;

import android.content.Context;

import com.tencent.qcloud.uikit.greendao.gen.DaoMaster;
import com.tencent.qcloud.uikit.greendao.gen.DaoSession;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 数据库管理：创建数据库、建表，提供全局唯一的 DaoSession
 */
public class DaoManager {
    private static final String DB_NAME = "uikit.db";
    private static final DaoManager manager = new DaoManager();

    private Context context;
    private DaoMaster.DevOpenHelper helper;
    private DaoMaster daoMaster;
    private DaoSession daoSession;

    private DaoManager() {
    }

    public static DaoManager getInstance() {
        return manager;
    }

    public void init(Context context) {
        // Later calls are ignored, so the first context passed is the one used.
        if (this.context == null) {
            this.context = context.getApplicationContext();
        }
    }

    /** 打开（首次时创建）数据库 */
    public synchronized DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            helper = new DaoMaster.DevOpenHelper(context, DB_NAME, null);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = getDaoMaster().newSession();
        }
        return daoSession;
    }

    /** 打印 SQL 与参数 */
    public void setDebug(boolean debug) {
        QueryBuilder.LOG_SQL = debug;
        QueryBuilder.LOG_VALUES = debug;
    }

    public synchronized void closeConnection() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
        if (daoSession != null) {
            daoSession.clear();
            daoSession = null;
        }
        daoMaster = null;
    }
}
