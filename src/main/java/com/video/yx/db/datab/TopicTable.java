/*
 * Maps each topic video to one ORMLite row keyed by id_. Unlike the other video tables, likeNum is
 * an int column and the like state is an int isLike rather than a boolean. Code that moves rows
 * between these tables must convert both.
 */
package com.video.yx.db.datab;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 话题视频序列（滑动播放用）
 */
@DatabaseTable(tableName = "topic_table")
public class TopicTable {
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
    public int likeNum;
    @DatabaseField
    public String toNum;
    @DatabaseField
    public String commentNum;
    @DatabaseField
    public int isLike;
    @DatabaseField
    public int sortNum;
}
