/*
 * Conversation-row cache on the shared DaoManager session: lookup by peer, newest-first listing,
 * deletion, and an upsert keyed by peer. The singleton passes its first context to DaoManager.init
 * before any query runs.
 */
package com.tencent.qcloud.uikit.greendao;

import android.content.Context;

import com.tencent.qcloud.uikit.greendao.gen.SessionInfoDao;

import java.util.List;

/**
 * 会话列表缓存的增删查，经由 DaoManager 的同一个 session
 */
public class SessionInfoDaoUtil {
    private static SessionInfoDaoUtil mSessionInfoDaoUtil;
    private DaoManager manager = DaoManager.getInstance();

    public SessionInfoDaoUtil(Context context) {
        manager.init(context);
    }

    public static SessionInfoDaoUtil getInstance(Context context) {
        if (mSessionInfoDaoUtil == null)
            mSessionInfoDaoUtil = new SessionInfoDaoUtil(context);
        return mSessionInfoDaoUtil;
    }

    /** peer 已有一行时替换那一行 */
    public void insertSessionInfo(SessionInfo sessionInfo) {
        // Copying the existing row's index makes insertOrReplace overwrite that row by primary
        // key, so its index stays stable.
        List<SessionInfo> old = querySessionInfo(sessionInfo.getPeer());
        if (!old.isEmpty()) {
            sessionInfo.setIndex(old.get(0).getIndex());
        }
        manager.getDaoSession().insertOrReplace(sessionInfo);
    }

    public void deleteSessionInfo(SessionInfo sessionInfo) {
        manager.getDaoSession().delete(sessionInfo);
    }

    public List<SessionInfo> querySessionInfo(String peer) {
        return manager.getDaoSession().queryBuilder(SessionInfo.class).where(SessionInfoDao.Properties.Peer.eq(peer)).list();
    }

    /** 按最后一条消息的时间，新的在前 */
    public List<SessionInfo> queryAll() {
        // Rows with equal lastMessageTime have no secondary sort key.
        return manager.getDaoSession().queryBuilder(SessionInfo.class).orderDesc(SessionInfoDao.Properties.LastMessageTime).list();
    }
}
