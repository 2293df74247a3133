/*
 * Writes live rooms into the local room list under two list types and reads them back by type. It
 * then deletes one row by live id and all rows of one type. Each query returns only rows of the
 * type asked for.
 */
package com.video.yx.live;

import static org.junit.Assert.assertEquals;

import com.video.yx.db.dao.LiveLookDao;
import com.video.yx.live.mode.LiveRoom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The live-room swipe list (ORMLite VIDEO_DB): rows are kept per list type and removed by type or by live id. */
@RunWith(RobolectricTestRunner.class)
public class VideoDbTest {

    @Test
    public void rowsAreKeptPerTypeAndDeletedByColumn() {
        LiveLookDao dao = LiveLookDao.getInstance();
        // Emptied first so that the counts cover only rows written by this test.
        dao.removeAllData();
        dao.insertOrUpdateAll(Arrays.asList(room("a"), room("b")), "hot");
        dao.insertOrUpdate(room("c"), "near");
        assertEquals(2, dao.queryAllAttentionList("hot").size());
        // Rows come back in the order they were inserted, so "a" is first.
        assertEquals("a", dao.queryAllAttentionList("hot").get(0).getLiveId());

        dao.deleteRecordLiveId("a");
        // Deleting by live id removes "a" from "hot"; deleting type "near" removes "c", leaving
        // only "b".
        dao.deleteRecord("near");
        assertEquals(1, dao.queryAllAttentionList("hot").size());
        assertEquals(0, dao.queryAllAttentionList("near").size());
    }

    /**
     * Only the live id is set, since it is the only column the test reads or deletes by.
     */
    private static LiveRoom.ObjBean room(String liveId) {
        LiveRoom.ObjBean bean = new LiveRoom.ObjBean();
        bean.setLiveId(liveId);
        return bean;
    }
}
