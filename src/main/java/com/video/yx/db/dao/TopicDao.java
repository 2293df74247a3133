/*
 * Caches topic videos as TopicTable rows built from VideoInfoBean, keeping id, author, URLs,
 * counts, like flag and a sort number. insert stamps each row with the next value of the shared
 * sortNum counter, while insertOrUpdate stores the bean's own sort number; insertOrUpdateAll goes
 * through insert. queryAllAttentionList turns every row back into a bean in ascending sort order,
 * and removeAllData clears the table.
 */
package com.video.yx.db.dao;

import com.video.yx.db.BaseDBHelper;
import com.video.yx.db.datab.TopicTable;
import com.video.yx.db.help.DBBaseOpenHelper;
import com.video.yx.video.bean.VideoInfoBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 话题视频内容
 */

public class TopicDao extends DBBaseTableDao<TopicTable, String> {
    /**
     * Starts at 0 for each instance and is not seeded from stored rows, so numbering restarts at 1
     * in each process.
     */
    private int sortNum = 0;
    private static TopicDao mInstance;

    private TopicDao(DBBaseOpenHelper helper) {
        super(helper);
    }

    /**
     * Double-checked locking: the inner null test keeps racing first callers from creating two
     * instances with separate counters.
     */
    public static TopicDao getInstance() {
        if (mInstance == null) {
            synchronized (TopicDao.class) {
                if (mInstance == null) {
                    mInstance = new TopicDao(BaseDBHelper.getInstance());
                }
            }
        }
        return mInstance;
    }

    /**
     * 批量插入和更新
     *
     * @param beanList
     */
    public void insertOrUpdateAll(List<VideoInfoBean> beanList) {
        if (beanList != null && beanList.size() > 0) {
            for (int i = 0; i < beanList.size(); i++) {
                // Goes through insert, so beans are renumbered in list order; a list of four after
                // two earlier inserts gets 3, 4, 5 and 6.
                insert(beanList.get(i));
            }
        }
    }

    /**
     * 单个插入和更新
     *
     * @param bean
     */
    public void insertOrUpdate(VideoInfoBean bean) {
        // Null beans are ignored; the stored sort number is whatever the bean carries, so it can
        // equal a number that insert already gave.
        if (bean == null) return;
        try {
            TopicTable dataTable = new TopicTable();
            dataTable.id_ = bean.getId();
            dataTable.userId = bean.getUserId();
            dataTable.nickName = bean.getNickName();
            dataTable.videoUrl = bean.getVideoUrl();
            dataTable.iconVideoUrl = bean.getIconVideoUrl();
            dataTable.videoDescribe = bean.getVideoDescribe();
            dataTable.likeNum = bean.getLikeNum();
            dataTable.toNum = bean.getToNum();
            dataTable.commentNum = bean.getCommentNum();
            dataTable.isLike = bean.getIsLike();
            dataTable.sortNum = bean.getSortNum();
            createOrUpdate(dataTable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 单个插入
     * @param bean
     */
    public void insert(VideoInfoBean bean) {
        if (bean == null) return;
        try {
            // The number is taken before the write, so a failed write skips it.
            int sortNo = ++sortNum;
            TopicTable dataTable = new TopicTable();
            dataTable.id_ = bean.getId();
            dataTable.userId = bean.getUserId();
            dataTable.nickName = bean.getNickName();
            dataTable.videoUrl = bean.getVideoUrl();
            dataTable.iconVideoUrl = bean.getIconVideoUrl();
            dataTable.videoDescribe = bean.getVideoDescribe();
            dataTable.likeNum = bean.getLikeNum();
            dataTable.toNum = bean.getToNum();
            dataTable.commentNum = bean.getCommentNum();
            dataTable.isLike = bean.getIsLike();
            dataTable.sortNum = sortNo;
            createOrUpdate(dataTable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询所有数据
     * @return
     */
    public List<VideoInfoBean> queryAllAttentionList() {
        List<VideoInfoBean> list = new ArrayList<>();
        if (mDao != null) {
            try {
                List<TopicTable> tables = mDao.queryForAll();
                for (int i = 0; i < tables.size(); i++) {
                    TopicTable dataTable = tables.get(i);
                    // No filtering: every stored row comes back.
                    VideoInfoBean bean = new VideoInfoBean();
                    bean.setId(dataTable.id_);
                    bean.setUserId(dataTable.userId);
                    bean.setNickName(dataTable.nickName);
                    bean.setVideoUrl(dataTable.videoUrl);
                    bean.setIconVideoUrl(dataTable.iconVideoUrl);
                    bean.setVideoDescribe(dataTable.videoDescribe);
                    bean.setLikeNum(dataTable.likeNum);
                    bean.setToNum(dataTable.toNum);
                    bean.setCommentNum(dataTable.commentNum);
                    bean.setIsLike(dataTable.isLike);
                    bean.setSortNum(dataTable.sortNum);
                    list.add(bean);
                }
                if (list.size() > 0) {
                    // Ascending sortNum, e.g. 3, 1, 2 become 1, 2, 3; ties keep queryForAll's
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
                // Only queryForAll throws SQLException here, leaving the list empty rather than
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
            // Deletes all rows; failures are printed and swallowed.
            deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
