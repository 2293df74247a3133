/*
 * Shows a vertical, swipeable pager of live rooms for one room type, read from a local database,
 * and plays one room at a time. initView loads the list, picks the start index and wires the
 * pager. The page listener maps each pager position to a list index. The page transformer starts
 * loadVideoAndChatRoom once a page settles. That method asks the server whether the room is live.
 * The reply posts handler message 10 or 11, which puts the audience fragment or the ended fragment
 * into the shared container and moves that container into the selected page. Fragments call back
 * through LiveRoomOperationInterface to hide the loading image, fade the cover (message 20), join
 * another room or close.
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
import com.tencent.qcloud.uikit.greendao.LivelistDaoUtil;
import com.tencent.qcloud.uikit.greendao.LivelistInfo;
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
import com.video.yx.trtc.adapter.TRTCLiveShowPagerAdapter;
import com.video.yx.trtc.callback.LiveRoomOperationInterface;
import com.video.yx.trtc.server.AnchorPushServer;
import com.video.yx.trtc.trtclook.AudiencePullStreamFragment;
import com.video.yx.trtc.trtclook.TRTCLiveEndClientFragment;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ScrollMoreLiveActivity extends BaseActivity implements LiveRoomOperationInterface {
    @BindView(R.id.vertical_viewpager)
    LiveVerticalViewPager mViewPager;
    @BindView(R.id.iv_all_fmPic_show)
    VagueImageView ivAllFmPicShow;

    /**
     * Ended-room fragment. Each load removes both this and mRoomFragment before adding a new one,
     * so only the newest of the two stays attached.
     */
    private TRTCLiveEndClientFragment mEndClientFragment;
    private TRTCLiveShowPagerAdapter liveShowPagerAdapter;
    /**
     * Index of the room last loaded into a page. Starting at -1 means the first settled page
     * always loads. Matching mCurrentIndex stops the transformer from reloading the same room.
     */
    private int mLastRoomIndex = -1;
    /**
     * Index into dataList, derived from the pager position modulo the list size.
     */
    private int mCurrentIndex;
    /**
     * Fade from full to zero alpha, applied to the blurred cover image on message 20.
     */
    private AlphaAnimation alphaAnimation;

    private int waitTime = 3000; //间隔时间

    /**
     * The page view that currently hosts mContainer, set in loadVideoAndChatRoom.
     */
    private ViewGroup viewGroupOther;
    private List<LivelistInfo> dataList;
    private AudiencePullStreamFragment mRoomFragment;
    /**
     * A single inflated layout that moves between pages. A view can have only one parent, so it
     * must be detached from its old page before being added to the new one.
     */
    private AdjustKeyboardLayout mContainer;
    /**
     * Type id from the intent. It is the key for the database query and is also passed to the
     * audience fragment.
     */
    private String roomType;
    /**
     * Raw pager position, not reduced by the modulo, used as the key into the adapter's
     * blurred-bitmap map.
     */
    private int mPosition = 0;
    private AnimationDrawable animate;
    @BindView(R.id.img_loading)
    ImageView imgLoading;
    /**
     * Room passed to joinOtherRoom, used instead of the list entry while type is 1.
     */
    private RoomListInfo.ObjBean joinRoomBean;
    private MyBroadcastReceiver myBroadcastReceiver;


    /**
     * Forwards keyboard visibility to the current room fragment: the keyboard height when it
     * opens, a close call when it hides.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(KeyboardVisibleEvent event) {
        if (event.isVisible) {
            if (mRoomFragment != null) {
                mRoomFragment.openKeyBoard(event.height);
            }
        } else {
            if (mRoomFragment != null) {
                mRoomFragment.closeKeyBoard();
            }
        }
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        requestPermission();
        try {
            // Marks the user as busy in shared preferences for as long as this screen lives;
            // onDestroy resets it to 0.
            SpUtils.put(this, "call", "busycall", 1);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            roomType = getIntent().getStringExtra("typeId");
            if (TextUtils.isEmpty(roomType)) {
                roomType = "tuiJiaN777";
            }
            mContainer = (AdjustKeyboardLayout) LayoutInflater.from(this).inflate(R.layout.view_room_container, null);
            // Cached rooms stored under this type id.
            dataList = LivelistDaoUtil.getInstance(APP.getContext().getApplicationContext()).queryLivelistInfo(roomType);
            // With no cached rooms, one entry is built from the "infor" extra, stored through
            // saveLiveInfo and shown alone at index 0.
            if (dataList.size() == 0) {
                RoomListInfo.ObjBean liveRuangB = (RoomListInfo.ObjBean) getIntent().getSerializableExtra("infor");
                LivelistInfo data = AnchorPushServer.getInstance().saveLiveInfo(liveRuangB, roomType);
                dataList.add(data);
                mCurrentIndex = 0;
            } else {
                mCurrentIndex = getIntent().getIntExtra("position", 0);
                if (dataList == null) {
                    dataList = new ArrayList<>();
                }
                // Clamps the position extra to the last index. For example, position 7 with 5
                // rooms becomes 4.
                if (mCurrentIndex >= dataList.size()) {
                    mCurrentIndex = dataList.size() - 1;
                }
                String recordId = dataList.get(mCurrentIndex).getRecordId();//用于判断position位置是否正确
                String pullLiveId = getIntent().getStringExtra("liveId");
                // If the record id at the given index does not match the "liveId" extra, a linear
                // search picks the matching index instead. The loop does not break, so with
                // duplicate ids the last match wins.
                if (!pullLiveId.equals(recordId)) {
                    for (int i = 0; i < dataList.size(); i++) {
                        String recordIdTwo = dataList.get(i).getRecordId();
                        if (pullLiveId.equals(recordIdTwo)) {
                            mCurrentIndex = i;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure above returns before the receiver and adapter are set up, leaving the
            // pager empty.
            return;
        }
        // Finishes this screen when the "BROADCAST_ACTION_LIVING" broadcast arrives; onDestroy
        // unregisters it.
        myBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BROADCAST_ACTION_LIVING");
        registerReceiver(myBroadcastReceiver, intentFilter);
        liveShowPagerAdapter = new TRTCLiveShowPagerAdapter(dataList);
        mViewPager.setAdapter(liveShowPagerAdapter);
        liveShowPagerAdapter.notifyDataSetChanged();
        alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        // The cast assumes the loading image's drawable is a frame animation.
        animate = (AnimationDrawable) imgLoading.getDrawable();
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //onPageSelected方法将在onPageScrolled方法的positionOffset == 0使用，也就是滑动完成时。
                try {
                    // Tears down the previous room before the new page loads, then shows the
                    // loading animation until a callback hides it.
                    if (mRoomFragment != null) {
                        mRoomFragment.destroyOther();
                    }
                    if (imgLoading != null) {
                        imgLoading.setVisibility(View.VISIBLE);
                        animate.start();
                    }
                    mPosition = position;
                    //RoomListInfo取余得当前下标
                    int count = dataList.size();
                    // Guards against division by zero. For example, with 5 rooms, position 253
                    // gives 253 % 5 = 3.
                    count = count == 0 ? 1 : count;
                    mCurrentIndex = position % count;
                    Log.e("chenqi", "result----当前位置--mCurrentIndex==:" + mCurrentIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int status) {
            }
        });

        // Runs for every visible page on every scroll frame. It loads a room only when the page
        // whose view id equals mCurrentIndex sits exactly at offset 0 and that room is not already
        // loaded.
        mViewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                try {
                    ViewGroup viewGroup = (ViewGroup) page;
                    // position == 0 表示当前完全位于屏幕的Page。
                    if (viewGroup.getId() == mCurrentIndex) {
                        if (position == 0f && mCurrentIndex != mLastRoomIndex) {
                            // Detaches the shared container from its previous page. Otherwise the
                            // later addView would throw, because the view would still have a
                            // parent.
                            if (mContainer.getParent() != null && mContainer.getParent() instanceof ViewGroup) {
                                ViewGroup parent = (ViewGroup) mContainer.getParent();
                                parent.removeView(mContainer);
                            }
                            loadVideoAndChatRoom(viewGroup);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Starts the pager at the index plus a whole multiple of the list size, which leaves
        // position % size unchanged. For example, 5 rooms at index 2 gives 2 + 5 * 50 = 252, and
        // 252 % 5 = 2. A single room uses its index directly.
        try {
            if (dataList.size() == 1) {
                mViewPager.setCurrentItem(mCurrentIndex, false);
            } else if (dataList.size() < 20) {
                mViewPager.setCurrentItem(mCurrentIndex + dataList.size() * 50, false);
            } else {
                mViewPager.setCurrentItem(mCurrentIndex + dataList.size() * 20, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private long scoreCurrentTime = 0;
    /**
     * Selects the source of the room passed to the fragments: 0 means the dataList entry at
     * mCurrentIndex, 1 means joinRoomBean.
     */
    private int type = 0;

    /**
     * Resets type to 0, remembers the page to host the container and builds a room bean from the
     * list entry. It shows that page's blurred bitmap as a cover if one exists, then starts the
     * status request. The fragment is chosen later, when the handler receives the reply.
     */
    private void loadVideoAndChatRoom(ViewGroup container) {
        try {
            type = 0;
            scoreCurrentTime = System.currentTimeMillis();
            this.viewGroupOther = container;
            LivelistInfo livelistInfo = dataList.get(mCurrentIndex);
            RoomListInfo.ObjBean roomBean = new RoomListInfo.ObjBean();
            roomBean.setRecordId(livelistInfo.getRecordId());
            roomBean.setId(livelistInfo.getId());
            roomBean.setNickName(livelistInfo.getNickName());
            roomBean.setPhoto(livelistInfo.getPhoto());
            roomBean.setUserId(livelistInfo.getUserId());
            roomBean.setRoomNo(livelistInfo.getRoomNo());
            roomBean.setRoomPicUrl(livelistInfo.getRoomPicUrl());
            // The bitmap map is keyed by raw pager position, not by list index.
            Bitmap bitmap = liveShowPagerAdapter.getVagueMap().get(mPosition);
            if (bitmap != null) {
                ivAllFmPicShow.setImageBitmap(bitmap);
                ivAllFmPicShow.setVisibility(View.VISIBLE);
            }

            getPullLiveHttp(roomBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 登录房间
    private void loadRoomFragment() {
        try {
            if (alphaAnimation != null && !alphaAnimation.isFillEnabled()) {
                alphaAnimation.cancel();
            }
            // Removes both old fragments so that only the newly created one remains.
            if (mRoomFragment != null) {
                getSupportFragmentManager().beginTransaction().remove(mRoomFragment).commit();
            }
            if (mEndClientFragment != null) {
                getSupportFragmentManager().beginTransaction().remove(mEndClientFragment).commit();
            }
            mRoomFragment = new AudiencePullStreamFragment();
            // The fragment reports back through this activity's LiveRoomOperationInterface
            // methods.
            mRoomFragment.setRoomFailInterface(ScrollMoreLiveActivity.this);
            mRoomFragment.setLiveType(roomType);
            Bundle bundle = new Bundle();
            if (type == 0) {
                LivelistInfo livelistInfo = dataList.get(mCurrentIndex);
                RoomListInfo.ObjBean roomBean = new RoomListInfo.ObjBean();
                roomBean.setRecordId(livelistInfo.getRecordId());
                roomBean.setId(livelistInfo.getId());
                roomBean.setNickName(livelistInfo.getNickName());
                roomBean.setPhoto(livelistInfo.getPhoto());
                roomBean.setUserId(livelistInfo.getUserId());
                roomBean.setRoomNo(livelistInfo.getRoomNo());
                roomBean.setRoomPicUrl(livelistInfo.getRoomPicUrl());
                bundle.putSerializable("infor", roomBean);
            } else if (type == 1) {
                bundle.putSerializable("infor", joinRoomBean);
            }
            mRoomFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, mRoomFragment)
                    .commit();
            // Clears the selected page and moves the shared container into it.
            if (viewGroupOther != null) {
                viewGroupOther.removeAllViews();
            }
            viewGroupOther.addView(mContainer);
            // Records the loaded index so the transformer skips this page until the index changes.
            mLastRoomIndex = mCurrentIndex;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 关闭
    private void loadFinishFragment() {
        try {
            if (imgLoading != null) {
                imgLoading.setVisibility(View.GONE);
                animate.stop();
            }
            getHandler().sendEmptyMessage(20);
            if (alphaAnimation != null && !alphaAnimation.isFillEnabled()) {
                alphaAnimation.cancel();
            }
            if (mRoomFragment != null) {
                getSupportFragmentManager().beginTransaction().remove(mRoomFragment).commit();
            }
            if (mEndClientFragment != null) {
                getSupportFragmentManager().beginTransaction().remove(mEndClientFragment).commit();
            }
            mEndClientFragment = new TRTCLiveEndClientFragment();
            mEndClientFragment.setRoomFailInterface(ScrollMoreLiveActivity.this);
            Bundle bundle = new Bundle();
            if (type == 0) {
                LivelistInfo livelistInfo = dataList.get(mCurrentIndex);
                RoomListInfo.ObjBean roomBean = new RoomListInfo.ObjBean();
                roomBean.setRecordId(livelistInfo.getRecordId());
                roomBean.setId(livelistInfo.getId());
                roomBean.setNickName(livelistInfo.getNickName());
                roomBean.setPhoto(livelistInfo.getPhoto());
                roomBean.setUserId(livelistInfo.getUserId());
                roomBean.setRoomNo(livelistInfo.getRoomNo());
                bundle.putSerializable("infor", roomBean);
            } else if (type == 1) {
                bundle.putSerializable("infor", joinRoomBean);
            }
            mEndClientFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, mEndClientFragment)
                    .commit();
            if (viewGroupOther != null) {
                viewGroupOther.removeAllViews();
            }
            viewGroupOther.addView(mContainer);
            mLastRoomIndex = mCurrentIndex;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 10: 直播间存在, 11: 直播间不存在, 20: 背景图渐隐
    @Override
    protected void onHandleMsg(Message msg) {
        super.onHandleMsg(msg);
        switch (msg.what) {
            case 10:
                loadRoomFragment();
                break;
            case 11:
                loadFinishFragment();
                break;
            case 20: //渐变500毫秒后完全隐藏
                try {
                    if (alphaAnimation != null) {
                        alphaAnimation.setDuration(500);//设置动画持续时间
                        if (ivAllFmPicShow != null) {
                            ivAllFmPicShow.startAnimation(alphaAnimation);
                        }
                        // Without fill-after, the view snaps back to full alpha when the animation
                        // ends, so the listener hides it at the end instead.
                        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {

                                if (ivAllFmPicShow != null) {
                                    ivAllFmPicShow.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    }
                } catch (Exception e) {
                    // If starting the fade fails, the cover is hidden at once.
                    if (ivAllFmPicShow != null) {
                        ivAllFmPicShow.setVisibility(View.GONE);
                    }
                    e.printStackTrace();
                }
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (mRoomFragment != null) {
                    mRoomFragment.leaveLiveRoom();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        // Every finish path, including the receiver and the close callback, returns result code
        // 101 to the caller.
        setResult(101);
        super.finish();
    }

    @Override
    public void clickFragmentCloseRoomView() {
        setResult(101);
        finish();
    }

    @Override
    public void joinOtherRoom(RoomListInfo.ObjBean roomBean) {
        if (roomBean == null) {
            return;
        }
        try {
            type = 1;
            this.joinRoomBean = roomBean;
            getPullLiveHttp(roomBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pullLiveSuccess() {
        if (imgLoading != null) {
            imgLoading.setVisibility(View.GONE);
            animate.stop();
        }
        getHandler().sendEmptyMessage(20);
    }

    @Override
    public void pullLiveFail(String errorMessage) {
    }

    @Override
    public void laHeiOrTiChuRoom(int type) {
        if (imgLoading != null) {
            imgLoading.setVisibility(View.GONE);
            animate.stop();
        }
        getHandler().sendEmptyMessage(20);
        if (mRoomFragment != null) {

        }
    }


    @Override
    public void closeWaitingAnim() {
        if (imgLoading != null) {
            imgLoading.setVisibility(View.GONE);
            animate.stop();
        }
        // 等待动画和背景图片消失
        if (ivAllFmPicShow != null) {
            ivAllFmPicShow.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            SpUtils.put(this, "call", "busycall", 0);
            getHandler().removeCallbacksAndMessages(null);
            if (myBroadcastReceiver != null) {
                unregisterReceiver(myBroadcastReceiver);
            }
            if (mRoomFragment != null) {
                mRoomFragment.destroyOther();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scorll_live_look;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // 默认着色模式
        ImmersionBar.with(this)
                .keyboardEnable(false) // 解决软键盘与底部输入框冲突问题，默认为false，还有一个重载方法，可以指定软键盘mode
                .statusBarDarkFont(true)
                .init();
    }


    //获取权限
    private boolean requestPermission() {
        boolean permissionFlag = false;
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        int state = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (state != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, 2);
            } else {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 3);
                } else {
                    permissionFlag = true;
                }
            }
        }
        return permissionFlag;
    }


    /**
     * Finishes the activity only for the live-room action; a null intent is ignored.
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if ("BROADCAST_ACTION_LIVING".equals(intent.getAction())) {
                finish();
            }
        }
    }

    /**
     * Asks the server whether the room with this id is live. Status 200 sends message 10 (live
     * fragment). Any other status, including a missing one (optInt gives 0), sends 11 (ended
     * fragment). A request failure also sends 11. An empty body or unparsable JSON sends nothing.
     */
    private void getPullLiveHttp(RoomListInfo.ObjBean roomBean) {
        // The status request uses the room's id, not its record id, and carries headers from
        // RequestUtil.
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).getLiveRoomStatusUser(RequestUtil.getHeaders(), roomBean.getId());
        // Both outcomes reach the UI only through handler messages, so fragment changes always run
        // inside onHandleMsg.
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("chenqi", "result直播间是否存在的信息:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int integer = jsonObject.optInt("status");
                        if (integer == 200) {
                            getHandler().sendEmptyMessage(10);
                        } else {
                            getHandler().sendEmptyMessage(11);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onFailure(int errCode, String msg) {
                getHandler().sendEmptyMessage(11);
            }
        });

    }
}
