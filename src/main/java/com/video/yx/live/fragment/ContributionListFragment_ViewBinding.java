/*
 * Wires ContributionListFragment's layout into its fields. There are three ranked slots, numbered
 * 1 to 3, each with a head icon, a nickname, and the tvAiSDou, tvDaBang and tvGuiZu text views,
 * plus the list RecyclerView and the SmartRefreshLayout. The constructor runs all seventeen
 * lookups against the fragment's root view. unbind nulls the same seventeen fields so the fragment
 * stops holding the views.
 */
package com.video.yx.live.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;

public class ContributionListFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind call; unbind uses it as the marker that
     * the bindings are still live.
     */
    private ContributionListFragment target;

    public ContributionListFragment_ViewBinding(ContributionListFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing under source or names a view of another class,
        // so the layout must contain every one of these ids.
        target.imgHeadIcon2 = Utils.findRequiredViewAsType(source, R.id.head_icon2, "field 'imgHeadIcon2'", ImageView.class);
        target.imgHeadIcon1 = Utils.findRequiredViewAsType(source, R.id.head_icon1, "field 'imgHeadIcon1'", ImageView.class);
        target.imgHeadIcon3 = Utils.findRequiredViewAsType(source, R.id.head_icon3, "field 'imgHeadIcon3'", ImageView.class);
        target.tvNickName2 = Utils.findRequiredViewAsType(source, R.id.tv_nickname2, "field 'tvNickName2'", TextView.class);
        target.tvNickName1 = Utils.findRequiredViewAsType(source, R.id.tv_nickname1, "field 'tvNickName1'", TextView.class);
        target.tvNickName3 = Utils.findRequiredViewAsType(source, R.id.tv_nickname3, "field 'tvNickName3'", TextView.class);
        target.tvAiSDou2 = Utils.findRequiredViewAsType(source, R.id.tv_aisdou2, "field 'tvAiSDou2'", TextView.class);
        target.tvAiSDou1 = Utils.findRequiredViewAsType(source, R.id.tv_aisdou1, "field 'tvAiSDou1'", TextView.class);
        target.tvAiSDou3 = Utils.findRequiredViewAsType(source, R.id.tv_aisdou3, "field 'tvAiSDou3'", TextView.class);
        target.tvDaBang2 = Utils.findRequiredViewAsType(source, R.id.tv_dab2, "field 'tvDaBang2'", TextView.class);
        target.tvDaBang1 = Utils.findRequiredViewAsType(source, R.id.tv_dab1, "field 'tvDaBang1'", TextView.class);
        target.tvDaBang3 = Utils.findRequiredViewAsType(source, R.id.tv_dab3, "field 'tvDaBang3'", TextView.class);
        target.tvGuiZu2 = Utils.findRequiredViewAsType(source, R.id.tv_gui_2, "field 'tvGuiZu2'", TextView.class);
        target.tvGuiZu1 = Utils.findRequiredViewAsType(source, R.id.tv_gui_1, "field 'tvGuiZu1'", TextView.class);
        target.tvGuiZu3 = Utils.findRequiredViewAsType(source, R.id.tv_gui_3, "field 'tvGuiZu3'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_live_bang, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ContributionListFragment target = this.target;
        // Calling unbind twice throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The slots are written in the order 2, 1, 3. The order has no effect, because each line
        // touches a separate field.
        target.imgHeadIcon2 = null;
        target.imgHeadIcon1 = null;
        target.imgHeadIcon3 = null;
        target.tvNickName2 = null;
        target.tvNickName1 = null;
        target.tvNickName3 = null;
        target.tvAiSDou2 = null;
        target.tvAiSDou1 = null;
        target.tvAiSDou3 = null;
        target.tvDaBang2 = null;
        target.tvDaBang1 = null;
        target.tvDaBang3 = null;
        target.tvGuiZu2 = null;
        target.tvGuiZu1 = null;
        target.tvGuiZu3 = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
