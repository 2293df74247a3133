package com.video.yx.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.video.yx.R;
import com.video.yx.help.activity.PublisherExamineActivity;
import com.video.yx.testing.Screens;
import com.video.yx.util.AccountUtils;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 11: personal publisher certification: photos are required, the ID number must be valid, then it waits for review. */
@RunWith(RobolectricTestRunner.class)
public class PublisherTest {

    @Test
    public void personalCertification() throws Exception {
        Map<String, Object> me = ImData.user("发布者");
        ImData.signIn(me);
        PublisherExamineActivity a = Robolectric.buildActivity(PublisherExamineActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_name)).setText("张三");
        ((EditText) a.findViewById(R.id.et_card_number)).setText("11010519491231002X");
        ImData.click(a.findViewById(R.id.tv_commit));
        assertEquals(a.getString(R.string.str_pe_upload_photos), ShadowToast.getTextOfLatestToast());

        // What the screen sends once both photos are uploaded: a wrong check digit is refused.
        assertTrue(post("\"11010519491231002Y\"").contains("身份证号码不正确"));
        assertTrue(post("\"11010519491231002X\"").contains("\"200\""));
        PublisherExamineActivity again = Robolectric.buildActivity(PublisherExamineActivity.class).setup().get();
        Screens.waitFor(() -> Screens.texts(again).contains("11010519491231002X"));
        assertEquals(1, ImData.store().where("publisherExamines", "userId", me.get("id")).size());
    }

    private static String post(String idNumber) throws Exception {
        String json = "{\"data\":{\"name\":\"张三\",\"idNumber\":" + idNumber + ",\"idNumberPhotoFaceUrl\":\"f.jpg\",\"idNumberPhotoBackUrl\":\"b.jpg\"}}";
        Request req = new Request.Builder().url(System.getProperty("yx.server", "http://127.0.0.1:8090/") + "base/help/personalExamine")
                .header("token", AccountUtils.getToken()).post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        return new OkHttpClient().newCall(req).execute().body().string();
    }
}
