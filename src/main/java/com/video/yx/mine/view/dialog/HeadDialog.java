/*
 * Shows a group member's nickname, avatar and ID in a fixed-size dialog. When intent is 1 it hides
 * the add button and divider; otherwise both are shown. Close only dismisses. Add calls the
 * listener's clickAdd and then dismisses. Message calls clickmsg and leaves the dialog open.
 * setClickSureListener must be called before add or message is tapped, because onClick uses the
 * listener directly.
 */
package com.video.yx.mine.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.im.mode.GroupMemberInfo;
import com.video.yx.util.GlideUtil;
import com.video.yx.video.base.utils.DensityUtil;

/**
 * Description 头像点击
 */
public class HeadDialog extends CustomDialog implements View.OnClickListener {
    private TextView tv_title, tv_add, tv_id, tv_msg;
    private ImageView ivClose, iv_head;

    private View view_line;
    private onClickSureListener listener;

    public HeadDialog(Context context, GroupMemberInfo.ObjBean objBean, int intent) {
        super(context);
        initView(context, objBean, intent);
    }

    private void initView(Context context, GroupMemberInfo.ObjBean objBean, int intent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_head, null);
        tv_title = (TextView) view.findViewById(com.tencent.liteav.demo.videorecord.R.id.tv_title);
        tv_add = (TextView) view.findViewById(R.id.tv_add);
        tv_id = (TextView) view.findViewById(R.id.tv_id);
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        view_line = view.findViewById(R.id.view_line);
        iv_head = (ImageView) view.findViewById(R.id.iv_head);
        // Only intent == 1 hides these views; any other value shows them.
        view_line.setVisibility(intent == 1 ? View.GONE : View.VISIBLE);
        tv_add.setVisibility(intent == 1 ? View.GONE : View.VISIBLE);
        setContentView(view);
        tv_title.setText(objBean.getNickName());// 昵称
        GlideUtil.setImgUrl3(context, objBean.getUserPhoto(), iv_head);//头像
        // The prefix literal uses a full-width colon before the user number.
        tv_id.setText("ID："+objBean.getUserNo());
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Params exist here because setContentView has already attached the view; width is screen
        // width minus 80dp and height is fixed at 190dp, and setLayoutParams applies both.
        layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(context, 80);
        layoutParams.height = DensityUtil.dip2px(context, 190);
        view.setLayoutParams(layoutParams);
        setListener();
    }

    private void setListener() {
        ivClose.setOnClickListener(this);
        tv_add.setOnClickListener(this);
        tv_msg.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_add:   // 加好友
                listener.clickAdd();
                dismiss();
                break;
            case R.id.tv_msg:
                // Unlike clickAdd, the dialog is not dismissed, so the caller decides whether to
                // close it.
                listener.clickmsg();
                break;
        }
    }

    public void setClickSureListener(onClickSureListener listener) {
        this.listener = listener;
    }

    public interface onClickSureListener {
        void clickAdd();

        void clickmsg();
    }
}
