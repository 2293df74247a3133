/*
 * Shows a RecyclerView of short videos from a list of MicroDramaInfo, one full-size
 * AliyunVodPlayerView per row with controls for report, user info, follow, collect and link.
 * onBindViewHolder points the row's player at the entry's video URL and attaches four player
 * callbacks. Each callback is a static nested class that reaches the adapter only through a
 * WeakReference. Taps are not handled here; they go to the OnItemClickListener with the list, the
 * position and a type code from 0 to 5. Binding attaches click handlers only when that listener is
 * already set.
 */
package com.video.yx.trtc.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.video.yx.R;
import com.video.yx.newlive.weight.CustomBoldTextView;
import com.video.yx.newlive.weight.player.listener.OnAutoPlayListener;
import com.video.yx.newlive.weight.player.view.control.ControlView;
import com.video.yx.newlive.weight.player.widget.AliyunVodPlayerView;
import com.video.yx.trtc.bean.MicroDramaInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.List;

public class MicroDramaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The caller's list is kept as is, not copied. It must be non-null, because getItemCount calls
     * size on it without a check.
     */
    private final List<MicroDramaInfo> list;
    private boolean isShow = false;
    private OnItemClickListener onItemClickListener;

    /**
     * Affects only rows bound after this call; rows bound earlier keep the handlers, or the lack
     * of them, that they got at bind time.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MicroDramaAdapter(Activity activity, List<MicroDramaInfo> list) {
        mContext = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_microdrama, parent, false);
        return new MicroDramaAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Stores the bound position on the row view as its tag.
        holder.itemView.setTag(position);
        MicroDramaAdapter.ViewHolder viewHolder = (MicroDramaAdapter.ViewHolder) holder;

        // Keeps an empty list from reaching get; with items present, the position passed in is
        // within range.
        if (list != null && list.size() > 0) {
            MicroDramaInfo info = list.get(position);

            viewHolder.imgPlay.setVisibility(View.GONE);
            viewHolder.playerView.setVideoModel(1);
            viewHolder.playerView.setKeepScreenOn(true);
            viewHolder.playerView.setEnableHardwareDecoder(false);
            viewHolder.playerView.setAutoPlay(true);
            // Each bind builds a fresh UrlSource from this entry's URL, so a recycled row's player
            // is given the new video instead of the one it last showed.
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(info.getVideoUrl());
            viewHolder.playerView.setLocalSource(urlSource);
            viewHolder.playerView.setOperatorPlay(false);

            // Called on every bind after the new source is set, so the reused player is stopped
            // each time a row is rebound.
            viewHolder.playerView.onStop();
            //开始播放
            viewHolder.playerView.setOnAutoPlayListener(new OnAutoPlayListener() {
                @Override
                public void onAutoPlayStarted() {
                }
            });

            //准备完成
            viewHolder.playerView.setOnPreparedListener(new PlayerPreparedListener(this));
            //播放结束
            viewHolder.playerView.setOnCompletionListener(new PlayerCompletionListener(this));
            //播放信息
            viewHolder.playerView.setOnInfoListener(new PlayerInfoListener(this));
            //控制栏隐藏
            viewHolder.playerView.setOnControlViewHideListener(new PlayerCompletionListener.PlayerControlViewHideListener(this));

            //宽高铺满父布局
            ViewGroup.LayoutParams lp = viewHolder.playerView.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            viewHolder.playerView.setLayoutParams(lp);

            // Handlers capture list and position at bind time and pass a type code: 0 play/pause,
            // 1 report, 2 user info, 3 follow, 4 collect, 5 link. A reused row is rebound and
            // receives handlers for its new position.
            if (onItemClickListener != null) {
                //点击播放/暂停按钮
                viewHolder.playerView.setOnPlayStateBtnClickListener(playState -> {
                    Log.e("RxAndroid", " === position ===" + info.isPlay());
                    onItemClickListener.onItemClick(list, position, 0);
                });
                //更多
                viewHolder.imgMore.setOnClickListener(view -> {

                });
                viewHolder.tvReport.setOnClickListener(view -> {
                    //举报
                    onItemClickListener.onItemClick(list, position, 1);
                });
                viewHolder.llInfo.setOnClickListener(view -> {
                    //点击用户信息
                    onItemClickListener.onItemClick(list, position, 2);
                });
                //关注
                viewHolder.tvAttention.setOnClickListener(view -> {
                    onItemClickListener.onItemClick(list, position, 3);
                });
                //收藏
                viewHolder.llCollected.setOnClickListener(view -> {
                    onItemClickListener.onItemClick(list, position, 4);
                });
                //链接
                viewHolder.llLink.setOnClickListener(view -> {
                    onItemClickListener.onItemClick(list, position, 5);
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // No null check here, unlike the guard in onBindViewHolder; a null list fails at this
        // call.
        return list.size();
    }

    /**
     * The fields are package-private so the binding class can assign them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        @BindView(com.tencent.liteav.demo.videorecord.R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.img_more)
        ImageView imgMore;
        @BindView(R.id.tv_report)
        TextView tvReport;
        @BindView(R.id.img_play)
        ImageView imgPlay;
        @BindView(R.id.avp_alvS_video)
        AliyunVodPlayerView playerView;
        @BindView(R.id.tv_current_time)
        CustomBoldTextView tvCurrentTime;
        @BindView(R.id.tv_total_time)
        CustomBoldTextView tvTotalTime;
        @BindView(R.id.ll_info)
        LinearLayout llInfo;
        @BindView(R.id.cir_head)
        CircleImageView cirHead;
        @BindView(R.id.tv_theme)
        TextView tvTheme;
        @BindView(R.id.tv_attention)
        TextView tvAttention;
        @BindView(R.id.ll_collected)
        LinearLayout llCollected;
        @BindView(R.id.img_collected)
        ImageView imgCollected;
        @BindView(R.id.ll_link)
        LinearLayout llLink;
        @BindView(R.id.img_link)
        ImageView imgLink;
        @BindView(R.id.tv_collected_num)
        CustomBoldTextView tvCollectedNum;
        @BindView(R.id.tv_link_num)
        CustomBoldTextView tvLinkNum;
        @BindView(R.id.tv_comment_num)
        CustomBoldTextView tvCommentNum;
        @BindView(R.id.tv_share_num)
        CustomBoldTextView tvShareNum;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Static, so it holds no implicit reference to the adapter. The adapter is reached only
     * through the WeakReference, whose get returns null once the adapter has been collected.
     */
    public static class PlayerCompletionListener implements IPlayer.OnCompletionListener {
        private WeakReference<MicroDramaAdapter> mWeakReference;

        public PlayerCompletionListener(MicroDramaAdapter microDramaAdapter) {
            super();
            mWeakReference = new WeakReference<MicroDramaAdapter>(microDramaAdapter);
        }

        @Override
        public void onCompletion() {
            final MicroDramaAdapter adapter = mWeakReference.get();
        }

        /**
         * Nested inside PlayerCompletionListener, so callers name it
         * PlayerCompletionListener.PlayerControlViewHideListener, as onBindViewHolder does.
         */
        public static class PlayerControlViewHideListener implements ControlView.OnControlViewHideListener {
            private WeakReference<MicroDramaAdapter> weakReference;

            public PlayerControlViewHideListener(MicroDramaAdapter microDramaAdapter) {
                super();
                weakReference = new WeakReference<MicroDramaAdapter>(microDramaAdapter);
            }

            @Override
            public void onControlViewHide() {
                final MicroDramaAdapter microDramaAdapter = weakReference.get();
            }
        }
    }

    public static class PlayerInfoListener implements IPlayer.OnInfoListener {
        private WeakReference<MicroDramaAdapter> mWeakReference;

        public PlayerInfoListener(MicroDramaAdapter microDramaAdapter) {
            super();
            mWeakReference = new WeakReference<MicroDramaAdapter>(microDramaAdapter);
        }

        @Override
        public void onInfo(InfoBean infoBean) {
            MicroDramaAdapter videoAdapter = mWeakReference.get();
            // A null referent means the adapter has been collected, so the callback returns before
            // it reads infoBean.
            if (videoAdapter == null) {
                return;
            }
            InfoCode code = infoBean.getCode();
            if (code == InfoCode.CurrentPosition) {
                //当前播放进度，暂不处理
            }
        }
    }

    /**
     * Uses the same weak-reference pattern as the other listeners; get may yield null after the
     * adapter is gone.
     */
    public static class PlayerPreparedListener implements IPlayer.OnPreparedListener {
        private WeakReference<MicroDramaAdapter> mWeakReference;

        public PlayerPreparedListener(MicroDramaAdapter microDramaAdapter) {
            mWeakReference = new WeakReference<MicroDramaAdapter>(microDramaAdapter);
        }

        @Override
        public void onPrepared() {
            MicroDramaAdapter microDramaAdapter = mWeakReference.get();
        }
    }

    /**
     * Receives the adapter's own list object, not a copy, together with one of the type codes used
     * when click handlers are attached.
     */
    public interface OnItemClickListener {
        void onItemClick(List<MicroDramaInfo> list, int position, int type);
    }
}
