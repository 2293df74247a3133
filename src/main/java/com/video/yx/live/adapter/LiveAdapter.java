/*
 * Shows live rooms in an AdapterView: the host avatar, room cover, nickname, room number,
 * description and maxpv count. Parts of the row are shown or hidden by live status and by
 * position. Rows are recycled through a holder held in the view tag, and every bind sets each of
 * these values again so nothing carries over from the row's previous position. The cover path is
 * rebuilt against Constant.IMGURL, so relative and already-prefixed paths give the same URL.
 */
package com.video.yx.live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.live.mode.LiveRoom;
import com.video.yx.util.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class LiveAdapter extends BaseAdapter {

    private List<LiveRoom.ObjBean> mlist = new ArrayList<>();
    private Context mContext;

    public LiveAdapter(List<LiveRoom.ObjBean> mlist, Context mContext) {
        super();
        this.mlist = mlist;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_live, null);
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            holder.nickname = (TextView) convertView.findViewById(R.id.nickname);
            holder.roomnum = (TextView) convertView.findViewById(R.id.roomnum);
            holder.isbo = (TextView) convertView.findViewById(R.id.isbo);
            holder.context = (TextView) convertView.findViewById(R.id.context);
            holder.iscontext = (TextView) convertView.findViewById(R.id.iscontext);
            holder.line = (TextView) convertView.findViewById(R.id.line);
            holder.all = (LinearLayout) convertView.findViewById(R.id.all);
            holder.bottom = (LinearLayout) convertView.findViewById(R.id.bottom);
            holder.number = (TextView) convertView.findViewById(R.id.num);
			holder.head = (CircleImageView)convertView.findViewById(R.id.head);
			holder.num = (TextView)convertView.findViewById(R.id.num);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

		// The avatar is loaded only when a photo path is present; otherwise it is cleared.
		if (!TextUtils.isEmpty(mlist.get(position).getPhoto())) {
			GlideUtil.setUserImgUrl(mContext, mlist.get(position).getPhoto(), holder.head);
		} else {
			Glide.with(mContext).clear(holder.head);
		}

        // Every occurrence of the prefix is removed and one is put back at the front, so "a.jpg"
        // and IMGURL + "a.jpg" both become IMGURL + "a.jpg". The room picture path must not be
        // null.
        String url = Constant.IMGURL + mlist.get(position).getRoomPicUrl()
                .replace(Constant.IMGURL, "");
        GlideUtil.setImgUrl(mContext, url, holder.img);
        holder.nickname.setText(mlist.get(position).getNickName());
        holder.roomnum.setText(mlist.get(position).getRoomNo());
        holder.context.setText(mlist.get(position).getRoomDescribe());

		// The view count is shown as returned, with no abbreviation.
		holder.num.setText(mlist.get(position).getMaxpv());

        // A status of 1 shows the live badge and the all and bottom sections and hides iscontext;
        // any other status does the reverse. All four are set in each branch because a recycled
        // row keeps the visibility from its last position.
        if (mlist.get(position).getLiveStatus() == 1) {
            holder.iscontext.setVisibility(View.GONE);
            holder.all.setVisibility(View.VISIBLE);
            holder.isbo.setVisibility(View.VISIBLE);
            holder.bottom.setVisibility(View.VISIBLE);
        } else {
            holder.iscontext.setVisibility(View.VISIBLE);
            holder.all.setVisibility(View.GONE);
            holder.isbo.setVisibility(View.GONE);
            holder.bottom.setVisibility(View.GONE);

        }
        // Odd positions hide the line and even ones show it, so position 0 shows it, 1 hides it
        // and 2 shows it.
        if (position % 2 == 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    class ViewHolder {
        private ImageView img;
        private TextView nickname, roomnum, context, iscontext, line, num;
		private TextView isbo;
        private TextView number;
        private CircleImageView head;
        private LinearLayout all, bottom;
    }

}
