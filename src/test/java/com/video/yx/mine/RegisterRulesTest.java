/*
 * Drives AccountPresenterImpl against the test backend through a Form stub that supplies the
 * inputs and records the results. The test asks for an SMS code and expects 200. Registering with
 * a code that cannot be the sent one gives 300, and with the sent code gives 200, after which the
 * store finds the account. A second code request for the now-registered phone then returns 201 in
 * place of 200.
 */
package com.video.yx.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.video.yx.mine.model.bean.respond.GetIdentifyingCodeResultBean;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.present.impl.AccountPresenterImpl;
import com.video.yx.mine.view.iview.IRegisterView;
import com.video.yx.testing.Screens;
import com.video.yx.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.CoreRoutes;

/** Register rules: register needs the SMS code sent to that phone; a phone registers once. */
@RunWith(RobolectricTestRunner.class)
public class RegisterRulesTest {

    /**
     * Returns the register inputs from its fields and stores each callback's argument. getContext
     * returns null, so the presenter only gets a context when one is passed in, as with
     * getIdentifyingCode.
     */
    static class Form implements IRegisterView {
        /**
         * A fixed password, so the account can be checked in the store after registering.
         */
        String phone, pwd = "abc12345", code;
        StatusBean result;
        GetIdentifyingCodeResultBean sent;

        @Override public String getRegisterAccount() { return phone; }
        @Override public String getRegisterPassword() { return pwd; }
        @Override public String getIdentifyingCode() { return code; }
        @Override public String getReferrerStr() { return ""; }
        @Override public android.content.Context getContext() { return null; }
        @Override public void registerResult(StatusBean statusBean) { result = statusBean; }
        @Override public void getCheckNum(GetIdentifyingCodeResultBean bean) { sent = bean; }
    }

    @Test
    public void registerWithCodeThenOnlyOnce() {
        TestBackend.get();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Form form = new Form();
        form.phone = MineData.phone();
        AccountPresenterImpl presenter = new AccountPresenterImpl(form);
        presenter.getIdentifyingCode(activity, form.phone, "1");
        // Waits for the code request's answer, whose status must be 200.
        Screens.waitFor(() -> form.sent != null);
        assertEquals("200", form.sent.getStatus());

        // Picks a code that surely differs from the one sent: "111111" if the sent code is
        // "000000", otherwise "000000".
        form.code = "000000".equals(MineData.smsCode(form.phone)) ? "111111" : "000000";
        presenter.register();
        Screens.waitFor(() -> form.result != null);
        assertEquals("300", form.result.getStatus());

        // The code actually sent to this phone, read from the test data. result is cleared so the
        // wait sees the new answer.
        form.code = MineData.smsCode(form.phone);
        form.result = null;
        presenter.register();
        Screens.waitFor(() -> form.result != null);
        assertEquals("200", form.result.getStatus());
        // CoreRoutes.check finds the account by phone and password, so registering stored the
        // password given.
        assertNotNull(CoreRoutes.check(MineData.store(), form.phone, form.pwd));

        form.sent = null;
        presenter.getIdentifyingCode(activity, form.phone, "1");
        Screens.waitFor(() -> form.sent != null);
        // The same phone asking for a code after registering gets 201, not the first request's
        // 200.
        assertEquals("201", form.sent.getStatus());
    }
}
