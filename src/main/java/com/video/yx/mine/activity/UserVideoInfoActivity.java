/*
 * Plays one video from a list passed in the launching intent on a SurfaceView, looping it, and
 * lists all videos below so that a tap switches playback. show stores the chosen index in current,
 * updates the caption and the adapter's highlight, then calls play, which builds a fresh
 * MediaPlayer. play does nothing until the surface is valid, so surfaceCreated starts the current
 * video once the surface exists. surfaceDestroyed and onDestroy release the player, and play
 * releases the old player first, so at most one MediaPlayer is alive.
 */
package com.video.yx.mine.activity;

import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.mine.adapter.UserVideoAdapter;
import com.video.yx.video.bean.VideoInfoBean;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 播放我的作品（"video" 为作品列表，"position" 为先播的一条）：上方播放，下方列表点选切换
 */
public class UserVideoInfoActivity extends BaseActivity implements SurfaceHolder.Callback, OnItemClickListener {

    @BindView(R.id.surfaceView)
    SurfaceView mSurfaceView;
    @BindView(R.id.bottom_progress)
    ProgressBar progressBar;
    @BindView(R.id.line1)
    TextView mTvLine1;
    @BindView(R.id.line2)
    TextView mTvLine2;
    @BindView(R.id.view_linear_loading)
    LinearLayout mViewLine;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Final and handed to the adapter, so it is filled once in initView and never replaced.
     */
    private final List<VideoInfoBean> videos = new ArrayList<>();
    private UserVideoAdapter adapter;
    /**
     * Null whenever nothing is loaded; releasePlayer resets it.
     */
    private MediaPlayer player;
    /**
     * Index of the video shown. If the intent's position is out of range it keeps that value, and
     * both show and surfaceCreated bounds-check it before use.
     */
    private int current;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_video_info;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView() {
        // A missing extra leaves videos empty; show(0) then returns and nothing plays.
        List<VideoInfoBean> list = (List<VideoInfoBean>) getIntent().getSerializableExtra("video");
        if (list != null) videos.addAll(list);
        current = getIntent().getIntExtra("position", 0);
        adapter = new UserVideoAdapter(this, videos);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        mSurfaceView.getHolder().addCallback(this);
        // If the surface is not valid yet, play returns early here and surfaceCreated starts
        // playback later from current.
        show(current);
    }

    @Override
    protected void initListener() {
    }

    private void show(int position) {
        // Out-of-range positions are ignored and current is left unchanged; for example, position
        // 3 with 3 videos returns here.
        if (position < 0 || position >= videos.size()) return;
        current = position;
        VideoInfoBean bean = videos.get(position);
        mTvLine1.setText(bean.getVideoDescribe());
        // The formatted string takes the like count, then the comment count.
        mTvLine2.setText(APP.getContext().getString(R.string.mine_video_counts, bean.getLikeNum(), bean.getCommentNum()));
        adapter.setPlaying(position);
        play(bean.getVideoUrl());
    }

    private void play(String url) {
        // Releasing before the URL check means picking a video with no URL still stops the
        // previous one.
        releasePlayer();
        // A valid surface is needed for setDisplay; without one, playback waits for
        // surfaceCreated.
        if (url == null || url.isEmpty() || !mSurfaceView.getHolder().getSurface().isValid()) return;
        mViewLine.setVisibility(View.VISIBLE);
        player = new MediaPlayer();
        try {
            player.setDisplay(mSurfaceView.getHolder());
            player.setDataSource(url);
            // Runs once async preparation finishes. It hides the loading view, sets the progress
            // maximum to the duration in milliseconds, and loops the clip.
            player.setOnPreparedListener(mp -> {
                mViewLine.setVisibility(View.GONE);
                progressBar.setMax(mp.getDuration());
                mp.setLooping(true);
                mp.start();
            });
            // Returns at once; preparation continues in the background.
            player.prepareAsync();
        } catch (Exception e) {
            mViewLine.setVisibility(View.GONE);
            releasePlayer();
            Toast.makeText(this, "视频播放失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        show(position);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The same bounds check as show, because current may come straight from the intent.
        if (current >= 0 && current < videos.size()) play(videos.get(current).getVideoUrl());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releasing here stops the player from drawing to a surface that no longer exists;
        // surfaceCreated rebuilds it from current.
        releasePlayer();
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, in case the surface callback has not already done it.
        releasePlayer();
        super.onDestroy();
    }
}
