/*
 * Shows, for one baby at a time, the amount already paid toward loss and overdue charges and the
 * configured upper limit, with links to a detail list, a baby picker and a payment screen.
 * initView takes the list from the "babyList" extra, selects the first entry and requests its paid
 * amount, while onResume requests the limit under the "LOSS_MONEY" code. babyId and babyName hold
 * the current selection; onActivityResult replaces them and onResumeFragments re-requests the paid
 * amount for the current baby. Server amounts are integers divided by 100 for display.
 */
package com.video.yx.edu.user.tsg.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.edu.user.tsg.TsgApiService;
import com.video.yx.edu.user.tsg.activity.LendingServicesActivity;
import com.video.yx.edu.user.tsg.mode.BabyList;
import com.video.yx.edu.user.tsg.mode.BaoSunYuQiInfo;
import com.video.yx.edu.user.tsg.mode.QvList;
import com.video.yx.newlive.util.LKAppUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class BaoSunYuQiErDuActivity extends BaseActivity {
    @BindView(R.id.tv_absE_money)
    TextView tvAbsEMoney;
    @BindView(R.id.tv_absE_eDuMax)
    TextView tvAbsEEDuMax;
    @BindView(R.id.tv_absE_babyName)
    TextView tvAbsEBabyName;
    @BindView(R.id.tv_absE_changeBaby)
    TextView tvAbsEChangeBaby;
    /**
     * The list as received from the caller, passed on unchanged to the picker screen.
     */
    private List<QvList.ObjBean> babyList;
    private String babyId;
    private String babyName;

    @Override

    protected int getLayoutId() {
        return R.layout.activity_edu_bao_sun;
    }

    @Override
    protected void initView() {
        //获取上个页面数据
        babyList = (List<QvList.ObjBean>) getIntent().getSerializableExtra("babyList");
        // Without at least one baby there is nothing to show, so the screen closes; the early
        // return leaves babyId unset, which also keeps onResumeFragments from sending a request.
        if (babyList == null || babyList.isEmpty()) {
            finish();
            return;
        }
        //是否显示切换我的页面
        if (babyList.size() > 1) {
            // The switch entry is offered only when there is another baby to pick.
            tvAbsEChangeBaby.setVisibility(View.VISIBLE);
        } else {
            tvAbsEChangeBaby.setVisibility(View.GONE);
        }
        tvAbsEBabyName.setText(babyList.get(0).getName());
        //保存宝贝ID
        babyId = babyList.get(0).getBabyId();
        babyName = babyList.get(0).getName();
        getReportLossMoney(babyId);
    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen, so the limit is reloaded each time, not only at
        // first display.
        super.onResume();
        //获取报损逾期额度
        getConfigByCode("LOSS_MONEY");
    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.iv_absE_back, R.id.tv_absE_changeBaby, R.id.ll_aebS_seeDetail,R.id.ll_aebS_jiaoFei})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_absE_back:
                finish();
                break;
            case R.id.tv_absE_changeBaby:
                //切换我的
                Intent intent = new Intent();
                intent.setClass(BaoSunYuQiErDuActivity.this, ChangeBabyActivity.class);
                intent.putExtra("babyList", (Serializable) babyList);
                // Request code 100 is matched in onActivityResult to read the picked baby back.
                startActivityForResult(intent, 100);
                break;
            //报损详情
            case R.id.ll_aebS_seeDetail:
                Intent detailIntent = new Intent();
                detailIntent.setClass(BaoSunYuQiErDuActivity.this, BaoSunDetailActivity.class);
                detailIntent.putExtra("babyId",babyId);
                BaoSunYuQiErDuActivity.this.startActivity(detailIntent);
                break;
            case R.id.ll_aebS_jiaoFei:
                //直接跳转到缴费页面
                Intent jiaoFeiIntent=new Intent();
                jiaoFeiIntent.setClass(BaoSunYuQiErDuActivity.this, LendingServicesActivity.class);
                // Builds a minimal baby record carrying only the current id, name and the "jiFei"
                // type tag; it is the only extra this code sends to the payment screen.
                BabyList.ObjBean objBean=new BabyList.ObjBean();
                objBean.setBabyId(babyId);
                objBean.setName(babyName);
                objBean.setJfType("jiFei");
                jiaoFeiIntent.putExtra("babyInfo",objBean);
                startActivity(jiaoFeiIntent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        //状态栏
        ImmersionBar.with(this) // 必须调用方法，沉浸式方案配置初始化
                .keyboardEnable(false)
                .statusBarDarkFont(true).init();
    }

    //获取保损，逾期额度
    private void getConfigByCode(String ID) {
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TsgApiService.class).getConfigByCode(RequestUtil.getHeaders(), ID);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String response) {
                Log.e("tsg_debug", "报损逾期额度" + response);

                try {
                    BaoSunYuQiInfo entity = new Gson().fromJson(response, BaoSunYuQiInfo.class);
                    if (entity != null) {
                        if (entity.getStatus() == 200) {
                            if (entity.getObj() != null) {
                                String conifgValue = entity.getObj().getConifgValue();
                                // isNumeric guards parseInt, and the value is divided by 100: e.g.
                                // "12345" becomes 123.45 and is shown with the unit suffix. A
                                // non-numeric value leaves the previous text in place.
                                if (LKAppUtil.getInstance().isNumeric(conifgValue)) {
                                    float yu = Integer.parseInt(conifgValue) / 100f;
                                    tvAbsEEDuMax.setText(yu + "（元）");
                                }
                            }
                        } else {
                            ToastUtils.showShort(entity.getMsg());
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int responseCode, String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    //报损逾期已经缴费金额 要以宝贝为查询条件
    private void getReportLossMoney(String ID) {
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TsgApiService.class).getReportLossMoney(RequestUtil.getHeaders(), ID);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String response) {
                Log.e("tsg_debug", "根据宝宝主键查询报损逾期已报费用" + response);
                try {
                    // This response is read with JSONObject instead of a model class; optInt and
                    // optString return 0 and "" for missing keys, so a response without status
                    // takes the else branch.
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.optInt("status");
                    String obj = jsonObject.optString("obj");
                    String msg = jsonObject.optString("msg");
                    if (status == 200) {
                        if (LKAppUtil.getInstance().isNumeric(obj)) {
                            // Same scaling as the limit, e.g. "250" shows as 2.5, here without a
                            // unit suffix.
                            float yu = Integer.parseInt(obj) / 100f;
                            tvAbsEMoney.setText(String.valueOf(yu));
                        }
                    } else {
                        ToastUtils.showShort(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int responseCode, String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //切换我的数据
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 100) {
                // A missing "intentBabyObj" leaves the current selection untouched; the paid
                // amount is not requested here, because onResumeFragments requests it when the
                // screen resumes afterwards.
                QvList.ObjBean bean = (QvList.ObjBean) data.getSerializableExtra("intentBabyObj");
                if (bean != null) {
                    babyId = bean.getBabyId();
                    babyName = bean.getName();

                    tvAbsEBabyName.setText(babyName);
                } else {
                    return;
                }
            }
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Runs on each resume once a baby is selected, so coming back from the picker or the
        // payment screen reloads the paid amount for the current babyId.
        if (!TextUtils.isEmpty(babyId)){
            getReportLossMoney(babyId);
        }
    }
}
