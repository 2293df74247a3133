/*
 * Connects the five views of a homework row to the matching fields of its holder, and later
 * detaches them. The constructor looks up each id in the source view and casts it to its widget
 * type, including the custom ZyPicView image strip. A missing id or a wrong type makes
 * Utils.findRequiredViewAsType fail. unbind may run only once: it clears the target reference
 * first and then nulls every field.
 */
package com.video.yx.edu.user.tsg.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.edu.teacher.weiget.ZyPicView;

public class HomeWorkAdapter$BookViewHolder_ViewBinding implements Unbinder {
    private HomeWorkAdapter.BookViewHolder target;

    public HomeWorkAdapter$BookViewHolder_ViewBinding(HomeWorkAdapter.BookViewHolder target, View source) {
        this.target = target;

        // The quoted field name appears only in the error message raised when a view cannot be
        // found or cast.
        target.tvIehWDataTime = Utils.findRequiredViewAsType(source, R.id.tv_iehW_dataTime, "field 'tvIehWDataTime'", TextView.class);
        target.tvIehWContent = Utils.findRequiredViewAsType(source, R.id.tv_iehW_content, "field 'tvIehWContent'", TextView.class);
        target.zvIehWPicAll = Utils.findRequiredViewAsType(source, R.id.zv_iehW_picAll, "field 'zvIehWPicAll'", ZyPicView.class);
        target.llIehWDetail = Utils.findRequiredViewAsType(source, R.id.ll_iehW_detail, "field 'llIehWDetail'", LinearLayout.class);
        target.tvIehWSubmit = Utils.findRequiredViewAsType(source, R.id.tv_iehW_submit, "field 'tvIehWSubmit'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeWorkAdapter.BookViewHolder target = this.target;
        // A cleared target means this binding was already released, so a repeat call throws
        // IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference before the fields is what makes any later unbind call fail at the
        // check above.
        this.target = null;

        target.tvIehWDataTime = null;
        target.tvIehWContent = null;
        target.zvIehWPicAll = null;
        target.llIehWDetail = null;
        target.tvIehWSubmit = null;
    }
}
