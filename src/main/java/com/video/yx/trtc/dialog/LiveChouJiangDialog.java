/*
 * Live-room lottery dialog: on creation it loads a background animation and starts a 10-second
 * countdown. Each tap on the confirm button plays a floating-icon animation, and the first tap
 * also registers the user as a candidate through GetHongbaonum, which stores the returned id. When
 * the countdown ends, a dialog that was tapped asks for the result with that id and opens
 * LiveChouJiangSuccDialog with the amount or LiveChouJiangShibaiDialog, then closes; a dialog that
 * was never tapped just closes. Only the (Context, String) constructor sets context and liveid,
 * which addLike and both requests read.
 */
package com.video.yx.trtc.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.CountDownTimer;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.mine.view.dialog.CustomDialog;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.bean.ChouJiangRen;
import com.video.yx.trtc.bean.ChouJiangjieguo;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

import java.util.ArrayList;

import lib.homhomlib.view2.DivergeView;

public class LiveChouJiangDialog extends CustomDialog implements View.OnClickListener {

    private TextView daojishi;
    private DivergeView donghuapiao;
    private Context context;
    private ArrayList<Bitmap> likemList;
    private String liveid;
    private String id;

    /**
     * Passed to startDiverges; Provider.getBitmap casts what it receives to Integer and indexes
     * likemList, which holds one bitmap, so this must stay 0.
     */
    private int mIndex = 0;
    /**
     * True until the first candidate request, so later taps only replay the animation.
     */
    private boolean isrenshu = true;
    /**
     * Set by any confirm tap; at countdown end it chooses between fetching the result and simply
     * closing.
     */
    private boolean isClickCj = false;
    /**
     * Kept so onDetachedFromWindow can cancel it.
     */
    private CountDownTimer countDownTimer;

    public LiveChouJiangDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();

    }
    public LiveChouJiangDialog(Context context, String liveid) {
        super(context);
        this.context=context;
        this.liveid=liveid;
        initView();

    }
    public LiveChouJiangDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context,cancelable,cancelListener);
        initView();
    }

    /**
     * Wires only the confirm button and starts both the animation setup and the countdown here, so
     * the 10 seconds run from construction, not from show.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_live_choujiang_look, null);
        ImageView donghua = view.findViewById(R.id.donghua);
        daojishi = view.findViewById(R.id.daojishi);
        TextView queding = view.findViewById(R.id.queding);
        donghuapiao = view.findViewById(R.id.dv_all_like);
        //背景动画
        Glide.with(getContext()).load("https://cdn.example/baoxiang.gif").into(donghua);


        queding.setOnClickListener(this);
        setContentView(view);

        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Screen width minus 200 px, for example 1080 - 200 = 880 px; setContentView must precede
        // this or the params are null.
        params.width = mContext.getResources().getDisplayMetrics().widthPixels - 200;
        view.setLayoutParams(params);
        addLike();
        countDown();


    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finish:
                dismiss();
                break;
            case R.id.queding:
                // Recorded on every tap; registration happens once because GetHongbaonum clears
                // isrenshu.
                isClickCj=true;
                if (donghuapiao!=null){
                    donghuapiao.startDiverges(mIndex);
                }
                if (isrenshu) {
                    GetHongbaonum();
                }

                break;
            default:
                break;
        }
    }




    private void countDown() {
        // Ten seconds in one-second steps; onTick shows whole seconds left by integer division,
        // for example l = 9998 shows "9S".
        countDownTimer = new CountDownTimer(10 * 1000, 1 * 1000) {
            @Override
            public void onTick(long l) {
                daojishi.setText((l / 1000) + "S");
            }

            @Override
            public void onFinish() {
               if (isClickCj){
                   GetJiangPin();
               }else {
                   dismiss();
               }
            }

        };
        countDownTimer.start();
    }

    /**
     * Cancelling here stops the ticks and keeps onFinish from requesting a result or dismissing
     * after the window is gone.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Builds the one-bitmap list the Provider draws from; any exception is only printed, which
     * leaves the animation without a provider.
     */
    private void addLike() {
        try {
            likemList = new ArrayList<>();
            likemList.clear();
            Resources resources = context.getResources();//访问资源文件
            //为list集合添加图片
            likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(resources, R.mipmap.live_choujiang_piao, null)).getBitmap());

            if (donghuapiao != null) {
                // Posted so the view has been measured; before layout getMeasuredWidth would be 0.
                donghuapiao.post(new Runnable() {
                    @Override
                    public void run() {
                        if (donghuapiao != null) {
                            // Ends at the top centre: a measured width of 881 gives an end point
                            // of (440, 0) by integer division.
                            donghuapiao.setEndPoint(new PointF(donghuapiao.getMeasuredWidth() / 2, 0));
                            donghuapiao.setDivergeViewProvider(new Provider());
                        }
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*点击抽奖，加入抽奖候选*/
    public void GetHongbaonum(){
        // Cleared before the request, so later taps do not register again even if this call fails.
        isrenshu=false;
        Observable<String> observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .addUserToCandidate(RequestUtil.getHeaders(),liveid);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson=new Gson();
                ChouJiangRen chouJiangRen = gson.fromJson(result, ChouJiangRen.class);//将json解析
                // Only status 200 stores the candidate id; otherwise id keeps its earlier value.
                if (chouJiangRen.getStatus()==200){
                    id=chouJiangRen.getObj();
                }

            }
            @Override
            public void onFailure(int code, String result) {
            }
            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }



    /*抽奖结果*/
    public void GetJiangPin(){

        // Sends the stored candidate id; the result depends on GetHongbaonum having returned
        // before the countdown ends.
        Observable<String> observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .selectLotteryDraw(RequestUtil.getHeaders(),id);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson=new Gson();
                boolean err;
                ChouJiangjieguo jiangjieguo = gson.fromJson(result, ChouJiangjieguo.class);//将json解析
                // Status 200 opens the success dialog with obj.amount; any other status opens the
                // failure dialog.
                if (jiangjieguo.getStatus()==200){
                    err=true;
                }else {
                    err=false;
                }
                //显示弹框
                if (err){
                    new LiveChouJiangSuccDialog(context,jiangjieguo.getObj().getAmount()).showDialog();
                }else {
                    new LiveChouJiangShibaiDialog(context).showDialog();
                }
                // Closes this dialog after starting the next one; a network failure below closes
                // it with no result dialog.
                dismiss();

            }
            @Override
            public void onFailure(int code, String result) {
                dismiss();
            }
            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }



    /**
     * Supplies the animation bitmap for the index DivergeView passes in, or null before addLike
     * has built the list.
     */
    class Provider implements DivergeView.DivergeViewProvider {
        @Override
        public Bitmap getBitmap(Object o) {
            return likemList == null ? null : likemList.get((Integer) o);
        }
    }


}
