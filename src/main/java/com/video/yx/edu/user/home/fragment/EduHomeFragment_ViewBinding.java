/*
 * Wires an EduHomeFragment to its layout. The constructor looks up eleven views by id in the given
 * source view and stores them in the fragment's fields. It then attaches click listeners to three
 * more views, and all three forward to the fragment's onClickView. The binding keeps the fragment
 * and those three clickable views so that unbind can later clear the fragment's view fields and
 * detach the listeners. Build it only after the layout holding these ids exists, and call unbind
 * at most once.
 */
package com.video.yx.edu.user.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sunfusheng.marqueeview.MarqueeView;
import com.video.yx.R;
import com.video.yx.edu.user.home.view.HomeClassifyView;
import com.video.yx.trtc.view.banner.LoopLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class EduHomeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. Unbind sets this to null, which is how a second unbind call is
     * detected.
     */
    private EduHomeFragment target;

    /**
     * These clickable views are held only so that unbind can remove their listeners.
     */
    private View imClickView;
    private View infoClickView;
    private View workLookClickView;

    public EduHomeFragment_ViewBinding(final EduHomeFragment target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the quoted field if the id is absent
        // from source or the view is not of the given class. A layout change therefore fails here
        // rather than as a later null.
        target.lpFehBanner = Utils.findRequiredViewAsType(source, R.id.lp_feh_banner, "field 'lpFehBanner'", LoopLayout.class);
        target.hcvFehClassify = Utils.findRequiredViewAsType(source, R.id.hcv_feh_classify, "field 'hcvFehClassify'", HomeClassifyView.class);
        target.mvFehGd = Utils.findRequiredViewAsType(source, R.id.mv_feh_gd, "field 'mvFehGd'", MarqueeView.class);
        target.civFehHead = Utils.findRequiredViewAsType(source, R.id.civ_feh_head, "field 'civFehHead'", CircleImageView.class);
        target.tvFehName = Utils.findRequiredViewAsType(source, R.id.tv_feh_name, "field 'tvFehName'", TextView.class);
        target.revFehTList = Utils.findRequiredViewAsType(source, R.id.rcv_fehT_list, "field 'revFehTList'", RecyclerView.class);
        target.llFehTLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.ll_fehT_layoutEmpty, "field 'llFehTLayoutEmpty'", LinearLayout.class);
        target.rlFehNoticeLook = Utils.findRequiredViewAsType(source, R.id.rl_feh_noticeLook, "field 'rlFehNoticeLook'", RelativeLayout.class);
        target.tvFehTeacherWork = Utils.findRequiredViewAsType(source, R.id.tv_feh_teacherWork, "field 'tvFehTeacherWork'", TextView.class);
        target.rlFehBg = Utils.findRequiredViewAsType(source, R.id.rl_feh_bg, "field 'rlFehBg'", RelativeLayout.class);
        target.ivfenhdefault = Utils.findRequiredViewAsType(source, R.id.iv_feh_default, "field 'ivfenhdefault'", ImageView.class);

        // The three click targets share one handler, and onClickView tells them apart by the view
        // passed in. DebouncingOnClickListener ignores a tap that arrives before the previous tap
        // has been handled, so a quick double tap fires only once.
        View viewtmp = Utils.findRequiredView(source, R.id.iv_feh_im, "method 'onClickView'");
        imClickView = viewtmp;
        viewtmp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        viewtmp = Utils.findRequiredView(source, R.id.ll_feh_info, "method 'onClickView'");
        infoClickView = viewtmp;
        viewtmp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        viewtmp = Utils.findRequiredView(source, R.id.tv_feh_workLook, "method 'onClickView'");
        workLookClickView = viewtmp;
        viewtmp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local lets this.target be cleared first while the fields below are still
        // reachable.
        EduHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lpFehBanner = null;
        target.hcvFehClassify = null;
        target.mvFehGd = null;
        target.civFehHead = null;
        target.tvFehName = null;
        target.revFehTList = null;
        target.llFehTLayoutEmpty = null;
        target.rlFehNoticeLook = null;
        target.tvFehTeacherWork = null;
        target.rlFehBg = null;
        target.ivfenhdefault = null;

        // The listeners are removed so that the views no longer reach the fragment through the
        // anonymous listener classes.
        imClickView.setOnClickListener(null);
        imClickView = null;
        infoClickView.setOnClickListener(null);
        infoClickView = null;
        workLookClickView.setOnClickListener(null);
        workLookClickView = null;
    }
}
