/*
 * Fills the seven view fields of a GroupCommentAdapter.MyViewHolder from a comment row and nulls
 * them on unbind. The target reference is the only state, and it is cleared on the first unbind.
 */
package com.video.yx.im.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class GroupCommentAdapter$MyViewHolder_ViewBinding implements Unbinder {
	private GroupCommentAdapter.MyViewHolder target;

	public GroupCommentAdapter$MyViewHolder_ViewBinding(GroupCommentAdapter.MyViewHolder target,
			View source) {
		this.target = target;

		// Every lookup is required. A row layout lacking any of these ids, or holding a view of
		// another type under one, makes the holder's construction throw.
		target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
		target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
		target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
		target.mTvTime = Utils.findRequiredViewAsType(source, com.tencent.liteav.demo.common.R.id.tv_time, "field 'mTvTime'", TextView.class);
		target.mTvZanNot = Utils.findRequiredViewAsType(source, R.id.tv_zan_not, "field 'mTvZanNot'", TextView.class);
		target.mTvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'mTvZan'", TextView.class);
		target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
	}

	@Override
	public void unbind() {
		GroupCommentAdapter.MyViewHolder target = this.target;
		// Calling unbind twice throws here, since this.target is set to null just below.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mIvHead = null;
		target.mTvName = null;
		target.mTvContent = null;
		target.mTvTime = null;
		target.mTvZanNot = null;
		target.mTvZan = null;
		target.tvDelete = null;
	}
}
