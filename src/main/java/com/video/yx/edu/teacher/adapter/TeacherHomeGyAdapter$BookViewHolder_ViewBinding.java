/*
 * Wires a TeacherHomeGyAdapter.BookViewHolder to its row. The constructor looks up six views by id
 * and stores them in the holder: the cover image, its CardView, and the title, author,
 * chapter-count and pay-status text views. unbind nulls all six. It clears its target first, so a
 * second call throws IllegalStateException. The ids are the same ones
 * TeacherStudyAdapter$BookViewHolder_ViewBinding uses, because both adapters inflate
 * item_edu_teacher_gykc.
 */
package com.video.yx.edu.teacher.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class TeacherHomeGyAdapter$BookViewHolder_ViewBinding implements Unbinder {
    private TeacherHomeGyAdapter.BookViewHolder target;

    public TeacherHomeGyAdapter$BookViewHolder_ViewBinding(TeacherHomeGyAdapter.BookViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing from the row or the view
        // cannot be cast to the requested class. The quoted field text names the field in that
        // error.
        target.ivIehLContent = Utils.findRequiredViewAsType(source, R.id.iv_iehL_content, "field 'ivIehLContent'", ImageView.class);
        target.cvIetGPic = Utils.findRequiredViewAsType(source, R.id.cv_ietG_pic, "field 'cvIetGPic'", CardView.class);
        target.tvIetGTitle = Utils.findRequiredViewAsType(source, R.id.tv_ietG_title, "field 'tvIetGTitle'", TextView.class);
        target.tvIetGAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_ietG_authorName, "field 'tvIetGAuthorName'", TextView.class);
        target.tvIetGTotalClass = Utils.findRequiredViewAsType(source, R.id.tv_ietG_totalClass, "field 'tvIetGTotalClass'", TextView.class);
        target.tvIetGClassPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_ietG_classPayStatus, "field 'tvIetGClassPayStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        TeacherHomeGyAdapter.BookViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null before the fields are cleared is what lets the check above reject
        // a repeated unbind.
        this.target = null;

        target.ivIehLContent = null;
        target.cvIetGPic = null;
        target.tvIetGTitle = null;
        target.tvIetGAuthorName = null;
        target.tvIetGTotalClass = null;
        target.tvIetGClassPayStatus = null;
    }
}
