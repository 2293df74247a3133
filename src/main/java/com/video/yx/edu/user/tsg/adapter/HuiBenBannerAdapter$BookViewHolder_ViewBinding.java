/*
 * Connects the single banner image of an ad row to its holder and clears it again on unbind. The
 * lookup fails if the id is missing or is not an ImageView. A second unbind throws, because the
 * target reference is nulled the first time.
 */
package com.video.yx.edu.user.tsg.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class HuiBenBannerAdapter$BookViewHolder_ViewBinding implements Unbinder {
    private HuiBenBannerAdapter.BookViewHolder target;

    public HuiBenBannerAdapter$BookViewHolder_ViewBinding(HuiBenBannerAdapter.BookViewHolder target, View source) {
        this.target = target;

        target.ivIetContent = Utils.findRequiredViewAsType(source, R.id.iv_iet_content, "field 'ivIetContent'", ImageView.class);
    }

    @Override
    public void unbind() {
        HuiBenBannerAdapter.BookViewHolder target = this.target;
        // A null target shows the bindings were already released, so the call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivIetContent = null;
    }
}
