/*
 * Fills the view fields of a FolderAdapter.MyViewHolder from its row view and clears them again on
 * unbind, so one binding object serves exactly one bind/unbind cycle.
 */
package com.video.yx.im.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.liteav.demo.videorecord.R;

public class FolderAdapter$MyViewHolder_ViewBinding implements Unbinder {
	private FolderAdapter.MyViewHolder target;

	public FolderAdapter$MyViewHolder_ViewBinding(FolderAdapter.MyViewHolder target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is absent from the row or the view is not a
		// TextView; the quoted field name appears in that error. The ids here come from several R
		// classes, so each must resolve to a view in the layout passed in.
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
		target.mTvSize = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_size, "field 'mTvSize'", TextView.class);
		target.mTvName = Utils.findRequiredViewAsType(source, com.video.yx.R.id.tv_name, "field 'mTvName'", TextView.class);
		target.mTvTime = Utils.findRequiredViewAsType(source, com.tencent.liteav.demo.common.R.id.tv_time, "field 'mTvTime'", TextView.class);
		target.iv_head = Utils.findRequiredViewAsType(source, com.video.yx.R.id.iv_head, "field 'iv_head'", ImageView.class);
	}

	@Override
	public void unbind() {
		FolderAdapter.MyViewHolder target = this.target;
		// A second unbind call fails here because the target reference was already dropped.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTvTitle = null;
		target.mTvSize = null;
		target.mTvName = null;
		target.mTvTime = null;
		target.iv_head = null;
	}
}
