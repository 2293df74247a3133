/*
 * Drives login, registration and verification-code requests: each method reads input from the
 * attached view or from its arguments, sends it through the account model created in initData,
 * runs the request on the io scheduler and delivers the result to the view on the Android main
 * thread. Which view is held depends on the constructor used, so login needs the login-view
 * constructor, while register and getIdentifyingCode need the register-view one; the other view
 * field stays null.
 */
package com.video.yx.mine.present.impl;

import android.app.Activity;
import android.util.Log;

import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.base.BasePresenter;
import com.video.yx.constant.AccountConstants;
import com.video.yx.mine.http.NetCheckerObserver;
import com.video.yx.mine.model.bean.respond.GetIdentifyingCodeResultBean;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.model.imodel.IAccountModel;
import com.video.yx.mine.model.impl.AccountModelImpl;
import com.video.yx.mine.present.ipresenter.IAccountPresenter;
import com.video.yx.mine.view.iview.ILoginView;
import com.video.yx.mine.view.iview.IRegisterView;
import com.video.yx.util.LogUtils;
import com.video.yx.util.RegexUtils;
import com.video.yx.util.StringUtils;
import com.video.yx.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * 登录注册处理的实现层
 */
public class AccountPresenterImpl extends BasePresenter implements IAccountPresenter {

    /**
     * Log tag, the fully qualified class name, used when logging the phone number before a code
     * request.
     */
    public static final String TAG = AccountPresenterImpl.class.getName();

    private IAccountModel mAccountModel;
    private ILoginView mLoginView;
    private IRegisterView mRegisterView;

    /**
     * initData runs first so the model exists before any call; mRegisterView is left null by this
     * constructor.
     */
    public AccountPresenterImpl(ILoginView loginView) {
        initData();
        this.mLoginView = loginView;
    }

    /**
     * Mirror of the login constructor; here mLoginView stays null, so login must not be called on
     * this instance.
     */
    public AccountPresenterImpl(IRegisterView registerView) {
        initData();
        this.mRegisterView = registerView;
    }

    @Override
    protected void initData() {
        super.initData();
        mAccountModel = new AccountModelImpl();
    }

    @Override
    public void login(Activity activity, String loginType) {
        // Credentials and client id are read from the view at call time, so they reflect whatever
        // is entered when login is triggered.
        String accountName = mLoginView.getAccountName();
        String accountPassword = mLoginView.getAccountPassword();
        String clientId = mLoginView.getClientId();
        mAccountModel.login(accountName, accountPassword, clientId, loginType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<ResponseBody>(activity) {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {

                    }

                    @Override
                    public void onFailure(int error, String errorMsg) {

                    }

                    // onNext is overridden so the raw response text reaches the view unparsed;
                    // string() consumes the body, and an IOException is only logged, which leaves
                    // the view without any result.
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            mLoginView.loginResult(responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                            Log.e("login", e.toString());
                        }
                    }
                });


    }

    @Override
    public void register() {
        String account = mRegisterView.getRegisterAccount();
        String password = mRegisterView.getRegisterPassword();
        // Every registration sends an empty user name and no invitation code.
        String userName = "";
        String type = "1";
        String identifyingCode = mRegisterView.getIdentifyingCode();
        // Local validation runs before any network call; only the exact string "101" lets the
        // request go out, and any other returned string is treated as the message to show.
        String judgmentResult = mAccountModel.RegistrationInformationJudgment(account, password, identifyingCode);
        if (StringUtils.equals(judgmentResult, "101")) {
            mAccountModel.executeRegister(account, password, identifyingCode, userName, "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetCheckerObserver<StatusBean>() {
                        @Override
                        public void onNext(StatusBean statusBean) {
                            mRegisterView.registerResult(statusBean);
                        }
                    });
        } else {
            // The validation text itself is the toast message, and no request is sent in this
            // branch.
            ToastUtils.showShort(judgmentResult);
        }
    }

    @Override
    public boolean thirdPartyLogin() {
        return false;
    }

    @Override
    public void getIdentifyingCode(Activity activity, String phone, String type) {
        // RegexUtils.isMobileSimple gates the request; a number that fails it only produces a
        // toast, with no network call.
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort(AccountConstants.ACCOUNT_NOT_PHONE_NUM);
        } else {
            LogUtils.dTag(TAG, phone);
            mAccountModel.getIdentifyingCode(phone, type, "1")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressObserver<GetIdentifyingCodeResultBean>(activity) {
                        @Override
                        public void onSuccess(GetIdentifyingCodeResultBean getIdentifyingCodeResultBean) {

                        }

                        @Override
                        public void onFailure(int error, String errorMsg) {

                        }

                        @Override
                        public void onNext(GetIdentifyingCodeResultBean getIdentifyingCodeResultBean) {
                            // The whole result bean is passed on, leaving the view to read the
                            // outcome from it.
                            mRegisterView.getCheckNum(getIdentifyingCodeResultBean);
                        }
                    });
        }
    }
}
