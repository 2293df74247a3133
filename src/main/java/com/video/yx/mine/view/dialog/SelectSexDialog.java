/*
 * Builds a sex-selection dialog with a logo, a title, a radio group holding male and female
 * buttons, and sure and cancel texts. It attaches no listeners of its own. Callers use the getters
 * to read the checked button and to handle sure and cancel clicks, and the setters to change the
 * texts. Each constructor calls initView, so the views exist as soon as the dialog is constructed.
 */
package com.video.yx.mine.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.video.yx.R;

/**
 * 选择性别的弹框
 */
public class SelectSexDialog extends CustomDialog {
    private ImageView mIvLogo;
    private TextView mTvTitle;
    private TextView mTvSure;
    private TextView mTvCancel;
    private RadioGroup mRgSelectSex;
    private RadioButton mRbMale;
    private RadioButton mRbFemale;

    public SelectSexDialog(Context context) {
        super(context);
        initView();
    }

    public SelectSexDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public SelectSexDialog(Context context, float widthPercent, int gravity) {
        super(context, widthPercent, gravity);
        initView();
    }

    public SelectSexDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelCallback) {
        super(context, cancelable, cancelCallback);
        initView();
    }

    /**
     * The returned views belong to the content view set in initView, so changes made through them
     * show in the dialog.
     */
    public RadioButton getRbMale() {
        return mRbMale;
    }

    public RadioButton getRbFemale() {
        return mRbFemale;
    }

    public TextView getTvCancel() {
        return mTvCancel;
    }

    public ImageView getIvLogo() {
        return mIvLogo;
    }

    public TextView getTvTitle() {
        return mTvTitle;
    }

    public TextView getTvSure() {
        return mTvSure;
    }

    public RadioGroup getRgSelectSex() {
        return mRgSelectSex;
    }

    /**
     * This overload takes a String and sets the text view; a plain CharSequence argument would
     * resolve to Dialog's own setTitle instead.
     */
    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setSure(String title) {
        mTvSure.setText(title);
    }

    public void setCancel(String title) {
        mTvCancel.setText(title);
    }

    private void initView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_sex, null);
        mIvLogo = v.findViewById(R.id.iv_logo);
        // The title id resolves through the video-record module's R class, unlike the other ids
        // here.
        mTvTitle = v.findViewById(com.tencent.liteav.demo.videorecord.R.id.tv_title);
        mTvSure = v.findViewById(R.id.tv_sure);
        // The cancel text lives in the view with id tv_cancle.
        mTvCancel = v.findViewById(R.id.tv_cancle);
        mRgSelectSex = v.findViewById(R.id.rg_sex_select);
        mRbMale = v.findViewById(R.id.rb_male);
        mRbFemale = v.findViewById(R.id.rb_female);
        setContentView(v);
    }
}
