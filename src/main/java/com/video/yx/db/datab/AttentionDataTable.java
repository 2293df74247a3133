/*
 * Maps each video to one ORMLite row keyed by id_, so saving a row whose id_ already exists
 * through createOrUpdate replaces that row rather than adding a second. Counts and sizes are
 * stored as text, the flags as booleans, and sellerShow and sortNum as int columns.
 */
package com.video.yx.db.datab;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 关注视频序列（滑动播放用）
 */
@DatabaseTable(tableName = "attention_table")
public class AttentionDataTable {
    /**
     * id = true makes id_ the primary key; with no columnName given, the column is named id_ after
     * the field.
     */
    @DatabaseField(id = true)
    public String id_;
    @DatabaseField
    public String userId;
    @DatabaseField
    public String nickName;
    @DatabaseField
    public String photo;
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
    public String videoWidth;
    @DatabaseField
    public String videoHeight;
    @DatabaseField
    public String iconWidth;
    @DatabaseField
    public String iconHeight;
    @DatabaseField
    public String sceneId;
    @DatabaseField
    public String advertUrl;
    @DatabaseField
    public String longitude;
    @DatabaseField
    public String latitude;
    @DatabaseField
    public boolean relate;
    @DatabaseField
    public boolean like;
    @DatabaseField
    public boolean fans;
    @DatabaseField
    public boolean live;
    @DatabaseField
    public String shopId;
    @DatabaseField
    public int sellerShow;
    @DatabaseField
    public boolean whereisGoods;
    @DatabaseField
    public String audit_time;
    /**
     * SQLite returns rows in no fixed order, so reading them back in sequence needs an explicit
     * order on a column such as this one.
     */
    @DatabaseField
    public int sortNum;
}
