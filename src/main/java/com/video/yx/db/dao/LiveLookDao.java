/*
 * Stores the live rooms a user has viewed as LiveLookDataTable rows, each tagged with a type id
 * and a growing sort number, and reads them back as LiveRoom.ObjBean lists. One shared instance
 * serves all callers, and its sortNum counter is the state every write shares. insertOrUpdateAll
 * just loops insertOrUpdate, and queryAllAttentionList filters by type id and returns rows in
 * write order, oldest first.
 */
package com.video.yx.db.dao;

import android.util.Log;

import com.video.yx.db.BaseDBHelper;
import com.video.yx.db.datab.LiveLookDataTable;
import com.video.yx.db.help.DBBaseOpenHelper;
import com.video.yx.live.mode.LiveRoom;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 直播观看历史序列
 */

public class LiveLookDao extends DBBaseTableDao<LiveLookDataTable,String> {
    /**
     * In-memory counter shared by all writes. It starts from the largest stored number on the
     * first write of each process, so new rows sort after stored rows.
     */
    private int sortNum = 0;
    private static LiveLookDao mInstance;

    private LiveLookDao(DBBaseOpenHelper helper) {
        super(helper);
    }

    /**
     * Double-checked locking: the inner null test stops two threads that both saw null from each
     * building an instance with its own counter.
     */
    public static LiveLookDao getInstance() {
        if (mInstance == null) {
            synchronized (LiveLookDao.class) {
                if (mInstance == null) {
                    mInstance = new LiveLookDao(BaseDBHelper.getInstance());
                }
            }
        }
        return mInstance;
    }

    /**
     * 批量插入和更新
     * @param beanList
     */
    public void insertOrUpdateAll(List<LiveRoom.ObjBean> beanList,String typeId) {
        // Null or empty lists do nothing; beans are written in list order, so later ones get
        // larger sort numbers.
        if (beanList != null && beanList.size() > 0) {
            for (int i = 0; i < beanList.size(); i++) {
                insertOrUpdate(beanList.get(i),typeId);
            }
        }
    }

    /**
     * 单个插入和更新
     * @param bean
     */
    public void insertOrUpdate(LiveRoom.ObjBean bean,String typeId) {
        if (bean == null)return;
        try {
            // Runs only while the counter is zero; once a write gets past it, ++sortNum leaves the
            // counter at least 1, so later writes skip the scan. Example: stored numbers 4 and 7
            // set sortNum to 7, so this write gets 8.
            if (sortNum == 0 && mDao != null) {
                for (LiveLookDataTable t : mDao.queryForAll()) {
                    if (t.sortNum_ > sortNum) sortNum = t.sortNum_;
                }
            }
            int sortNo = ++sortNum;
            LiveLookDataTable dataTable = new LiveLookDataTable();
            dataTable.liveId = bean.getLiveId();
            dataTable.typeId = typeId;
            dataTable.roomNo = bean.getRoomNo();
            dataTable.userId = bean.getUserId();
            dataTable.roomDescribe = bean.getRoomDescribe();
            dataTable.photo = bean.getPhoto();
            dataTable.nickName = bean.getNickName();
            dataTable.sortNum_ = sortNo;
            createOrUpdate(dataTable);
        } catch (Exception e) {
            // Errors, including from the scan, are printed and swallowed; a write that fails after
            // the increment leaves that number unused.
            e.printStackTrace();
        }
    }

    /**
     * 查询所有数据
     * @return
     */
    public List<LiveRoom.ObjBean> queryAllAttentionList(String typeId) {
        List<LiveRoom.ObjBean> list = new ArrayList<>();
        if (mDao != null) {
            try {
                List<LiveLookDataTable> tables = mDao.queryForAll();
                for (int i = 0; i < tables.size(); i++) {
                    LiveLookDataTable dataTable = tables.get(i);
                    // An empty typeId matches nothing and yields an empty list; a null typeId must
                    // not be passed, since isEmpty is called on it.
                    if(!typeId.isEmpty()&&typeId.equals(dataTable.typeId)){
                        LiveRoom.ObjBean bean = new LiveRoom.ObjBean();
                        bean.setLiveId(dataTable.liveId);
                        bean.setRoomNo(dataTable.roomNo);
                        bean.setUserId(dataTable.userId);
                        bean.setRoomDescribe(dataTable.roomDescribe);
                        bean.setPhoto(dataTable.photo);
                        bean.setNickName(dataTable.nickName);
                        bean.setSortNum(dataTable.sortNum_);
                        list.add(bean);
                    }
                }
                if (list.size() > 0) {
                    // Ascending by sortNum, e.g. 5, 2, 9 become 2, 5, 9; ties keep queryForAll's
                    // order because Collections.sort is stable.
                    Collections.sort(list, (c1, c2) -> {
                        if(c1.getSortNum() > c2.getSortNum()){
                            return 1;
                        }else if(c1.getSortNum() == c2.getSortNum()) {
                            return 0;
                        }
                        return -1;
                    });
                }
            } catch (SQLException e) {
                // Only the query throws SQLException, so a failure returns an empty list, never
                // null.
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * 清空所有数据
     */
    public void removeAllData() {
        try {
            deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按类型删除记录
     */
    public void deleteRecord(String typeId) {
        if (mDao != null) {
            try {
                deleteByColumn("typeId", typeId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 按直播ID删除记录
     */
    public void deleteRecordLiveId(String liveId) {
        if (mDao != null) {
            try {
                // Unlike deleteRecord, this matches the liveId_ column, and it logs what
                // deleteByColumn returns; errors are printed, not thrown.
                Log.e("dao_log","result数据库删除的数据:"+deleteByColumn("liveId_", liveId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
