/*
 * Binds a list of file records to rows of R.layout.item_folder, rendering them one of three ways
 * chosen by the type given at construction. onCreateViewHolder inflates a row and MyViewHolder
 * fills its views through ButterKnife. onBindViewHolder then writes title, time and uploader,
 * picks the icon and size text by type, and attaches listeners. A tap opens a different activity
 * per type with extras taken from the record. A long press goes to the optional
 * OnItemClickListener. The adapter reads the list it was given and keeps no copy, so changes to
 * that list show after the adapter is notified.
 */
package com.video.yx.im.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.im.activity.MeetRecordListActivity;
import com.video.yx.im.activity.MeetRecordListOldActivity;
import com.video.yx.im.activity.UserWendangListActivity;
import com.video.yx.im.activity.VoicePlayActivity;
import com.video.yx.im.mode.FilelistInfo;
import com.video.yx.util.SizeUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Kept as the caller's list object; getItemCount and onBindViewHolder read it directly.
     */
    private List<FilelistInfo.ObjBean> mDatas;
    /**
     * Only 2, 3 and 4 are handled in onBindViewHolder and in the click handler. With any other
     * value a row shows no icon or size and a tap does nothing.
     */
    private int type;
    private OnItemClickListener onItemClickListener;

    public FolderAdapter(Context context, List<FilelistInfo.ObjBean> list, int type) {
        this.mContext = context;
        this.mDatas = list;
        this.type = type;
    }

    /**
     * Only long presses are reported through this interface; plain taps are handled inside the
     * adapter.
     */
    public interface OnItemClickListener {
        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_folder, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final FilelistInfo.ObjBean objBean = mDatas.get(position);
        if (objBean != null) {
            holder.mTvTitle.setText(objBean.getFileTitle());
            // The pattern has no seconds, so two records a few seconds apart show the same time.
            // SimpleDateFormat.format(Object) accepts a Date or a Number of epoch milliseconds and
            // uses the default time zone.
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(objBean.getCreateTime());
            holder.mTvTime.setText(time);
            holder.mTvName.setText(objBean.getNickName());
            String fileSize = objBean.getFileSize();
            long size = 0;
            // fileSize holds comma-separated byte counts; sum them up
            if (!TextUtils.isEmpty(fileSize)) {
                // Each piece must be a plain integer, or Long.valueOf throws
                // NumberFormatException. For example, "1024,2048" sums to 3072, and an empty or
                // null string leaves size at 0.
                String[] sizes = fileSize.split(",");
                for (int i = 0; i < sizes.length; i++) {
                    size += Long.valueOf(sizes[i]);
                }
            }
            // Each case sets both iv_head and mTvSize, because a recycled holder still shows
            // whatever the last row set there.
            switch (type) {
                case 2:
                    // timeLong is taken as seconds and shown as total minutes and seconds. So 75
                    // gives "01:15", and 3700 gives "61:40".
                    long seconds = objBean.getTimeLong();
                    String minute = String.format("%02d:%02d", seconds / 60, seconds % 60);
                    holder.iv_head.setImageResource(R.mipmap.ic_yuyin);
                    holder.mTvSize.setText(minute);
                    break;
                case 3:
                    holder.iv_head.setImageResource(R.mipmap.ic_huiyi);
                    // Unlike case 4, this shows the raw fileSize string followed by a unit string,
                    // not the summed number.
                    holder.mTvSize.setText(fileSize + mContext.getString(R.string.str_pcs));
                    break;
                case 4:
                    holder.iv_head.setImageResource(R.mipmap.ic_folder);
                    // Here the byte total computed above is what gets formatted, so "1024,2048" is
                    // shown as the formatted value of 3072.
                    holder.mTvSize.setText(SizeUtils.FormetFileSize(size));
                    break;
            }
            // Copies of the locals are made for the anonymous listener to capture. The "size"
            // extra gets the raw comma-separated string, not the sum.
            final String finalSize = fileSize;
            final String finalTime = time;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (type) {
                        case 2:
                            // Voice entries without content open nothing.
                            if (!TextUtils.isEmpty(objBean.getFileContent())) {
                                Intent intent2 = new Intent(mContext, VoicePlayActivity.class);
                                intent2.putExtra("url", objBean.getFileContent());
                                intent2.putExtra("name", objBean.getFileName());
                                mContext.startActivity(intent2);
                            }
                            break;
                        case 3:
                            // A content value starting with "http" is treated as a file URL and
                            // opens MeetRecordListActivity. Anything else is treated as a stored
                            // record and opens MeetRecordListOldActivity with the record id and IM
                            // group id instead.
                            if (objBean.getFileContent().startsWith("http")) {
                                Intent intent8 = new Intent(mContext, MeetRecordListActivity.class);
                                intent8.putExtra("fileUrl", objBean.getFileContent());
                                mContext.startActivity(intent8);
                            } else {
                                Intent intent9 = new Intent(mContext, MeetRecordListOldActivity.class);
                                intent9.putExtra("fileId", objBean.getId());
                                intent9.putExtra("groupId", objBean.getImGroupId());
                                mContext.startActivity(intent9);
                            }
                            break;
                        case 4:
                            // Document entries always open the detail list, passing the already
                            // formatted time string, not the raw timestamp.
                            Intent intent10 = new Intent(mContext, UserWendangListActivity.class);
                            intent10.putExtra("filePath", objBean.getFileContent());
                            intent10.putExtra("fileName", objBean.getFileName());
                            intent10.putExtra("size", finalSize);
                            intent10.putExtra("time", finalTime);
                            intent10.putExtra("name", objBean.getNickName());
                            mContext.startActivity(intent10);
                            break;
                    }
                }
            });
            // position is the index at bind time, so the adapter must be notified of inserts or
            // removals for rows to rebind. Without a long-click listener the long press is left
            // unconsumed, so the click listener also runs on release.
            holder.itemView.setOnLongClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemLongClick(view, position);
                    return true;
                }
                return false;
            });
        }
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.tencent.liteav.demo.videorecord.R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_size)
        TextView mTvSize;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(com.tencent.liteav.demo.common.R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.iv_head)
        ImageView iv_head;
        /**
         * Holds the same view as RecyclerView.ViewHolder's own itemView; onBindViewHolder reads it
         * to set the row listeners.
         */
        View itemView;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Runs after super so itemView is set. It fills the @BindView fields through
            // FolderAdapter$MyViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

    }
}
