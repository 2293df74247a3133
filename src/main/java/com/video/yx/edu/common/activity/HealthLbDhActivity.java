/*
 * Shows one redeemable order passed under "orderInfo" and lets the user claim its items. Two rows
 * copy a code through DuiHuanCodeDialog, and the third opens ChooseAddressDialog. Each claim
 * button acts only when its trimmed label matches the expected text. onActivityResult accepts
 * request codes 100, 101 and 102; each stores one more name and id pair and refreshes the address
 * dialog with all pairs gathered so far. A handler message with what 100 opens a share dialog.
 */
package com.video.yx.edu.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.edu.common.bean.LiBaoOrderInfo;
import com.video.yx.edu.common.dialog.ChooseAddressDialog;
import com.video.yx.edu.common.dialog.DuiHuanCodeDialog;
import com.video.yx.edu.user.tsg.WebAddress;
import com.video.yx.mine.activity.CustomNewServiceActivity;
import com.video.yx.util.ToastUtils;
import com.video.yx.view.ShareProductDialog;

/**
 * 兑换礼包
 */
public class HealthLbDhActivity extends BaseActivity {

    @BindView(R.id.tv_adhH_backHdPage)
    TextView tvAdhHBackHdPage;
    @BindView(R.id.tv_adhD_orderNum)
    TextView tvAdhDOrderNum;

    @BindView(R.id.tv_adhD_titleOne)
    TextView tvAdhDTitleOne;
    @BindView(R.id.tv_adhD_one)
    TextView tvAdhDOne;
    @BindView(R.id.tv_adhD_lqOne)
    TextView tvAdhDLqOne;
    @BindView(R.id.rl_adhD_one)
    LinearLayout rlAdhDOne;

    @BindView(R.id.tv_adhD_titleTwo)
    TextView tvAdhDTitleTwo;
    @BindView(R.id.tv_adhD_two)
    TextView tvAdhDTwo;
    @BindView(R.id.tv_adhD_lqTwo)
    TextView tvAdhDLqTwo;
    @BindView(R.id.rl_adhD_two)
    LinearLayout rlAdhDTwo;

    @BindView(R.id.tv_adhD_titleThree)
    TextView tvAdhDTitleThree;
    @BindView(R.id.tv_adhD_three)
    TextView tvAdhDThree;
    @BindView(R.id.tv_adhD_lqThree)
    TextView tvAdhDLqThree;
    @BindView(R.id.rl_adhD_three)
    LinearLayout rlAdhDThree;

    @BindView(R.id.tv_adhD_change)
    TextView tvAdhDChange;
    @BindView(R.id.tv_adhH_other)
    TextView tvAdhHOther;
    @BindView(R.id.tv_adhH_linkKeFu)
    TextView tvAdhHLinkKeFu;

    /**
     * Order from the intent. initView finishes the activity when it is missing; the claim cases
     * read its codes and id.
     */
    private LiBaoOrderInfo.ObjBean objBean;

    /**
     * Created on first use and reused for both code rows.
     */
    private DuiHuanCodeDialog duiHuanCodeDialog;

    /**
     * These address parts are kept across results so later levels can resend the earlier ones.
     */
    private String shengName;
    private String shengId;
    private String shiName;
    private String shiId;
    private String quName;
    private String quId;
    /**
     * Created once with objBean's id, so later opens reuse the same dialog instance.
     */
    private ChooseAddressDialog addressDialog;

    @OnClick({R.id.iv_aahD_back,
            R.id.tv_adhH_backHdPage,
            R.id.tv_adhD_change,
            R.id.tv_adhD_lqOne, R.id.tv_adhD_lqTwo, R.id.tv_adhD_lqThree,
            R.id.tv_adhH_linkKeFu})
    public void onClickView(View v) {
        switch (v.getId()) {
            // The back icon and the back-to-page text both just close the screen.
            case R.id.iv_aahD_back:
            case R.id.tv_adhH_backHdPage:
                finish();
                break;
            case R.id.tv_adhD_change:
                break;
            case R.id.tv_adhD_lqOne:
                // The trimmed label must equal "领取" exactly. The type argument is 1 for this row
                // and 2 for the next.
                if ("领取".equals(tvAdhDLqOne.getText().toString().trim())) {
                    showCopyCode(objBean.getTencentCode(), 1);
                }
                break;
            case R.id.tv_adhD_lqTwo:
                if ("领取".equals(tvAdhDLqTwo.getText().toString().trim())) {

                    showCopyCode(objBean.getGubiCode(), 2);
                }
                break;
            case R.id.tv_adhD_lqThree:
                // Only the "填写地址" label opens the address dialog.
                if ("填写地址".equals(tvAdhDLqThree.getText().toString().trim())) {
                    showAddressDialog();
                }
                break;
            case R.id.tv_adhH_linkKeFu:
                Intent intent = new Intent();
                intent.setClass(HealthLbDhActivity.this, CustomNewServiceActivity.class);
                startActivity(intent);
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_adv_health_dh;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

        // A failed cast is caught, which leaves objBean null for the check below.
        try {

            objBean = (LiBaoOrderInfo.ObjBean) getIntent().getSerializableExtra("orderInfo");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With no order, the screen shows a toast, finishes and returns, so no view reads a null
        // objBean.
        if (objBean == null) {
            ToastUtils.showShort("暂无法兑换");
            finish();
            return;
        }
        tvAdhDOrderNum.setText("兑换订单编号：" + objBean.getOrderNum());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 添加地址
     */
    private void showAddressDialog() {
        // Only the first call creates the dialog.
        if (addressDialog == null)
            addressDialog = new ChooseAddressDialog(HealthLbDhActivity.this, getHandler(), objBean.getId());
        addressDialog.showDialog();
    }

    /**
     * 拷贝兑换码
     */
    private void showCopyCode(String content, int type) {
        if (duiHuanCodeDialog == null)
            duiHuanCodeDialog = new DuiHuanCodeDialog(this, getHandler());

        duiHuanCodeDialog.showDialog(content, type);
    }

    @Override
    protected void onHandleMsg(Message msg) {
        super.onHandleMsg(msg);
        //100 分享
        if (msg.what == 100) {
            // Shares the fixed WebAddress link with fixed title texts and an empty last argument.
            String shareLink = WebAddress.DUI_HUAN_TENCENT_KXS;
            new ShareProductDialog(HealthLbDhActivity.this, "兑换课程", "腾讯开心鼠课堂", shareLink, "").showDialog();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored, even when the codes match.
        if (data == null) {
            return;
        }
        // The request code and result code must match. Code 100 stores the first pair and blanks
        // the other four arguments.
        if (requestCode == 100 && resultCode == 100) {
            shengName = data.getStringExtra("shengname");
            shengId = data.getStringExtra("shengid");
            if (addressDialog != null)
                addressDialog.upDataAddress(shengName, shengId, "", "", "", "");

        } else if (requestCode == 101 && resultCode == 101) {
            // Code 101 reuses the first pair from an earlier result; if none arrived yet, those
            // values are still null. For example, picking at 100 and then 101 sends the first and
            // second pairs plus two empty strings.
            shiName = data.getStringExtra("shiname");
            shiId = data.getStringExtra("shiid");
            if (addressDialog != null)
                addressDialog.upDataAddress(shengName, shengId, shiName, shiId, "", "");
        } else if (requestCode == 102 && resultCode == 102) {
            // Code 102 sends all three pairs.
            quName = data.getStringExtra("quname");
            quId = data.getStringExtra("quid");
            if (addressDialog != null)
                addressDialog.upDataAddress(shengName, shengId, shiName, shiId, quName, quId);
        }
    }


}
