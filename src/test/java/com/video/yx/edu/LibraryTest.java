/*
 * Robolectric UI tests for the parent's home tabs, the children's library and its book and video
 * screens. Each test creates a user with EduData.user(), seeds rows in EduData.store() where
 * needed, and reaches screens by taps and Screens.next. Several tests check both the screen and
 * the store, such as comments, reservations, favourites and view counts. The favourite-count tests
 * seed thousands of rows and remove them in a finally block, so other tests see normal counts.
 */
package com.video.yx.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.speech.tts.TextToSpeech;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.video.yx.MainActivity;
import com.video.yx.R;
import com.video.yx.edu.user.tsg.WebAddress;
import com.video.yx.edu.user.tsg.activity.ClassifyEntryActivity;
import com.video.yx.edu.user.tsg.activity.ClassifySearchActivity;
import com.video.yx.edu.user.tsg.activity.GongLveActivity;
import com.video.yx.edu.user.tsg.activity.HomeWorkActivity;
import com.video.yx.edu.user.tsg.activity.TSGClassifyActivity;
import com.video.yx.edu.user.tsg.activity.TSGDetailActivity;
import com.video.yx.edu.user.tsg.activity.TSGHomeActivity;
import com.video.yx.edu.user.tsg.activity.TSGVideoDetailActivity;
import com.video.yx.testing.Screens;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/** The parent's home (its homework notice opens the homework) and health tabs, the children's library, a book's detail (with the read-aloud guide), a picture-book video (its comments and the other videos). */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Test
    public void homeShowsLessonsHomeworkNoticeAndHealthTab() {
        Map<String, Object> parent = EduData.user();
        // The notice starts unread ("0"); the store updates this same map, which the wait below
        // reads.
        Map<String, Object> notice = EduData.store().insert("edu_homework_notices", new java.util.HashMap<>(Map.of("userId",
                String.valueOf(parent.get("id")), "homeworkId", "h0", "content", "观察一片树叶", "read", "0")));
        MainActivity main = EduData.home(parent);
        EduData.see(main, "亲子阅读入门：给家长和老师的公益课", "观察一片树叶");
        EduData.tap(main, "点击查看"); // the notice opens the homework and is read
        // getNextStartedActivity takes the started intent off the queue, checking that the notice
        // opened the homework screen.
        assertEquals(HomeWorkActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        EduData.until(() -> "1".equals(notice.get("read")));
        // Once read, the notice and its 点击查看 link leave the home screen.
        EduData.until(() -> !Screens.texts(main).contains("点击查看") && !Screens.texts(main).contains("观察一片树叶"));
        EduData.tap(main, R.id.btn_shop);
        EduData.until(() -> main.findViewById(R.id.wv_fhh_web) != null && main.findViewById(R.id.wv_fhh_web).isShown());
        // The health tab's web view must load the health home address.
        assertEquals(WebAddress.HEALTH_HOME_WEB_URL, shadowOf((WebView) main.findViewById(R.id.wv_fhh_web)).getLastLoadedUrl());
    }

    @Test
    public void browseByLabelAndSearchByName() throws Exception {
        MainActivity main = EduData.home(EduData.user());
        EduData.tap(main, "童书馆");
        TSGHomeActivity library = Screens.next(main);
        EduData.see(library, "好饿的毛毛虫");
        android.support.v7.widget.RecyclerView pictureBooks = library.findViewById(R.id.rcv_aetH_huiBenData);
        EduData.until(() -> pictureBooks.getChildCount() > 0);
        // The first picture-book row must be fully visible, not cut off.
        Screens.seeWhole(pictureBooks.getChildAt(0));
        EduData.seeWhole(library, "我的情绪小怪兽"); // hot picks only
        EduData.seeWhole(library, "小种子"); // monthly reads only
        Screens.savePng(library, new java.io.File("target/screens/library-home.png"));
        EduData.tap(library, R.id.ll_aetH_classify);
        TSGClassifyActivity classify = Screens.next(library);
        EduData.see(classify, "主题", "0-3岁");
        EduData.tap(classify, "主题");
        EduData.see(classify, "情绪管理");
        EduData.tap(classify, "情绪管理");
        ClassifyEntryActivity entry = Screens.next(classify);
        EduData.see(entry, "我的情绪小怪兽");
        // The label screen lists only books under 情绪管理.
        assertTrue(!Screens.texts(entry).contains("好饿的毛毛虫"));

        // The search is typed on the library screen, which stays alive under the screens opened
        // from it.
        EduData.type(library, R.id.et_aetH_search, "毛毛虫");
        EduData.tap(library, R.id.tv_aetH_search);
        ClassifySearchActivity search = Screens.next(library);
        EduData.see(search, "好饿的毛毛虫");
        // the 最新 and 可预约 tabs, made beside it, have their answers too, so none comes in after the test
        EduData.until(() -> java.util.Collections.frequency(Screens.texts(search), "好饿的毛毛虫") == 3);
    }

    @Test
    public void bookDetailFavouriteCommentReserveAndGuide() {
        Map<String, Object> parent = EduData.user();
        EduData.baby(parent, "豆豆", true);
        TSGDetailActivity detail = EduData.book(parent, "猜猜我有多爱你");
        // Favouriting the book must confirm with a toast.
        EduData.tap(detail, R.id.ll_letD_collect);
        EduData.until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        EditText comment = detail.findViewById(R.id.et_content_detail);
        comment.setText("孩子很喜欢");
        // The send action on the keyboard submits the comment.
        comment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        EduData.see(detail, "(1条评论)");
        // bk1 is the id of this book in the seeded data.
        assertEquals("孩子很喜欢", EduData.store().find("edu_comments", "bookId", "bk1").get("commentsContent"));
        EduData.tap(detail, R.id.tv_letD_yuYue);
        EduData.until(() -> "添加预约成功".equals(ShadowToast.getTextOfLatestToast()));
        // One reservation row exists; the second tap below must be refused with a toast.
        assertEquals(1, EduData.store().where("edu_makes", "userId", String.valueOf(parent.get("id"))).size());
        EduData.tap(detail, R.id.tv_letD_yuYue);
        EduData.until(() -> "已经预约过这本书".equals(ShadowToast.getTextOfLatestToast()));

        // The Chinese locale is made available before the guide screen creates its TextToSpeech.
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        EduData.tap(detail, R.id.ll_letD_gongLve);
        GongLveActivity guide = Screens.next(detail);
        String page = "先和孩子一起看封面，猜一猜两只兔子在说什么。";
        EduData.see(guide, page);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow does not call the init listener itself, so the test reports success by hand
        // before reading aloud.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        EduData.tap(guide, R.id.iv_aegL_start);
        // Tapping start speaks the guide's page text.
        assertEquals(page, shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void favouriteOnABookOverTenThousandKeepsItsCount() {
        Map<String, Object> parent = EduData.user();
        // 12000 favourites on bk4 show as 1.2W (12000 / 10000 = 1.2), and 12001 after the tap
        // still shows 1.2W.
        for (int i = 0; i < 12000; i++) {
            EduData.store().insert("edu_collects", Map.of("userId", "reader" + i, "bookId", "bk4"));
        }
        try {
            TSGDetailActivity detail = EduData.book(parent, "小种子");
            EduData.see(detail, "1.2W");
            EduData.tap(detail, R.id.ll_letD_collect);
            EduData.until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("1.2W", ((TextView) detail.findViewById(R.id.tv_letD_collectNum)).getText().toString());
        } finally {
            // Seeded rows are removed by their reader prefix so other tests see normal counts.
            EduData.store().table("edu_collects").removeIf(r -> String.valueOf(r.get("userId")).startsWith("reader"));
        }
    }

    @Test
    public void pictureBookVideoFavouriteOverTenThousand() {
        Map<String, Object> parent = EduData.user();
        EduData.baby(parent, "果果", true);
        // 12345 favourites on v1 are shown as the full number at first; after the tap, 12346 shows
        // as 1.2W.
        for (int i = 0; i < 12345; i++) {
            EduData.store().insert("edu_video_collects", Map.of("userId", "viewer" + i, "bookVideoId", "v1"));
        }
        try {
            TSGDetailActivity detail = EduData.book(parent, "猜猜我有多爱你");
            EduData.tap(detail, R.id.iv_letD_hb);
            EduData.until(() -> shadowOf(detail).peekNextStartedActivity() != null);
            TSGVideoDetailActivity video = Screens.next(detail);
            EduData.see(video, "12345");
            EduData.tap(video, R.id.ll_aetV_collect);
            EduData.until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("1.2W", ((TextView) video.findViewById(R.id.tv_aetV_collectNum)).getText().toString());
        } finally {
            EduData.store().table("edu_video_collects").removeIf(r -> String.valueOf(r.get("userId")).startsWith("viewer"));
        }
    }

    @Test
    public void pictureBookVideoNeedsTheLendingService() {
        Map<String, Object> parent = EduData.user();
        // A baby without the lending service makes play open the pay dialog.
        EduData.baby(parent, "乐乐", false);
        TSGDetailActivity detail = EduData.book(parent, "猜猜我有多爱你");
        EduData.tap(detail, R.id.iv_letD_hb);
        EduData.until(() -> shadowOf(detail).peekNextStartedActivity() != null);
        TSGVideoDetailActivity video = Screens.next(detail);
        EduData.see(video, "猜猜我有多爱你 绘本动画");
        EduData.tap(video, R.id.alivc_player_start);
        EduData.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.findViewById(R.id.tv_dcpH_goTo).isShown());

        // Adding a baby with the service and dismissing the dialog lets the next play go through.
        EduData.baby(parent, "乐乐2", true);
        pay.dismiss();
        EduData.tap(video, R.id.alivc_player_start);
        // The view count is stored as text or number, so it is parsed from its string form; any
        // count above zero means the play was recorded.
        EduData.until(() -> Long.parseLong(String.valueOf(EduData.store().find("edu_videos", "id", "v1").get("browerNum"))) > 0);

        // another video of the recommendations plays on the same screen
        EduData.tap(video, "好饿的毛毛虫 绘本动画");
        EduData.until(() -> shadowOf(video).peekNextStartedActivity() != null);
        // The recommended video reopens the same screen instance, not a new one.
        assertEquals(video, Screens.next(video));
        EduData.tap(video, R.id.alivc_player_start);
        EduData.until(() -> Long.parseLong(String.valueOf(EduData.store().find("edu_videos", "id", "v2").get("browerNum"))) > 0);
    }

    @Test
    public void replyToAReplyAfterItsThreadIsCollapsed() {
        Map<String, Object> parent = EduData.user();
        EduData.baby(parent, "乐乐", true);
        Map<String, Object> ann = EduData.user(), bob = EduData.user();
        // A top-level comment has parentCommentId "0" and no replied-to nickname.
        Map<String, Object> top = EduData.store().insert("edu_comments", new HashMap<>(Map.of("bookId", "bk1",
                "commentsUserId", ann.get("id"), "parentCommentId", "0", "beCommentsUserNickname", "",
                "commentsContent", "兔子好可爱", "createTime", System.currentTimeMillis())));
        // Bob's reply sits under the top comment and names Ann as replied to.
        EduData.store().insert("edu_comments", new HashMap<>(Map.of("bookId", "bk1", "commentsUserId", bob.get("id"),
                "parentCommentId", top.get("id"), "beCommentsUserNickname", ann.get("nickName"),
                "commentsContent", "我也喜欢", "createTime", System.currentTimeMillis())));
        TSGDetailActivity detail = EduData.book(parent, "猜猜我有多爱你");
        EduData.tap(detail, R.id.tv_aetD_allComment);
        Dialog comments = ShadowDialog.getLatestDialog();
        Screens.waitForFrames(() -> Screens.showsWhole(comments, "兔子好可爱"));
        Screens.tapText("————        展开1条评论");
        Screens.waitForFrames(() -> Screens.showsWhole(comments, String.valueOf(bob.get("nickName"))));
        Screens.tapText(String.valueOf(bob.get("nickName")));
        EditText reply = comments.findViewById(R.id.et_content);
        // Tapping a reply's author fills the box with 回复<nickname>: before the message.
        assertEquals("回复" + bob.get("nickName") + ":", reply.getText().toString());
        // The thread is collapsed before sending; the reply target chosen above must survive the
        // collapse.
        Screens.tapText("————        收起");
        // append keeps the prefix, so the sent text carries both.
        reply.append("谢谢");
        reply.onEditorAction(EditorInfo.IME_ACTION_SEND);
        EduData.until(() -> EduData.store().find("edu_comments", "commentsContent", "谢谢") != null);
        Map<String, Object> sent = EduData.store().find("edu_comments", "commentsContent", "谢谢");
        // The new comment goes under the top comment and names Bob as replied to, not Ann.
        assertEquals(top.get("id"), sent.get("parentCommentId"));
        assertEquals(bob.get("nickName"), sent.get("beCommentsUserNickname"));
    }

    @Test
    public void pictureBookVideoShowsCommentsAndOtherVideos() throws Exception {
        Map<String, Object> parent = EduData.user();
        EduData.baby(parent, "朵朵", true);
        TSGDetailActivity detail = EduData.book(parent, "猜猜我有多爱你");
        EduData.tap(detail, R.id.iv_letD_hb);
        EduData.until(() -> shadowOf(detail).peekNextStartedActivity() != null);
        TSGVideoDetailActivity video = Screens.next(detail);
        EditText comment = video.findViewById(R.id.et_content_detail);
        // Tapping the box first gives it focus before the text is set.
        Screens.tap(comment);
        comment.setText("动画真好看");
        comment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The new comment and the other video must both be fully in view.
        EduData.seeWhole(video, "动画真好看");
        EduData.seeWhole(video, "好饿的毛毛虫 绘本动画");
        Screens.savePng(video, new java.io.File("target/screens/picture-book-video.png"));
    }
}
