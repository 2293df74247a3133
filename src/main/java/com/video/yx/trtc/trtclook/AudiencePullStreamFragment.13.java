package com.video.yx.trtc.trtclook;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.uikit.livebean.RoomListInfo;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.help.present.PaymentView;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.mine.model.GoodsList;
import com.video.yx.mine.model.imodel.FollowView;
import com.video.yx.newlive.server.LivingServer;
import com.video.yx.newlive.util.LKScreenUtil;
import com.video.yx.newlive.weight.CommentDailog;
import com.video.yx.shoping.mode.PayTypeBean;
import com.video.yx.trtc.adapter.GiftPackgeAdapter;
import com.video.yx.trtc.adapter.GoodGiftAdapter;
import com.video.yx.trtc.bean.FcOrderInfo;
import com.video.yx.trtc.bean.FirstStatusInfo;
import com.video.yx.trtc.bean.GiftPackageInfo;
import com.video.yx.trtc.bean.GloabMsgInfo;
import com.video.yx.trtc.callback.AudienceCallback;
import com.video.yx.trtc.callback.AudienceListHttpCallback;
import com.video.yx.trtc.callback.FcOrderCallback;
import com.video.yx.trtc.callback.GetChargeJoinInfoCallback;
import com.video.yx.trtc.callback.GetGiftPacketListCallball;
import com.video.yx.trtc.callback.RedPacketExistCallback;
import com.video.yx.trtc.chat.ChatManager;
import com.video.yx.trtc.chat.GlobalGroupChatManager;
import com.video.yx.trtc.dialog.LivePersonDialog;
import com.video.yx.trtc.dialog.LivePersonInfoDialog;
import com.video.yx.trtc.dialog.LoveGroupDialog;
import com.video.yx.trtc.dialog.TRTCGiftDialog;
import com.video.yx.trtc.dialog.TRTCLiveMsgDialog;
import com.video.yx.trtc.emnu.BroadcastMsg;
import com.video.yx.trtc.impl.FcOrderImpl;
import com.video.yx.trtc.impl.GetChargeJoinInfoImpl;
import com.video.yx.trtc.impl.GetGiftPacketListImpl;
import com.video.yx.trtc.inner.LiveOperationAllInterface;
import com.video.yx.util.DensityUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.SPUtils;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AudiencePullStreamFragment extends BaseFragment implements View.OnClickListener,
    CommentDailog.SendBackListener, TRTCGiftDialog.SendCallBack, ChatManager.OnMessageCallback,
    AudienceCallback, AudienceListHttpCallback, LivePersonDialog.CallBack, FollowView,
    OnLoadMoreListener, OnRefreshListener, LiveOperationAllInterface, TRTCLiveMsgDialog.OnViewClickListener,
    GlobalGroupChatManager.OnGlobalMsgCallback, LoveGroupDialog.OpenCallBack, GiftPackgeAdapter.OnItemClickListener,
    PaymentView, LivePersonInfoDialog.Click, RedPacketExistCallback {

  @BindView(R.id.ll_all_gunDongMsg)
  RelativeLayout mLlAllGunDongMsg;
  @BindView(R.id.tv_all_sysMsgDynamic)
  TextView mTvAllSysMsgDynamic;
  private boolean isPKing = false;//PK中
  private RoomListInfo.ObjBean mObjBean;
  //礼包内的商品列表
  private ArrayList<GiftPackageInfo.ObjBean.LiveGiftpackDetailsBean> mGoodGiftList;
  private List<GiftPackageInfo.ObjBean> giftPackage;
  private String initialSvgUrl;
  //首充礼包Dialog
  private Dialog mFcDialog;
  private RecyclerView recyGiftPackage;
  private RecyclerView recyGoodGift;
  private GoodGiftAdapter mGoodGiftAdapter;
  //礼包列表
  private GiftPackgeAdapter mGiftPackageAdapter;
  private ArrayList<GiftPackageInfo.ObjBean> mGiftPackgeList;
  private PayTypeBean.PayTypeBen payObj;

  /**
   * Queue of global broadcast messages. Item 0 is the one on screen, and it is removed when its
   * scroll animation ends.
   */
  private List<GloabMsgInfo> gunList = new ArrayList<>();
  private List<GoodsList.ObjBean> list = new ArrayList<>();
  /**
   * True once the first-charge query has ended in any way: success, failure, parse error or
   * completion.
   */
  private boolean requestSCSuccessFirst = false;

  //请求首充信息
  private void getChargeStatus() {
    // Every exit of this request sets requestSCSuccessFirst and sends the enter message, so a
    // failed, malformed or non-200 reply still lets the viewer's entry go out.
    new GetChargeJoinInfoImpl(new GetChargeJoinInfoCallback() {
      @Override
      public void getChargeInfoSuccess(String result) {
        try {
          FirstStatusInfo firstChargeInfo = new Gson().fromJson(result, FirstStatusInfo.class);
          if (200 == firstChargeInfo.getStatus()) {
            FirstStatusInfo.ObjBean objBean = firstChargeInfo.getObj();
            //1有首充活动并首充成功2有首充活动首充失败3无首充活动
            switch (objBean.getIsRecharge()) {
              case 1:
                initialSvgUrl = objBean.getAndroidImgUrl();
                break;
              case 2:
                initialSvgUrl = "";
                //请求礼包
                new GetGiftPacketListImpl(new GetGiftPacketListCallball() {
                  @Override public void getGiftPacketListSuccess(String result) {
                    try{
                      GiftPackageInfo giftPackageInfo = new Gson().fromJson(result, GiftPackageInfo.class);
                      if(giftPackageInfo != null){
                        if(200 == giftPackageInfo.getStatus()){
                          // The first-charge dialog opens only when the server returns at least
                          // one package. An empty or missing list shows nothing.
                          if(giftPackageInfo.getObj() != null && giftPackageInfo.getObj().size() > 0){
                            giftPackage = giftPackageInfo.getObj();
                            showFirstCharge();
                          }
                        }else{
                          // A non-200 status shows the server's message. A parse error is only
                          // logged.
                          ToastUtils.showShort(giftPackageInfo.getMsg());
                        }
                      }
                    }catch (Exception e){
                      Log.e(TAG, " getGiftPacket "+e);
                    }
                  }

                  @Override public void getGiftPacketListFail(String result) {

                  }

                  @Override public void complete() {

                  }
                }).getGiftPacketList();
                break;
              case 3:
                initialSvgUrl = "";
                break;
            }
            requestSCSuccessFirst = true;
            userSendEnterMsg();
          }
        }catch (Exception e){
          // A malformed first-charge reply is treated like a finished request so the enter message
          // is not held back.
          requestSCSuccessFirst = true;
          userSendEnterMsg();
          e.printStackTrace();
        }

      }

      @Override public void getChargeInfoFail(String result) {
        requestSCSuccessFirst = true;
        userSendEnterMsg();
      }

      @Override public void complete() {
        requestSCSuccessFirst = true;
        userSendEnterMsg();
      }
    }).getChargeInfo();
  }

  private void setRepeatViewAnmi(){
    try {
      if (mTvAllSysMsgDynamic == null)
        return;
      if (mLlAllGunDongMsg != null) {
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) mLlAllGunDongMsg.getLayoutParams();
        // The banner sits higher during PK, at 70dp from the top instead of 120dp.
        if (isPKing) {
          layoutParams.topMargin = LKScreenUtil.dp2px(70);
        } else {
          layoutParams.topMargin = LKScreenUtil.dp2px(120);
        }
        mLlAllGunDongMsg.setLayoutParams(layoutParams);
      }
      mTvAllSysMsgDynamic.setVisibility(View.VISIBLE);
      DisplayMetrics dm = new DisplayMetrics();
      getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
      if(gunList.size()>0) {


        ViewGroup.LayoutParams layoutParams = mTvAllSysMsgDynamic.getLayoutParams();
        // Only global-gift and red-packet types get an icon and text here. Other types scroll with
        // whatever text the view already holds.
        if(BroadcastMsg.GLOBAL_GIFT.getValue().equals(gunList.get(0).getType())){
          Drawable drawable = getResources().getDrawable(R.mipmap.live_tongzhi);
          drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
          mTvAllSysMsgDynamic.setCompoundDrawables(drawable, null, null, null);
          // A message for this same live record is shown directly, with the width fitted to its
          // text. Messages for other rooms get a suffix and go to the handler as what 111.
          if(mObjBean != null && mObjBean.getRecordId().equals(gunList.get(0).getContent().getLiveRecId())){
            if (mTvAllSysMsgDynamic != null) {
              layoutParams.width = LivingServer.getInstance().textWidthDesc(gunList.get(0).getContent().getConDesc());
              layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
              mTvAllSysMsgDynamic.setLayoutParams(layoutParams);
              mTvAllSysMsgDynamic.setText(gunList.get(0).getContent().getConDesc());
            }
          }else{
            String text = gunList.get(0).getContent().getConDesc() +"    "+ APP.getContext().getString(R.string.str_nla_go_to_room);
            Message msg = new Message();
            msg.obj = text;
            msg.what = 111;
            getHandler().sendMessage(msg);
          }
        }else if(BroadcastMsg.RED_BAG_MSG.getValue().equals(gunList.get(0).getType())){
          Drawable drawable = getResources().getDrawable(R.mipmap.red_quanju);
          drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
          mTvAllSysMsgDynamic.setCompoundDrawables(drawable, null, null, null);
          if(mObjBean != null  &&  mObjBean.getRecordId().equals(gunList.get(0).getContent().getLiveRecId())){
            if (mTvAllSysMsgDynamic != null) {
              layoutParams.width = LivingServer.getInstance().textWidthDesc(gunList.get(0).getContent().getConDesc());
              layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
              mTvAllSysMsgDynamic.setLayoutParams(layoutParams);
              mTvAllSysMsgDynamic.setText(gunList.get(0).getContent().getConDesc());
            }
          }else{
            String text = gunList.get(0).getContent().getConDesc() +"    "+ APP.getContext().getString(R.string.qqhb);
            Message msg = new Message();
            msg.obj = text;
            msg.what = 111;
            getHandler().sendMessage(msg);
          }
        }
      }
      // The text slides from +550dp to -550dp. Each pass takes 15 s, and a repeat count of 2 gives
      // three passes, so 45 s in total before onAnimationEnd.
      int translate = DensityUtils.dp2px(getContext(), 550);
      TranslateAnimation animation = new TranslateAnimation(translate, -translate, 0f, 0f);
      animation.setDuration(15000);
      animation.setRepeatCount(2);
      animation.setRepeatMode(Animation.RESTART);
      animation.setAnimationListener(new Animation.AnimationListener() {
        @Override public void onAnimationStart(Animation animation) {

        }

        @Override public void onAnimationEnd(Animation animation) {
          if (mTvAllSysMsgDynamic != null) {
            mTvAllSysMsgDynamic.setVisibility(View.GONE);
          }
          // The shown item is dropped from the queue. Message 120 is posted only while more items
          // remain, so the banner stops once the queue is empty.
          gunList.remove(0);
          if(gunList.size() > 0){
            getHandler().sendEmptyMessage(120);
          }
        }

        @Override public void onAnimationRepeat(Animation animation) {

        }
      });
      mTvAllSysMsgDynamic.setAnimation(animation);
      animation.startNow();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Width grows 10dp per character, from 400dp at 3 or fewer characters up to 500dp above 12. For
   * example, 8 characters gives 450dp. Null or empty text gives 400dp.
   */
  private int textWidth(String text){
    if(TextUtils.isEmpty(text)){
      return LKScreenUtil.dp2px(400);
    }
    if(text.length() > 12){
      return LKScreenUtil.dp2px(500);
    }else if(text.length() > 11){
      return LKScreenUtil.dp2px(490);
    }else if (text.length() > 10) {
      return LKScreenUtil.dp2px(480);
    }else if (text.length() > 9) {
      return LKScreenUtil.dp2px(470);
    }else if (text.length() > 8) {
      return LKScreenUtil.dp2px(460);
    }else if (text.length() > 7) {
      return LKScreenUtil.dp2px(450);
    }else if (text.length() > 6) {
      return LKScreenUtil.dp2px(440);
    }else if (text.length() > 5) {
      return LKScreenUtil.dp2px(430);
    }else if (text.length() > 4) {
      return LKScreenUtil.dp2px(420);
    }else if (text.length() > 3) {
      return LKScreenUtil.dp2px(410);
    }else{
      return LKScreenUtil.dp2px(400);
    }
  }

  private void getPayTypeHttp() {
    Map<String,Object> map = new HashMap<>();
    // The map is filled with the common request fields and sent as a JSON body.
    map = RequestUtil.getRequestData(map);
    MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    String FORMAT_TYPE = FireGsonUtil.mapToJson(map);
    RequestBody requestBody = RequestBody.create(JSON, FORMAT_TYPE);
    Observable observable = HttpManager.get()
            .localBaseUrl(Constant.baseUrlF)//设置请求的服务器网址
            .getApiService(LiveApiService.class)
            .getPayList(requestBody);
    HttpManager.get().subscriber(observable, new SimpleObserver<PayTypeBean>() {
      @Override public void onSuccess(PayTypeBean data) {
        // Status is compared as the string "200" here, unlike the int checks elsewhere. payObj
        // stays unchanged on any other status.
        if (data != null && "200".equals(data.getStatus())) {
          payObj = data.getObj();
        }
      }

      @Override public void onFailure(int error, String msg) {
        ToastUtils.showShort(msg);
      }
    });
  }

  private TextView tvCharge;
  private ImageView imgFinish;
  private void showFirstCharge(){
    // The dialog is rebuilt each time this runs, and mFcDialog is reassigned to the new one.
    mFcDialog = new Dialog(mContext, R.style.BottomDialog);
    View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_live_firstcharge, null);
    mFcDialog.setContentView(contentView);
    recyGiftPackage = (RecyclerView) contentView.findViewById(R.id.recyGiftPackage);
    recyGoodGift = (RecyclerView) contentView.findViewById(R.id.recyGoodGift);
    tvCharge = (TextView) contentView.findViewById(R.id.tvCharge);
    imgFinish = (ImageView) contentView.findViewById(R.id.imgFinish);
    recyGoodGift.setBackground(mContext.getResources().getDrawable(R.drawable.bg_shape_white_r10_right));
    imgFinish.setOnClickListener(v -> mFcDialog.dismiss());
    // notLxClick blocks repeat taps. It re-opens after 2 s, or sooner when the order request
    // succeeds, fails or completes.
    tvCharge.setOnClickListener(v -> {
      if(notLxClick){
        notLxClick = false;
        generateOrder();
        getHandler().postDelayed(new Runnable() {
          @Override public void run() {
            notLxClick = true;

          }
        }, 2000);
      }
    });
    //初始化Dialog
    ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
    // The dialog takes 90% of screen width and 70% of height. On a 1080×1920 screen that is
    // 972×1344 px.
    layoutParams.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.9);
    layoutParams.height = (int) (mContext.getResources().getDisplayMetrics().heightPixels * 0.7);
    contentView.setLayoutParams(layoutParams);
    //设置显示位置
    mFcDialog.getWindow().setGravity(Gravity.CENTER);
    //设置动画
    mFcDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
    mFcDialog.setCanceledOnTouchOutside(false);    //点击外部不取消
    mFcDialog.show();

    mGiftPackgeList = new ArrayList<>();
    mGoodGiftList = new ArrayList<>();
    // The first package starts selected, and its goods fill the lower list. With no packages both
    // lists stay empty and pageBean keeps its old value.
    if(giftPackage != null && giftPackage.size() > 0){
      pageBean = giftPackage.get(0);
      pageBean.setSelect(true);
      mGiftPackgeList.addAll(giftPackage);
      mGoodGiftList.clear();
      mGoodGiftList.addAll(pageBean.getLiveGiftpackDetails());
    }
    //礼包列表
    mGiftPackageAdapter = new GiftPackgeAdapter(mActivity, mGiftPackgeList);
    mGiftPackageAdapter.setOnItemClickListener(this);
    // Horizontal scrolling is disabled so both rows stay fixed in place. Auto-measure lets the
    // RecyclerView size itself to its items.
    LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false) {
      @Override public boolean canScrollHorizontally() {
        return false;
      }
    };
    recyGiftPackage.setLayoutManager(linearLayoutManager1);
    linearLayoutManager1.setAutoMeasureEnabled(true);
    recyGiftPackage.setAdapter(mGiftPackageAdapter);
    //商品列表
    mGoodGiftAdapter = new GoodGiftAdapter(mActivity, mGoodGiftList);
    LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false) {
      @Override public boolean canScrollHorizontally() {
        return false;
      }
    };
    recyGoodGift.setLayoutManager(linearLayoutManager2);
    linearLayoutManager2.setAutoMeasureEnabled(true);
    recyGoodGift.setAdapter(mGoodGiftAdapter);
  }

  private GiftPackageInfo.ObjBean pageBean;
  /**
   * Selection is set on the adapter's list for every position. Only positions 0–2 swap the goods
   * list, background and pageBean, so any other position changes the highlight only.
   */
  @Override public void onPackageItemClick(View view, List<GiftPackageInfo.ObjBean> data, int position) {
    for (int i = 0; i < data.size(); i++) {
      data.get(i).setSelect(i==position);
    }
    switch (position){
      case 0:
        recyGoodGift.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_shape_white_r10_right));
        mGoodGiftList.clear();
        // pageBean is the package that generateOrder will order, so it must follow the selected
        // tab.
        pageBean = giftPackage.get(0);
        mGoodGiftList.addAll(pageBean.getLiveGiftpackDetails());
        break;
      case 1:
        recyGoodGift.setBackground(mActivity.getResources().getDrawable(R.mipmap.live_fc_bg_white));
        mGoodGiftList.clear();
        pageBean = giftPackage.get(1);
        mGoodGiftList.addAll(pageBean.getLiveGiftpackDetails());
        break;
      case 2:
        recyGoodGift.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_shape_white_r10_left));
        mGoodGiftList.clear();
        pageBean = giftPackage.get(2);
        mGoodGiftList.addAll(pageBean.getLiveGiftpackDetails());
        break;
    }
    // Both adapters are refreshed, because both the selection highlight and the goods list may
    // have changed.
    mGiftPackageAdapter.notifyDataSetChanged();
    mGoodGiftAdapter.notifyDataSetChanged();
  }

  /**
   * Guards against repeated order requests from quick taps. Only the charge button and the order
   * callbacks change it.
   */
  boolean notLxClick = true;
  //生成订单请求支付
  private void generateOrder(){
    FcOrderImpl orderImpl = new FcOrderImpl(new FcOrderCallback() {
      @Override public void generateOrderSuccess(String result) {
        notLxClick = true;
        FcOrderInfo fcOrderInfo = new Gson().fromJson(result, FcOrderInfo.class);
        if(fcOrderInfo != null && 200 == fcOrderInfo.getStatus()){
          FcOrderInfo.ObjBean obj = fcOrderInfo.getObj();
          // The unit number is saved in the "account" preferences before the pay dialog opens,
          // under the key UNITNO.
          SPUtils.getInstance("account").put("UNITNO", obj.getUnitNo());
          // The total amount arrives as a string and is parsed to a double for the pay dialog.
          showPayDialog(Double.valueOf(obj.getTotalAmount()), APP.getContext().getString(R.string.str_order_shops), obj.getUnitNo());
        }
      }

      @Override public void generateOrderFail(String result) {
        notLxClick = true;
      }

      @Override public void complete() {
        notLxClick = true;
      }
    });
    // No request is sent until a package has been selected. Until then the tap only arms the 2 s
    // guard.
    if(pageBean != null){
      orderImpl.orderInfo(pageBean.getId());
    }
  }

}
