/*
 * Robolectric tests of the shipping address screens, opened from the user centre through
 * LiveData.fromMine and backed by the addresses rows of the shared store. addEditDelete goes
 * through the list, add and edit screens in turn, checking the stored row after each save and
 * reloading the list by pausing and resuming its controller. The other two tests seed one default
 * address with homeOf and edit it through editTheOnlyAddress. pickRegion and pick drive the
 * three-column region dialog, waiting until each column has enough rows before tapping.
 */
package com.video.yx.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.video.yx.R;
import com.video.yx.live.activity.shoping.AddressAddActivity;
import com.video.yx.live.activity.shoping.AddressEditActivity;
import com.video.yx.live.activity.shoping.AddressListActivity;
import com.video.yx.testing.Screens;
import com.video.yx.testing.TestBackend;

import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import backend.Store;

/** Shipping addresses from the user centre: add one (district picker), edit it (another district), delete it. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @org.junit.Rule
    public final org.junit.rules.TestRule closing = LiveData.closing();

    @Test
    public void addEditDelete() throws Exception {
        TestBackend.get();
        Map<String, Object> me = LiveData.user(0);
        // the user centre's "地址管理" row
        ActivityController<AddressListActivity> c = LiveData.fromMine(me, R.id.address_manage, AddressListActivity.class);
        AddressListActivity list = c.get();
        // With no address yet, the list shows its empty view.
        Screens.waitFor(() -> list.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);

        Screens.tap(list.findViewById(R.id.add));
        AddressAddActivity add = Screens.next(list);
        ((EditText) add.findViewById(R.id.name)).setText("张三");
        ((EditText) add.findViewById(R.id.phone)).setText("1380013800");
        Screens.tap(add.findViewById(R.id.finish));
        // A ten-digit phone is rejected with this toast though the detail and region are also
        // still empty, so the phone is checked first.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.phone)).setText("13800138000");
        ((EditText) add.findViewById(R.id.adddetail)).setText("人民路1号");
        pickRegion(add, 0, 1, "target/screens/region-picker.png"); // 北京市 北京市 西城区, of four districts
        Screens.tap(add.findViewById(R.id.finish));
        Screens.waitFor(add::isFinishing);
        // The saved row is keyed by the user's id under regUserId; the first address is stored
        // with state 1.
        List<Map<String, Object>> rows = LiveData.store().where("addresses", "regUserId", me.get("id"));
        assertEquals(1, rows.size());
        assertEquals("西城区", rows.get(0).get("town"));
        assertEquals(1, rows.get(0).get("state"));

        // Pausing and resuming the list controller makes the list reload and show the new row.
        c.pause().resume();
        ListView lv = list.findViewById(R.id.listview);
        Screens.waitForFrames(() -> lv.getChildCount() == 1);
        assertTrue(Screens.texts(list).contains("张三"));
        Screens.tap(lv.getChildAt(0).findViewById(R.id.edit));
        AddressEditActivity edit = Screens.next(list);
        ((EditText) edit.findViewById(R.id.name)).setText("李四");
        pickRegion(edit, 1, 1, null); // 上海市 上海市 徐汇区, of three
        Screens.tap(edit.findViewById(R.id.bacun));
        Screens.waitFor(edit::isFinishing);
        // The maps in rows are read again after the edit, relying on the store updating them in
        // place.
        assertEquals("李四", rows.get(0).get("consignee"));
        assertEquals("徐汇区", rows.get(0).get("town"));
        assertEquals("310100", rows.get(0).get("cityId")); // the city's own number (the province's is 310000)

        c.pause().resume();
        Screens.waitForFrames(() -> lv.getChildCount() == 1 && Screens.texts(list).contains("李四"));
        Screens.tap(lv.getChildAt(0).findViewById(R.id.edit));
        AddressEditActivity del = Screens.next(list);
        // On this edit screen the finish button deletes the address, leaving the user with no
        // rows.
        Screens.tap(del.findViewById(R.id.finish));
        Screens.waitFor(del::isFinishing);
        assertTrue(LiveData.store().where("addresses", "regUserId", me.get("id")).isEmpty());
    }

    /** Editing: 海淀区 picked, the fourth of 北京市's districts; a second pick of 上海市 (three districts) and 确定 before its district asks for the district. */
    @Test
    public void secondPickAsksAgainForTheDistrict() throws Exception {
        TestBackend.get();
        Map<String, Object> me = LiveData.user(0);
        homeOf(me);
        AddressEditActivity edit = editTheOnlyAddress(me);
        pickRegion(edit, 0, 3, null);
        Screens.tap(edit.findViewById(R.id.alladdress));
        Dialog picker = ShadowDialog.getLatestDialog();
        pick(picker, R.id.listview1, 1);
        pick(picker, R.id.listview2, 0);
        // Confirming with a province and city but no district keeps the picker open and shows the
        // choose-all-address toast.
        Screens.tap(picker.findViewById(R.id.ok));
        assertEquals(edit.getString(R.string.str_aaa_choose_all_address), ShadowToast.getTextOfLatestToast());
        assertTrue(picker.isShowing());
    }

    /** The default address, its consignee edited and saved with the default toggle left alone, stays the default. */
    @Test
    public void editingTheDefaultKeepsItDefault() throws Exception {
        TestBackend.get();
        Map<String, Object> me = LiveData.user(0);
        Map<String, Object> home = homeOf(me);
        AddressEditActivity edit = editTheOnlyAddress(me);
        ((EditText) edit.findViewById(R.id.name)).setText("李四");
        Screens.tap(edit.findViewById(R.id.bacun));
        Screens.waitFor(edit::isFinishing);
        assertEquals("李四", home.get("consignee"));
        assertEquals(1, home.get("state"));
    }

    /** me's one address, in 北京市 西城区, set as the default. */
    private static Map<String, Object> homeOf(Map<String, Object> me) {
        // state 1 marks the address as the default; insert returns the stored map, which the
        // caller reads after saving.
        return LiveData.store().insert("addresses", Store.row("id", LiveData.store().newId(), "regUserId", me.get("id"), "consignee", "张三",
                "phone", "13800138000", "province", "北京市", "provinceId", "110000", "city", "北京市", "cityId", "110100",
                "town", "西城区", "townId", "110102", "street", "人民路1号", "zipCode", "", "state", 1));
    }

    /** 编辑 on the only row of me's address list, opened from 我的. */
    private static AddressEditActivity editTheOnlyAddress(Map<String, Object> me) {
        AddressListActivity list = LiveData.fromMine(me, R.id.address_manage, AddressListActivity.class).get();
        ListView lv = list.findViewById(R.id.listview);
        // Waits for the single row to be laid out before tapping its edit button.
        Screens.waitForFrames(() -> lv.getChildCount() == 1);
        Screens.tap(lv.getChildAt(0).findViewById(R.id.edit));
        return Screens.next(list);
    }

    /** In the screen's region picker (所在地区), taps the province, its first city and the district, then 确定. */
    private static void pickRegion(Activity screen, int province, int district, String png) throws Exception {
        // Opening 所在地区 shows the picker dialog, taken as the latest dialog.
        Screens.tap(screen.findViewById(R.id.alladdress));
        Dialog picker = ShadowDialog.getLatestDialog();
        pick(picker, R.id.listview1, province);
        // The city is always the first entry of the chosen province.
        pick(picker, R.id.listview2, 0);
        pick(picker, R.id.listview3, district);
        // With a file name, the open picker's window is drawn into a bitmap and saved as PNG,
        // creating the folders first; null skips this.
        if (png != null) {
            View root = picker.getWindow().getDecorView();
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            new java.io.File(png).getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        Screens.tap(picker.findViewById(R.id.ok));
        // A full province, city and district pick closes the picker on 确定.
        assertFalse(picker.isShowing());
    }

    private static void pick(Dialog d, int listId, int position) {
        ListView lv = d.findViewById(listId);
        // Each column fills after the previous tap, so the wait needs the list shown with more
        // rows than the index, or getChildAt would return null.
        Screens.waitForFrames(() -> lv.isShown() && lv.getChildCount() > position);
        Screens.tap(lv.getChildAt(position));
    }
}
