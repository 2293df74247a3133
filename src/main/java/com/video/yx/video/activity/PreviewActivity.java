/*
 * Plays a single video in a looping player and lets the user download it. The video URL comes from
 * the "url" intent extra. initView reads the extras, builds the IjkVideoView with a
 * TikTokController, and calls startPlay. startPlay attaches the player to the layout container and
 * replaces proxyUrl with the proxied address before starting playback. The "next" button later
 * downloads whatever proxyUrl then holds. Lifecycle callbacks pause the player and release it, and
 * an EventBus message of type 1369 closes the screen. A static helper checks runtime permissions
 * and requests missing ones.
 */
package com.video.yx.video.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.animutils.SilkyAnimation;
import com.video.yx.base.BaseActivity;
import com.video.yx.bean.MessageEventObj;
import com.video.yx.util.DownloadAppUtils;
import com.video.yx.util.GlideUtil;
import com.video.yx.widget.TikTokController;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PreviewActivity extends BaseActivity {
    private SilkyAnimation silkyAnimation;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.tvTitleName)
    TextView tvTitleName;

    private IjkVideoView mIjkVideoView;
    private TikTokController mTikTokController;
    private String proxyUrl;
    private PlayerConfig config;
    /**
     * Returns true below Android M, where permissions are granted at install. From M on, it is
     * true only if storage write, both location permissions and CALL_PHONE are already granted. If
     * any of these is missing, it asks for a wider list of ten permissions. The return value
     * reflects the state before that request, because the user's answer arrives later.
     */
    public   static boolean checkPermission(AppCompatActivity context) {
        boolean isAllGranted = true;
        // 版本判断。当手机系统大于 23 时，才有必要去判断权限是否获取
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 检查权限是否已经授权 GRANTED---授权  DENIED---拒绝

            isAllGranted =   (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED);
            if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                isAllGranted = false;
            }
            if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                isAllGranted = false;
            }
            if (context.checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                isAllGranted = false;
            }


            if (!isAllGranted) {
                String[]    permissionList = new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                        Manifest.permission.VIBRATE, Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA};
                // The request is asynchronous; the result is delivered to the passed activity's
                // permission callback with request code 102.
                context.requestPermissions(permissionList,     102);
            }
        }

        return isAllGranted;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview;
    }



    @Override
    protected void initView() {
        proxyUrl = getIntent().getStringExtra("url");
        // When opened with from="shop", the download button is hidden, leaving playback only. The
        // isEmpty check guards against a null extra before equals is called.
        String shop = getIntent().getStringExtra("from");
        if(!TextUtils.isEmpty(shop)&&shop.equals("shop")){
            next.setVisibility(View.GONE);

        }
        mIjkVideoView = new IjkVideoView(this);
        // Looping config makes the preview restart at the end instead of stopping.
        config = new PlayerConfig.Builder()
                .setLooping()
                .build();
        mIjkVideoView.setPlayerConfig(config);
        mTikTokController = new TikTokController(this);
        mIjkVideoView.setVideoController(mTikTokController);
        // startPlay runs before the click handler is set and rewrites proxyUrl. The download below
        // therefore uses the proxied URL, not the raw extra.
        startPlay();
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check runs on the value left by startPlay, after the proxy rewrite.
                if(!TextUtils.isEmpty(proxyUrl)){
                    Constant.ISGENGXIN=false;
                    // The button is hidden immediately so a second tap cannot start another
                    // download of the same file.
                    next.setVisibility(View.GONE);
                    // Saves the video under the fixed name aishang.mp4, so each download targets
                    // that same name.
                    DownloadAppUtils.downloadForAutoInstall(PreviewActivity.this,proxyUrl,"aishang.mp4", APP.getContext().getString(R.string.str_maf_video));

                    Toast.makeText(PreviewActivity.this, APP.getContext().getString(R.string.l_shipinzhenging),Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(PreviewActivity.this, APP.getContext().getString(R.string.str_maf_error_download_link),Toast.LENGTH_SHORT).show();

                }

            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initListener() {

    }

    /**
     * Places the player into the video_container FrameLayout and starts it. A view can have only
     * one parent, so any existing FrameLayout parent is removed first; otherwise addView would
     * throw.
     */
    private void startPlay() {
        FrameLayout framelayout=(FrameLayout)findViewById(R.id.video_container);
        GlideUtil.setImgUrl2(this, "", mTikTokController.getThumb());
        ViewParent parent = mIjkVideoView.getParent();
        if (parent != null && parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(mIjkVideoView);
        }
        framelayout.addView(mIjkVideoView);
        // After this line proxyUrl no longer holds the intent value but the address returned by
        // the app's proxy.
        proxyUrl=APP.getProxy(this).getProxyUrl(proxyUrl);
        mIjkVideoView.setUrl(proxyUrl);
        mIjkVideoView.setScreenScale(0);
        mIjkVideoView.start();

    }
    @Override
    public void onPause() {
        super.onPause();
        // Guarded because the player exists only after initView has run.
        if (mIjkVideoView != null) {
            mIjkVideoView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Assumes initView created the player; release frees the player's resources when the
        // activity ends.
        mIjkVideoView.release();
    }
    /**
     * Delivered on the main thread through EventBus; a message of type 1369 closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEventObj msg) {
        if (msg.getType() == 1369) {
            finish();
        }
    }
}
