/*
 * Stores video records (PresonalVideoIndfo) in the local greenDAO database, grouped by an integer
 * type. getInstance builds one shared helper, and each method goes through the session of the
 * shared DaoManager. insertMultUserInfo stamps a type on each record before writing it, so that
 * queryUserInfoByType and deleteByType can later read or clear exactly that group.
 */
package com.tencent.qcloud.uikit.greendao;

import android.content.Context;

import com.tencent.qcloud.uikit.greendao.gen.DaoSession;
import com.tencent.qcloud.uikit.greendao.gen.PresonalVideoIndfoDao;

import java.util.List;

public class PresonalVideoDaoUtil {
    private static final boolean DUBUG = true;
    private static PresonalVideoDaoUtil mUserInfoDaoUtil;
    private DaoSession daoSession;
    private DaoManager manager = DaoManager.getInstance();

    public PresonalVideoDaoUtil(Context context) {
        manager.init(context);//这里对manager进行了初始化。
        daoSession = manager.getDaoSession();//获得会话专用的session，由session对象专门进行数据库的操作
        manager.setDebug(DUBUG);//设置为true，会打印出调试的消息。
    }

    public static PresonalVideoDaoUtil getInstance(Context context) {
        if (mUserInfoDaoUtil == null)
            mUserInfoDaoUtil = new PresonalVideoDaoUtil(context);
        return mUserInfoDaoUtil;
    }

    public void insertUserInfo(PresonalVideoIndfo userInfo) {
        // index is the autoincrement key, so a record with a null index is always inserted as a
        // new row, and only a record whose index is set replaces an existing one.
        manager.getDaoSession().insertOrReplace(userInfo);
    }


    public void insertMultUserInfo(final List<PresonalVideoIndfo> students, final int type) {
        //多条插入放在一个事务中进行。
        manager.getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (PresonalVideoIndfo presonalVideoIndfo : students) {
                    // This changes the caller's objects, which keep the new type after the call
                    // returns.
                    presonalVideoIndfo.setType(type);
                    manager.getDaoSession().insertOrReplace(presonalVideoIndfo);
                }
            }
        });
    }

    public void deleteUserInfo(PresonalVideoIndfo userInfo) {
        manager.getDaoSession().delete(userInfo);
    }

    public void deleteAll(Class mClass) {
        manager.getDaoSession().deleteAll(mClass);
    }

    public void updateUserInfo(PresonalVideoIndfo userInfo) {
        manager.getDaoSession().update(userInfo);
    }

    public PresonalVideoIndfo listOneUserInfo(String id) {
        // limit(1) keeps unique from throwing when several rows share an id, and the call returns
        // null when none match.
        return manager.getDaoSession().queryBuilder(PresonalVideoIndfo.class).where(PresonalVideoIndfoDao.Properties.Id.eq(id)).limit(1).unique();
    }

    public List<PresonalVideoIndfo> queryUserInfo(String userId) {
        // Filters on the id column rather than userId, using SQLite LIKE, so a % in the argument
        // acts as a wildcard.
        return manager.getDaoSession().queryBuilder(PresonalVideoIndfo.class).where(PresonalVideoIndfoDao.Properties.Id.like(userId)).list();
    }


    public List<PresonalVideoIndfo> queryUserInfoByType(int type) {
        return manager.getDaoSession().queryBuilder(PresonalVideoIndfo.class).where(PresonalVideoIndfoDao.Properties.Type.eq(type)).list();
    }

    //查询全部的视频信息
    public List<PresonalVideoIndfo> queryAll() {
        return manager.getDaoSession().loadAll(PresonalVideoIndfo.class);
    }

    public void deleteByType(final int type) {

        // Rows are read before the transaction starts, and the deletes then run together, rolled
        // back as a group if one fails.
        final List<PresonalVideoIndfo> list = manager.getDaoSession().queryBuilder(PresonalVideoIndfo.class).where(PresonalVideoIndfoDao.Properties.Type.eq(type)).list();
        //多条删除放在一个事务中进行。
        manager.getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (PresonalVideoIndfo presonalVideoIndfo : list) {
                    if (type == presonalVideoIndfo.getType()) {
                        manager.getDaoSession().delete(presonalVideoIndfo);
                    }
                }
            }
        });
    }

}
