/*
 * Looks up the seven views of a GroupCommentListAdapter.MyViewHolder in its row and assigns them
 * to the holder's fields. unbind nulls them and can run only once.
 */
package com.video.yx.im.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class GroupCommentListAdapter$MyViewHolder_ViewBinding implements Unbinder {
	private GroupCommentListAdapter.MyViewHolder target;

	public GroupCommentListAdapter$MyViewHolder_ViewBinding(
			GroupCommentListAdapter.MyViewHolder target, View source) {
		this.target = target;

		target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
		target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
		// The id here is tv_Id with a capital I, matching the holder's @BindView; renaming it in
		// the layout breaks this lookup.
		target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_Id, "field 'mTvId'", TextView.class);
		target.mTvZanNot = Utils.findRequiredViewAsType(source, R.id.tv_zan_not, "field 'mTvZanNot'", TextView.class);
		target.mTvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'mTvZan'", TextView.class);
		target.mTvTime = Utils.findRequiredViewAsType(source, com.tencent.liteav.demo.common.R.id.tv_time, "field 'mTvTime'", TextView.class);
		target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
	}

	@Override
	public void unbind() {
		GroupCommentListAdapter.MyViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The target is dropped before the fields are cleared, so a repeated unbind hits the
		// exception above.
		this.target = null;

		target.mIvHead = null;
		target.mTvName = null;
		target.mTvId = null;
		target.mTvZanNot = null;
		target.mTvZan = null;
		target.mTvTime = null;
		target.mTvContent = null;
	}
}
