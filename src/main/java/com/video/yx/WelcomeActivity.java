/*
 * Launch screen that makes sure three phone-state and storage permissions are held, then routes
 * the user onward and finishes itself. On API 23 and up, initView requests the permissions when
 * any is missing and otherwise calls time() at once. The permission callback calls time() when the
 * permissions are granted, or shows an exit dialog that is given this activity's handler. time()
 * deletes saved draft videos once, keeps any URI from an ACTION_VIEW launch, and starts the guide,
 * advertisement, or role-based main screen.
 */
package com.video.yx;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.liteav.demo.videoediter.TCVideoEditerMgr;
import com.tencent.liteav.demo.videoediter.TCVideoFileInfo;
import com.video.yx.base.BaseActivity;
import com.video.yx.edu.teacher.TeacherMainActivity;
import com.video.yx.edu.user.tsg.dialog.QXExitDialog;
import com.video.yx.util.AppStatusManager;
import com.video.yx.util.FileUtils;
import com.video.yx.util.LKPrefUtil;

import java.util.ArrayList;

/**
 *
 * 启动位于主页面的第一个界面入口
 */

public class WelcomeActivity extends BaseActivity {

    /**
     * 申请权限返回码
     */
    private static final int PERMISSION_REQUEST = 100;
    /**
     * Data URI from an ACTION_VIEW launch, passed on as the uri extra so the next screen receives
     * it.
     */
    private Uri mUri;
    //需要申请的权限
    private String[] permissions = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        //android6.0以后需要自行获取文件读取权限
        if (Build.VERSION.SDK_INT >= 23) {
            // When any of the three is missing, all of them are requested together, and routing
            // waits for onRequestPermissionsResult.
            if (lacksPermissions()) {
                ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST);
            } else {
                time();
            }
        } else {
            time();
        }
        initImmersionBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /*判断是否缺少权限*/
    public boolean lacksPermissions() {
        // Returns true at the first missing permission and false only when every listed one is
        // granted.
        for (String permission : permissions) {
            if (lacksPermission(this, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否缺少权限
     */
    private static boolean lacksPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_DENIED;
    }

    private String nexturi, advurl;

    private void time() {
        // Cleared on the guide and advertisement paths, so the fade transition is applied only
        // when going straight to a main screen.
        boolean isStartNextActivity = true;
        // The catch lets routing go on even if clearing the drafts throws.
        try {
            //如果草稿第一次清掉
            if (!LKPrefUtil.getBoolean("cleanDraft", false)) {
                ArrayList<TCVideoFileInfo> list = TCVideoEditerMgr.getInstance(this).getDraftVideo();
                for (int i = 0; i < list.size(); i++) {
                    FileUtils.deleteFile(list.get(i).getFilePath());
                }
                SharedPreferences pref = getSharedPreferences("draftvideo", Context.MODE_PRIVATE);
                pref.edit().clear().commit();
                // Set only after the files and the draftvideo preferences are cleared, so the
                // cleanup repeats on later launches until one run completes.
                LKPrefUtil.putBoolean("cleanDraft", true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = getIntent();
        //通知调起APP，需要获取通过URI传递的参数
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            mUri = intent.getData();
        }
        // The guide is skipped only when isfrist holds exactly the string false; a missing value
        // returns the default, which does not match, so GuideActivity is started.
        if (getSharedPreferences("", Context.MODE_PRIVATE)
                .getString("isfrist", "")
                .equals("false")) {
            if (TextUtils.isEmpty(nexturi)) {
                Intent nextActivity;
                // The stored role flag chooses the teacher home over the regular main screen.
                if (LKPrefUtil.getBoolean("ROLE_TEACHER", false)) {
                    nextActivity = new Intent(getApplicationContext(), TeacherMainActivity.class);
                } else {
                    nextActivity = new Intent(getApplicationContext(), MainActivity.class);
                }
                if (null != mUri) {
                    nextActivity.putExtra("uri", mUri.toString());
                }
                AppStatusManager.getInstance().setAppStatus(1);
                startActivity(nextActivity);
            } else {
                isStartNextActivity = false;
                Intent nextActivity = new Intent(getApplicationContext(), AdvertisementActivity.class);
                nextActivity.putExtra("img", nexturi);
                nextActivity.putExtra("advurl", advurl);
                if (null != mUri) {
                    nextActivity.putExtra("uri", mUri.toString());
                }
                AppStatusManager.getInstance().setAppStatus(1);
                startActivity(nextActivity);
            }

        } else {
            isStartNextActivity = false;
            Intent nextActivity = new Intent(getApplicationContext(), GuideActivity.class);
            AppStatusManager.getInstance().setAppStatus(1);
            startActivity(nextActivity);
        }
        // Finishes on every path so the launch screen leaves the back stack; the transition is set
        // right after finish, as the platform expects, so it applies to this exit.
        finish();
        if (isStartNextActivity) {
            overridePendingTransition(R.anim.splash_fade_in, R.anim.splash_fade_out);
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }


    private void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_BAR)//隐藏状态栏或导航栏或两者，不写默认不隐藏
                .init();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST:
                // When the permissions are granted, routing goes on through time(); otherwise a
                // QXExitDialog is shown and is given this activity's handler.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    time();
                } else {
                    new QXExitDialog(this, getHandler()).showDialog();
                }
                break;
        }
    }

    @Override
    protected void onHandleMsg(Message msg) {
        super.onHandleMsg(msg);
        // Message 101 finishes the activity, and 100 requests the permissions again, which leads
        // back to onRequestPermissionsResult.
        switch (msg.what) {
            case 101:
                finish();
                break;
            case 100:
                ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST);
        }
    }
}
