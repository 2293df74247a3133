/*
 * Shows a full-screen dropdown popup with three choice items below an anchor view and reports the
 * tapped item through an OnMediaClick callback. showPop toggles it: when no popup is showing it
 * builds a new one through init, and otherwise it dismisses the current one. A tap on a choice
 * dismisses the popup before calling the callback. A touch on the popup's root view also dismisses
 * it and drops the reference, so the next showPop builds a fresh popup.
 */
package com.video.yx.newlive.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.video.yx.R;

import java.lang.reflect.Field;

public class DropdownRule implements View.OnClickListener, View.OnTouchListener {

    private Context mContext;
    private PopupWindow mPopupWindow;


    public DropdownRule(Context context) {
        this.mContext = context;
    }

    /**
     * Optional; without it, taps on a choice only close the popup.
     */
    private OnMediaClick mOnMediaClick;

    @Override
    public void onClick(View v) {
        // Dismisses first, so the callback always runs with the popup already closed.
        mPopupWindow.dismiss();
        if (mOnMediaClick == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.one_item:
                mOnMediaClick.onOneClick();
                break;
            case R.id.two_item:
                mOnMediaClick.onTwoClick();
                break;
            case R.id.three_item:
                mOnMediaClick.onThreeClick();
                break;
        }
    }

    public void setOnMediaClick(OnMediaClick super_media) {
        this.mOnMediaClick = super_media;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Dismisses and forgets the popup. Returning false leaves the touch event unconsumed.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        return false;
    }

    private void init(View v) {
        // Inflated without a parent; the popup's size comes from the MATCH_PARENT values given to
        // the PopupWindow below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.rule_dropdown, null);
        TextView one_item = view.findViewById(R.id.one_item);
        TextView two_item = view.findViewById(R.id.two_item);
        TextView three_item = view.findViewById(R.id.three_item);

        one_item.setOnClickListener(this);
        two_item.setOnClickListener(this);
        three_item.setOnClickListener(this);

        // The last argument makes the popup focusable, so it takes focus while shown.
        mPopupWindow = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, true);

        view.setOnTouchListener(this);

        // Must run after mPopupWindow is assigned, because the reflection writes into that
        // instance. Passing false clears its mLayoutInScreen flag.
        fitPopupWindowOverStatusBar(false);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Shown below the anchor, shifted 80 pixels to the right, with no vertical offset and
        // gravity 0.
        mPopupWindow.showAsDropDown(v, 80, 0, 0);


    }

    public DropdownRule showPop(View view) {
        // Builds and shows the popup unless one is currently showing, in which case this call
        // just dismisses it.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            init(view);
        }
        return this;
    }

    /**
     * 隐藏pop
     *
     * @return true 如果pop是show的 false 相反
     */
    public boolean disMissPop() {
        // The popup reference is kept, but a later showPop builds a new one since it is no longer showing.
        boolean ret = false;
        if (mPopupWindow != null) {
            ret = mPopupWindow.isShowing();
            mPopupWindow.dismiss();
        }
        return ret;
    }



    /**
     * On API 21 and later, writes the private mLayoutInScreen field of the current popup by
     * reflection. If the field is missing or not accessible, the exception is printed and the
     * popup keeps its default. Older API levels are left unchanged.
     */
    public void fitPopupWindowOverStatusBar(boolean needFullScreen) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Field mLayoutInScreen;
            try {
                mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(true);
                mLayoutInScreen.set(mPopupWindow, needFullScreen);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public interface OnMediaClick {

        void onOneClick();

        void onTwoClick();

        void onThreeClick();

        void onFourClick();
    }
}
