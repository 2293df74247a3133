/*
 * Collects a person's name and ID card number, checks both locally, and sends them as a JSON
 * request through PersonalExaminePresentImpl. The presenter reports back through the ExamineView
 * callbacks success or error. An accepted result stores the returned ID number in AccountUtils and
 * tells the host activity to refresh. A rejected result clears the stored number. newInstance
 * hands out one shared instance until onDestroy clears it.
 */
package com.video.yx.mine.fragment;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.help.impl.PersonalExaminePresentImpl;
import com.video.yx.help.present.ExamineView;
import com.video.yx.mine.activity.VerifiedInternationActivity;
import com.video.yx.mine.model.bean.CertificationInfoBean;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.MyToast;
import com.video.yx.util.RegexUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.view.EditClearText;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 个人认证 国籍 中国
 */
public class VerifiedNormalFragment extends BaseFragment implements ExamineView {
    @BindView(R.id.et_name)
    EditClearText etName;
    @BindView(R.id.et_card_number)
    EditClearText etCardNumber;
    /**
     * Shared instance that newInstance returns. onDestroy resets it to null, so the next call
     * builds a new fragment.
     */
    private static VerifiedNormalFragment instance = null;

    public static synchronized VerifiedNormalFragment newInstance() {
        if (instance == null) {
            instance = new VerifiedNormalFragment();
        }
        return instance;
    }


    @Override
    protected void initView() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is inherited from BaseFragment. Unbinding here drops the references to views of
        // the destroyed layout.
        unbinder.unbind();
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                String name = etName.getText().toString().trim();
                String cardNumber = etCardNumber.getText().toString().trim();
                // Checks run in this order: an empty name, then a card number that is empty or
                // fails the 18-digit ID pattern. The request is sent only when both checks pass.
                if (name.trim().isEmpty()) {
                    MyToast.show(mActivity, APP.getContext().getString(R.string.name_hint));
                } else if (cardNumber.isEmpty() || !RegexUtils.isIDCard18(cardNumber)) {
                    MyToast.show(mActivity, APP.getContext().getString(R.string.str_eea_input_right_person_code));
                } else {
                    doOurInterface();
                }
                break;
        }
    }

    private void doOurInterface() {
        Map<String, Object> bodyMap = new HashMap<>();
        // An empty id is sent together with the name, the number and the current user id.
        // RequestUtil wraps the map with the default page before it is serialised to JSON.
        bodyMap.put("id", "");
        bodyMap.put("name", etName.getText().toString().trim());
        bodyMap.put("idNumber", etCardNumber.getText().toString().trim());
        bodyMap.put("userId", AccountUtils.getUerId());
        PersonalExaminePresentImpl impl = new PersonalExaminePresentImpl(this);
        Map<String, Object> requestData = RequestUtil.getRequestData(bodyMap, Constant.defPage);
        impl.loadData(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(requestData)), mActivity);
    }

    @Override
    public void success(CertificationInfoBean bean) {
        // equals is called on the status itself, so a null status throws here.
        if (bean.getStatus().equals("200")) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_pexa_audit_success));
            AccountUtils.putIdentification(bean.getObj().getIdNumber());
            ((VerifiedInternationActivity)mActivity).updateDataNormal();
        } else {
            ToastUtils.showErrorCode(bean.getMsg());
            // A rejected submission resets the stored identification to an empty string.
            AccountUtils.putIdentification("");
        }
    }

    @Override
    public void error(String message) {
        MyToast.show(mActivity, APP.getContext().getString(R.string.server_error));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static reference lets newInstance create a new fragment after this one is
        // destroyed.
        instance = null;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_verified_normal;
    }
}
