package com.video.yx.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.video.yx.MainActivity;
import com.video.yx.R;
import com.video.yx.edu.user.tsg.activity.BookRackActivity;
import com.video.yx.edu.user.tsg.activity.LendingServicesActivity;
import com.video.yx.edu.user.tsg.activity.TSGDetailActivity;
import com.video.yx.edu.user.tsg.mine.BaoSunYuQiErDuActivity;
import com.video.yx.edu.user.tsg.mine.BookServiceActivity;
import com.video.yx.edu.user.tsg.mine.JieYuePaiHangBangActivity;
import com.video.yx.edu.user.tsg.mine.OpenTimeActivity;
import com.video.yx.edu.user.tsg.mine.QvShuActivity;
import com.video.yx.testing.Screens;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 10 and 12: paying for the lending service or a loss fee (billing stand-in: unpaid), and my library service. */
@RunWith(RobolectricTestRunner.class)
public class LendingTest {

    @Test
    public void reservingWithoutServiceLeadsToAnUnpaidLendingOrder() {
        Map<String, Object> parent = EduData.user();
        EduData.baby(parent, "安安", false);
        TSGDetailActivity detail = LibraryTest.book(parent, "小种子");
        EduData.click(detail, R.id.tv_letD_yuYue);
        Screens.waitFor(() -> org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        LendingServicesActivity lending = Screens.next(detail);
        Screens.waitFor(() -> Screens.texts(lending).contains("安安"));
        assertTrue(Screens.texts(lending).contains("开通借阅服务"));
        EduData.click(lending, R.id.iv_aelS_choose);
        EduData.click(lending, R.id.tv_aelS_nowPay);
        assertEquals("同意免责声明后可支付", ShadowToast.getTextOfLatestToast());
        EduData.click(lending, R.id.iv_aelS_choose);
        EduData.click(lending, R.id.ll_aelS_zfb);
        EduData.click(lending, R.id.tv_aelS_nowPay);
        Screens.waitFor(() -> lending.getString(R.string.str_pay_fail).equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, Object>> pays = EduData.store().where("edu_pay_records", "userId", String.valueOf(parent.get("id")));
        assertEquals("1", pays.get(0).get("status"));
        assertTrue(!lending.isFinishing());
    }

    @Test
    public void myLibraryServiceShelfCodeHoursRankingAndLossFee() {
        Map<String, Object> parent = EduData.user();
        Map<String, Object> baby = EduData.baby(parent, "朵朵", true);
        EduData.store().insert("edu_makes", new HashMap<>(Map.of("userId", String.valueOf(parent.get("id")), "babyId", baby.get("babyId"),
                "bookId", "bk3", "kindergartenId", "k1", "status", "1", "createTime", System.currentTimeMillis())));
        EduData.store().insert("edu_report_loss", new HashMap<>(Map.of("babyId", baby.get("babyId"), "bookName", "丑小鸭",
                "deduMoney", 2000, "paid", "0", "createTime", System.currentTimeMillis())));
        MainActivity main = LibraryTest.home(parent);
        EduData.click(main, R.id.btn_me);
        Screens.waitFor(() -> main.findViewById(R.id.alltongshuguan) != null);
        EduData.click(main, R.id.alltongshuguan);
        BookServiceActivity service = Screens.next(main);

        EduData.click(service, R.id.allshujia);
        BookRackActivity rack = Screens.next(service);
        EduData.tap(rack, "预约");
        Screens.waitFor(() -> Screens.texts(rack).contains("我的情绪小怪兽"));

        Screens.waitFor(() -> { EduData.click(service, R.id.allqvshuma); return org.robolectric.Shadows.shadowOf(service).peekNextStartedActivity() != null; });
        QvShuActivity code = Screens.next(service);
        Screens.waitFor(() -> Screens.texts(code).contains("朵朵"));

        EduData.click(service, R.id.alltime);
        OpenTimeActivity hours = Screens.next(service);
        Screens.waitFor(() -> Screens.texts(hours).contains("08:30"));

        EduData.click(service, R.id.ll_asb_jypH);
        JieYuePaiHangBangActivity ranking = Screens.next(service);
        Screens.waitFor(() -> ranking.findViewById(R.id.ll_aejY_layoutEmpty) != null);

        EduData.click(service, R.id.ll_asb_bsYq);
        BaoSunYuQiErDuActivity loss = Screens.next(service);
        Screens.waitFor(() -> Screens.texts(loss).contains("20.0") || Screens.texts(loss).contains("20"));
        EduData.click(loss, R.id.ll_aebS_jiaoFei);
        LendingServicesActivity fee = Screens.next(loss);
        Screens.waitFor(() -> Screens.texts(fee).contains("缴费"));
    }
}
