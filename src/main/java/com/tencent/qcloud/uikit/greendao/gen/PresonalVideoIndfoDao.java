/*
 * Maps PresonalVideoIndfo objects to and from rows of the PRESONAL_VIDEO_INDFO SQLite table
 * through greenDAO's AbstractDao. The static createTable and dropTable build and remove the table
 * along with its unique index on ID. The bindValues overloads copy an entity's fields into
 * statement slots, and both readEntity methods copy a cursor row back into an entity. Column order
 * is a shared contract: the Properties ordinals, the CREATE TABLE column list, the 1-based bind
 * slots and the 0-based cursor offsets all follow the same sequence, so a column added or moved in
 * one place must be matched in all four. The Long index field is the row key, filled from the
 * SQLite row id after an insert.
 */
package com.tencent.qcloud.uikit.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.qcloud.uikit.greendao.PresonalVideoIndfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Keyed by the Long index field, which is stored in the _id column; the String id field is a
 * separate column that is unique but may be null.
 */
public class PresonalVideoIndfoDao extends AbstractDao<PresonalVideoIndfo, Long> {

    /**
     * The same quoted table name is also spelled out literally in createTable and dropTable, so a
     * rename has to change all three.
     */
    public static final String TABLENAME = "PRESONAL_VIDEO_INDFO";

    /**
     * Properties of entity PresonalVideoIndfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only property whose primary-key flag (the fourth argument) is true. Its
         * column is _id, which makes the key the SQLite rowid alias.
         */
        public final static Property Index = new Property(0, Long.class, "index", true, "_id");
        /**
         * The String id is stored in column ID, and createTable puts a unique index on it, so two
         * rows cannot share the same non-null id.
         */
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property IconHeight = new Property(2, String.class, "iconHeight", false, "ICON_HEIGHT");
        /**
         * Boolean properties such as this one are stored as INTEGER 0 or 1 and declared NOT NULL,
         * so they have no null state.
         */
        public final static Property IsLike = new Property(3, boolean.class, "isLike", false, "IS_LIKE");
        public final static Property VideoComment = new Property(4, String.class, "videoComment", false, "VIDEO_COMMENT");
        public final static Property IconVideoUrl = new Property(5, String.class, "iconVideoUrl", false, "ICON_VIDEO_URL");
        /**
         * Latitude and longitude are TEXT properties, so they are bound and read back as strings
         * with no numeric conversion.
         */
        public final static Property Latitude = new Property(6, String.class, "latitude", false, "LATITUDE");
        public final static Property WhereisGoods = new Property(7, boolean.class, "whereisGoods", false, "WHEREIS_GOODS");
        public final static Property LikeNum = new Property(8, String.class, "likeNum", false, "LIKE_NUM");
        public final static Property VideoHeight = new Property(9, String.class, "videoHeight", false, "VIDEO_HEIGHT");
        public final static Property VideoWidth = new Property(10, String.class, "videoWidth", false, "VIDEO_WIDTH");
        public final static Property Audit_time = new Property(11, String.class, "audit_time", false, "AUDIT_TIME");
        public final static Property IsLive = new Property(12, boolean.class, "isLive", false, "IS_LIVE");
        public final static Property VideoUrl = new Property(13, String.class, "videoUrl", false, "VIDEO_URL");
        public final static Property IsRelate = new Property(14, boolean.class, "isRelate", false, "IS_RELATE");
        public final static Property SceneId = new Property(15, String.class, "sceneId", false, "SCENE_ID");
        public final static Property ShowType = new Property(16, String.class, "showType", false, "SHOW_TYPE");
        public final static Property ShopId = new Property(17, String.class, "shopId", false, "SHOP_ID");
        public final static Property ToNum = new Property(18, String.class, "toNum", false, "TO_NUM");
        public final static Property Longitude = new Property(19, String.class, "longitude", false, "LONGITUDE");
        public final static Property AdvertUrl = new Property(20, String.class, "advertUrl", false, "ADVERT_URL");
        public final static Property IconWidth = new Property(21, String.class, "iconWidth", false, "ICON_WIDTH");
        public final static Property NickName = new Property(22, String.class, "nickName", false, "NICK_NAME");
        public final static Property PlayNum = new Property(23, String.class, "playNum", false, "PLAY_NUM");
        public final static Property IsFans = new Property(24, boolean.class, "isFans", false, "IS_FANS");
        public final static Property Photo = new Property(25, String.class, "photo", false, "PHOTO");
        public final static Property UserId = new Property(26, String.class, "userId", false, "USER_ID");
        public final static Property VideoDescribe = new Property(27, String.class, "videoDescribe", false, "VIDEO_DESCRIBE");
        public final static Property CommentNum = new Property(28, String.class, "commentNum", false, "COMMENT_NUM");
        public final static Property VideoTitle = new Property(29, String.class, "videoTitle", false, "VIDEO_TITLE");
        /**
         * sellerShow and type are primitive int, so their columns are NOT NULL and are bound and
         * read without null checks.
         */
        public final static Property SellerShow = new Property(30, int.class, "sellerShow", false, "SELLER_SHOW");
        public final static Property Type = new Property(31, int.class, "type", false, "TYPE");
    }


    /**
     * Both constructors hand everything to AbstractDao; the second also passes along the
     * DaoSession this DAO belongs to.
     */
    public PresonalVideoIndfoDao(DaoConfig config) {
        super(config);
    }
    
    public PresonalVideoIndfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the same prefix is applied to both the table and the index
        // statement, so running this against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in ordinal order, as the trailing comments show. Only the boolean and int
        // fields are NOT NULL; every TEXT column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PRESONAL_VIDEO_INDFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: index
                "\"ID\" TEXT," + // 1: id
                "\"ICON_HEIGHT\" TEXT," + // 2: iconHeight
                "\"IS_LIKE\" INTEGER NOT NULL ," + // 3: isLike
                "\"VIDEO_COMMENT\" TEXT," + // 4: videoComment
                "\"ICON_VIDEO_URL\" TEXT," + // 5: iconVideoUrl
                "\"LATITUDE\" TEXT," + // 6: latitude
                "\"WHEREIS_GOODS\" INTEGER NOT NULL ," + // 7: whereisGoods
                "\"LIKE_NUM\" TEXT," + // 8: likeNum
                "\"VIDEO_HEIGHT\" TEXT," + // 9: videoHeight
                "\"VIDEO_WIDTH\" TEXT," + // 10: videoWidth
                "\"AUDIT_TIME\" TEXT," + // 11: audit_time
                "\"IS_LIVE\" INTEGER NOT NULL ," + // 12: isLive
                "\"VIDEO_URL\" TEXT," + // 13: videoUrl
                "\"IS_RELATE\" INTEGER NOT NULL ," + // 14: isRelate
                "\"SCENE_ID\" TEXT," + // 15: sceneId
                "\"SHOW_TYPE\" TEXT," + // 16: showType
                "\"SHOP_ID\" TEXT," + // 17: shopId
                "\"TO_NUM\" TEXT," + // 18: toNum
                "\"LONGITUDE\" TEXT," + // 19: longitude
                "\"ADVERT_URL\" TEXT," + // 20: advertUrl
                "\"ICON_WIDTH\" TEXT," + // 21: iconWidth
                "\"NICK_NAME\" TEXT," + // 22: nickName
                "\"PLAY_NUM\" TEXT," + // 23: playNum
                "\"IS_FANS\" INTEGER NOT NULL ," + // 24: isFans
                "\"PHOTO\" TEXT," + // 25: photo
                "\"USER_ID\" TEXT," + // 26: userId
                "\"VIDEO_DESCRIBE\" TEXT," + // 27: videoDescribe
                "\"COMMENT_NUM\" TEXT," + // 28: commentNum
                "\"VIDEO_TITLE\" TEXT," + // 29: videoTitle
                "\"SELLER_SHOW\" INTEGER NOT NULL ," + // 30: sellerShow
                "\"TYPE\" INTEGER NOT NULL );"); // 31: type
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_PRESONAL_VIDEO_INDFO_ID ON \"PRESONAL_VIDEO_INDFO\"" +
                " (\"ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail. SQLite
        // removes the ID index together with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRESONAL_VIDEO_INDFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PresonalVideoIndfo entity) {
        // Statements are reused across entities, so clearing must come first. A field skipped
        // below because it is null then goes in as NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        // A null index leaves slot 1 as NULL, so on insert the AUTOINCREMENT _id column picks a
        // new key; an index that is already set is written as the key.
        Long index = entity.getIndex();
        if (index != null) {
            // Bind slots are 1-based, so each slot is the Property ordinal plus one: index,
            // ordinal 0, goes to slot 1, and id, ordinal 1, goes to slot 2.
            stmt.bindLong(1, index);
        }
 
        // A null id leaves ID as NULL. The unique index still allows many such rows, because
        // SQLite treats NULLs as distinct from each other.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String iconHeight = entity.getIconHeight();
        if (iconHeight != null) {
            stmt.bindString(3, iconHeight);
        }
        // Booleans are bound as 1L or 0L, and readEntity turns any nonzero value back into true.
        stmt.bindLong(4, entity.getIsLike() ? 1L: 0L);
 
        String videoComment = entity.getVideoComment();
        if (videoComment != null) {
            stmt.bindString(5, videoComment);
        }
 
        String iconVideoUrl = entity.getIconVideoUrl();
        if (iconVideoUrl != null) {
            stmt.bindString(6, iconVideoUrl);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(7, latitude);
        }
        stmt.bindLong(8, entity.getWhereisGoods() ? 1L: 0L);
 
        String likeNum = entity.getLikeNum();
        if (likeNum != null) {
            stmt.bindString(9, likeNum);
        }
 
        String videoHeight = entity.getVideoHeight();
        if (videoHeight != null) {
            stmt.bindString(10, videoHeight);
        }
 
        String videoWidth = entity.getVideoWidth();
        if (videoWidth != null) {
            stmt.bindString(11, videoWidth);
        }
 
        String audit_time = entity.getAudit_time();
        if (audit_time != null) {
            stmt.bindString(12, audit_time);
        }
        // isLive has ordinal 12, so it takes slot 13; the other booleans follow the same
        // ordinal-plus-one rule.
        stmt.bindLong(13, entity.getIsLive() ? 1L: 0L);
 
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(14, videoUrl);
        }
        stmt.bindLong(15, entity.getIsRelate() ? 1L: 0L);
 
        String sceneId = entity.getSceneId();
        if (sceneId != null) {
            stmt.bindString(16, sceneId);
        }
 
        String showType = entity.getShowType();
        if (showType != null) {
            stmt.bindString(17, showType);
        }
 
        String shopId = entity.getShopId();
        if (shopId != null) {
            stmt.bindString(18, shopId);
        }
 
        String toNum = entity.getToNum();
        if (toNum != null) {
            stmt.bindString(19, toNum);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(20, longitude);
        }
 
        String advertUrl = entity.getAdvertUrl();
        if (advertUrl != null) {
            stmt.bindString(21, advertUrl);
        }
 
        String iconWidth = entity.getIconWidth();
        if (iconWidth != null) {
            stmt.bindString(22, iconWidth);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(23, nickName);
        }
 
        String playNum = entity.getPlayNum();
        if (playNum != null) {
            stmt.bindString(24, playNum);
        }
        stmt.bindLong(25, entity.getIsFans() ? 1L: 0L);
 
        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(26, photo);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(27, userId);
        }
 
        String videoDescribe = entity.getVideoDescribe();
        if (videoDescribe != null) {
            stmt.bindString(28, videoDescribe);
        }
 
        String commentNum = entity.getCommentNum();
        if (commentNum != null) {
            stmt.bindString(29, commentNum);
        }
 
        String videoTitle = entity.getVideoTitle();
        if (videoTitle != null) {
            stmt.bindString(30, videoTitle);
        }
        // sellerShow (ordinal 30) and type (ordinal 31) fill the last two slots, 31 and 32,
        // directly as longs since ints cannot be null.
        stmt.bindLong(31, entity.getSellerShow());
        stmt.bindLong(32, entity.getType());
    }

    /**
     * This overload applies the same mapping to the raw Android SQLiteStatement instead of
     * greenDAO's DatabaseStatement, so any column change must be made in both bodies in exactly
     * the same way.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PresonalVideoIndfo entity) {
        // Clearing here has the same purpose as in the other overload: null fields left unbound
        // must not inherit values from an earlier entity.
        stmt.clearBindings();
 
        // A null index again leaves slot 1 NULL, so SQLite assigns the key on insert.
        Long index = entity.getIndex();
        if (index != null) {
            stmt.bindLong(1, index);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String iconHeight = entity.getIconHeight();
        if (iconHeight != null) {
            stmt.bindString(3, iconHeight);
        }
        stmt.bindLong(4, entity.getIsLike() ? 1L: 0L);
 
        String videoComment = entity.getVideoComment();
        if (videoComment != null) {
            stmt.bindString(5, videoComment);
        }
 
        String iconVideoUrl = entity.getIconVideoUrl();
        if (iconVideoUrl != null) {
            stmt.bindString(6, iconVideoUrl);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(7, latitude);
        }
        stmt.bindLong(8, entity.getWhereisGoods() ? 1L: 0L);
 
        String likeNum = entity.getLikeNum();
        if (likeNum != null) {
            stmt.bindString(9, likeNum);
        }
 
        String videoHeight = entity.getVideoHeight();
        if (videoHeight != null) {
            stmt.bindString(10, videoHeight);
        }
 
        String videoWidth = entity.getVideoWidth();
        if (videoWidth != null) {
            stmt.bindString(11, videoWidth);
        }
 
        String audit_time = entity.getAudit_time();
        if (audit_time != null) {
            stmt.bindString(12, audit_time);
        }
        stmt.bindLong(13, entity.getIsLive() ? 1L: 0L);
 
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(14, videoUrl);
        }
        stmt.bindLong(15, entity.getIsRelate() ? 1L: 0L);
 
        String sceneId = entity.getSceneId();
        if (sceneId != null) {
            stmt.bindString(16, sceneId);
        }
 
        String showType = entity.getShowType();
        if (showType != null) {
            stmt.bindString(17, showType);
        }
 
        String shopId = entity.getShopId();
        if (shopId != null) {
            stmt.bindString(18, shopId);
        }
 
        String toNum = entity.getToNum();
        if (toNum != null) {
            stmt.bindString(19, toNum);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(20, longitude);
        }
 
        String advertUrl = entity.getAdvertUrl();
        if (advertUrl != null) {
            stmt.bindString(21, advertUrl);
        }
 
        String iconWidth = entity.getIconWidth();
        if (iconWidth != null) {
            stmt.bindString(22, iconWidth);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(23, nickName);
        }
 
        String playNum = entity.getPlayNum();
        if (playNum != null) {
            stmt.bindString(24, playNum);
        }
        stmt.bindLong(25, entity.getIsFans() ? 1L: 0L);
 
        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(26, photo);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(27, userId);
        }
 
        String videoDescribe = entity.getVideoDescribe();
        if (videoDescribe != null) {
            stmt.bindString(28, videoDescribe);
        }
 
        String commentNum = entity.getCommentNum();
        if (commentNum != null) {
            stmt.bindString(29, commentNum);
        }
 
        String videoTitle = entity.getVideoTitle();
        if (videoTitle != null) {
            stmt.bindString(30, videoTitle);
        }
        // The two int fields close the slot list at 31 and 32, just as in the DatabaseStatement
        // version.
        stmt.bindLong(31, entity.getSellerShow());
        stmt.bindLong(32, entity.getType());
    }

    /**
     * Reads only the key column, at offset plus 0, without building an entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives a null key instead of the 0 that getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PresonalVideoIndfo readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's first column sits, so each field is read
        // at offset plus its ordinal. For example, with offset 3, nickName (ordinal 22) comes from
        // cursor column 25. The arguments are passed to the constructor in ordinal order, so the
        // constructor's parameter order must match the Properties list.
        PresonalVideoIndfo entity = new PresonalVideoIndfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // index
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // iconHeight
            cursor.getShort(offset + 3) != 0, // isLike
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // videoComment
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // iconVideoUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // latitude
            cursor.getShort(offset + 7) != 0, // whereisGoods
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // likeNum
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // videoHeight
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // videoWidth
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // audit_time
            cursor.getShort(offset + 12) != 0, // isLive
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // videoUrl
            cursor.getShort(offset + 14) != 0, // isRelate
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // sceneId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // showType
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // shopId
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // toNum
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // longitude
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // advertUrl
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // iconWidth
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // nickName
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // playNum
            cursor.getShort(offset + 24) != 0, // isFans
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // photo
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // userId
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // videoDescribe
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // commentNum
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // videoTitle
            cursor.getInt(offset + 30), // sellerShow
            cursor.getInt(offset + 31) // type
        );
        return entity;
    }
     
    /**
     * Refills an existing entity in place from the row at offset, using the same column positions
     * as the constructor-based overload.
     */
    @Override
    public void readEntity(Cursor cursor, PresonalVideoIndfo entity, int offset) {
        // Every field is overwritten, including index. A NULL TEXT column sets its field to null
        // rather than leaving the old value in place.
        entity.setIndex(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIconHeight(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // getShort(...) != 0 maps the stored 0 to false and any other value to true; the NOT NULL
        // column means there is no null case to check.
        entity.setIsLike(cursor.getShort(offset + 3) != 0);
        entity.setVideoComment(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIconVideoUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLatitude(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWhereisGoods(cursor.getShort(offset + 7) != 0);
        entity.setLikeNum(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVideoHeight(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVideoWidth(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAudit_time(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIsLive(cursor.getShort(offset + 12) != 0);
        entity.setVideoUrl(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsRelate(cursor.getShort(offset + 14) != 0);
        entity.setSceneId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setShowType(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setShopId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setToNum(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setLongitude(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setAdvertUrl(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIconWidth(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setNickName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setPlayNum(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setIsFans(cursor.getShort(offset + 24) != 0);
        entity.setPhoto(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setUserId(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setVideoDescribe(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setCommentNum(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setVideoTitle(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        // sellerShow and type come from NOT NULL INTEGER columns, so getInt is called without an
        // isNull check.
        entity.setSellerShow(cursor.getInt(offset + 30));
        entity.setType(cursor.getInt(offset + 31));
     }
    
    /**
     * Runs after an insert so the in-memory entity carries the key the database just assigned.
     */
    @Override
    protected final Long updateKeyAfterInsert(PresonalVideoIndfo entity, long rowId) {
        // _id is declared INTEGER PRIMARY KEY, which SQLite treats as an alias of the rowid, so
        // the row id returned by the insert is the new key. For example, an insert that returns
        // row id 42 leaves index at 42.
        entity.setIndex(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PresonalVideoIndfo entity) {
        // A null entity yields a null key instead of failing.
        if(entity != null) {
            return entity.getIndex();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PresonalVideoIndfo entity) {
        // True once index is set, as after an insert or a load. A new entity whose index is still
        // null reports no key.
        return entity.getIndex() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Answers AbstractDao's updateable check with a constant true for every entity of this
        // type.
        return true;
    }
    
}
