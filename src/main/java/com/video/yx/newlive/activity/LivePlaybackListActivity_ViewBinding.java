/*
 * Connects the activity's @BindView fields to their views in the layout and sends clicks on the
 * back icon and the right title text to the activity's onClick. The constructor fills every field,
 * and Utils.findRequiredView fails if a view is missing or of the wrong type. unbind clears the
 * fields and both click listeners, and it may run only once.
 */
package com.video.yx.newlive.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;

public class LivePlaybackListActivity_ViewBinding implements Unbinder {
	private LivePlaybackListActivity target;

	/**
	 * The two click-bound views are kept so unbind can detach their listeners.
	 */
	private View view7f0906b9;
	private View view7f091541;

	public LivePlaybackListActivity_ViewBinding(LivePlaybackListActivity target) {
		// Uses the window's decor view as the root, so the activity's content view must already be
		// set when binding.
		this(target, target.getWindow().getDecorView());
	}

	public LivePlaybackListActivity_ViewBinding(final LivePlaybackListActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onClick'");
		target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
		view7f0906b9 = view;
		// DebouncingOnClickListener forwards a click only when no other click is being handled, so
		// rapid taps do not run onClick twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
		target.mTvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTvCenter'", TextView.class);
		target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
		target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
		view7f091541 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.mBorder = Utils.findRequiredView(source, R.id.border, "field 'mBorder'");
		target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
		target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
		target.mIsnull = Utils.findRequiredViewAsType(source, R.id.isnull, "field 'mIsnull'", RelativeLayout.class);
		target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		LivePlaybackListActivity target = this.target;
		// A second call throws because the first call nulled target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mIvLeft = null;
		target.mTvLeft = null;
		target.mTvCenter = null;
		target.mIvRight = null;
		target.mTvRight = null;
		target.mBorder = null;
		target.mRlTitle = null;
		target.mRefreshLayout = null;
		target.mIsnull = null;
		target.recycler = null;

		// Removing the listeners stops the views from calling back into the released activity.
		view7f0906b9.setOnClickListener(null);
		view7f0906b9 = null;
		view7f091541.setOnClickListener(null);
		view7f091541 = null;
	}
}
