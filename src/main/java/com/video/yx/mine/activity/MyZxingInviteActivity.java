/*
 * Invite card: shows the signed-in user's avatar, nickname and user number from AccountUtils. It
 * also shows a QR code for the H5 registration page, with that number as the inviteCode query
 * parameter. Everything is read once in initView, so account changes made while the screen is open
 * are not shown. The back arrow finishes the activity.
 */
package com.video.yx.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GlideUtil;
import com.video.yx.zixing.encoding.EncodingHandler;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 我的邀请二维码：头像、昵称、邀请码，二维码为带邀请码的注册页地址
 */
public class MyZxingInviteActivity extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_invite_head)
    ImageView ivInviteHead;
    @BindView(R.id.tv_invite_name)
    TextView tvInviteName;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.iv_invite_qr)
    ImageView ivInviteQr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_zxing_invite;
    }

    @Override
    protected void initView() {
        tvTitleName.setText(APP.getContext().getString(R.string.mine_invite_title));
        GlideUtil.setUserImgUrl(this, AccountUtils.getUserPhotoNet(), ivInviteHead);
        tvInviteName.setText(AccountUtils.getUserNickName());
        String code = AccountUtils.getUserNo();
        // If getUserNo returns null, Java string concatenation puts the text "null" into both the
        // label and the QR link.
        tvInviteCode.setText(APP.getContext().getString(R.string.mine_invite_code) + code);
        ivInviteQr.setImageBitmap(EncodingHandler.createQRCode(Constant.baseUrlH5 + "register.html?inviteCode=" + code, 500));
    }

    @Override
    protected void initListener() {
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
