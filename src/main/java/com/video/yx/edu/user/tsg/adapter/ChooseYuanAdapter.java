/*
 * Lists kindergartens from a list of Sheng.DataBodyBean entries in item_choose_school rows and
 * forwards taps to an OnItemClickListener. Each bind puts the kindergarten name into sheng and
 * tags the row with its position. Unlike the province and city lists, this adapter takes no
 * address-only flag and never changes next, so that view keeps the visibility its layout gives it.
 * Row-root taps go through onClick with the tagged position, and taps on allui go through a
 * per-bind handler with the captured position.
 */
package com.video.yx.edu.user.tsg.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.edu.user.tsg.mode.Sheng;
import com.video.yx.listener.OnItemClickListener;

import java.util.List;

public class ChooseYuanAdapter extends RecyclerView.Adapter<ChooseYuanAdapter.ViewHolder> implements View.OnClickListener {
	private Context mContext;
	private List<Sheng.DataBodyBean> mDatas;
	private OnItemClickListener onItemClickListener;

	private String id;

	public ChooseYuanAdapter(Context context,List<Sheng.DataBodyBean> list) {
		this.mContext = context;
		this.mDatas = list;
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_choose_school, parent, false);
		ViewHolder viewHolder = new ViewHolder(view);
		view.setOnClickListener(this);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		holder.itemView.setTag(position);
		holder.sheng.setText(mDatas.get(position).getKindergartenName());

		holder.allui.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position is the one captured at bind time; it stays current because
				// rebinding a recycled holder replaces this handler.
				onItemClickListener.onItemClick(holder.allui, position);
			}
		});
	}

	@Override
	public int getItemCount() {
		return mDatas.size();
	}

	@Override
	public void onClick(View view) {
		if (onItemClickListener != null) onItemClickListener.onItemClick(view, (int) view.getTag());
	}


	static
	class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.sheng)
		TextView sheng;
		@BindView(R.id.next)
		TextView next;
		@BindView(R.id.allui)
		LinearLayout allui;
		ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
