package com.video.yx.trtc.trtclive;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.mine.model.GoodsList;
import com.video.yx.newlive.inner.PkOperationInterface;
import com.video.yx.newlive.weight.CommentDailog;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.bean.RedBoxsList;
import com.video.yx.trtc.callback.RedPacketExistCallback;
import com.video.yx.trtc.chat.ChatManager;
import com.video.yx.trtc.chat.GlobalGroupChatManager;
import com.video.yx.trtc.dialog.LivePersonDialog;
import com.video.yx.trtc.dialog.LiveQiangHongBaoDialog;
import com.video.yx.trtc.dialog.OpenOptionsDialog;
import com.video.yx.trtc.dialog.TRTCLiveMsgDialog;
import com.video.yx.trtc.emnu.MsgType;
import com.video.yx.trtc.impl.RedPacketExistHttpImpl;
import com.video.yx.trtc.inner.LiveOperationAllInterface;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.view.LiveCloseDialog;

import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AnchorPushStreamActivity extends BaseActivity implements LiveCloseDialog.CallBack,
        LivePersonDialog.CallBack, PkOperationInterface, ChatManager.OnMessageCallback,
        CommentDailog.SendBackListener, LiveOperationAllInterface, TRTCLiveMsgDialog.OnViewClickListener,
        GlobalGroupChatManager.OnGlobalMsgCallback, RedPacketExistCallback {
    @BindView(R.id.hognbaoimg)
    TextView hongbaoimg;
    private OpenOptionsDialog openOptionsDialog;

    private List<GoodsList.ObjBean> list = new ArrayList<GoodsList.ObjBean>();
    private boolean isHome = false;
    private String liveRecordId;
    private List<RedBoxsList.ObjBean> redlist = new ArrayList<>();
    /**
     * Fetches the red packets sent in the current live record and chooses the entry icon and
     * dialog from how many there are.
     */
    public void GetHongbaonum(){
        Observable observableTemp = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class).getRpSendListByLiveRecordId(RequestUtil.getHeaders(), liveRecordId);
        HttpManager.get().subscriber(observableTemp, new ProgressObserver<String>(this) {
            @Override
            public void onSuccess(String data) {
                try {
                    Gson gson = new Gson();
                    RedBoxsList redpacketSuccessList = null;
                    // Cleared before parsing, so a malformed body or a non-200 status leaves the
                    // list empty rather than holding the previous fetch.
                    redlist.clear();
                    redpacketSuccessList = gson.fromJson(data, RedBoxsList.class);
                    if(redpacketSuccessList.getStatus()==200){
                        redlist.addAll(redpacketSuccessList.getObj());
                        // creation time plus the delay, which is given in minutes
                        for (int i=0;i<redlist.size();i++){
                            // For example, a delay of 5 becomes 5 * 60 * 1000 = 300000 ms added to
                            // the creation timestamp.
                            redlist.get(i).setCalculateTime(redlist.get(i).getCreateDatetime()+redlist.get(i).getDelayTime()*60*1000);
                        }

                        // Ascending by calculated time, so both dialogs receive the packet due
                        // earliest first.
                        Collections.sort(redlist, new Comparator<RedBoxsList.ObjBean>() {

                            @Override
                            public int compare(RedBoxsList.ObjBean lhs, RedBoxsList.ObjBean rhs) {
                                return (int) (lhs.getCalculateTime() - rhs.getCalculateTime());
                            }
                        });
                        // Zero packets hides the entry, one goes straight to the grab dialog, and
                        // two or three open the options dialog. Larger sizes match no case and
                        // leave the view as it was.
                        switch (redlist.size()){
                            case 0:
                                if(hongbaoimg!=null){
                                    hongbaoimg.setVisibility(View.GONE);
                                }
                                break;
                            case 1:
                                if(hongbaoimg!=null){
                                    hongbaoimg.setVisibility(View.VISIBLE);
                                }
                                // With one packet this is the same entry as redlist.get(0). A grab
                                // flag of 0 opens the grab dialog, and any other value only shows
                                // a toast.
                                if(redpacketSuccessList.getObj().get(0).getIfGrab()==0){
                                    new LiveQiangHongBaoDialog(AnchorPushStreamActivity.this, redlist, new LiveQiangHongBaoDialog.onClickQiangbao() {
                                        @Override
                                        public void finish() {
                                            // After a grab, re-checks packets for this live record
                                            // and posts a red-packet message to the chat.
                                            new RedPacketExistHttpImpl(AnchorPushStreamActivity.this).redPacketExistHttp(liveRecordId);
                                            sendMsg(MsgType.ENUM_RED_MSG.getValue(),"抢了一个红包！",false,0);
                                        }
                                    }).showDialog();
                                }
                                else{
                                    ToastUtils.showShort("每个红包只能开一次哦！");
                                }
                                break;
                            case 2:
                            case 3:
                                if(hongbaoimg!=null){
                                    hongbaoimg.setVisibility(View.VISIBLE);
                                }
                                // Built once and reused, so later fetches only reshow it with the
                                // new list.
                                if(openOptionsDialog==null){
                                    openOptionsDialog=new OpenOptionsDialog(AnchorPushStreamActivity.this, new OpenOptionsDialog.OnItemHBClickListener() {
                                        @Override
                                        public void onItemQiangSuccess() {
                                            if(openOptionsDialog!=null){
                                                openOptionsDialog.dismissDialog();
                                            }
                                        }
                                    },AnchorPushStreamActivity.this,liveRecordId);
                                }
                                openOptionsDialog.showDialog(redlist);
                                break;
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            // Failures are ignored, so the list and views keep their current state.
            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Called when the user leaves by their own action, such as pressing Home, but not when
        // another activity is started from here.
        isHome=true;
    }


}
