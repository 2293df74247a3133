/*
 * Wires a TeacherStudyAdapter.BookViewHolder to its card. The constructor finds six views by id:
 * the cover image, the CardView around it, and the title, author, chapter-count and pay-status
 * text views. It assigns them to the holder. unbind nulls the same six fields. It drops its target
 * first, so calling it twice throws IllegalStateException. The ids match TeacherHomeGyAdapter's
 * binding, since both adapters inflate item_edu_teacher_gykc.
 */
package com.video.yx.edu.teacher.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class TeacherStudyAdapter$BookViewHolder_ViewBinding implements Unbinder {
    private TeacherStudyAdapter.BookViewHolder target;

    public TeacherStudyAdapter$BookViewHolder_ViewBinding(TeacherStudyAdapter.BookViewHolder target, View source) {
        this.target = target;

        // Each call throws IllegalStateException when the id is absent from the card or the found
        // view is not of the given class. The quoted field text is put into that message.
        target.ivIehLContent = Utils.findRequiredViewAsType(source, R.id.iv_iehL_content, "field 'ivIehLContent'", ImageView.class);
        target.cvIetGPic = Utils.findRequiredViewAsType(source, R.id.cv_ietG_pic, "field 'cvIetGPic'", CardView.class);
        target.tvIetGTitle = Utils.findRequiredViewAsType(source, R.id.tv_ietG_title, "field 'tvIetGTitle'", TextView.class);
        target.tvIetGAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_ietG_authorName, "field 'tvIetGAuthorName'", TextView.class);
        target.tvIetGTotalClass = Utils.findRequiredViewAsType(source, R.id.tv_ietG_totalClass, "field 'tvIetGTotalClass'", TextView.class);
        target.tvIetGClassPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_ietG_classPayStatus, "field 'tvIetGClassPayStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        TeacherStudyAdapter.BookViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any later unbind is rejected by the null check
        // above.
        this.target = null;

        target.ivIehLContent = null;
        target.cvIetGPic = null;
        target.tvIetGTitle = null;
        target.tvIetGAuthorName = null;
        target.tvIetGTotalClass = null;
        target.tvIetGClassPayStatus = null;
    }
}
