/*
 * Connects OpenTimeActivity's back button, title, pager and dot container to views found under a
 * root view, and clears them again in unbind. Only the single-argument constructor chooses the
 * root for itself, the window's decor view.
 */
package com.video.yx.edu.user.tsg.mine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class OpenTimeActivity_ViewBinding implements Unbinder {
    private OpenTimeActivity target;

    public OpenTimeActivity_ViewBinding(OpenTimeActivity target) {
        // The window's decor view covers the whole activity layout, so every id is searched within
        // it.
        this(target, target.getWindow().getDecorView());
    }

    public OpenTimeActivity_ViewBinding(OpenTimeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type. The quoted name
        // labels that error.
        target.ivApBack = Utils.findRequiredViewAsType(source, R.id.iv_ap_back, "field 'ivApBack'", ImageView.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.newsMainPager = Utils.findRequiredViewAsType(source, R.id.news_main_pager, "field 'newsMainPager'", ViewPager.class);
        target.dian = Utils.findRequiredViewAsType(source, R.id.dian, "field 'dian'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OpenTimeActivity target = this.target;
        // A second unbind call throws here, because the first call has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivApBack = null;
        target.tvTitleName = null;
        target.newsMainPager = null;
        target.dian = null;
    }
}
