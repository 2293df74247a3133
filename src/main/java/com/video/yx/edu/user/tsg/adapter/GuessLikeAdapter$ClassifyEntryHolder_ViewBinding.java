/*
 * Connects the four views of a guess-like row to the matching fields of its holder, and later
 * detaches them. The constructor finds each view by id inside the source view and casts it to the
 * expected widget type. Utils.findRequiredViewAsType fails if an id is missing or the view has the
 * wrong type. unbind may run only once: it clears the stored target first and then sets every
 * field to null.
 */
package com.video.yx.edu.user.tsg.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class GuessLikeAdapter$ClassifyEntryHolder_ViewBinding implements Unbinder {
    private GuessLikeAdapter.ClassifyEntryHolder target;

    public GuessLikeAdapter$ClassifyEntryHolder_ViewBinding(GuessLikeAdapter.ClassifyEntryHolder target, View source) {
        this.target = target;

        // The quoted field name is used only in the error message raised when the lookup fails.
        target.ivIetEPic = Utils.findRequiredViewAsType(source, R.id.iv_ietE_pic, "field 'ivIetEPic'", ImageView.class);
        target.tvIetETitle = Utils.findRequiredViewAsType(source, R.id.tv_ietE_title, "field 'tvIetETitle'", TextView.class);
        target.tvIetEAuthor = Utils.findRequiredViewAsType(source, R.id.tv_ietE_author, "field 'tvIetEAuthor'", TextView.class);
        target.tvIetEContent = Utils.findRequiredViewAsType(source, R.id.tv_ietE_content, "field 'tvIetEContent'", TextView.class);
    }

    @Override
    public void unbind() {
        GuessLikeAdapter.ClassifyEntryHolder target = this.target;
        // A null target means unbind already ran, so a second call fails instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clears the reference before the fields so that a later unbind call hits the check above.
        this.target = null;

        target.ivIetEPic = null;
        target.tvIetETitle = null;
        target.tvIetEAuthor = null;
        target.tvIetEContent = null;
    }
}
