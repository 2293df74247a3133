/*
 * Shows a list of TsgTwoClassifyBean.ObjBean entries, one item_edu_classify_list row per entry.
 * Each row shows its icon, loaded through GlideUtil into a circular image, and its label as text.
 * Taps on a row reach the optional OnItemClickListener declared here, which receives the tapped
 * view and the bound position. The list given to the constructor is kept by reference and read on
 * every count and bind.
 */
package com.video.yx.edu.user.tsg.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.edu.user.tsg.mode.TsgTwoClassifyBean;
import com.video.yx.util.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ClassifyAdapter extends RecyclerView.Adapter<ClassifyAdapter.ClassifyViewHolder> {
	private Context mContext;
	private List<TsgTwoClassifyBean.ObjBean> mList;
	private OnItemClickListener onItemClickListener;

	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public ClassifyAdapter(Context context, List<TsgTwoClassifyBean.ObjBean> list) {
		mContext = context;
		mList = list;

	}
	@Override
	public ClassifyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_edu_classify_list, parent, false);
		return new ClassifyViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ClassifyViewHolder holder, final int position) {
		holder.itemView.setTag(position);
		TsgTwoClassifyBean.ObjBean bean = mList.get(position);
		GlideUtil.setImgUrl(mContext, bean.getIcon(), holder.civIecLPic);
		holder.tvIdcLTitle.setText(bean.getLabel());
		// A new click handler replaces the old one on each bind, so a recycled row reports its new
		// position; with no listener set, taps do nothing.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (onItemClickListener != null) {
					onItemClickListener.onItemClick(view, position);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}

	class ClassifyViewHolder extends RecyclerView.ViewHolder {
		/**
		 * This field shadows the inherited itemView; the constructor points it at the same view,
		 * so holder.itemView in onBindViewHolder resolves to it.
		 */
		View itemView;
		@BindView(R.id.tv_idcL_title)
		TextView tvIdcLTitle;
		@BindView(R.id.civ_iecL_pic)
		CircleImageView civIecLPic;

		public ClassifyViewHolder(View itemView) {
			super(itemView);
			this.itemView = itemView;
			ButterKnife.bind(this, itemView);
		}
	}

}
