/*
 * Maps each nearby video to one ORMLite row keyed by id_, so rows are unique per id_ and
 * createOrUpdate replaces an existing one. It has fewer columns than AttentionDataTable, for
 * example no photo, video size or coordinates. Code that copies rows between the two tables
 * therefore loses those values.
 */
package com.video.yx.db.datab;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 附近视频序列（滑动播放用）
 */
@DatabaseTable(tableName = "near_table")
public class NearDataTable {
    @DatabaseField(id = true)
    public String id_;
    @DatabaseField
    public String userId;
    @DatabaseField
    public String nickName;
    @DatabaseField
    public String videoUrl;
    @DatabaseField
    public String iconVideoUrl;
    @DatabaseField
    public String videoDescribe;
    @DatabaseField
    public String likeNum;
    @DatabaseField
    public String toNum;
    @DatabaseField
    public String commentNum;
    @DatabaseField
    public String iconWidth;
    @DatabaseField
    public String iconHeight;
    @DatabaseField
    public boolean like;
    @DatabaseField
    public boolean live;
    @DatabaseField
    public String shopId;
    @DatabaseField
    public int sellerShow;
    @DatabaseField
    public boolean whereisGoods;
    @DatabaseField
    public int sortNum;
}
