/*
 * Shows one countdown label per red packet entry inside ll_llhV_root and lets the user grab a
 * packet once its countdown reaches zero. addTimeView copies the entries into mList, inflates one
 * item per entry whose view id is its index, and starts a one-second CountDownTimer. Each tick
 * lowers every entry's calculateTime by a second, recomputes its remaining seconds and type, and
 * refreshes the labels. Tapping an entry with zero or fewer seconds left posts a grab request; a
 * 200 status notifies the listener and opens a result dialog, any other status toasts the server
 * message.
 */
package com.video.yx.trtc.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.bean.QiangRed;
import com.video.yx.trtc.bean.RedBoxsList;
import com.video.yx.trtc.callback.RedPacketExistCallback;
import com.video.yx.trtc.dialog.OpenOptionsDialog;
import com.video.yx.trtc.dialog.TRTCOpenMoreHBDialog;
import com.video.yx.trtc.impl.RedPacketExistHttpImpl;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HbOptionsView extends LinearLayout implements View.OnClickListener {
    /**
     * Labels indexed like mList, so upDataView can change text without rebuilding the item views.
     */
    private TextView [] textView;
    public LinearLayout ll_llhV_root;
    private OpenOptionsDialog.OnItemHBClickListener onItemClickListener;
    private List<RedBoxsList.ObjBean> mList=new ArrayList<>();
    private CountDownTimer mHbDownTimer;
    private String liveRecordId;
    private RedPacketExistCallback existCallback;

    private Context mContext;

    /**
     * Any running timer is cancelled first, so repeated addTimeView calls never stack several
     * tickers.
     */
    public void initCountDownTimer() {
        stopCountDownTimer();
        if (mHbDownTimer == null) {
            // A total of 1,000,000,000 ms, over eleven days, makes this a practically unending
            // one-second ticker; onFinish does nothing.
            mHbDownTimer = new CountDownTimer(1000000000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setCalculateTime(mList.get(i).getCalculateTime() - 1000);
                        // Example: a gap of 10,500 ms gives 10500/1000 + 1 = 11 seconds; a gap of
                        // -500 gives 0 + 1 = 1, so the count only reaches 0 once the gap is -1000
                        // or lower.
                        long ts=mList.get(i).getCalculateTime()-mList.get(i).getCurrentDatetime();
                        ts=(ts/1000)+1;
                        mList.get(i).setSyTime(ts);
                        // An expired entry rebuilds every item view through upDataTimeView, while
                        // a running entry only updates label text.
                        if (mList.get(i).getSyTime() <= 0) {
                            mList.get(i).setHbType(0);
                            upDataTimeView();
                        } else {
                            mList.get(i).setHbType(1);
                            upDataView(mList);
                        }
                    }
                }

                @Override
                public void onFinish() {
                }
            };
            mHbDownTimer.start();
        }
    }

    public void stopCountDownTimer() {
        if (null != mHbDownTimer) {
            mHbDownTimer.cancel();
            mHbDownTimer = null;
        }
    }
    /**
     * mContext is already assigned in the three-argument constructor before initView needs it; the
     * assignments that follow in this and the two-argument constructor repeat it.
     */
    public HbOptionsView(Context context) {
        this(context, null);
        mContext = context;
    }

    public HbOptionsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public HbOptionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_liv_hb_view, null);
        ll_llhV_root = view.findViewById(R.id.ll_llhV_root);
        mList=new ArrayList<>();
        addView(view);
    }

    /**
     * Rebuilds the item views from mList without changing mList or the timer, using 45 px side
     * padding where addTimeView uses 60.
     */
    public void upDataTimeView(){
        cleanAllViews();
        textView=null;
        textView=new TextView[mList.size()];
        for (int i = 0; i < mList.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_liv_open_options, null);
            // The view id is the entry's index, which onClick uses to look the entry up in mList.
            view.setId(i);
            TextView tv_time = view.findViewById(R.id.tv_llo_time);
            tv_time.setPadding(45, 0, 45, 0);
            textView[i]=tv_time;
            RedBoxsList.ObjBean options = mList.get(i);
            int type = options.getHbType();
            // Type 0 shows the open label, type 1 the remaining seconds; any other type leaves the
            // layout's default text.
            switch (type) {
                case 0:
                    tv_time.setText("已开抢");
                    break;
                case 1:
                    tv_time.setText(options.getSyTime() + "S");
                    break;
            }

            view.setOnClickListener(this);
            ll_llhV_root.addView(view);
        }
    }

    public void addTimeView(List<RedBoxsList.ObjBean> list) {
        // A null list leaves the current items and timer untouched; an empty list clears the row
        // but still starts the timer.
        if (list==null){
            return;
        }
        mList.clear();
        mList.addAll(list);
        cleanAllViews();
        textView=null;
        textView=new TextView[mList.size()];
        for (int i = 0; i < mList.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_liv_open_options, null);
            view.setId(i);
            TextView tv_time = view.findViewById(R.id.tv_llo_time);
            tv_time.setPadding(60, 0, 60, 0);
            textView[i]=tv_time;
            RedBoxsList.ObjBean options = mList.get(i);
            int type = options.getHbType();
            switch (type) {
                case 0:
                    tv_time.setText("已开抢");
                    break;
                case 1:
                    tv_time.setText(options.getSyTime() + "S");
                    break;
            }

            view.setOnClickListener(this);
            ll_llhV_root.addView(view);
        }
        initCountDownTimer();
    }

    public void upDataView(List<RedBoxsList.ObjBean> list) {
        // Returns while no labels exist; otherwise it expects list to be no longer than textView,
        // which holds for mList after either rebuild.
        if(textView==null||textView.length<=0){
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if(textView[i]!=null){
                RedBoxsList.ObjBean options = list.get(i);
                int type = options.getHbType();
                switch (type) {
                    case 0:
                        textView[i].setText("已开抢");
                        break;
                    case 1:
                        textView[i].setText(options.getSyTime() + "S");
                        break;
                }
            }

        }
    }

    public void cleanAllViews() {
        ll_llhV_root.removeAllViews();
    }

    public void setOnItemClickListener(OpenOptionsDialog.OnItemHBClickListener listener, RedPacketExistCallback existCallback, String liveId) {
        this.onItemClickListener = listener;
        this.existCallback=existCallback;
        this.liveRecordId=liveId;
    }

    @Override
    public void onClick(View view) {
        // Ids at or beyond the end of mList are ignored.
        if (view.getId() >= mList.size()) {
            return;
        }
        // Only entries with zero or fewer seconds left can be grabbed; any other entry just gets a
        // not-yet-open toast.
        if (mList.get(view.getId()).getSyTime()<=0){
            RedBoxsList.ObjBean en=mList.get(view.getId());
            qiangHongbaon(en.getNickname(),en.getPhoto(),en.getId());
        }else{
            ToastUtils.showShort("该红包还未开枪");
        }
    }

    /**
     * 点击抢红包
     *
     */
    public void qiangHongbaon(String nickname,String photo,String recordId) {
        // The request body is a JSON object with a single rpSendRecordId field holding the entry's
        // id.
        Map<String, Object> map = new HashMap<>();
        map.put("rpSendRecordId", recordId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(map));
        Observable observable = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .rob(RequestUtil.getHeaders(), body);
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(mContext) {
            @Override
            public void onSuccess(String s) {
                // The packet-existence check runs on every success callback, before the body is
                // parsed and whatever its status, using the live id and callback from
                // setOnItemClickListener.
                RedPacketExistHttpImpl httpImpl=new RedPacketExistHttpImpl(existCallback);
                httpImpl.redPacketExistHttp(liveRecordId);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.optString("status");
                    String msg = jsonObject.optString("msg");
                    // optString returns the status as text, so a numeric 200 in the JSON also
                    // matches.
                    if ("200".equals(code)) {
                        if (onItemClickListener!=null){
                            onItemClickListener.onItemQiangSuccess();
                        }
                        // The same response text is parsed a second time with Gson into QiangRed,
                        // which the result dialog shows.
                        QiangRed red=new Gson().fromJson(s,QiangRed.class);
                        TRTCOpenMoreHBDialog dialog = new TRTCOpenMoreHBDialog(mContext,nickname,photo,red);
                        dialog.showDialog();
                    } else {
                        ToastUtils.showShort(msg);
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON is only logged, so neither a toast nor a
                    // dialog appears.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String error) {
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }
}
