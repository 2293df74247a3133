/*
 * Shows music items in a RecyclerView with one selected row, per-row download progress and a seek
 * bar for the start position. setData replaces the list and the selection; tapping a row moves the
 * selection, redraws the old and new rows and reports both choices to OnMusicSeek. Download state
 * is pushed in from outside through notifyDownloadingStart, updateProcess and
 * notifyDownloadingComplete; the adapter starts no download itself.
 */
package com.video.yx.video.music.music;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 音乐列表：点一项选中（未下载的先下载，显示进度），选中项可拖动选择开始位置
 */
public class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.MusicViewHolder> {

    /**
     * onSeekStop receives the seek bar value, an offset from the track start in the same units as
     * getDuration; onSelectMusic receives the tapped position and its item.
     */
    public interface OnMusicSeek {
        void onSeekStop(long seekTo);

        void onSelectMusic(int position, EffectBody<MusicFileBean> item);
    }

    private final Context mContext;
    private final List<EffectBody<MusicFileBean>> mData = new ArrayList<>();
    /**
     * Items currently downloading; membership decides whether a row shows its progress bar.
     * contains and remove use equals, which EffectBody does not override, so matching is by
     * identity.
     */
    private final List<EffectBody<MusicFileBean>> mDownloading = new ArrayList<>();
    private OnMusicSeek mOnMusicSeek;
    /**
     * -1 means no row is selected.
     */
    private int mSelectIndex = -1;
    /**
     * Length the music has to cover; rows whose track is not longer than this get no seek bar.
     */
    private int mRecordDuration;

    public MusicAdapter(Context context) {
        mContext = context;
    }

    public void setRecordDuration(int recordDuration) {
        mRecordDuration = recordDuration;
    }

    public void setOnMusicSeekListener(OnMusicSeek onMusicSeek) {
        mOnMusicSeek = onMusicSeek;
    }

    /**
     * Copies into the adapter's own list, so later changes to data show only after another
     * setData; an out-of-range selectIndex leaves no row selected.
     */
    public void setData(List<EffectBody<MusicFileBean>> data, int selectIndex) {
        mData.clear();
        mData.addAll(data);
        mSelectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return mSelectIndex;
    }

    /**
     * Duplicates are ignored. This only records the item; nothing is notified, so the row's bar
     * appears when it is next bound or when updateProcess runs.
     */
    public void notifyDownloadingStart(EffectBody<MusicFileBean> item) {
        if (!mDownloading.contains(item)) {
            mDownloading.add(item);
        }
    }

    /**
     * Writes straight into the holder instead of notifying, so progress ticks don't rebind the
     * row; it is ignored if the holder is null or has been recycled to another position, for
     * example to row 7 while row 3 is being updated.
     */
    public void updateProcess(MusicViewHolder holder, int progress, int position) {
        if (holder != null && holder.getAdapterPosition() == position) {
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.progressBar.setProgress(progress);
        }
    }

    /**
     * Removing the item and rebinding the row hides its progress bar; position must be the item's
     * current index.
     */
    public void notifyDownloadingComplete(EffectBody<MusicFileBean> item, int position) {
        mDownloading.remove(item);
        notifyItemChanged(position);
    }

    @Override
    public MusicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MusicViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_video_music, parent, false));
    }

    @Override
    public void onBindViewHolder(final MusicViewHolder holder, int position) {
        final EffectBody<MusicFileBean> item = mData.get(position);
        MusicFileBean music = item.getData();
        holder.tvName.setText(music.getTitle());
        holder.tvArtist.setText(music.getArtist());
        GlideUtil.setImgUrl(mContext, music.getIconUrl(), holder.ivIcon);
        // Selection is by position, not by item, so it follows the index if the list is replaced.
        boolean selected = position == mSelectIndex;
        holder.itemView.setSelected(selected);
        holder.progressBar.setVisibility(mDownloading.contains(item) ? View.VISIBLE : View.GONE);
        // Shown only on the selected row and only when the track is longer than the recording.
        // Example: duration 30000 and record 15000 make it visible with max 15000, so any start
        // from 0 to 15000 still leaves 15000 to cover the recording.
        holder.seekBar.setVisibility(selected && music.getDuration() > mRecordDuration ? View.VISIBLE : View.GONE);
        // Math.max keeps the max at 0 for tracks no longer than the recording, where the bar is
        // hidden anyway.
        holder.seekBar.setMax(Math.max(0, music.getDuration() - mRecordDuration));
        // A fresh listener is set on every bind so a recycled row never reports for its previous
        // item; only the release is reported, not each move.
        holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mOnMusicSeek != null) {
                    mOnMusicSeek.onSeekStop(seekBar.getProgress());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than the bound one, since rows can
                // shift; a negative value means the row is no longer in the adapter.
                int pos = holder.getAdapterPosition();
                if (pos < 0) {
                    return;
                }
                int old = mSelectIndex;
                mSelectIndex = pos;
                // Both rows are rebound so the old row loses its selected state and seek bar and
                // the new row gains them.
                notifyItemChanged(old);
                notifyItemChanged(pos);
                if (mOnMusicSeek != null) {
                    // Passes the item itself; whether to download it is up to the listener.
                    mOnMusicSeek.onSelectMusic(pos, mData.get(pos));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Looks up the child views by id once per holder so binding does not search the layout each
     * time.
     */
    public static class MusicViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName;
        TextView tvArtist;
        ProgressBar progressBar;
        SeekBar seekBar;

        public MusicViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_music_icon);
            tvName = (TextView) itemView.findViewById(R.id.tv_music_name);
            tvArtist = (TextView) itemView.findViewById(R.id.tv_music_artist);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pb_music_download);
            seekBar = (SeekBar) itemView.findViewById(R.id.sb_music_start);
        }
    }
}
