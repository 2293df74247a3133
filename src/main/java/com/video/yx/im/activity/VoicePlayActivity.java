/*
 * Plays the audio at the "url" extra with a MediaPlayer that is prepared asynchronously in
 * initView and starts by itself once ready. The prepared flag is set only by the prepared
 * callback, and it gates the play/pause button so the button cannot drive the player too early.
 * The button label follows the state: pause while playing, play after a pause or at completion.
 * The player is released in onDestroy.
 */
package com.video.yx.im.activity;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.util.ToastUtils;

/**
 * 播放一段群语音存档（"url"，标题 "name"）：点播放 / 暂停切换
 */
public class VoicePlayActivity extends BaseActivity {

    private MediaPlayer player;
    /**
     * Stays false until onPrepared runs; calling start on a MediaPlayer before it is prepared is
     * an illegal state.
     */
    private boolean prepared;
    private TextView tvPlay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_play;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_voice_name)).setText(getIntent().getStringExtra("name"));
        tvPlay = (TextView) findViewById(R.id.tv_voice_play);
        player = new MediaPlayer();
        try {
            player.setDataSource(getIntent().getStringExtra("url"));
            player.setOnPreparedListener(mp -> {
                prepared = true;
                mp.start();
                tvPlay.setText(APP.getContext().getString(R.string.str_voice_pause));
            });
            player.setOnCompletionListener(mp -> tvPlay.setText(APP.getContext().getString(R.string.str_voice_play)));
            // prepareAsync returns at once; if setDataSource fails, for example on a null or bad
            // url, the catch shows a toast, prepared stays false and the button does nothing.
            player.prepareAsync();
        } catch (Exception e) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_voice_fail));
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_voice_back).setOnClickListener(v -> finish());
        // Relies on tvPlay having been set in initView.
        tvPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!prepared) return;
                if (player.isPlaying()) {
                    player.pause();
                    tvPlay.setText(APP.getContext().getString(R.string.str_voice_play));
                } else {
                    player.start();
                    tvPlay.setText(APP.getContext().getString(R.string.str_voice_pause));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the player's native resources; the null check covers a player that was never
        // created.
        if (player != null) player.release();
        super.onDestroy();
    }
}
