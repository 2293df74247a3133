/*
 * Looks up each view of a live-row holder inside its item view and stores it in the matching
 * holder field, then drops those references on unbind. The constructor runs once per holder, with
 * source being the inflated live row. Every lookup is required, so a missing id or a view of the
 * wrong class fails here, at holder creation, instead of later during binding. unbind may be
 * called once; after it, every holder field it covers is null.
 */
package com.video.yx.newlive.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class CourseLiveAdapter$LiveViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder that receives the views; unbind sets it to null, which also marks the binding as
     * cleared.
     */
    private CourseLiveAdapter.LiveViewHolder target;

    public CourseLiveAdapter$LiveViewHolder_ViewBinding(CourseLiveAdapter.LiveViewHolder target, View source) {
        this.target = target;

        // Each required lookup puts the quoted field name in the error it raises when the id is
        // missing or the view has another class.
        target.rlLlzITopAll = Utils.findRequiredViewAsType(source, R.id.rl_llzI_topAll, "field 'rlLlzITopAll'", RelativeLayout.class);
        target.rlLLzITitle = Utils.findRequiredViewAsType(source, R.id.rl_llzI_title, "field 'rlLLzITitle'", LinearLayout.class);
        target.llLlZiMore = Utils.findRequiredViewAsType(source, R.id.ll_llzI_more, "field 'llLlZiMore'", LinearLayout.class);
        target.rivLLzILivePic = Utils.findRequiredViewAsType(source, R.id.riv_llzI_livePic, "field 'rivLLzILivePic'", ImageView.class);
        target.tvLLzICourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_llzI_courseTitle, "field 'tvLLzICourseTitle'", TextView.class);
        target.tvLlzIAuthor = Utils.findRequiredViewAsType(source, R.id.tv_llzI_courseAuthor, "field 'tvLlzIAuthor'", TextView.class);
        target.tvLlzIFeiYong = Utils.findRequiredViewAsType(source, R.id.tv_llzI_feiYong, "field 'tvLlzIFeiYong'", TextView.class);
        target.tvLlzIJxLx = Utils.findRequiredViewAsType(source, R.id.tv_llzI_jxLx, "field 'tvLlzIJxLx'", TextView.class);
        target.tvLlzIStudyPerson = Utils.findRequiredViewAsType(source, R.id.tv_llzI_studyPerson, "field 'tvLlzIStudyPerson'", TextView.class);
        // line and vwLlzIFirst are looked up as plain View, so no class check is done for them.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.vwLlzIFirst = Utils.findRequiredView(source, R.id.vw_llzI_first, "field 'vwLlzIFirst'");
    }

    @Override
    public void unbind() {
        CourseLiveAdapter.LiveViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlLlzITopAll = null;
        target.rlLLzITitle = null;
        target.llLlZiMore = null;
        target.rivLLzILivePic = null;
        target.tvLLzICourseTitle = null;
        target.tvLlzIAuthor = null;
        target.tvLlzIFeiYong = null;
        target.tvLlzIJxLx = null;
        target.tvLlzIStudyPerson = null;
        target.line = null;
        target.vwLlzIFirst = null;
    }
}
