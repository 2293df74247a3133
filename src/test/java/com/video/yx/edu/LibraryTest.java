package com.video.yx.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import com.video.yx.MainActivity;
import com.video.yx.R;
import com.video.yx.edu.user.tsg.WebAddress;
import com.video.yx.edu.user.tsg.activity.ClassifyEntryActivity;
import com.video.yx.edu.user.tsg.activity.ClassifySearchActivity;
import com.video.yx.edu.user.tsg.activity.GongLveActivity;
import com.video.yx.edu.user.tsg.activity.TSGClassifyActivity;
import com.video.yx.edu.user.tsg.activity.TSGDetailActivity;
import com.video.yx.edu.user.tsg.activity.TSGHomeActivity;
import com.video.yx.edu.user.tsg.activity.TSGVideoDetailActivity;
import com.video.yx.testing.Screens;
import com.video.yx.testing.TestBackend;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 6-9: the parent's home and health tabs, the children's library, a book's detail, a picture-book video. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /** The parent's app (MainActivity, home tab first), signed in. */
    static MainActivity home(Map<String, Object> parent) {
        TestBackend.get();
        EduData.signIn(parent);
        EduData.grant();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.waitFor(() -> Screens.texts(main).contains("童书馆"));
        return main;
    }

    static TSGDetailActivity book(Map<String, Object> parent, String name) {
        MainActivity main = home(parent);
        EduData.tap(main, "童书馆");
        TSGHomeActivity library = Screens.next(main);
        Screens.waitFor(() -> Screens.texts(library).contains(name));
        EduData.tap(library, name);
        TSGDetailActivity detail = Screens.next(library);
        Screens.waitFor(() -> Screens.texts(detail).contains(name));
        return detail;
    }

    @Test
    public void homeShowsLessonsHomeworkNoticeAndHealthTab() {
        Map<String, Object> parent = EduData.user();
        EduData.store().insert("edu_homework_notices", new java.util.HashMap<>(Map.of("userId", String.valueOf(parent.get("id")),
                "homeworkId", "h0", "content", "观察一片树叶", "read", "0")));
        MainActivity main = home(parent);
        Screens.waitFor(() -> Screens.texts(main).contains("亲子阅读入门") && Screens.texts(main).contains("观察一片树叶"));
        EduData.click(main, R.id.btn_shop);
        Screens.waitFor(() -> main.findViewById(R.id.wv_fhh_web) != null && main.findViewById(R.id.wv_fhh_web).isShown());
        assertEquals(WebAddress.HEALTH_HOME_WEB_URL, shadowOf((WebView) main.findViewById(R.id.wv_fhh_web)).getLastLoadedUrl());
    }

    @Test
    public void browseByLabelAndSearchByName() {
        MainActivity main = home(EduData.user());
        EduData.tap(main, "童书馆");
        TSGHomeActivity library = Screens.next(main);
        Screens.waitFor(() -> Screens.texts(library).contains("好饿的毛毛虫"));
        EduData.click(library, R.id.ll_aetH_classify);
        TSGClassifyActivity classify = Screens.next(library);
        Screens.waitFor(() -> Screens.texts(classify).contains("主题"));
        EduData.tap(classify, "主题");
        Screens.waitFor(() -> Screens.texts(classify).contains("情绪管理"));
        EduData.tap(classify, "情绪管理");
        ClassifyEntryActivity entry = Screens.next(classify);
        Screens.waitFor(() -> Screens.texts(entry).contains("我的情绪小怪兽"));
        assertTrue(!Screens.texts(entry).contains("好饿的毛毛虫"));

        EduData.type(library, R.id.et_aetH_search, "毛毛虫");
        EduData.click(library, R.id.tv_aetH_search);
        ClassifySearchActivity search = Screens.next(library);
        Screens.waitFor(() -> Screens.texts(search).contains("好饿的毛毛虫"));
    }

    @Test
    public void bookDetailFavouriteCommentReserveAndGuide() {
        Map<String, Object> parent = EduData.user();
        EduData.baby(parent, "豆豆", true);
        TSGDetailActivity detail = book(parent, "猜猜我有多爱你");
        EduData.click(detail, R.id.ll_letD_collect);
        Screens.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        EditText comment = detail.findViewById(R.id.et_content_detail);
        comment.setText("孩子很喜欢");
        comment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Screens.waitFor(() -> Screens.texts(detail).contains("孩子很喜欢"));
        EduData.click(detail, R.id.tv_letD_yuYue);
        Screens.waitFor(() -> "添加预约成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, EduData.store().where("edu_makes", "userId", String.valueOf(parent.get("id"))).size());

        EduData.click(detail, R.id.ll_letD_gongLve);
        GongLveActivity guide = Screens.next(detail);
        Screens.waitFor(() -> Screens.texts(guide).contains("先和孩子一起看封面，猜一猜两只兔子在说什么。"));
    }

    @Test
    public void pictureBookVideoNeedsTheLendingService() {
        Map<String, Object> parent = EduData.user();
        EduData.baby(parent, "乐乐", false);
        TSGDetailActivity detail = book(parent, "猜猜我有多爱你");
        EduData.click(detail, R.id.iv_letD_hb);
        Screens.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        TSGVideoDetailActivity video = Screens.next(detail);
        Screens.waitFor(() -> Screens.texts(video).contains("猜猜我有多爱你 绘本动画"));
        EduData.click(video, R.id.alivc_player_start);
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.findViewById(R.id.tv_dcpH_goTo).isShown());

        EduData.baby(parent, "乐乐2", true);
        pay.dismiss();
        EduData.click(video, R.id.alivc_player_start);
        Screens.waitFor(() -> Long.parseLong(String.valueOf(EduData.store().find("edu_videos", "id", "v1").get("browerNum"))) > 0);
    }
}
