/*
 * Shows one live room in a vertical pager and asks the server whether the host is live before
 * attaching a pull-stream fragment or an end-of-live fragment. initView fills the pager's list
 * from the launching intent. When a page settles, the page transformer calls loadVideoAndChatRoom,
 * which runs the status query in getPullLiveHttp. The reply becomes handler message 10 or 11, and
 * onHandleMsg then swaps fragments and moves the shared mContainer view into the current page. The
 * fragments call back through LiveRoomOperationInterface to stop the spinner, post message 20 to
 * fade the blurred cover, or close the screen, while the type field decides which room the new
 * fragment receives.
 */
package com.video.yx.trtc;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.qcloud.uikit.business.chat.util.SpUtils;
import com.tencent.qcloud.uikit.livebean.RoomListInfo;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.newlive.weight.KeyboardVisibleEvent;
import com.video.yx.newlive.weight.LiveVerticalViewPager;
import com.video.yx.newlive.weight.VagueImageView;
import com.video.yx.newlive.weight.scroll.AdjustKeyboardLayout;
import com.video.yx.trtc.adapter.LiveShowPagerAdapter;
import com.video.yx.trtc.callback.LiveRoomOperationInterface;
import com.video.yx.trtc.trtclook.AudiencePullStreamFragment;
import com.video.yx.trtc.trtclook.TRTCLiveEndClientFragment;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

//直播上下播放
public class ScrollSingleLiveActivity extends BaseActivity implements LiveRoomOperationInterface {

    @BindView(R.id.vertical_viewpager)
    LiveVerticalViewPager mViewPager;

    //滑动的图片虚化
    @BindView(R.id.iv_all_fmPic_show)
    VagueImageView ivAllFmPicShow;
    @BindView(R.id.img_loading)
    ImageView imgLoading;

    /**
     * Finishes the activity on the "BROADCAST_ACTION_LIVING" broadcast; it is registered in
     * initView and unregistered in onDestroy.
     */
    private MyBroadcastReceiver myBroadcastReceiver;

    //观看直播拉流
    private AudiencePullStreamFragment mRoomFragment;
    /**
     * Shown instead of mRoomFragment when the status query says the room is not live; messages 10
     * and 11 remove both before adding one, so only one sits in fragment_container.
     */
    private TRTCLiveEndClientFragment mEndClientFragment;

    private LiveShowPagerAdapter liveShowPagerAdapter;

    /**
     * Index into dataList of the page being shown, set in onPageSelected as the pager position
     * modulo the list size.
     */
    private int mCurrentIndex;
    /**
     * Index of the room whose fragment was last attached. Starting at -1 lets the first settled
     * page at index 0 load; afterwards it keeps the transformer from loading the same room again.
     */
    private int mLastRoomIndex = -1;

    /**
     * Rooms behind the pager; initView adds only the room from the intent, so in this code it
     * holds at most one entry.
     */
    private List<RoomListInfo.ObjBean> dataList;

    /**
     * Fades the blurred cover from opaque to transparent; message 20 sets its duration.
     */
    private AlphaAnimation alphaAnimation;

    private RoomListInfo.ObjBean mObjBean;

    private int waitTime = 3000;

    private AnimationDrawable animate;

    /**
     * Single room view shared by all pages. It is inflated with no parent, detached before each
     * load and added to the current page by messages 10 and 11.
     */
    private AdjustKeyboardLayout mContainer;

    /**
     * Raw pager position, used as the key into the adapter's blurred bitmaps. mCurrentIndex is
     * this value reduced modulo the list size.
     */
    private int mPosition = 0;

    /**
     * Page container last passed to loadVideoAndChatRoom; mContainer is added to it when the
     * status reply arrives.
     */
    private ViewGroup viewGroupOther;

    //最后一次滑动时间
    private long scoreCurrentTime = 0;

    //通过joinOtherRoom进入的直播间
    private RoomListInfo.ObjBean joinRoomBean;

    /**
     * 0 hands dataList.get(mCurrentIndex) to the next fragment and 1 hands joinRoomBean.
     * loadVideoAndChatRoom and joinOtherRoom set it before each status query.
     */
    private int type =0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scorll_live_look;
    }

    @Override
    protected void initView() {

        requestPermission();
        try {
            // Marks the user as busy in shared preferences while this screen exists; onDestroy
            // writes 0 back.
            SpUtils.put(this, "call", "busycall", 1);//设置忙线状体
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_VISIBLE;
            decorView.setSystemUiVisibility(option);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            mContainer = (AdjustKeyboardLayout) LayoutInflater.from(this).inflate(R.layout.view_room_container, null);
            mCurrentIndex = 0;
            dataList = new ArrayList<>();
            // Without an "infor" extra the screen shows a toast and calls finish, but the rest of
            // initView still runs with an empty list.
            RoomListInfo.ObjBean objBean = (RoomListInfo.ObjBean) getIntent().getSerializableExtra("infor");
            if (objBean != null) {
                dataList.add(objBean);
            } else {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_nlf_zb_xia_bo));
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        myBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BROADCAST_ACTION_LIVING");
        registerReceiver(myBroadcastReceiver, intentFilter);

        liveShowPagerAdapter = new LiveShowPagerAdapter(dataList);
        mViewPager.setAdapter(liveShowPagerAdapter);
        liveShowPagerAdapter.notifyDataSetChanged();
        alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        // Assumes the loading image's drawable is an AnimationDrawable, otherwise this cast
        // throws; it is started on page change and stopped when loading ends.
        animate = (AnimationDrawable) imgLoading.getDrawable();

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                try {
                        // Releases the previous room's other resources and shows the spinner. It
                        // is hidden again by message 11, pullLiveSuccess, laHeiOrTiChuRoom or
                        // closeWaitingAnim.
                        if (mRoomFragment != null)
                            mRoomFragment.destroyOther();
                        if (imgLoading != null) {
                            imgLoading.setVisibility(View.VISIBLE);
                            animate.start();
                        }
                        mPosition = i;
                        int count = dataList.size();
                        // Prevents a zero divisor when the list is empty. With one room every
                        // position maps to index 0, for example i = 3 and count = 1 give 3 % 1 =
                        // 0.
                        if (count == 0) {
                            count = 1;
                        }
                        mCurrentIndex = i % count;
                        Log.e("devlog", "result" + "----当前位置--mCurrentIndex==:" + mCurrentIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
            });
        mViewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                try {
                            ViewGroup container = (ViewGroup) page;

                            // Loads only when the page whose view id equals mCurrentIndex sits
                            // fully in place (position 0) and that room is not already attached;
                            // mLastRoomIndex changes only when message 10 or 11 runs.
                            if (container.getId() == mCurrentIndex && position == 0 && mCurrentIndex != mLastRoomIndex) {
                                // A view that already has a parent cannot be added to another, so
                                // mContainer is first detached from the page it was last placed
                                // in.
                                if (mContainer.getParent() != null && mContainer.getParent() instanceof ViewGroup) {
                                    ((ViewGroup) mContainer.getParent()).removeView(mContainer);
                                }
                                loadVideoAndChatRoom(container);
                            }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        try {
            // With exactly one room, the pager jumps to the current index with no smooth scroll.
            if (dataList.size() == 1) {
                mViewPager.setCurrentItem(mCurrentIndex, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(KeyboardVisibleEvent event) {
        // Passes the keyboard height to the room fragment when the keyboard opens and closes it
        // otherwise; does nothing before a room fragment exists.
        if (event.isVisible) {
            if (mRoomFragment != null) mRoomFragment.openKeyBoard(event.height);
        } else {
            if (mRoomFragment != null) mRoomFragment.closeKeyBoard();
        }
    }
    /**
     * Switches to a room chosen from inside the current one without moving the pager. It sets type
     * 1 so that messages 10 and 11 hand joinRoomBean to the new fragment, then runs the same
     * status query, and ignores null.
     */
    @Override
    public void joinOtherRoom(RoomListInfo.ObjBean objBean) {
        if (objBean == null) return;
        try {
            type=1;
            joinRoomBean = objBean;
            getPullLiveHttp(objBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets type 0 and remembers the page container. If the adapter has a blurred bitmap for the
     * raw position it shows it as a cover, then it queries the status of
     * dataList.get(mCurrentIndex).
     */
    private void loadVideoAndChatRoom(ViewGroup container) {
        try {
            type=0;
            scoreCurrentTime = System.currentTimeMillis();
            viewGroupOther = container;
            RoomListInfo.ObjBean objBean = dataList.get(mCurrentIndex);
            Bitmap vagueBitmap = liveShowPagerAdapter.getVagueMap().get(mPosition);
            if (vagueBitmap != null) {
                ivAllFmPicShow.setImageBitmap(vagueBitmap);
                ivAllFmPicShow.setVisibility(View.VISIBLE);
            }
            getPullLiveHttp(objBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onHandleMsg(Message message) {
        super.onHandleMsg(message);
        switch (message.what) {
            case 10://主播在直播状态
                try {
                    // Stops a fade left over from the previous room unless fill is enabled on the
                    // animation.
                    if (alphaAnimation != null && !alphaAnimation.isFillEnabled()) {
                        alphaAnimation.cancel();
                    }
                    // Both fragments are removed first, so only the new one remains whichever kind
                    // the previous room used.
                    if (mRoomFragment != null)
                        getSupportFragmentManager().beginTransaction().remove(mRoomFragment).commit();
                    if (mEndClientFragment != null)
                        getSupportFragmentManager().beginTransaction().remove(mEndClientFragment).commit();
                    mRoomFragment = new AudiencePullStreamFragment();
                    mRoomFragment.setRoomFailInterface(this);
                    Bundle bundle = new Bundle();
                    // With type 0 the room is also kept in mObjBean.
                    if (type ==0){
                         mObjBean = dataList.get(mCurrentIndex);
                        bundle.putSerializable("infor", mObjBean);
                    }else if ( type ==1){
                        bundle.putSerializable("infor", joinRoomBean);
                    }
                    mRoomFragment.setArguments(bundle);
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mRoomFragment).commit();
                    if (viewGroupOther != null)
                        viewGroupOther.removeAllViews();

                    // Moves the shared room view into the current page, then records the index so
                    // the transformer does not load this room again.
                    viewGroupOther.addView(mContainer);
                    mLastRoomIndex = mCurrentIndex;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 11://主播不在直播状态
                try {
                    if (imgLoading != null) {
                        imgLoading.setVisibility(View.GONE);
                        animate.stop();
                    }
                    // No pull-stream callback will hide the cover for a room that is not live, so
                    // message 20 is posted here to fade it.
                    getHandler().sendEmptyMessage(20);
                    if (alphaAnimation != null && !alphaAnimation.isFillEnabled()) {
                        alphaAnimation.cancel();
                    }

                    if (mRoomFragment != null)
                        getSupportFragmentManager().beginTransaction().remove(mRoomFragment).commit();
                    if (mEndClientFragment != null)
                        getSupportFragmentManager().beginTransaction().remove(mEndClientFragment).commit();
                    mEndClientFragment = new TRTCLiveEndClientFragment();
                    mEndClientFragment.setRoomFailInterface(this);
                    Bundle bundle = new Bundle();
                    if (type ==0){
                        bundle.putSerializable("infor", dataList.get(mCurrentIndex));
                    }else if ( type ==1){
                        bundle.putSerializable("infor", joinRoomBean);
                    }
                    mEndClientFragment.setArguments(bundle);
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mEndClientFragment).commit();
                    if (viewGroupOther != null)
                        viewGroupOther.removeAllViews();
                    viewGroupOther.addView(mContainer);
                    mLastRoomIndex = mCurrentIndex;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 20://删除虚化图片
                try {
                    if (alphaAnimation != null) {
                        // Fades the blurred cover over 500 ms and hides it when the fade ends. If
                        // anything here throws, it is hidden at once instead.
                        alphaAnimation.setDuration(500);
                        if (ivAllFmPicShow != null)
                            ivAllFmPicShow.startAnimation(alphaAnimation);
                        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                if (ivAllFmPicShow != null)
                                    ivAllFmPicShow.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    }
                } catch (Exception e) {
                    if (ivAllFmPicShow != null)
                        ivAllFmPicShow.setVisibility(View.GONE);
                    e.printStackTrace();
                }
                break;
        }
    }


    /**
     * 接收通知，finish直播间
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            if ("BROADCAST_ACTION_LIVING".equals(intent.getAction())) {
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void finish() {
        // Sets result code 101 on every finish, including back presses and the close broadcast.
        setResult(101);
        super.finish();
    }

    @Override
    public void clickFragmentCloseRoomView() {
        setResult(101);
        finish();
    }


    /**
     * Called by the room fragment once the stream plays; hides the spinner and fades the cover
     * through message 20.
     */
    @Override
    public void pullLiveSuccess() {
        if (imgLoading != null) {
            imgLoading.setVisibility(View.GONE);
            animate.stop();
        }
        getHandler().sendEmptyMessage(20);
    }

    @Override
    public void pullLiveFail(String message) {

    }

    /**
     * Handled like pullLiveSuccess; roomStatus itself is not read.
     */
    @Override
    public void laHeiOrTiChuRoom(int roomStatus) {
        if (imgLoading != null) {
            imgLoading.setVisibility(View.GONE);
            animate.stop();
        }
        getHandler().sendEmptyMessage(20);
    }

    /**
     * Hides only the spinner and leaves the blurred cover in place.
     */
    @Override
    public void closeWaitingAnim() {
        if (imgLoading != null) {
            imgLoading.setVisibility(View.GONE);
            animate.stop();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            SpUtils.put(this, "call", "busycall", 0);//设置忙线状体
            // Drops pending messages 10, 11 and 20 so no fragment transaction or fade runs after
            // destruction.
            getHandler().removeCallbacksAndMessages(null);
            if (myBroadcastReceiver != null)
                unregisterReceiver(myBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views after the base onCreate, then applies the immersive status bar
        // with dark text and its keyboard adjustment off.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .init();
    }

    //申请四个权限
    private boolean requestPermission() {

        // Shows at most one permission request per call, checking in order camera (code 1), camera
        // with both storage permissions (code 2), then audio (code 3). It returns true only when
        // all four are already granted.
        boolean hasPermission = true;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            hasPermission = false;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        } else if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || //录像权限
                ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || //存储权限
                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) { //读取存储权限
            hasPermission = false;
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            hasPermission = false;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 3);
        }
        return hasPermission;
    }


    /**
     * Status 200 posts 10 and any other status posts 11, including a missing one, which optInt
     * reads as 0. A failure also posts 11. An empty body or bad JSON posts nothing, so the
     * spinner keeps running.
     */
    private void getPullLiveHttp(RoomListInfo.ObjBean objBean) {
        // Asks for the room's status by its id, using the shared request headers and the
        // newbaseUrl host. The observer turns the reply into handler messages so the fragment work
        // runs in onHandleMsg.
        Observable hostBusiness = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).getLiveRoomStatusUser(RequestUtil.getHeaders(), objBean.getId());
        HttpManager.get().subscriber(hostBusiness, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String info) {
                Log.e("devlog", "result" + "直播间是否存在的信息:" + info);
                if (!TextUtils.isEmpty(info)) {
                    try {
                        JSONObject jsonObject = new JSONObject(info);
                        int status = jsonObject.optInt("status");
                        if (status == 200) {
                            //直播间存在，直接进入直播间
                            getHandler().sendEmptyMessage(10);
                        } else {
                            //直播间不存在，跳转到结束播放页面
                            getHandler().sendEmptyMessage(11);
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }
            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onFailure(int code, String msg) {
                // Any request failure treats the room as ended and shows the end fragment.
                getHandler().sendEmptyMessage(11);
            }
        });
    }
}
