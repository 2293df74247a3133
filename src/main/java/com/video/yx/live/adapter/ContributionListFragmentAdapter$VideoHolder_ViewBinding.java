/*
 * Binds the six views of a contribution-list row holder by id and clears them again on unbind.
 * Each lookup throws if the id is missing or the view has another type, and the message names the
 * field. unbind may run once: a second call throws because target has already been set to null.
 */
package com.video.yx.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class ContributionListFragmentAdapter$VideoHolder_ViewBinding implements Unbinder {
    private ContributionListFragmentAdapter.VideoHolder target;

    public ContributionListFragmentAdapter$VideoHolder_ViewBinding(ContributionListFragmentAdapter.VideoHolder target, View source) {
        this.target = target;

        target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'tvNickName'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.tvGoTo = Utils.findRequiredViewAsType(source, R.id.tv_goto, "field 'tvGoTo'", TextView.class);
        target.imgHeadIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'imgHeadIcon'", ImageView.class);
        target.tvGuiZu = Utils.findRequiredViewAsType(source, R.id.tv_gui, "field 'tvGuiZu'", TextView.class);
    }

    @Override
    public void unbind() {
        ContributionListFragmentAdapter.VideoHolder target = this.target;
        // Reading target into a local and nulling the field first lets the double-unbind check and
        // the field clearing work on the same holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRank = null;
        target.tvNickName = null;
        target.tvInfo = null;
        target.tvGoTo = null;
        target.imgHeadIcon = null;
        target.tvGuiZu = null;
    }
}
