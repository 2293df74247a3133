/*
 * Keeps cached live-room list rows (LivelistInfo) in a local greenDAO database. getInstance builds
 * one shared helper, and every method takes its session from the shared DaoManager. setInfo turns
 * a network RoomListInfo.ObjBean into a LivelistInfo tagged with a room type, which the insert
 * methods write and queryLivelistInfo or deleteassignInfo later read or clear by that same type.
 */
package com.tencent.qcloud.uikit.greendao;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.qcloud.uikit.greendao.gen.DaoSession;
import com.tencent.qcloud.uikit.greendao.gen.LivelistInfoDao;
import com.tencent.qcloud.uikit.livebean.RoomListInfo;

import java.util.List;

public class LivelistDaoUtil {
    private static final boolean DUBUG = true;
    private static LivelistDaoUtil mLivelistDaoUtil;
    private DaoSession daoSession;
    private DaoManager manager = DaoManager.getInstance();

    public LivelistDaoUtil(Context context) {
        // Runs init before the session is fetched on the next line, so that order holds for every
        // instance built here.
        manager.init(context);//这里对manager进行了初始化。
        daoSession = manager.getDaoSession();//获得会话专用的session，由session对象专门进行数据库的操作
        manager.setDebug(DUBUG);//设置为true，会打印出调试的消息。
    }

    /**
     * Creates the instance lazily on the first call; once it exists, the context passed on later
     * calls is ignored.
     */
    public static LivelistDaoUtil getInstance(Context context) {
        if (mLivelistDaoUtil == null)
            mLivelistDaoUtil = new LivelistDaoUtil(context);
        return mLivelistDaoUtil;
    }

    public void insertLivelistInfo(LivelistInfo userInfo) {
        // insertOrReplace overwrites any row with the same primary key instead of failing on a
        // duplicate.
        manager.getDaoSession().insertOrReplace(userInfo);
    }

    public void insertMultSessionInfo(final List<LivelistInfo> livelistInfos) {
        //多条插入放在一个事务中进行。
        manager.getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (LivelistInfo livelistInfo : livelistInfos) {
                    manager.getDaoSession().insertOrReplace(livelistInfo);
                }
            }
        });
    }

    public void deleteLivelistInfo(LivelistInfo livelistInfo) {
        manager.getDaoSession().delete(livelistInfo);
    }

    public void deleteAll(Class mClass) {
        manager.getDaoSession().deleteAll(mClass);
    }

    public void updateLivelistInfo(LivelistInfo livelistInfo) {
        manager.getDaoSession().update(livelistInfo);
    }

    public LivelistInfo listOneLivelistInfo(String id) {
        // Looks the row up by its primary key and returns null when no row matches.
        return manager.getDaoSession().load(LivelistInfo.class, id);
    }

    public List<LivelistInfo> queryLivelistInfo(String roomType) {
        // Without % or _ in roomType, SQLite LIKE matches the whole value while ignoring ASCII
        // case, so "hot" also matches "HOT".
        return manager.getDaoSession().queryBuilder(LivelistInfo.class).where(LivelistInfoDao.Properties.RoomType.like(roomType)).list();
    }

    public void deleteassignInfo(String roomType) {
        // Deletes the matching rows in one SQL statement without detaching them, so entities
        // already held in the session stay cached.
        manager.getDaoSession().queryBuilder(LivelistInfo.class).where(LivelistInfoDao.Properties.RoomType.like(roomType)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    //查询全部的直播列表信息
    public List<LivelistInfo> queryAll() {
        return manager.getDaoSession().loadAll(LivelistInfo.class);
    }


    public LivelistInfo setInfo(RoomListInfo.ObjBean objBean, String roomType) {
        LivelistInfo livelistInfo = new LivelistInfo();
        livelistInfo.setGroupId(objBean.getGroupId());
        livelistInfo.setId(objBean.getId());
        livelistInfo.setLiveMoney(objBean.getLiveMoney());
        livelistInfo.setLivePassword(objBean.getLivePassword());
        livelistInfo.setNickName(objBean.getNickName());
        livelistInfo.setPhoto(objBean.getPhoto());
        livelistInfo.setRecordId(objBean.getRecordId());
        livelistInfo.setRoomDescribe(objBean.getRoomDescribe());
        livelistInfo.setRoomName(objBean.getRoomName());
        livelistInfo.setRoomNo(objBean.getRoomNo());
        livelistInfo.setRoomPicUrl(objBean.getRoomPicUrl());
        // A null or empty roomType falls back to one fixed default, so untyped rows share a value
        // that queryLivelistInfo can still match.
        livelistInfo.setRoomType(TextUtils.isEmpty(roomType) ? "tuiJiaN777" : roomType);
        livelistInfo.setTfTeach(objBean.getTfTeach());
        livelistInfo.setUserId(objBean.getUserId());
        return livelistInfo;
    }

}
