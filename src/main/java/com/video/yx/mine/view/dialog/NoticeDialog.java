/*
 * Displays one notice's title, author, formatted creation time and content. Closing it with the
 * close icon records the notice id through AccountUtils.setNoticeId. Only the constructor taking a
 * NoticeBean.DataBean fills the text views; the other two leave them as the layout defines them.
 */
package com.video.yx.mine.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.mine.model.bean.NoticeBean;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.DataUtils;

public class NoticeDialog extends CustomDialog implements View.OnClickListener {

    private TextView tvTitle, tvTitlename, tvTime, tvCreatUser;

    private ImageView ivClose;
    private TextView tvContent;

    /**
     * Null for the theme and cancel-listener constructors, which is why initView and onClick check
     * it before use.
     */
    private NoticeBean.DataBean data;

    public NoticeDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }


    public NoticeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public NoticeDialog(Context context, float width, int height, NoticeBean.DataBean data) {
        super(context, width, height);
        this.data = data;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_notice, null);
        tvTitle = (TextView) view.findViewById(com.tencent.liteav.demo.videorecord.R.id.tv_title);
        tvContent = (TextView) view.findViewById(R.id.tv_content);

        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        tvTime = (TextView) view.findViewById(com.tencent.liteav.demo.common.R.id.tv_time);
        tvTitlename = (TextView) view.findViewById(R.id.tv_titlename);
        tvCreatUser = (TextView) view.findViewById(R.id.tv_creat_user);
        setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Subtracts 240 raw pixels, not dp: on a 1080-pixel-wide screen the dialog is 840 pixels
        // wide, and the margin looks narrower on denser screens.
        layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels - 240;
        view.setLayoutParams(layoutParams);

        if (data != null) {
            tvTitlename.setText(data.getTitle());
            tvCreatUser.setText(data.getAuthor());
            // String.valueOf turns whatever DataUtils.getTime returns into text, so a null result
            // would show as "null".
            tvTime.setText(String.valueOf(DataUtils.getTime(data.getCreateDate())));
            tvContent.setText(data.getContent());
        }
        setListener();
    }

    private void setListener() {
        ivClose.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                // The id is saved only when the close icon is used; a dismissal that bypasses
                // onClick leaves it unsaved. A null id is skipped.
                if (data != null && data.getId() != null) {
                    AccountUtils.setNoticeId(data.getId());
                }

                break;
        }
    }
}
