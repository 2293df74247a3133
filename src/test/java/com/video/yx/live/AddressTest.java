package com.video.yx.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.video.yx.R;
import com.video.yx.live.activity.shoping.AddressAddActivity;
import com.video.yx.live.activity.shoping.AddressEditActivity;
import com.video.yx.live.activity.shoping.AddressListActivity;
import com.video.yx.testing.Screens;
import com.video.yx.testing.TestBackend;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 9: shipping addresses from the user centre: add one (district picker), edit it, delete it. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @org.junit.Rule
    public final org.junit.rules.TestRule closing = LiveData.closing();

    @Test
    public void addEditDelete() {
        TestBackend.get();
        Map<String, Object> me = LiveData.user(0);
        // the user centre's "地址管理" row
        ActivityController<AddressListActivity> c = LiveData.fromMine(me, R.id.address_manage, AddressListActivity.class);
        AddressListActivity list = c.get();
        Screens.waitFor(() -> list.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);

        list.findViewById(R.id.add).performClick();
        AddressAddActivity add = Screens.next(list);
        ((EditText) add.findViewById(R.id.name)).setText("张三");
        ((EditText) add.findViewById(R.id.phone)).setText("1380013800");
        add.findViewById(R.id.finish).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.phone)).setText("13800138000");
        ((EditText) add.findViewById(R.id.adddetail)).setText("人民路1号");
        add.findViewById(R.id.address).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        pick(picker, R.id.listview1, 0);
        pick(picker, R.id.listview2, 0);
        pick(picker, R.id.listview3, 1);
        picker.findViewById(R.id.ok).performClick();
        add.findViewById(R.id.finish).performClick();
        Screens.waitFor(add::isFinishing);
        List<Map<String, Object>> rows = LiveData.store().where("addresses", "regUserId", me.get("id"));
        assertEquals(1, rows.size());
        assertEquals("西城区", rows.get(0).get("town"));
        assertEquals(1, rows.get(0).get("state"));

        c.pause().resume();
        ListView lv = list.findViewById(R.id.listview);
        Screens.waitFor(() -> lv.getAdapter().getCount() == 1);
        assertTrue(Screens.texts(list).contains("张三"));
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.edit).performClick();
        AddressEditActivity edit = Screens.next(list);
        ((EditText) edit.findViewById(R.id.name)).setText("李四");
        edit.findViewById(R.id.bacun).performClick();
        Screens.waitFor(edit::isFinishing);
        assertEquals("李四", rows.get(0).get("consignee"));
        assertEquals("西城区", rows.get(0).get("town")); // the district names the edit screen leaves out stay

        c.pause().resume();
        Screens.waitFor(() -> lv.getAdapter().getCount() == 1);
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.edit).performClick();
        AddressEditActivity del = Screens.next(list);
        del.findViewById(R.id.finish).performClick();
        Screens.waitFor(del::isFinishing);
        assertTrue(LiveData.store().where("addresses", "regUserId", me.get("id")).isEmpty());
    }

    private static void pick(Dialog d, int listId, int position) {
        ListView lv = d.findViewById(listId);
        lv.performItemClick(null, position, position);
    }
}
