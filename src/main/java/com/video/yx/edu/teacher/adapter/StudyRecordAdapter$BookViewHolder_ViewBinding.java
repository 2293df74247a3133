/*
 * Wires a StudyRecordAdapter.BookViewHolder to its row. The constructor finds the cover image and
 * the title, chapter-name and time text views by id and stores them in the holder. unbind sets all
 * four back to null. Calling unbind a second time on the same instance throws
 * IllegalStateException.
 */
package com.video.yx.edu.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class StudyRecordAdapter$BookViewHolder_ViewBinding implements Unbinder {
    private StudyRecordAdapter.BookViewHolder target;

    public StudyRecordAdapter$BookViewHolder_ViewBinding(StudyRecordAdapter.BookViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException when the id is absent or the view is of another
        // type; the quoted field text goes into that message.
        target.ivItsRContent = Utils.findRequiredViewAsType(source, R.id.iv_itsR_content, "field 'ivItsRContent'", ImageView.class);
        target.tvItsRTitle = Utils.findRequiredViewAsType(source, R.id.tv_itsR_title, "field 'tvItsRTitle'", TextView.class);
        target.tvItsRClassName = Utils.findRequiredViewAsType(source, R.id.tv_itsR_className, "field 'tvItsRClassName'", TextView.class);
        target.tvItsRTime = Utils.findRequiredViewAsType(source, R.id.tv_itsR_time, "field 'tvItsRTime'", TextView.class);
    }

    @Override
    public void unbind() {
        StudyRecordAdapter.BookViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target here is what makes a repeated unbind fail at the check above.
        this.target = null;

        target.ivItsRContent = null;
        target.tvItsRTitle = null;
        target.tvItsRClassName = null;
        target.tvItsRTime = null;
    }
}
