/*
 * Lets the user submit either a personal or a company certification and shows what is already on
 * file. initView binds all five photo slots to one ExaminePhotos helper, sets up the company list,
 * shows the personal form and calls load. load fetches the user's records, fills the personal
 * status row and the company list, then calls choose again so the forms match whether a personal
 * record exists. commit validates the active form, sends it to personalExamine or
 * enterpriseExamine and reloads on success. Tapping a listed company opens
 * EditExamineInfoActivity, and returning from it also triggers load.
 */
package com.video.yx.help.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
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
import com.video.yx.help.adapter.PublisherAdapter;
import com.video.yx.help.bean.ExamineBean;
import com.video.yx.help.http.HelpServiceApi;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 发布者认证：个人认证（姓名、身份证号、身份证正反面）或企业认证（企业名、法人、法人身份证正反面、营业执照）。
 * 已提交的个人认证显示姓名、证件号和审核状态；企业认证可有多家，列在下面，点一家去修改，tv_add 再加一家
 */
public class PublisherExamineActivity extends BaseActivity {

    /**
     * Request codes for the five photo slots; they are package-visible so the edit page binds its
     * three company slots with the same codes. They must differ from REQUEST_EDIT, which
     * onActivityResult checks first.
     */
    static final int PHOTO_FACE = 301;
    static final int PHOTO_BACK = 302;
    static final int PHOTO_CORPORATION = 303;
    static final int PHOTO_CORPORATION_BACK = 304;
    static final int PHOTO_LICENSE = 305;
    private static final int REQUEST_EDIT = 306;

    @BindView(R.id.iv_select_personal)
    CheckBox personalCheckBox;
    @BindView(R.id.iv_select_company)
    CheckBox companyCheckBox;
    @BindView(R.id.include_personal)
    LinearLayout personalName;
    @BindView(R.id.include_company)
    LinearLayout companyName;
    @BindView(R.id.include_certificate_personal)
    LinearLayout certificatePersonal;
    @BindView(R.id.include_certificate_company)
    LinearLayout certificateCompany;
    @BindView(R.id.et_name)
    EditText personName;
    @BindView(R.id.et_card_number)
    EditText cardNumber;
    @BindView(R.id.et_company_name)
    EditText companyNameEt;
    @BindView(R.id.et_corporation)
    EditText corporation;
    @BindView(R.id.ll_head_icon)
    RelativeLayout headIconFace;
    @BindView(R.id.rl_head_icon_reverse)
    RelativeLayout headIconReverse;
    @BindView(R.id.iv_head_icon)
    ImageView headImg;
    @BindView(R.id.iv_camera)
    ImageView camera;
    @BindView(R.id.iv_head_icon_reverse)
    ImageView headImgReverse;
    @BindView(R.id.iv_camera_reverse)
    ImageView cameraReverse;
    @BindView(R.id.rl_corporation)
    RelativeLayout corporationRl;
    @BindView(R.id.rl_corporation_reverse)
    RelativeLayout corporationReverseRl;
    @BindView(R.id.rl_business_license)
    RelativeLayout businessLicenseRl;
    @BindView(R.id.iv_corporation_img)
    ImageView corporationImg;
    @BindView(R.id.iv_corporation_camera)
    ImageView corporationCamera;
    @BindView(R.id.iv_corporation_img_reverse)
    ImageView corporationImgReverse;
    @BindView(R.id.iv_corporation_camera_reverse)
    ImageView corporationCameraReverse;
    @BindView(R.id.iv_business_licence)
    ImageView businessLicense;
    @BindView(R.id.iv_business_licence_camera)
    ImageView businessLicenceCamera;
    @BindView(R.id.tv_commit)
    TextView commitTv;
    @BindView(R.id.rl_info)
    RelativeLayout infoRl;
    @BindView(R.id.personal_state)
    LinearLayout personalStateLL;
    @BindView(R.id.iv_state)
    ImageView stateImg;
    @BindView(R.id.tv_person_name)
    TextView name;
    @BindView(R.id.tv_id_number)
    TextView number;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_add)
    TextView addTv;
    @BindView(R.id.rl_select_category)
    RelativeLayout selectItem;

    /**
     * Two parallel lists kept the same length and order: companyState.get(i) is the state of
     * companies.get(i). load clears and refills both together, and both are handed to the adapter.
     */
    private final List<ExamineBean.ObjBean.HelpEnterpriseProveListBean> companies = new ArrayList<>();
    private final List<Integer> companyState = new ArrayList<>();
    private PublisherAdapter adapter;
    private ExaminePhotos photos;
    /** true 为企业认证 */
    private boolean company;
    /**
     * True when the fetched personal record has a state above 0 other than 2; while it is true,
     * choose(false) hides the personal form and the submit button.
     */
    private boolean hasPersonal;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publisher_examine;
    }

    @Override
    protected void initView() {
        photos = new ExaminePhotos(this);
        photos.bind(PHOTO_FACE, headImg);
        photos.bind(PHOTO_BACK, headImgReverse);
        photos.bind(PHOTO_CORPORATION, corporationImg);
        photos.bind(PHOTO_CORPORATION_BACK, corporationImgReverse);
        photos.bind(PHOTO_LICENSE, businessLicense);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PublisherAdapter(this, companies, companyState);
        // Passes the tapped record as an extra. position indexes companies directly, so the list
        // must not change between binding and the tap.
        adapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(this, EditExamineInfoActivity.class);
            intent.putExtra("company", companies.get(position));
            startActivityForResult(intent, REQUEST_EDIT);
        });
        recyclerView.setAdapter(adapter);
        // Starts on the personal form; load calls choose again with the current mode once
        // hasPersonal is known.
        choose(false);
        load();
    }

    @Override
    protected void initListener() {
    }

    /** 切换个人 / 企业认证的表单；已有个人认证时个人表单不再显示 */
    private void choose(boolean isCompany) {
        company = isCompany;
        personalCheckBox.setChecked(!isCompany);
        companyCheckBox.setChecked(isCompany);
        // Example: with hasPersonal true and personal selected, both personal blocks and tv_commit
        // are hidden, leaving only the status row; selecting company always shows its form and the
        // button.
        boolean personalForm = !isCompany && !hasPersonal;
        personalName.setVisibility(personalForm ? View.VISIBLE : View.GONE);
        certificatePersonal.setVisibility(personalForm ? View.VISIBLE : View.GONE);
        companyName.setVisibility(isCompany ? View.VISIBLE : View.GONE);
        certificateCompany.setVisibility(isCompany ? View.VISIBLE : View.GONE);
        commitTv.setVisibility(personalForm || isCompany ? View.VISIBLE : View.GONE);
    }

    private RequestBody body(Map<String, Object> map) {
        // Each request map is wrapped by RequestUtil.getRequestData, converted to JSON and sent as
        // a UTF-8 JSON body.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
    }

    private HelpServiceApi api() {
        return HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(HelpServiceApi.class);
    }

    private void load() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        HttpManager.get().subscriber(api().getPublisherExamine(body(map)), new SimpleObserver<ExamineBean>() {
            @Override
            public void onSuccess(ExamineBean bean) {
                // status is compared as a string; a non-200 status or a missing obj shows msg and
                // leaves the old list on screen.
                if (!"200".equals(bean.getStatus()) || bean.getObj() == null) {
                    ToastUtils.showErrorCode(bean.getMsg());
                    return;
                }
                ExamineBean.ObjBean.HelpPersonalProveBean personal = bean.getObj().getHelpPersonalProve();
                // State 2 leaves hasPersonal false, so the personal form is offered again while
                // the status row still shows that record.
                hasPersonal = personal != null && personal.getState() > 0 && personal.getState() != 2;
                personalStateLL.setVisibility(personal != null && personal.getState() > 0 ? View.VISIBLE : View.GONE);
                if (personal != null && personal.getState() > 0) {
                    name.setText(personal.getName());
                    number.setText(personal.getIdNumber());
                    // Badge: state 1 uses examining, state 3 uses examine_adopt, and any other
                    // positive state, 2 included, uses examine_pass.
                    stateImg.setImageResource(personal.getState() == 1 ? R.mipmap.examining : personal.getState() == 3 ? R.mipmap.examine_adopt : R.mipmap.examine_pass);
                }
                // Both lists are cleared together and refilled in one loop so they stay aligned; a
                // null list from the server leaves both empty.
                companies.clear();
                companyState.clear();
                if (bean.getObj().getHelpEnterpriseProveList() != null) {
                    for (ExamineBean.ObjBean.HelpEnterpriseProveListBean c : bean.getObj().getHelpEnterpriseProveList()) {
                        companies.add(c);
                        companyState.add(c.getState());
                    }
                }
                adapter.notifyDataSetChanged();
                // The company section is hidden when there are no company records.
                infoRl.setVisibility(companies.isEmpty() ? View.GONE : View.VISIBLE);
                // Reapplies the current mode so a newly known personal record hides the personal
                // form at once.
                choose(company);
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_personal:
                choose(false);
                break;
            case R.id.ll_company:
            // tv_add only switches to the company form; nothing is added until a commit succeeds.
            case R.id.tv_add:
                choose(true);
                break;
            case R.id.ll_head_icon:
                photos.pick(PHOTO_FACE);
                break;
            case R.id.rl_head_icon_reverse:
                photos.pick(PHOTO_BACK);
                break;
            case R.id.rl_corporation:
                photos.pick(PHOTO_CORPORATION);
                break;
            case R.id.rl_corporation_reverse:
                photos.pick(PHOTO_CORPORATION_BACK);
                break;
            case R.id.rl_business_license:
                photos.pick(PHOTO_LICENSE);
                break;
            case R.id.tv_commit:
                commit();
                break;
            default:
                // Any other id routed here closes the page.
                finish();
                break;
        }
    }

    private void commit() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        Observable<String> observable;
        // Company mode needs both names and all three photo URLs; personal mode needs the name,
        // the ID number and both ID photos. A photo counts as present only after its upload has
        // finished and set has stored the URL.
        if (company) {
            String enterpriseName = companyNameEt.getText().toString().trim();
            String legalPersonName = corporation.getText().toString().trim();
            if (TextUtils.isEmpty(enterpriseName) || TextUtils.isEmpty(legalPersonName)) {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_pe_input_company));
                return;
            }
            if (photos.url(PHOTO_CORPORATION) == null || photos.url(PHOTO_CORPORATION_BACK) == null || photos.url(PHOTO_LICENSE) == null) {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_pe_upload_photos));
                return;
            }
            map.put("enterpriseName", enterpriseName);
            map.put("legalPersonName", legalPersonName);
            map.put("legalPersonPhotoFaceUrl", photos.url(PHOTO_CORPORATION));
            map.put("legalPersonPhotoBackUrl", photos.url(PHOTO_CORPORATION_BACK));
            map.put("businessLicenseUrl", photos.url(PHOTO_LICENSE));
            observable = api().enterpriseExamine(body(map));
        } else {
            String realName = personName.getText().toString().trim();
            String idNumber = cardNumber.getText().toString().trim();
            if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(idNumber)) {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_pe_input_personal));
                return;
            }
            if (photos.url(PHOTO_FACE) == null || photos.url(PHOTO_BACK) == null) {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_pe_upload_photos));
                return;
            }
            map.put("name", realName);
            map.put("idNumber", idNumber);
            map.put("idNumberPhotoFaceUrl", photos.url(PHOTO_FACE));
            map.put("idNumberPhotoBackUrl", photos.url(PHOTO_BACK));
            observable = api().personalExamine(body(map));
        }
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String str) {
                try {
                    JSONObject root = new JSONObject(str);
                    ToastUtils.showErrorCode(root.optString("msg"));
                    if ("200".equals(root.optString("status"))) {
                        // Only the company text fields are cleared; the personal fields and all
                        // stored photo URLs stay, so a later company submit reuses the same photos
                        // unless they are replaced.
                        companyNameEt.setText("");
                        corporation.setText("");
                        // Reloading pulls the new record into the status row or company list and,
                        // through choose, may hide the personal form.
                        load();
                    }
                } catch (Exception e) {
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
        // Checked before the helper: returning from the edit page reloads whatever the result
        // code, including when the user backs out.
        if (requestCode == REQUEST_EDIT) {
            load();
            return;
        }
        // All other codes go to the helper, which uploads picks for its bound slots and ignores
        // any other code.
        photos.onResult(requestCode, resultCode, data);
    }
}
