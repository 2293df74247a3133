/*
 * Fills every view field of a video-row holder from its inflated item view and clears them again
 * on unbind. The holder's constructor triggers it once per created holder. Each of the ten lookups
 * is required and typed, so a layout that lacks an id or holds a view of another class fails at
 * holder creation. After unbind the holder fields are null and this binding cannot be used again.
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

public class CourseLiveAdapter$VideoViewHolder_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; the null check in unbind relies on this.
     */
    private CourseLiveAdapter.VideoViewHolder target;

    public CourseLiveAdapter$VideoViewHolder_ViewBinding(CourseLiveAdapter.VideoViewHolder target, View source) {
        this.target = target;

        // Ids and field names are spelled differently here (rl_llVI_huiKanTopAll fills
        // rlLlVIHuiKanAll), so the id, not the field name, decides which view is found.
        target.rlLlVIHuiKanAll = Utils.findRequiredViewAsType(source, R.id.rl_llVI_huiKanTopAll, "field 'rlLlVIHuiKanAll'", RelativeLayout.class);
        target.rll_LlVI_Title = Utils.findRequiredViewAsType(source, R.id.rl_llVI_title, "field 'rll_LlVI_Title'", LinearLayout.class);
        target.llLlViMore = Utils.findRequiredViewAsType(source, R.id.ll_llVI_more, "field 'llLlViMore'", LinearLayout.class);
        target.riv_llVI_videoPic = Utils.findRequiredViewAsType(source, R.id.riv_llVI_videoPic, "field 'riv_llVI_videoPic'", ImageView.class);
        target.tv_LlVI_CourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_llVI_courseTitle, "field 'tv_LlVI_CourseTitle'", TextView.class);
        target.tv_LlVI_Author = Utils.findRequiredViewAsType(source, R.id.tv_llVI_courseAuthor, "field 'tv_LlVI_Author'", TextView.class);
        target.tv_LlVI_FeiYong = Utils.findRequiredViewAsType(source, R.id.tv_llVI_feiYong, "field 'tv_LlVI_FeiYong'", TextView.class);
        target.tv_LlVI_JxLx = Utils.findRequiredViewAsType(source, R.id.tv_llVI_jxLx, "field 'tv_LlVI_JxLx'", TextView.class);
        target.tv_LlVI_StudyPerson = Utils.findRequiredViewAsType(source, R.id.tv_llVI_studyPerson, "field 'tv_LlVI_StudyPerson'", TextView.class);
        target.tv_LlVI_huiKan = Utils.findRequiredViewAsType(source, R.id.tv_llVI_huiKan, "field 'tv_LlVI_huiKan'", TextView.class);
    }

    @Override
    public void unbind() {
        CourseLiveAdapter.VideoViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a second call takes the exception path above.
        this.target = null;

        target.rlLlVIHuiKanAll = null;
        target.rll_LlVI_Title = null;
        target.llLlViMore = null;
        target.riv_llVI_videoPic = null;
        target.tv_LlVI_CourseTitle = null;
        target.tv_LlVI_Author = null;
        target.tv_LlVI_FeiYong = null;
        target.tv_LlVI_JxLx = null;
        target.tv_LlVI_StudyPerson = null;
        target.tv_LlVI_huiKan = null;
    }
}
