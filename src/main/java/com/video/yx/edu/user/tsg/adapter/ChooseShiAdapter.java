/*
 * Lists cities from a list of Sheng.DataBodyBean entries, using the same item_choose_school row as
 * the province list, and passes taps to an OnItemClickListener. Each bind tags the row with its
 * position and writes the city name into sheng. It also attaches an allui click handler that
 * reports allui and the bound position, and hides next when onlyChooseAddress was passed as true.
 * Taps on the row root go through onClick instead, which reads the position back from the tag.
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

public class ChooseShiAdapter extends RecyclerView.Adapter<ChooseShiAdapter.ViewHolder> implements View.OnClickListener {
	private Context mContext;
	private List<Sheng.DataBodyBean> mDatas;
	private OnItemClickListener onItemClickListener;
	private boolean onlyChooseAddress;

	private String id;

	public ChooseShiAdapter(Context context,List<Sheng.DataBodyBean> list,boolean chooseAddress) {
		this.mContext = context;
		this.mDatas = list;
		onlyChooseAddress=chooseAddress;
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
		// Setting the tag on every bind means onClick reads the position of the most recent bind,
		// even for a recycled view.
		holder.itemView.setTag(position);
		holder.sheng.setText(mDatas.get(position).getCityName());
		holder.allui.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onItemClickListener.onItemClick(holder.allui, position);
			}
		});
		if (onlyChooseAddress){
			holder.next.setVisibility(View.GONE);
		}else {
			holder.next.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public int getItemCount() {
		return mDatas.size();
	}

	@Override
	public void onClick(View view) {
		// The cast relies on onBindViewHolder having stored an Integer tag first; the listener
		// call is skipped while no listener is set.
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
