/*
 * Lists recorded live chapters as rows with a cover, title, duration and record time, plus buttons
 * for password, payment, playback, cover and delete. onBindViewHolder formats one bean and chooses
 * button labels and colours from its chapterSet and chapterStatus. It then wires each clickable
 * view to its own method of the nested OnItemClickListener, passing that bean. The listener is
 * optional: every click handler checks it for null, so clicks before setOnItemClickListener do
 * nothing.
 */
package com.video.yx.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.live.mode.LivePlayback;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.TimeUtils;

import java.util.List;

public class LivePlaybackAdapter extends RecyclerView.Adapter<LivePlaybackAdapter.VideoHolder> {


	private List<LivePlayback.ObjBean> mlist;

	private Context mContext;

	private OnItemClickListener onItemClickListener;



	public LivePlaybackAdapter(List<LivePlayback.ObjBean> canBeList, Context context) {

		mlist = canBeList;
		mContext = context;
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	@Override
	public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_playback_list, parent, false);
		return new VideoHolder(view);
	}

	@Override
	public void onBindViewHolder(final VideoHolder holder, int position) {

		// Captured as final so the click handlers below report this row's bean directly rather
		// than looking it up by position later.
		final LivePlayback.ObjBean itemObj = mlist.get(position);

		holder.tv_title.setText(itemObj.getChapterName());

		GlideUtil.setImgUrl(mContext, itemObj.getImgUrl(), holder.iv_cover);
		// getDuration must be a whole number of seconds in decimal text, or parseInt throws. For
		// 3725: hour is 3725/3600 = 1, minute is 3725%3600/60 = 125/60 = 2, and second is 125%60 =
		// 5, giving "01:02:05". Values under 10 get a leading zero, and 100 hours or more show
		// three hour digits.
		int allTime = Integer.parseInt(itemObj.getDuration());
		int hour = allTime / 3600;
		String hour1 = hour > 9 ? hour + "" : "0" + hour;
		String minute1;
		String second1;
		int minute = allTime % 3600 / 60;
		minute1 = minute > 9 ? minute + "" : "0" + minute;
		int second = allTime % 3600 % 60;
		second1 = second > 9 ? second + "" : "0" + second;
		String time = hour1 + ":" + minute1 + ":" + second1;
		holder.tv_video_duration.setText(mContext.getString(R.string.video_duration) + time);
		// The same creation time is formatted twice, once as month/day with a trailing space and
		// once as hour:minute, and the two are joined after the record_time label.
		holder.tv_time.setText(mContext.getString(R.string.record_time) + TimeUtils.longToString(itemObj.getCreateDatetime(), "MM/dd ") + TimeUtils.longToString(itemObj.getCreateDatetime(), "HH:mm"));

		// Both views first offer setting (a password, a price); chapterSet 1 then offers cancelling
		// the password, and 2 cancelling payment on tv_setpay.
		holder.tv_setpwd.setText(mContext.getString(R.string.set_password));
		holder.tv_setpwd.setTextColor(mContext.getResources().getColor(R.color.color_ED5151));
		holder.tv_setpwd.setBackgroundResource(R.drawable.bg_red_shape);
		holder.tv_setpay.setText(mContext.getString(R.string.set_payment));
		holder.tv_setpay.setTextColor(mContext.getResources().getColor(R.color.color_ED5151));
		holder.tv_setpay.setBackgroundResource(R.drawable.bg_red_shape);
		// Both views were reset to the set look above because a reused holder could still show the
		// cancel look of its last row. chapterSet then switches at most one of them, and any value
		// other than 1 or 2 leaves both in the set look.
		switch (itemObj.getChapterSet()) {
			case 1:
				holder.tv_setpwd.setText(mContext.getString(R.string.cancel_set_password));
				holder.tv_setpwd.setBackgroundResource(R.drawable.bg_yellow_shape);
				holder.tv_setpwd.setTextColor(mContext.getResources().getColor(R.color.color_F08E35));
				break;
			case 2:
				holder.tv_setpay.setText(mContext.getString(R.string.cancel_set_payment));
				holder.tv_setpay.setBackgroundResource(R.drawable.bg_yellow_shape);
				holder.tv_setpay.setTextColor(mContext.getResources().getColor(R.color.color_F08E35));
				break;
		}
		// Unlike the buttons above, tv_playback is not reset first, so a chapterStatus other than
		// 0 or 1 leaves it as the layout or this holder's last bind left it.
		switch (itemObj.getChapterStatus()) {
			case 0:
				holder.tv_playback.setText(mContext.getString(R.string.live_playback));
				holder.tv_playback.setTextColor(mContext.getResources().getColor(R.color.color_ED5151));
				holder.tv_playback.setBackgroundResource(R.drawable.bg_red_shape);
				break;
			case 1:
				holder.tv_playback.setText(mContext.getString(R.string.live_stopplay));
				holder.tv_playback.setBackgroundResource(R.drawable.bg_yellow_shape);
				holder.tv_playback.setTextColor(mContext.getResources().getColor(R.color.color_F08E35));
				break;
		}

		// These six handlers are replaced on every bind, and each forwards the view and this row's
		// bean to one listener method; the cover image goes to onItemClick.
		holder.iv_cover.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (onItemClickListener != null) {
					onItemClickListener.onItemClick(view, itemObj);
				}
			}
		});


		holder.tv_set_cover.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (onItemClickListener != null) {

					onItemClickListener.onCoverClick(view, itemObj);
				}
			}
		});

		holder.iv_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (onItemClickListener != null) {

					onItemClickListener.onDeleteClick(view, itemObj);
				}
			}
		});

		holder.tv_setpwd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				if (onItemClickListener != null) {
					onItemClickListener.onSetPwdClick(view, itemObj);
				}
			}
		});


		holder.tv_setpay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				if (onItemClickListener != null) {
					onItemClickListener.onSetPayClick(view, itemObj);
				}
			}
		});


		holder.tv_playback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				if (onItemClickListener != null) {
					onItemClickListener.onPlayBackClick(view, itemObj);
				}
			}
		});

	}

	@Override
	public int getItemCount() {

		return mlist.size();
	}


	/**
	 * The id is just the position, so it changes when rows move.
	 */
	@Override
	public long getItemId(int i) {
		return i;
	}


	public class VideoHolder extends RecyclerView.ViewHolder {


		@BindView(R.id.iv_cover)
		ImageView iv_cover;
		/**
		 * tv_title and tv_time take their ids from other modules' R classes, matching the binding
		 * class.
		 */
		@BindView(com.tencent.liteav.demo.videorecord.R.id.tv_title)
		TextView tv_title;
		@BindView(R.id.tv_video_duration)
		TextView tv_video_duration;
		@BindView(com.tencent.liteav.demo.common.R.id.tv_time)
		TextView tv_time;

		@BindView(R.id.tv_playback)
		TextView tv_playback;
		@BindView(R.id.tv_setpwd)
		TextView tv_setpwd;

		@BindView(R.id.tv_setpay)
		TextView tv_setpay;


		@BindView(R.id.iv_delete)
		ImageView iv_delete;

		@BindView(R.id.tv_set_cover)
		TextView tv_set_cover;


		VideoHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}


	public interface OnItemClickListener {
		void onItemClick(View view, LivePlayback.ObjBean obj);

		void onCoverClick(View view, LivePlayback.ObjBean obj);

		void onDeleteClick(View view, LivePlayback.ObjBean obj);

		void onSetPwdClick(View view, LivePlayback.ObjBean obj);

		void onSetPayClick(View view, LivePlayback.ObjBean obj);

		void onPlayBackClick(View view, LivePlayback.ObjBean obj);
	}
}
