/*
 * Lists provinces from a list of Sheng.DataBodyBean entries, one item_choose_school row per entry,
 * and reports taps to an OnItemClickListener. Each bind writes the province name into sheng, shows
 * or hides next according to the onlyChooseAddress flag fixed at construction, and stores the
 * position as the row's tag. Taps reach the listener in two ways. A tap on the row root goes
 * through this adapter's onClick with the tagged position. A tap on allui goes through its own
 * handler, which passes the position captured at bind time.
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

public class ChooseSchoolAdapter extends RecyclerView.Adapter<ChooseSchoolAdapter.ViewHolder> implements View.OnClickListener {
	private Context mContext;
	private List<Sheng.DataBodyBean> mDatas;
	private OnItemClickListener onItemClickListener;
	private boolean onlyChooseAddress;

	private String id;

	public ChooseSchoolAdapter(Context context,List<Sheng.DataBodyBean> list,boolean chooseAddress) {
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
		// The tag is rewritten on each bind, so a recycled row reports its current position to
		// onClick below.
		holder.itemView.setTag(position);
		holder.sheng.setText(mDatas.get(position).getProvinceName());
		// Both branches set visibility explicitly, so a row never keeps the layout default or an
		// earlier state.
		if (onlyChooseAddress){
			holder.next.setVisibility(View.GONE);
		}else {
			holder.next.setVisibility(View.VISIBLE);
		}
		holder.allui.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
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
