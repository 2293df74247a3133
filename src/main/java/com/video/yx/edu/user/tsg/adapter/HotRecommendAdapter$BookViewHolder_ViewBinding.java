/*
 * Connects the cover image and description text of a hot-recommend row to its holder's fields, and
 * releases them once. The lookups fail if either id is missing or has an unexpected type. unbind
 * throws if it is called after the bindings have already been cleared.
 */
package com.video.yx.edu.user.tsg.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class HotRecommendAdapter$BookViewHolder_ViewBinding implements Unbinder {
    private HotRecommendAdapter.BookViewHolder target;

    public HotRecommendAdapter$BookViewHolder_ViewBinding(HotRecommendAdapter.BookViewHolder target, View source) {
        this.target = target;

        target.ivIetRContent = Utils.findRequiredViewAsType(source, R.id.iv_ietR_content, "field 'ivIetRContent'", ImageView.class);
        // The id used here has to match the one in the holder's @BindView annotation for this
        // field, or the two binding paths would disagree.
        target.tvIetRDesc = Utils.findRequiredViewAsType(source, R.id.tv_iehR_desc, "field 'tvIetRDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        HotRecommendAdapter.BookViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first makes a second unbind call fail at the check above.
        this.target = null;

        target.ivIetRContent = null;
        target.tvIetRDesc = null;
    }
}
