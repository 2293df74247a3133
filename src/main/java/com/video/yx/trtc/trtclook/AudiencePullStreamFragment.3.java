package com.video.yx.trtc.trtclook;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.uikit.livebean.RoomListInfo;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.help.present.PaymentView;
import com.video.yx.mine.model.GoodsList;
import com.video.yx.mine.model.imodel.FollowView;
import com.video.yx.newlive.weight.CommentDailog;
import com.video.yx.newlive.weight.CustomBoldTextView;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.adapter.GiftPackgeAdapter;
import com.video.yx.trtc.bean.RedBoxsList;
import com.video.yx.trtc.callback.AudienceCallback;
import com.video.yx.trtc.callback.AudienceListHttpCallback;
import com.video.yx.trtc.callback.GetLgGiftCountCallback;
import com.video.yx.trtc.callback.RedPacketExistCallback;
import com.video.yx.trtc.chat.ChatManager;
import com.video.yx.trtc.chat.GlobalGroupChatManager;
import com.video.yx.trtc.dialog.LivePersonDialog;
import com.video.yx.trtc.dialog.LivePersonInfoDialog;
import com.video.yx.trtc.dialog.LiveQiangHongBaoDialog;
import com.video.yx.trtc.dialog.LoveGroupDialog;
import com.video.yx.trtc.dialog.OpenOptionsDialog;
import com.video.yx.trtc.dialog.TRTCGiftDialog;
import com.video.yx.trtc.dialog.TRTCLiveMsgDialog;
import com.video.yx.trtc.emnu.MsgType;
import com.video.yx.trtc.impl.Audienceimpl;
import com.video.yx.trtc.impl.GetLgGiftCountImpl;
import com.video.yx.trtc.impl.RedPacketExistHttpImpl;
import com.video.yx.trtc.inner.LiveOperationAllInterface;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import org.json.JSONObject;

public class AudiencePullStreamFragment extends BaseFragment implements View.OnClickListener, CommentDailog.SendBackListener,
		TRTCGiftDialog.SendCallBack, ChatManager.OnMessageCallback, AudienceCallback, AudienceListHttpCallback,
		LivePersonDialog.CallBack, FollowView, OnLoadMoreListener, OnRefreshListener, LiveOperationAllInterface, TRTCLiveMsgDialog.OnViewClickListener, GlobalGroupChatManager.OnGlobalMsgCallback, LoveGroupDialog.OpenCallBack ,GiftPackgeAdapter.OnItemClickListener, PaymentView, LivePersonInfoDialog.Click, RedPacketExistCallback {
	@BindView(R.id.txv_aapS_pullStream)
	TXCloudVideoView txvAapSPullStream;
	@BindView(R.id.hognbaoimg)
	TextView hongbaoimg;
	@BindView(R.id.tv_all_tvLoveGroup)
	CustomBoldTextView tvLoveGroup;
	Unbinder unbinder;

	private List<RedBoxsList.ObjBean> redlist = new ArrayList<>();
	private List<GoodsList.ObjBean> list = new ArrayList<>();

	private TXLivePlayer mLivePlayer;
	private RoomListInfo.ObjBean mObjBean;
	public Audienceimpl mAudienceimpl;

	//弹幕，礼物功能
	private ChatManager mChatManager;
	private OpenOptionsDialog openOptionsDialog;

	/**
	 * Each step is guarded, so this can run before the player, room data or chat have been set up,
	 * or more than once.
	 */
	public void leaveLiveRoom() {
		//退出直播
		if (mAudienceimpl != null && mObjBean != null){
			mAudienceimpl.quitLiveRoom(mObjBean.getRecordId());
		}
		if (mLivePlayer != null){
			mLivePlayer.stopPlay(true);
		}
		if (txvAapSPullStream != null){
			txvAapSPullStream.onDestroy();
		}
		// Detaching the listener last stops chat callbacks from reaching this fragment once it has
		// left the room.
		if (mChatManager != null) {
			mChatManager.removeMessageListener();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// After unbinding, the bound views are null, which is why callbacks that may arrive late
		// check hongbaoimg before using it.
		unbinder.unbind();
	}

	@Override
	public void redPacketExistNum(int num) {
		if (num > 0){
			if (hongbaoimg != null){
				hongbaoimg.setVisibility(View.VISIBLE);
			}
		} else {
			if (hongbaoimg != null){
				hongbaoimg.setVisibility(View.GONE);
			}
		}
	}

	public void GetHongbaonum(int num) {

		Observable observable = HttpManager
				.get()
				.localBaseUrl(Constant.newbaseUrl)
				.getApiService(LiveService.class)
				.getRpSendListByLiveRecordId(RequestUtil.getHeaders(), mObjBean.getRecordId());
		HttpManager.get().subscriber(observable, new ProgressObserver<String>(getActivity()) {

			@Override
			public void onSuccess(String json) {
				Gson gson = new Gson();
				try {
					// The list is emptied before parsing, so malformed JSON or a non-200 status
					// leaves it empty and the badge unchanged.
					redlist.clear();
					RedBoxsList redboxsList = gson.fromJson(json, RedBoxsList.class);
					if (redboxsList.getStatus() == 200) {
						redlist.addAll(redboxsList.getObj());
						// The delay is multiplied by 60 * 1000, so it is taken as minutes. For
						// example, a delay of 5 adds 300000 to the creation time.
						for (int i = 0; i < redlist.size(); i++) {
							//添加创建时间加延迟时间，后面再排序，获取最后结束时间
							redlist.get(i).setCalculateTime(redlist.get(i).getCreateDatetime() + redlist.get(i).getDelayTime() * 60 * 1000);
						}
						// This sorts in ascending order of end time, so the packet that ends first
						// comes first.
						Collections.sort(redlist, new Comparator<RedBoxsList.ObjBean>() {
							@Override
							public int compare(RedBoxsList.ObjBean objBean, RedBoxsList.ObjBean t1) {
								return (int)(objBean.getCalculateTime() - t1.getCalculateTime());
							}
						});
						// Four or more packets match no case, so neither the badge nor any dialog
						// changes.
						switch (redlist.size()) {
							case 0: {
								if (hongbaoimg != null) {
									hongbaoimg.setVisibility(View.GONE);
								}
								break;
							}
							case 1: {
								if (hongbaoimg != null) {
									hongbaoimg.setVisibility(View.VISIBLE);
								}
								// With a single packet, the first element of the raw response is
								// the same packet as the one in the sorted list.
								if (redboxsList.getObj().get(0).getIfGrab() == 0) {
									LiveQiangHongBaoDialog liveQiangHongBaoDialog = new LiveQiangHongBaoDialog(getActivity(), redlist, new LiveQiangHongBaoDialog.onClickQiangbao() {
										@Override
										public void finish() {

											// After a grab, the count is fetched again so the
											// badge can be shown or hidden by redPacketExistNum.
											new RedPacketExistHttpImpl(AudiencePullStreamFragment.this).redPacketExistHttp(mObjBean.getRecordId());

											sendMsg(MsgType.ENUM_RED_MSG.getValue(), "抢了一个红包！", false, 0, false);
										}
									});
									liveQiangHongBaoDialog.showDialog();
								} else {
									ToastUtils.showShort("每个红包只能开一次哦！");
								}
								break;
							}
							case 2:
							case 3: {
								if (hongbaoimg != null) {
									hongbaoimg.setVisibility(View.VISIBLE);
								}
								// The dialog is built once and then reused. Later calls only
								// refresh it with the current list.
								if (openOptionsDialog == null){
									openOptionsDialog = new OpenOptionsDialog(getActivity(), new OpenOptionsDialog.OnItemHBClickListener() {
										@Override
										public void onItemQiangSuccess() {
											if (openOptionsDialog != null){
												openOptionsDialog.dismissDialog();
											}
										}
									}, AudiencePullStreamFragment.this, mObjBean.getRecordId());
								}
								openOptionsDialog.showDialog(redlist);
								break;
							}
						}
					}
				} catch (JsonSyntaxException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onFailure(int code, String msg) {

			}

			@Override
			public void onComplete() {
				super.onComplete();
			}
		});
	}

	/**
	 * 获取直播间礼物总数
	 */
	private void getLoveGroupCount() {
		new GetLgGiftCountImpl(new GetLgGiftCountCallback() {
			@Override
			public void getLgGiftCountSuccess(String response) {
				try {
					JSONObject jsonObject = new JSONObject(response);
					String status = jsonObject.optString("status");
					String msg = jsonObject.optString("msg");
					String obj = jsonObject.optString("obj");
					// The status is compared as text. optString gives an empty string when the key
					// is missing, so a response without a status goes to the toast branch.
					if ("200".equals(status)){
						tvLoveGroup.setText(obj);
					}else {
						ToastUtils.showShort(msg);
					}
				} catch (Exception e) {
					Log.e(TAG, " getSetting " + e);
				}
			}

			@Override
			public void complete() {

			}

			@Override
			public void getLgGiftCountFail(String error) {

			}
		}).getLgGiftCount(mObjBean.getRecordId());
	}
}
