/*
 * Caches video feed items (HotVideo.DataBean) in the AttentionDataTable table and reads them back
 * in a stored order. getInstance lazily creates one DAO bound to the shared BaseDBHelper database.
 * insertOrUpdateAll passes each list element to insert, which stamps each row with a running
 * sortNum counter held in this singleton, so rows keep their insertion order; insertOrUpdate keeps
 * the item's own sortNum instead. queryAllAttentionList maps every row back to a DataBean and
 * sorts ascending by sortNum. removeAllData empties the table but leaves the counter where it was.
 */
package com.video.yx.db.dao;

import com.video.yx.db.BaseDBHelper;
import com.video.yx.db.datab.AttentionDataTable;
import com.video.yx.db.help.DBBaseOpenHelper;
import com.video.yx.video.bean.HotVideo;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AttentionDetailDao extends DBBaseTableDao<AttentionDataTable, String> {

    private static AttentionDetailDao mInstance;
    /**
     * Running order number for insert. It starts at 0 per process and is raised before use, so the
     * first row gets 1. It is never reset, so after removeAllData numbering continues, and after a
     * restart new rows can reuse numbers held by rows stored earlier.
     */
    private int sortNum = 0;

    public static AttentionDetailDao getInstance() {
        if(mInstance==null){
            synchronized (AttentionDetailDao.class){
                if(mInstance==null){
                    mInstance = new AttentionDetailDao(BaseDBHelper.getInstance());
                }
            }

        }
        return mInstance;
    }

    private AttentionDetailDao(DBBaseOpenHelper mBaseSQLHelper) {
        super(mBaseSQLHelper);
    }

    /**
     * A null or empty list does nothing. Elements are numbered in list order: with the counter at
     * 0, a list of three gets 1, 2, 3, and a later list of two gets 4, 5. Null elements return
     * early in insert before the increment, so they use up no number.
     */
    public void insertOrUpdateAll(List<HotVideo.DataBean> list) {
        if(list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                insert(list.get(i));
            }
        }
    }

    /**
     * 插入数据
     */
    public void insertOrUpdate(HotVideo.DataBean dataBean) {
        // Null input is ignored.
        if(dataBean==null){
            return;
        }
        try {
            AttentionDataTable aTable = new AttentionDataTable();
            aTable.id_ = dataBean.getId();
            aTable.userId = dataBean.getUserId();
            aTable.nickName = dataBean.getNickName();
            aTable.photo = dataBean.getPhoto();
            aTable.videoUrl = dataBean.getVideoUrl();
            aTable.iconVideoUrl = dataBean.getIconVideoUrl();
            aTable.videoDescribe = dataBean.getVideoDescribe();
            aTable.likeNum = dataBean.getLikeNum();
            aTable.toNum = dataBean.getToNum();
            aTable.commentNum = dataBean.getCommentNum();
            aTable.videoWidth = dataBean.getVideoWidth();
            aTable.videoHeight = dataBean.getVideoHeight();
            aTable.iconWidth = dataBean.getIconWidth();
            aTable.iconHeight = dataBean.getIconHeight();
            aTable.sceneId = dataBean.getSceneId();
            aTable.advertUrl = dataBean.getAdvertUrl();
            aTable.longitude = dataBean.getLongitude();
            aTable.latitude = dataBean.getLatitude();
            aTable.relate = dataBean.isRelate();
            aTable.like = dataBean.isLike();
            aTable.fans = dataBean.isFans();
            aTable.live = dataBean.isLive();
            aTable.shopId = dataBean.getShopId();
            aTable.sellerShow = dataBean.getSellerShow();
            aTable.whereisGoods = dataBean.isWhereisGoods();
            aTable.audit_time = dataBean.getAudit_time();
            // Unlike insert, this keeps the caller's own sortNum, so the item's position on
            // read-back depends on the value it arrived with.
            aTable.sortNum = dataBean.getSortNum();
            // Exceptions from the mapping or the write are printed and swallowed, so the caller
            // cannot tell whether the row was stored.
            createOrUpdate(aTable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 插入数据
     */
    public void insert(HotVideo.DataBean dataBean) {
        if(dataBean==null){
            return;
        }
        try {
            // The number is taken before the row is written; if createOrUpdate then throws, that
            // number is still used up and leaves a gap in the order.
            sortNum = sortNum + 1;
            AttentionDataTable aTable = new AttentionDataTable();
            aTable.id_ = dataBean.getId();
            aTable.userId = dataBean.getUserId();
            aTable.nickName = dataBean.getNickName();
            aTable.photo = dataBean.getPhoto();
            aTable.videoUrl = dataBean.getVideoUrl();
            aTable.iconVideoUrl = dataBean.getIconVideoUrl();
            aTable.videoDescribe = dataBean.getVideoDescribe();
            aTable.likeNum = dataBean.getLikeNum();
            aTable.toNum = dataBean.getToNum();
            aTable.commentNum = dataBean.getCommentNum();
            aTable.videoWidth = dataBean.getVideoWidth();
            aTable.videoHeight = dataBean.getVideoHeight();
            aTable.iconWidth = dataBean.getIconWidth();
            aTable.iconHeight = dataBean.getIconHeight();
            aTable.sceneId = dataBean.getSceneId();
            aTable.advertUrl = dataBean.getAdvertUrl();
            aTable.longitude = dataBean.getLongitude();
            aTable.latitude = dataBean.getLatitude();
            aTable.relate = dataBean.isRelate();
            aTable.like = dataBean.isLike();
            aTable.fans = dataBean.isFans();
            aTable.live = dataBean.isLive();
            aTable.shopId = dataBean.getShopId();
            aTable.sellerShow = dataBean.getSellerShow();
            aTable.whereisGoods = dataBean.isWhereisGoods();
            aTable.audit_time = dataBean.getAudit_time();
            aTable.sortNum = sortNum;
            // insert also writes through createOrUpdate, so despite its name it follows the same
            // create-or-update path as insertOrUpdate.
            createOrUpdate(aTable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询所有数据
     */
    public List<HotVideo.DataBean> queryAllAttentionList() {
        List<HotVideo.DataBean> list = new ArrayList<HotVideo.DataBean>();
        // When mDao is null the method returns the empty list. A SQLException is printed, and
        // whatever was collected so far is returned.
        if(mDao!=null){
            try {
                List<AttentionDataTable> allAttentionList = mDao.queryForAll();
                for (int i = 0; i < allAttentionList.size(); i++) {
                    AttentionDataTable aTable = allAttentionList.get(i);
                    HotVideo.DataBean item = new HotVideo.DataBean();
                    item.setId(aTable.id_);
                    item.setUserId(aTable.userId);
                    item.setNickName(aTable.nickName);
                    item.setPhoto(aTable.photo);
                    item.setVideoUrl(aTable.videoUrl);
                    item.setIconVideoUrl(aTable.iconVideoUrl);
                    item.setVideoDescribe(aTable.videoDescribe);
                    item.setLikeNum(aTable.likeNum);
                    item.setToNum(aTable.toNum);
                    item.setCommentNum(aTable.commentNum);
                    item.setVideoWidth(aTable.videoWidth);
                    item.setVideoHeight(aTable.videoHeight);
                    item.setIconWidth(aTable.iconWidth);
                    item.setIconHeight(aTable.iconHeight);
                    item.setSceneId(aTable.sceneId);
                    item.setAdvertUrl(aTable.advertUrl);
                    item.setLongitude(aTable.longitude);
                    item.setLatitude(aTable.latitude);
                    item.setRelate(aTable.relate);
                    item.setLike(aTable.like);
                    item.setFans(aTable.fans);
                    item.setLive(aTable.live);
                    item.setShopId(aTable.shopId);
                    item.setSellerShow(aTable.sellerShow);
                    item.setWhereisGoods(aTable.whereisGoods);
                    item.setAudit_time(aTable.audit_time);
                    item.setSortNum(aTable.sortNum);
                    list.add(item);
                }
                if(list.size() > 0) {
                    // Ascending by sortNum: stored rows numbered 3, 1, 2 come back as 1, 2, 3.
                    // Collections.sort is stable, so rows with equal numbers keep the order
                    // queryForAll returned them in.
                    Collections.sort(list, (o1, o2) -> {
                        if(o1.getSortNum() > o2.getSortNum()) {
                            return 1;
                        } else if(o1.getSortNum() == o2.getSortNum()) {
                            return 0;
                        } else {
                            return -1;
                        }
                    });
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * 删除所有数据
     */
    public void removeAllData(){
        try {
            // Failures are printed rather than thrown. sortNum is not reset here, so the next
            // insert continues from the last number.
            deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
