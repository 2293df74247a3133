/*
 * Maps each live room to one ORMLite row. The key field liveId is stored in a column named
 * liveId_, so deleteByColumn and raw queries must use "liveId_" rather than the field name.
 */
package com.video.yx.db.datab;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 直播观看序列（上下滑切换直播间用），typeId 为所属列表
 */
@DatabaseTable(tableName = "live_look_table")
public class LiveLookDataTable {
    @DatabaseField(id = true, columnName = "liveId_")
    public String liveId;
    @DatabaseField
    public String typeId;
    @DatabaseField
    public String roomNo;
    @DatabaseField
    public String userId;
    @DatabaseField
    public String roomDescribe;
    @DatabaseField
    public String photo;
    @DatabaseField
    public String nickName;
    @DatabaseField
    public int sortNum_;
}
