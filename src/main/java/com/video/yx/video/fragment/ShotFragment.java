/*
 * Hosts a camera-recording screen whose layout holds a GL preview surface, a record timeline,
 * flash and beauty toggles and a record button. newInstance returns one shared fragment; initView
 * asks for camera permission and then sizes the preview and timeline from recordParam's ratio
 * mode. ButterKnife routes button clicks to onViewClicked, which flips local flags, and
 * setFlashType and setBeautyStatus show those flags through the buttons' selected and activated
 * states. Touches on the record button go through onTouch, which uses mRecordMode to pick
 * tap-to-toggle, hold-to-record or a mixed behaviour, checks checkIfStartRecording before each
 * start and keeps isRecording across events.
 */
package com.video.yx.video.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.common.utils.CommonUtil;
import com.aliyun.recorder.supply.AliyunIClipManager;
import com.aliyun.recorder.supply.RecordCallback;
import com.aliyun.svideo.sdk.external.struct.recorder.CameraType;
import com.aliyun.svideo.sdk.external.struct.recorder.FlashType;
import com.aliyun.svideo.sdk.external.struct.snap.AliyunSnapVideoParam;
import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.util.MyToast;
import com.video.yx.video.base.widget.RecordTimelineView;
import com.video.yx.view.AliyunSVideoGlSurfaceView;

import java.io.File;
import java.lang.reflect.Method;

/**
 * Implements View.OnTouchListener so that the press and the release of the record button can be
 * handled as separate events, which a click callback cannot do.
 */
public class ShotFragment extends BaseFragment implements View.OnTouchListener {

    /**
     * Height in pixels given to the timeline's layout params in every ratio mode of reSizePreview.
     */
    private static final int TIMELINE_HEIGHT = 20;

    @BindView(R.id.aliyun_preview)
    AliyunSVideoGlSurfaceView mGlSurfaceView;
    /**
     * 闪光灯
     */
    @BindView(R.id.flash)
    ImageView mSwitchLightBtn;

    /**
     * 录制进度条
     */
    @BindView(R.id.aliyun_record_timeline)
    RecordTimelineView mRecordTimelineView;

    @BindView(R.id.mSwitchBeautyBtn)
    ImageView mSwitchBeautyBtn;

    /**
     * 拍摄按钮
     */
    @BindView(R.id.record_btn)
    ImageView mRecordBtn;
    /**
     * 短视频素材管理类
     */
    private AliyunIClipManager mClipManager;
    /**
     * 录制模式
     */
    private int mRecordMode;
    /**
     * 闪光灯是否打开
     */
    boolean isOpen = false;
    /**
     * Flipped by each click on the camera button; starts false.
     */
    boolean isFront = false;

    /**
     * 闪光灯模式
     */
    private FlashType mFlashType = FlashType.OFF;

    /**
     * 当前的曝光补偿比
     */
    private float mExposureCompensationRatio = 0.5f;
    /**
     * 是否正在录制
     */
    private boolean isRecording = false;
    /**
     * 摄像头是否打开失败,初始为成功
     */
    private boolean isOpenFailed = false;
    /**
     * 标识录制相关错误
     */
    private boolean isRecordError = false;


    /**
     * 是否开美颜
     */
    private boolean isBeautyOn = false;

    /**
     * Supplies the ratio and resolution modes. reSizePreview returns without changing any layout
     * while it is null, and getResolution reads it without a null check, so it needs a value
     * before that call.
     */
    private AliyunSnapVideoParam recordParam;

    private int mTimelineBgColor;
    private int mTimelineDelBgColor;
    private int mTintColor;
    /**
     * Timeline offset: negated and used as a top margin in the 3:4 and 1:1 modes, and used as a
     * bottom margin in 9:16.
     */
    private int mTimelinePosY;

    /**
     * The single shared fragment returned by newInstance.
     */
    private static ShotFragment instance;
    private int mGalleryVisibility;
    private int mLightSwitchRes;
    private int mLightDisableRes;
    private String[] mFilterList;
    /**
     * Time of the last ACTION_DOWN in record mode 2, used on release to tell a hold of more than
     * 1000 ms from a short tap.
     */
    private long mDownTime;

    /**
     * Creates the fragment lazily on the first call and returns that same object afterwards.
     * Synchronizing on the class stops two first callers from creating two instances, so every
     * caller shares one fragment and its flags.
     */
    public synchronized static ShotFragment newInstance() {
        if (instance == null) {
            instance = new ShotFragment();
        }
        return instance;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_shot;
    }

    @Override
    protected void initView() {
        // If CAMERA is not granted, it is requested with request code 0. The request is
        // asynchronous, so initView carries on to the layout steps without waiting for the user's
        // answer.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CAMERA}, 0);
        }

        initOrientationDetector();
        initSDK();
        reSizePreview();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Sizes the preview to the full screen width with a height set by the ratio: a 1080-px-wide
     * screen gives 1440 for 3:4, 1080 for 1:1 and 1920 for 9:16. The timeline is given the screen
     * width and TIMELINE_HEIGHT, offset by mTimelinePosY.
     */
    private void reSizePreview() {
        if (recordParam == null) {
            return;
        }
        int winWidth = getResources().getDisplayMetrics().widthPixels;
        int winHeight = getResources().getDisplayMetrics().heightPixels;

        RelativeLayout.LayoutParams previewParams = null;
        RelativeLayout.LayoutParams timeLineParams = null;
        RelativeLayout.LayoutParams takeBtnParams = null;
        switch (recordParam.getRatioMode()) {
            case AliyunSnapVideoParam.RATIO_MODE_3_4: {
                getVirtualBarHeight();
                previewParams = new RelativeLayout.LayoutParams(winWidth,
                        winWidth * 4 / 3);

                timeLineParams = new RelativeLayout.LayoutParams(winWidth,
                        TIMELINE_HEIGHT);
                takeBtnParams = new RelativeLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // The negative top margin pulls the timeline up by mTimelinePosY.
                timeLineParams.topMargin = -mTimelinePosY;

                break;
            }
            case AliyunSnapVideoParam.RATIO_MODE_1_1: {
                previewParams = new RelativeLayout.LayoutParams(winWidth,
                        winWidth);

                timeLineParams = new RelativeLayout.LayoutParams(winWidth,
                        TIMELINE_HEIGHT);
                takeBtnParams = new RelativeLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                timeLineParams.topMargin = -mTimelinePosY;

                break;
            }
            case AliyunSnapVideoParam.RATIO_MODE_9_16: {
                previewParams = new RelativeLayout.LayoutParams(winWidth,
                        winWidth * 16 / 9);
                // 9:16 can be taller than the screen. On a 1080x1800 screen the computed 1920 is
                // cut to 1800, so the preview no longer keeps the exact ratio.
                if (previewParams.height > winHeight) {
                    previewParams.height = winHeight;
                }

                timeLineParams = new RelativeLayout.LayoutParams(winWidth,
                        TIMELINE_HEIGHT);

                takeBtnParams = new RelativeLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // In 9:16 the timeline is placed with a bottom margin instead of the negative top
                // margin used by the other two modes.
                timeLineParams.bottomMargin = mTimelinePosY;
                break;
            }
            default: {
                break;
            }
        }
        // Both params stay null for an unrecognised ratio mode, so the views keep the sizes from
        // the layout file.
        if (previewParams != null) {
            mGlSurfaceView.setLayoutParams(previewParams);
        }

        if (timeLineParams != null) {
            mRecordTimelineView.setLayoutParams(timeLineParams);
        }
    }

    /**
     * 获取虚拟按键的高度
     */
    public int getVirtualBarHeight() {
        int vh = 0;
        WindowManager windowManager = (WindowManager) getActivity()
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            vh = dm.heightPixels - windowManager.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vh;
    }

    /**
     * onTouch reads this mode: 0 is tap to start and tap to stop, 1 records only while the button
     * is held, and 2 mixes the two. Any other value makes a record-button touch do nothing beyond
     * the camera-failure check.
     */
    public void setRecordMode(int RecordMode) {
        this.mRecordMode = RecordMode;

    }

    public void setFilterList(String[] list) {
        mFilterList = list;
    }

    RecordCallback callback = new RecordCallback() {
        @Override
        public void onInitReady() {
        }

        @Override
        public void onDrawReady() {

        }

        @Override
        public void onError(int errorCode) {

        }

        @Override
        public void onComplete(boolean validClip, long clipDuration) {

        }

        @Override
        public void onFinish(String outputPath) {
        }

        @Override
        public void onProgress(long duration) {
        }

        @Override
        public void onMaxDuration() {
        }

        @Override
        public void onPictureBack(Bitmap bitmap) {

        }

        @Override
        public void onPictureDataBack(byte[] data) {

        }
    };


    /**
     * Returns {width, height} in pixels. The width comes from the resolution mode and the height
     * scales it by the ratio: 720P at 9:16 gives {720, 1280}, and 540P at 3:4 gives {540, 720}.
     * Integer division truncates, so 480P at 9:16 gives a height of 853. An unknown resolution
     * gives {0, 0}, and an unknown ratio gives a square.
     */
    private int[] getResolution() {
        int resolution = 0;
        int[] result = new int[2];
        switch (recordParam.getResolutionMode()) {
            case AliyunSnapVideoParam.RESOLUTION_360P: {
                resolution = 360;
                break;
            }
            case AliyunSnapVideoParam.RESOLUTION_480P: {
                resolution = 480;
                break;
            }
            case AliyunSnapVideoParam.RESOLUTION_540P: {
                resolution = 540;
                break;
            }
            case AliyunSnapVideoParam.RESOLUTION_720P: {
                resolution = 720;
                break;
            }
            default:
                break;
        }

        int height = resolution;
        switch (recordParam.getRatioMode()) {
            case AliyunSnapVideoParam.RATIO_MODE_3_4: {
                height = resolution * 4 / 3;
                break;
            }
            case AliyunSnapVideoParam.RATIO_MODE_1_1: {
                break;
            }
            case AliyunSnapVideoParam.RATIO_MODE_9_16: {
                height = resolution * 16 / 9;
                break;
            }
            default:break;
        }

        result[0] = resolution;
        result[1] = height;
        return result;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The preview is shown on resume and hidden on pause, so the surface is visible only while
        // the fragment is in the foreground.
        mGlSurfaceView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing isRecording on pause makes the next press in mode 0 or 2 take the start branch
        // instead of the stop branch.
        if (isRecording) {
            isRecording = false;
        }

        mGlSurfaceView.setVisibility(View.INVISIBLE);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. ShotFragment_ViewBinding.unbind throws if it is
        // called again, so this must run once for each bind.
        unbinder.unbind();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private void getStyleParam() {

    }

    private void initOrientationDetector() {

    }

    private void initSDK() {

    }

    /**
     * Handles clicks from the nine bound ids. Back finishes the hosting activity, camera flips
     * isFront, flash and beauty flip their flags and pass the new state on, and the five speed
     * buttons only show a toast.
     */
    @OnClick({R.id.back, R.id.flash, R.id.mSwitchBeautyBtn, R.id.camera, R.id.fast, R.id.standard, R.id.very_slow, R.id.very_fast, R.id.slow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // finish closes the whole hosting activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.camera:
                if (isFront) {
                    isFront = false;
                } else {
                    isFront = true;
                }
                break;
            case R.id.flash:
                // This button only alternates between ON and OFF; it never selects AUTO.
                FlashType status = FlashType.OFF;
                if (isOpen) {
                    status = FlashType.OFF;
                    isOpen = false;
                } else {
                    status = FlashType.ON;
                    isOpen = true;
                }
                setFlashType(status);
                break;
            case R.id.mSwitchBeautyBtn:
                if(isBeautyOn){
                    isBeautyOn = false;
                }else {
                    isBeautyOn = true;
                }
                setBeautyStatus(isBeautyOn);
                break;
            case R.id.very_slow:
                // Each speed button shows its label string in a toast and changes no recording
                // setting here.
                MyToast.show(getActivity(), APP.getContext().getString(R.string.l_jiman));
                break;
            case R.id.very_fast:
                MyToast.show(getActivity(), APP.getContext().getString(R.string.l_jikuai));
                break;
            case R.id.slow:
                MyToast.show(getActivity(), APP.getContext().getString(R.string.l_man));
                break;
            case R.id.standard:
                MyToast.show(getActivity(), APP.getContext().getString(R.string.l_biaozhun));
                break;
            case R.id.fast:
                MyToast.show(getActivity(), APP.getContext().getString(R.string.l_kuai));
                break;
        }
    }

    public void setCameraType(CameraType type) {

    }

    public void setBeautyLevel(int beautyLevel) {
        if(isBeautyOn) {
        }
    }

    /**
     * Stores status and mirrors it in the beauty button's activated flag. onViewClicked passes a
     * flag it has already flipped, so the store repeats the same value there.
     */
    public void setBeautyStatus(boolean status) {
        isBeautyOn = status;
        if(isBeautyOn){
            mSwitchBeautyBtn.setActivated(true);
        }else {
            mSwitchBeautyBtn.setActivated(false);
        }
    }

    /**
     * Shows the flash mode as a pair of button states: AUTO is unselected and activated, ON is
     * selected and not activated, OFF is selected and activated. A null value leaves both the
     * stored mode and the button unchanged.
     */
    public void setFlashType(FlashType flashType) {
        if (flashType == null) {
            return;
        }
        this.mFlashType = flashType;
        switch (mFlashType) {
            case AUTO:
                mSwitchLightBtn.setSelected(false);
                mSwitchLightBtn.setActivated(true);
                break;
            case ON:
                mSwitchLightBtn.setSelected(true);
                mSwitchLightBtn.setActivated(false);

                break;
            case OFF:
                mSwitchLightBtn.setSelected(true);
                mSwitchLightBtn.setActivated(true);
                break;
            default:
                break;
        }
    }

    /**
     * Returns true, consuming the event, except when checkIfStartRecording refuses a start, which
     * returns false. If the camera is marked as failed, a touch on the record button only shows a
     * toast.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        if (view == mRecordBtn) {
            if (isOpenFailed) {
                Toast.makeText(getActivity(), APP.getContext().getString(R.string.l_shexiangtou), Toast.LENGTH_SHORT).show();
                return true;
            }
            // Mode 0: each press toggles between start and stop; the release is ignored.
            if (mRecordMode == 0) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!isRecording) {
                        if (!checkIfStartRecording()) {
                            return false;
                        }
                        mRecordBtn.setHovered(true);
                        startRecording();
                        isRecording = true;
                    } else {
                        stopRecording();
                        isRecording = false;
                    }
                }
            } else if (mRecordMode == 1) {
                // Mode 1: recording runs while the button is held, and both ACTION_UP and
                // ACTION_CANCEL stop it. This branch does not update isRecording.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!checkIfStartRecording()) {
                        return false;
                    }
                    mRecordBtn.setSelected(true);
                    startRecording();
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    stopRecording();
                }
            } else if (mRecordMode == 2) {
                // Mode 2: a press starts recording, or stops it if it is already running, and the
                // release then decides by how long the button was held.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    mDownTime = System.currentTimeMillis();

                    /**
                     * 如果当前没有在拍摄
                     */
                    if (!isRecording) {
                        if (!checkIfStartRecording()) {
                            return false;
                        }
                        mRecordBtn.setPressed(true);
                        startRecording();
                        // After 200 ms, if the button is still pressed it takes the selected look.
                        // A release before then clears pressed, so this check fails and the
                        // short-tap branch below sets hovered instead.
                        mRecordBtn.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mRecordBtn.isPressed()) {
                                    mRecordBtn.setSelected(true);
                                    mRecordBtn.setHovered(false);
                                }
                            }
                        }, 200);
                        isRecording = true;
                    } else {
                        stopRecording();
                        isRecording = false;
                    }
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    long deltaTime = System.currentTimeMillis() - mDownTime;

                    mRecordBtn.setPressed(false);
                    // A hold of more than 1000 ms counts as press-and-hold and stops on release;
                    // for example, down at 0 ms and up at 1500 ms stops. A shorter press leaves
                    // recording running as a tap-to-toggle, so the next press reaches the stop
                    // branch above. If isRecordError is set, isRecording is cleared without
                    // calling stopRecording.
                    if (deltaTime > 1000) {
                        stopRecording();
                        isRecording = false;
                    } else {
                        if (!isRecordError) {
                            mRecordBtn.setSelected(false);
                            mRecordBtn.setHovered(true);
                        } else {
                            isRecording = false;
                        }
                    }
                }

            }
        } else if (view.equals(mGlSurfaceView)) {
            if (motionEvent.getPointerCount() < 2) {
            }
        }
        return true;
    }



    /**
     * Refuses a start while the record button is activated or when CommonUtil.SDFreeSize() reports
     * less than 50 * 1000000; otherwise it allows the start.
     */
    private boolean checkIfStartRecording() {
        if (mRecordBtn.isActivated())
            return false;

        long freeSize = CommonUtil.SDFreeSize();
        if (freeSize < 50 * 1000000) {
            return false;
        } else {
            return true;
        }
    }

    private void startRecording() {

            // Builds a path in external storage's DCIM folder, named after the current time in
            // milliseconds, such as <root>/DCIM/<millis>.mp4, so each start gets a new name.
            String path = Environment.getExternalStorageDirectory() + File.separator
                    + Environment.DIRECTORY_DCIM + File.separator + System.currentTimeMillis() + ".mp4";
    }

    private void stopRecording() {
    }

    private int getPictureRotation() {
        // Returns a fixed 90 and logs it under the tag MyOrientationDetector.
        int degree = 90;
        Log.d("MyOrientationDetector", "generated rotation ..." + degree);
        return degree;
    }

}
