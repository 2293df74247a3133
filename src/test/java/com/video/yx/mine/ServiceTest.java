/*
 * Drives the Mine module's customer-service, event sign-up review, video search and
 * business-school screens under Robolectric, against the backend that TestBackend.get() sets up.
 * Each test seeds rows through MineData.store(), signs a user in or opens the Mine tab, then taps
 * through the activities with Screens. Screens.next(a) takes the activity that a started.
 * Screens.waitFor polls until an adapter count or a visible text matches. Assertions read both
 * what the screens show and the store rows the app changed, such as a sign-up's actorStatus or an
 * event's activityStatus.
 */
package com.video.yx.mine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.Gson;
import com.video.yx.MainActivity;
import com.video.yx.R;
import com.video.yx.mine.activity.BussinessDetailActivity;
import com.video.yx.mine.activity.CustomNewServiceActivity;
import com.video.yx.mine.activity.CustomServiceActivity;
import com.video.yx.mine.activity.MoreSearchActivity;
import com.video.yx.mine.activity.MyMsgActivity;
import com.video.yx.mine.activity.RegistrationVerificationActivity;
import com.video.yx.mine.activity.SearchResultActivity;
import com.video.yx.mine.activity.SettingActivity;
import com.video.yx.mine.activity.VerifyPersonInfoActivity;
import com.video.yx.mine.activity.WorkorderActivity;
import com.video.yx.mine.activity.WorkorderAddActivity;
import com.video.yx.mine.activity.WorkorderDetailActivity;
import com.video.yx.mine.fragment.BusinessSchoolFirstFragment;
import com.video.yx.mine.fragment.ExamineActorFragment;
import com.video.yx.mine.fragment.SearchVideoFragment;
import com.video.yx.mine.model.bean.BussinessCategoryBean;
import com.video.yx.receiver.MyPrivateChatBroadcastReceiver;
import com.video.yx.testing.Screens;
import com.video.yx.testing.TestBackend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.VideoRoutes;
import backend.Store;

import static org.robolectric.Shadows.shadowOf;

/** Customer service and work orders, an event's sign-ups (accepted, then the event cancelled), business-school articles, video search. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

    /**
     * String.valueOf makes a numeric id and a string id compare as the same text wherever it is
     * stored as userId or sent as senderId or receiverId.
     */
    private static String id(Map<String, Object> u) {
        return String.valueOf(u.get("id"));
    }

    @Test
    public void customerServiceAndWorkOrder() {
        TestBackend.get();
        // Clearing the table leaves this one contact row, so the landline number checked after the
        // service page loads can only come from it.
        MineData.store().table("mineCustomService").clear();
        MineData.store().insert("mineCustomService", Store.row("wechat", "kefu01", "email", "help@example.com", "qq", "10001",
                "publicNumber", "yx_service", "landline", "010-12345678"));
        MainActivity main = MineData.mineTab(MineData.user());
        Screens.tap(main.findViewById(R.id.rl_customservice));
        // The type argument picks the activity class that next is expected to return for the Mine
        // tab's customer-service entry.
        assertTrue(Screens.texts(Screens.<CustomNewServiceActivity>next(main)).contains("客服中心"));

        Screens.tap(main.findViewById(R.id.iv_setting));
        SettingActivity settings = Screens.next(main);
        Screens.tap(settings.findViewById(R.id.rl_setting_work_order));
        CustomServiceActivity service = Screens.next(settings);
        Screens.waitFor(() -> Screens.texts(service).contains("010-12345678"));
        Screens.tap(service.findViewById(R.id.allfuwu));
        WorkorderActivity orders = Screens.next(service);
        Screens.tap(orders.findViewById(R.id.tv_right));
        WorkorderAddActivity add = Screens.next(orders);
        // Committing with neither a type nor content must be refused, so the add screen is checked
        // to be still open rather than finished.
        Screens.tap(add.findViewById(R.id.btn_work_commit));
        assertFalse(add.isFinishing());
        Screens.tap(add.findViewById(R.id.rb_work_order));
        ((EditText) add.findViewById(R.id.et_work_content)).setText("订单一直未发货");
        Screens.tap(add.findViewById(R.id.btn_work_commit));
        // The list belongs to the orders screen underneath the add screen, so after the second
        // commit the test expects that list to refresh itself to the one new order.
        RecyclerView rv = orders.findViewById(R.id.recyclerView);
        Screens.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        Screens.tapRow(rv, 0);
        WorkorderDetailActivity detail = Screens.next(orders);
        Screens.waitFor(() -> Screens.texts(detail).contains("订单一直未发货"));
    }

    @Test
    public void signUpNoticeOpensTheEventsActors() {
        TestBackend.get();
        // Two users: me owns the event and reviews it, and actor is the applicant whose acceptance
        // is checked later.
        Map<String, Object> me = MineData.user(), actor = MineData.user();
        String eventId = MineData.store().newId();
        // activityId repeats the row id so the event is found by either field, and the status "1"
        // is the open state that is expected to become "4" once cancelled.
        MineData.store().insert("mineEvents", Store.row("id", eventId, "activityId", eventId, "userId", id(me), "activityTitle", "短剧试镜",
                "actorTypes", "1", "needPeopleNum", 2, "price", "100", "activityStatus", "1", "createTime", System.currentTimeMillis()));
        // The returned map is kept so the test can later read actorStatus from this same object;
        // it starts at "1" and is expected to become "2" on acceptance.
        Map<String, Object> signUp = MineData.store().insert("mineSignUps", Store.row("activityId", eventId, "userId", id(actor), "actorType", "1", "actorStatus", "1", "enrollTime", System.currentTimeMillis()));
        List<String> others = new ArrayList<>();
        // Two more applicants make three rows on the review screen, and their nicknames are
        // collected for the containsAll check.
        for (int i = 0; i < 2; i++) {
            Map<String, Object> other = MineData.user();
            others.add(String.valueOf(other.get("nickName")));
            MineData.store().insert("mineSignUps", Store.row("activityId", eventId, "userId", id(other), "actorType", "1", "actorStatus", "1", "enrollTime", System.currentTimeMillis()));
        }
        // messageId carries the event id and receiverId is me, so the notice shows in me's work
        // messages and tapping it leads to this event.
        MineData.store().insert("mineMessages", Store.row("type", "2", "senderId", id(actor), "receiverId", id(me), "title", "新的报名",
                "content", "有人报名了短剧试镜", "status", "0", "messageType", "1", "messageId", eventId, "createTime", System.currentTimeMillis()));
        MineData.signIn(me);
        Application app = RuntimeEnvironment.getApplication();
        // Delivering the broadcast by hand starts the message screen, and the activity is then
        // built from exactly that started intent so its extras reach it.
        new MyPrivateChatBroadcastReceiver().onReceive(app, new Intent("chat_clicked").putExtra("position", "1"));
        MyMsgActivity msgs = Robolectric.buildActivity(MyMsgActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The work tab's list is looked up inside its own container, fl_msg_work.
        RecyclerView work = msgs.findViewById(R.id.fl_msg_work).findViewById(R.id.recyclerView);
        Screens.waitFor(() -> work.getAdapter().getItemCount() == 1);
        Screens.tapRow(work, 0);
        RegistrationVerificationActivity verify = Screens.next(msgs);
        Screens.waitForFrames(() -> Screens.texts(verify).contains(String.valueOf(actor.get("nickName"))));
        assertTrue(Screens.texts(verify).containsAll(others)); // one row each

        // the actor's row opens the actor, who is accepted (the app names neither the user nor a token here)
        RecyclerView actors = verify.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ExamineActorFragment)
                .findFirst().get().getView().findViewById(R.id.recyclerView);
        // A view holder exists only once the row has been laid out, so the test waits for it
        // before tapping a view inside it.
        Screens.waitForFrames(() -> actors.findViewHolderForAdapterPosition(0) != null);
        Screens.tap(actors.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_look_home_page));
        VerifyPersonInfoActivity person = Screens.next(verify);
        Screens.tap(person.findViewById(R.id.tv_verify_pass));
        // Both conditions are required: the sign-up is stored as accepted ("2") and the person
        // page closes itself.
        Screens.waitFor(() -> "2".equals(String.valueOf(signUp.get("actorStatus"))) && person.isFinishing());

        // the event is cancelled from the same screen
        Screens.tap(verify.findViewById(R.id.tv_registration_cancel));
        // Cancelling must both store status "4" on the event row and finish the review screen.
        Screens.waitFor(() -> "4".equals(String.valueOf(MineData.store().find("mineEvents", "id", eventId).get("activityStatus"))) && verify.isFinishing());
    }

    @Test
    public void searchFindsVideos() {
        TestBackend.get();
        Map<String, Object> author = MineData.user();
        // The description contains 山谷, the term typed below, so this one video should be the
        // single result.
        VideoRoutes.publish(MineData.store(), id(author), "v" + MineData.store().newId(), "127.0.0.1", Store.row("videoDescribe", "黄昏的山谷"));
        MineData.signIn(MineData.user());
        MoreSearchActivity search = Robolectric.buildActivity(MoreSearchActivity.class).setup().get();
        EditText box = search.findViewById(R.id.search_content);
        box.setText("山谷");
        // Sending IME_ACTION_SEARCH does what the keyboard's search key does, which starts the
        // result screen.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchResultActivity result = Screens.next(search);
        // The adapter can still be null before the video tab has loaded, so only a non-null
        // adapter holding exactly one row passes.
        Screens.waitFor(() -> result.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SearchVideoFragment)
                .map(f -> ((RecyclerView) f.getView().findViewById(R.id.recyclerView)).getAdapter())
                .anyMatch(a -> a != null && a.getItemCount() == 1));
        // the row names the author
        Screens.waitForFrames(() -> Screens.texts(result).contains("@ " + author.get("nickName")));
    }

    @Test
    public void businessSchoolArticleOpensItsPage() {
        TestBackend.get();
        // categoryId "77" matches the id of the category bean handed to the fragment below, so
        // this article belongs to the shown tab.
        MineData.store().insert("mineArticles", Store.row("categoryId", "77", "title", "短视频运营入门", "url", "https://school.example.com/a/1",
                "description", "三步起号", "createDate", System.currentTimeMillis()));
        MineData.signIn(MineData.user());
        // No screen of the app hosts the article tabs yet: the tab is shown in a bare host.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment and builds its view at once, so the findViewById on the
        // host that follows can find the list.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, BusinessSchoolFirstFragment.getInstance(
                new Gson().fromJson("{\"id\":\"77\",\"name\":\"运营\"}", BussinessCategoryBean.ObjBean.class))).commitNow();
        RecyclerView rv = host.findViewById(R.id.bussi_first_recy);
        Screens.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        Screens.tapRow(rv, 0);
        BussinessDetailActivity detail = Screens.next(host);
        // The detail screen is expected to show the tapped article's title.
        assertTrue(Screens.texts(detail).contains("短视频运营入门"));
    }
}
