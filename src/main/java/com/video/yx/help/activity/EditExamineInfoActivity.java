/*
 * Edits one existing company certification passed in under the "company" extra and submits it to
 * enterpriseExamine. initView hides the personal sections, binds the three company photo slots to
 * an ExaminePhotos helper and fills the text and photos from the passed record. onViewClicked
 * either starts a photo pick or saves, and onActivityResult hands gallery results to the helper,
 * which uploads the file and records the new URL. A successful save sets RESULT_OK and finishes.
 */
package com.video.yx.help.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.help.bean.ExamineBean;
import com.video.yx.help.http.HelpServiceApi;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.view.EditClearText;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 修改一家企业认证（"company"）：企业名、法人、法人身份证正反面、营业执照；保存后重新进入审核
 */
public class EditExamineInfoActivity extends BaseActivity {

    @BindView(R.id.rl_corporation)
    RelativeLayout corporationRl;
    @BindView(R.id.rl_corporation_reverse)
    RelativeLayout corporationReverseRl;
    @BindView(R.id.rl_business_license)
    RelativeLayout businessLicenseRl;
    @BindView(R.id.iv_corporation_img)
    ImageView corporationImg;
    @BindView(R.id.iv_corporation_img_reverse)
    ImageView corporationImgReverse;
    @BindView(R.id.iv_business_licence)
    ImageView businessLicense;
    @BindView(R.id.tv_commit)
    TextView commitTv;
    @BindView(R.id.et_company_name)
    EditText companyNameEt;
    @BindView(R.id.et_corporation)
    EditText corporation;
    @BindView(R.id.include_company)
    LinearLayout companyInfo;
    @BindView(R.id.include_certificate_company)
    LinearLayout companyInfoLayout;
    @BindView(R.id.include_personal)
    LinearLayout personalInfo;
    @BindView(R.id.include_certificate_personal)
    LinearLayout personalInfoLayout;
    @BindView(R.id.et_name)
    EditClearText personName;
    @BindView(R.id.et_card_number)
    EditClearText idNumber;
    @BindView(R.id.iv_head_icon)
    ImageView headIconFace;
    @BindView(R.id.iv_head_icon_reverse)
    ImageView headIconReverse;
    @BindView(R.id.iv_camera)
    ImageView iv_camera;
    @BindView(R.id.iv_camera_reverse)
    ImageView iv_camera_reverse;
    @BindView(R.id.iv_corporation_camera)
    ImageView iv_corporation_camera;
    @BindView(R.id.iv_corporation_camera_reverse)
    ImageView iv_corporation_camera_reverse;
    @BindView(R.id.iv_business_licence_camera)
    ImageView iv_business_licence_camera;

    /**
     * The record being edited; it is null if the page starts without the extra, in which case the
     * form starts empty and the id is sent as an empty string.
     */
    private ExamineBean.ObjBean.HelpEnterpriseProveListBean bean;
    private ExaminePhotos photos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_examine_info;
    }

    @Override
    protected void initView() {
        // The layout also contains the personal blocks; they are hidden so only the company fields
        // show.
        bean = (ExamineBean.ObjBean.HelpEnterpriseProveListBean) getIntent().getSerializableExtra("company");
        personalInfo.setVisibility(View.GONE);
        personalInfoLayout.setVisibility(View.GONE);
        // Views are bound before set is called because set looks up the ImageView by request code;
        // filling photos first would pass null views to the image loader.
        photos = new ExaminePhotos(this);
        photos.bind(PublisherExamineActivity.PHOTO_CORPORATION, corporationImg);
        photos.bind(PublisherExamineActivity.PHOTO_CORPORATION_BACK, corporationImgReverse);
        photos.bind(PublisherExamineActivity.PHOTO_LICENSE, businessLicense);
        if (bean != null) {
            companyNameEt.setText(bean.getEnterpriseName());
            corporation.setText(bean.getLegalPersonName());
            // set ignores empty URLs, so a photo missing from the record stores no URL and url()
            // later returns null for it.
            photos.set(PublisherExamineActivity.PHOTO_CORPORATION, bean.getLegalPersonPhotoFaceUrl());
            photos.set(PublisherExamineActivity.PHOTO_CORPORATION_BACK, bean.getLegalPersonPhotoBackUrl());
            photos.set(PublisherExamineActivity.PHOTO_LICENSE, bean.getBusinessLicenseUrl());
        }
    }

    @Override
    protected void initListener() {
    }

    /**
     * The photo slots use the publish page's request codes, so the helper maps each code to this
     * page's matching view.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_corporation:
                photos.pick(PublisherExamineActivity.PHOTO_CORPORATION);
                break;
            case R.id.rl_corporation_reverse:
                photos.pick(PublisherExamineActivity.PHOTO_CORPORATION_BACK);
                break;
            case R.id.rl_business_license:
                photos.pick(PublisherExamineActivity.PHOTO_LICENSE);
                break;
            case R.id.tv_commit:
                save();
                break;
            default:
                break;
        }
    }

    private void save() {
        String enterpriseName = companyNameEt.getText().toString().trim();
        String legalPersonName = corporation.getText().toString().trim();
        // Only the two names are required here; unlike the publish page, photos are not checked,
        // so each photo goes out as its stored URL or null.
        if (TextUtils.isEmpty(enterpriseName) || TextUtils.isEmpty(legalPersonName)) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_pe_input_company));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        // id selects which record the server updates; with no record it is sent as an empty
        // string.
        map.put("id", bean == null ? "" : bean.getId());
        map.put("enterpriseName", enterpriseName);
        map.put("legalPersonName", legalPersonName);
        map.put("legalPersonPhotoFaceUrl", photos.url(PublisherExamineActivity.PHOTO_CORPORATION));
        map.put("legalPersonPhotoBackUrl", photos.url(PublisherExamineActivity.PHOTO_CORPORATION_BACK));
        map.put("businessLicenseUrl", photos.url(PublisherExamineActivity.PHOTO_LICENSE));
        // The map is wrapped by RequestUtil.getRequestData, turned into JSON and sent as a UTF-8
        // JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        HttpManager.get().subscriber(HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(HelpServiceApi.class).enterpriseExamine(body), new SimpleObserver<String>() {
            @Override
            public void onSuccess(String str) {
                try {
                    // The response is parsed by hand, and status is compared as the string "200";
                    // optString turns a numeric 200 into "200", so both forms match, while any
                    // other value keeps the page open.
                    JSONObject root = new JSONObject(str);
                    // msg is shown whether or not the status is 200.
                    ToastUtils.showErrorCode(root.optString("msg"));
                    if ("200".equals(root.optString("status"))) {
                        setResult(RESULT_OK);
                        finish();
                    }
                } catch (Exception e) {
                    // Malformed JSON is only logged; the page stays open and no message appears.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the helper, which ignores request codes it has no view for.
        photos.onResult(requestCode, resultCode, data);
    }
}
