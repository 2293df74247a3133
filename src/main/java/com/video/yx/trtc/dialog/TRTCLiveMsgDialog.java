/*
 * Shows a bottom sheet with two tabs: a handout list fetched page by page from the live service,
 * and a chat list fed from outside, plus an input box for posting to either. Although the class is
 * itself a Dialog, everything is inflated into and shown by the inner dialog field, and isShowing
 * reports on that inner dialog. The constructor builds the view and loads page 1 of handouts;
 * showDialog reloads page 1 and shows it. Handout text goes to the server through AddHandoutImpl,
 * while chat text and newly added handouts are handed to the owner as Message objects on the
 * supplied Handler. The owner pushes incoming chat and handouts back in through the upDate* and
 * upDataJiangYiData methods.
 */
package com.video.yx.trtc.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.MultiImageSelector;
import com.video.yx.R;
import com.video.yx.mine.activity.LookPicActivity;
import com.video.yx.mine.model.bean.respond.QueryAlbumResult;
import com.video.yx.newlive.adapter.HandouAreaAdapter;
import com.video.yx.newlive.module.AddHandouBean;
import com.video.yx.newlive.module.HandouMsgBean;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.adapter.TRTCDiscussAreaAdapter;
import com.video.yx.trtc.bean.ChatMesInfo;
import com.video.yx.trtc.callback.AddHandoutHttpCallback;
import com.video.yx.trtc.impl.AddHandoutImpl;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The outer Dialog is never given content; it serves as the ButterKnife binding target and click
 * listener, while the inner dialog field is the window the user sees.
 */
public class TRTCLiveMsgDialog extends Dialog implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener, HandouAreaAdapter.OnViewClickListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recy_handou)
    RecyclerView recyHandou;
    @BindView(R.id.list_discuss)
    ListView listDiscuss;
    @BindView(R.id.ed_content)
    EditText mEdContent;
    @BindView(R.id.sw_llsM_switch)
    Switch swLlsmSwitch;
    @BindView(R.id.lay_file)
    RelativeLayout mLayFile;
    @BindView(R.id.lay_discuss)
    LinearLayout mLayDiscuss;
    @BindView(R.id.lay_handout)
    LinearLayout mLayHandout;
    @BindView(R.id.lay_bottom)
    LinearLayout mLayBottom;
    @BindView(R.id.img_discuss)
    ImageView mImgDiscuss;
    @BindView(R.id.img_handout)
    ImageView mImgHandout;

    /**
     * Receives the tapped chat row; if it was never set, the call in the list's item-click handler
     * throws and is caught there.
     */
    private OnViewClickListener onItemClick;
    /**
     * The window actually shown; it is created in initDialog and used for show, dismiss and
     * isShowing.
     */
    private Dialog dialog;
    /**
     * Next handout page to request; it is reset to 1 on refresh, on switching to the handout tab
     * and in showDialog, and incremented on load-more.
     */
    private int page = 1;
    private int pageTL = 1;
    private HandouAreaAdapter handouAdapter;
    private TRTCDiscussAreaAdapter discussAdapter;
    private ArrayList<HandouMsgBean.ObjBean> mHandouList = new ArrayList<>();
    private ArrayList<ChatMesInfo> mDiscussList = new ArrayList<>();
    private String liveId = "";
    private String fromType = "";
    /**
     * Request codes are passed to startActivityForResult on the owning Activity, so that
     * Activity's onActivityResult must match these values to receive the picked file or images.
     */
    public static final int REQUEST_CODE_FILE = 1011;
    public static final int REQUEST_DPDBLBT = 107;
    //直播间这里的是否付费
    private boolean mDanMuOpen;
    private final int mMaxTopPic = 1;
    /**
     * Still 0 in this class, so the picker is always asked for maxPic - 0 images.
     */
    private int mCurrentTopPic = 0;
    private int tab = 0;// 0-讲义消息 1-聊天消息
    /**
     * Prefix of the input hint while the paid switch is on, followed by the per-message string; it
     * can be replaced through setHuodouNumStr.
     */
    private String huodouNumStr = "10.00";
    private boolean isSpeak = false;//控制禁言对象属性
    /**
     * A value of 1 in either roomAdmin or superAdmin shows the bottom input bar on the handout
     * tab; both are set by showDialog.
     */
    private int roomAdmin = 0; //管理员
    private int superAdmin = 0; //超级管理员
    private Activity activity;
    private Handler handler;
    private String record;
    /**
     * When true, the paid switch is hidden at setup and on every switch to the chat tab.
     */
    private boolean isNotShow;

    /**
     * Builds the whole view at once and already starts the first handout request before anything
     * is shown, so the Activity must be usable here.
     */
    public TRTCLiveMsgDialog(Activity activity, String liveId, String fromType, String record, Handler handler, boolean isNotShow) {
        super(activity);
        this.activity = activity;
        this.liveId = liveId;
        this.fromType = fromType;
        this.handler = handler;
        this.record = record;
        this.isNotShow = isNotShow;
        initDialog();
    }

    public void setHuodouNumStr(String huodouNumStr) {
        this.huodouNumStr = huodouNumStr;
    }

    public boolean isSpeak() {
        return isSpeak;
    }

    public void setSpeak(boolean speak) {
        isSpeak = speak;
    }

    public void setOnViewClickListener(OnViewClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * 初始化布局文件
     */
    private void initDialog() {
        // The inner dialog is created only when absent; a repeat call would reuse it but inflate
        // and bind a fresh layout into it.
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.BottomDialog);
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_livemsg_bottom, null);
        // Binding onto this fills the @BindView fields and routes the @OnClick ids to onClick;
        // every field use below depends on this having run first.
        ButterKnife.bind(this, view);

        dialog.setContentView(view);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        if (isNotShow) {
            swLlsmSwitch.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyHandou.setVisibility(View.VISIBLE);
        recyHandou.setLayoutManager(layoutManager);
        handouAdapter = new HandouAreaAdapter(activity, mHandouList);
        recyHandou.setAdapter(handouAdapter);
        handouAdapter.setOnViewClickListener(this);

        discussAdapter = new TRTCDiscussAreaAdapter(activity, mDiscussList);
        listDiscuss.setAdapter(discussAdapter);

        mEdContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Reacts to the keyboard's Send action or to a hardware Enter key; anything else
                // is left to the default handling by returning false.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A null event means an IME action. With a key event, only ACTION_UP submits,
                    // so one Enter press (a down plus an up) sends once. Returning true consumes
                    // both halves.
                    if (null == event) {
                        doWhichOperation();
                        Log.e("chenqi", "result==7777777777");
                    } else if (event.getAction() == KeyEvent.ACTION_UP) {
                        doWhichOperation();
                        Log.e("chenqi", "result==6666666666");
                    }
                    return true;
                }
                return false;
            }
        });
        mEdContent.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        mEdContent.setSingleLine(false);//false表示多行模式
        // Toggling the paid switch only swaps the hint, and only while the box is empty;
        // doWhichOperation reads mDanMuOpen later to pick the message code.
        swLlsmSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mDanMuOpen = isChecked;
            String str = mEdContent.getText().toString();
            if (mDanMuOpen) {
                if (TextUtils.isEmpty(str)) {
                    mEdContent.setHint(huodouNumStr + APP.getContext().getString(R.string.str_view_pay_hd_per));
                }
            } else {
                if (TextUtils.isEmpty(str)) {
                    mEdContent.setHint(APP.getContext().getString(R.string.str_view_speak_what));
                }
            }
        });
        //获取屏幕的宽高
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Sizes the content to the full screen width and 60% of the screen height; for example, a
        // 1080x1920 screen gives 1080x1152.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        layoutParams.width = width;
        layoutParams.height = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.6);
        view.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
        page = 1;
        getHandoutsList(liveId, page);
        listDiscuss.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The sheet closes before the listener runs; an exception from the listener,
                // including one thrown when no listener was set, is caught and printed.
                if (dialog != null) {
                    dialog.dismiss();
                }
                try {
                    onItemClick.onItemClick(mDiscussList.get(position));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void showDialog(int roomAdmin, int superAdmin) {
        // Returns without showing anything once the Activity is destroyed, because attaching a
        // window to it would fail.
        if (activity.isDestroyed()) {
            return;//解决 Activity has been destroyed 问题
        }
        this.roomAdmin = roomAdmin;
        this.superAdmin = superAdmin;
        // The bottom input bar is shown when either flag equals 1 and hidden otherwise.
        if ((roomAdmin == 1 || superAdmin == 1)) {
            mLayBottom.setVisibility(View.VISIBLE);
        } else {
            mLayBottom.setVisibility(View.GONE);
        }
        if (dialog != null) {
            // Each show resets both page counters and re-requests page 1; the old rows stay
            // visible until the response replaces them.
            page = 1;
            pageTL = 1;
            getHandoutsList(liveId, page);
            dialog.show();
        } else {
            initDialog();
        }
    }

    @Override
    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    /**
     * 更新讲义数据
     *
     * @param upDataJiangYiData
     */
    public void updateFirstData(HandouMsgBean.ObjBean upDataJiangYiData) {
        // New handouts are inserted at index 0, which keeps the list newest first; null is
        // ignored.
        if (null != upDataJiangYiData) {
            mHandouList.add(0, upDataJiangYiData);
            handouAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.img_photo, R.id.img_file, R.id.lay_discuss, R.id.lay_handout})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //图片
            case R.id.img_photo:
                // Because mCurrentTopPic is still 0, this asks the picker for 1 - 0 = 1 image
                // under REQUEST_DPDBLBT, then closes the sheet.
                selectMorePic(1, mCurrentTopPic, REQUEST_DPDBLBT);
                dialog.dismiss();
                break;
            //文件
            case R.id.img_file:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");//设置类型
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // Any MIME type is accepted; the chosen file comes back to the Activity with
                // REQUEST_CODE_FILE, not to this dialog.
                activity.startActivityForResult(intent, REQUEST_CODE_FILE);
                dialog.dismiss();
                break;
            case R.id.lay_discuss:
                // On the chat tab the bottom bar is shown whatever the admin flags are, and the
                // file row is hidden. Chat rows are not fetched here; they only arrive from the
                // owner.
                mLayBottom.setVisibility(View.VISIBLE);
                tab = 1;
                pageTL = 1;
                mEdContent.setText("");
                mImgHandout.setVisibility(View.INVISIBLE);
                mImgDiscuss.setVisibility(View.VISIBLE);
                // The paid switch appears only when fromType is "0" and isNotShow is false.
                if ("0".equals(fromType)) {
                    if (isNotShow) {
                        swLlsmSwitch.setVisibility(View.GONE);
                    } else {
                        swLlsmSwitch.setVisibility(View.VISIBLE);
                    }
                } else {
                    swLlsmSwitch.setVisibility(View.GONE);
                }
                mLayFile.setVisibility(View.GONE);
                recyHandou.setVisibility(View.GONE);
                listDiscuss.setVisibility(View.VISIBLE);
                mImgDiscuss.setImageDrawable(activity.getResources().getDrawable(R.drawable.red_dot));
                "1".equals(fromType);
                String str = mEdContent.getText().toString();
                // Restores the hint that matches the current paid mode, because setText("") above
                // emptied the box.
                if (mDanMuOpen) {
                    if (TextUtils.isEmpty(str)) {
                        mEdContent.setHint(huodouNumStr + APP.getContext().getString(R.string.str_view_pay_hd_per));
                    }
                } else {
                    if (TextUtils.isEmpty(str)) {
                        mEdContent.setHint(APP.getContext().getString(R.string.str_view_speak_what));
                    }
                }
                break;
            case R.id.lay_handout:
                // Switching to the handout tab re-checks the admin flags, hides the paid switch,
                // and reloads handouts from page 1. The hint is reset to the plain one even if
                // mDanMuOpen is still true.
                if ((roomAdmin == 1 || superAdmin == 1)) {
                    mLayBottom.setVisibility(View.VISIBLE);
                } else {
                    mLayBottom.setVisibility(View.GONE);
                }
                tab = 0;
                mEdContent.setText("");
                mImgDiscuss.setVisibility(View.INVISIBLE);
                mImgHandout.setVisibility(View.VISIBLE);
                mLayFile.setVisibility(View.VISIBLE);
                swLlsmSwitch.setVisibility(View.GONE);
                recyHandou.setVisibility(View.VISIBLE);
                listDiscuss.setVisibility(View.GONE);
                mImgHandout.setImageDrawable(activity.getResources().getDrawable(R.drawable.red_dot));
                page = 1;
                getHandoutsList(liveId, page);
                mEdContent.setHint(APP.getContext().getString(R.string.str_view_speak_what));
                break;
        }
    }

    /**
     * 获取讲义列表
     *
     * @param liveId
     * @param page
     */
    private void getHandoutsList(String liveId, int page) {
        // Requests one page of handouts for the room, using the common request headers from
        // RequestUtil.
        Observable<String> historyParams = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class).getHandoutsList(RequestUtil.getHeaders(), liveId, page);
        HttpManager.get().subscriber(historyParams, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    HandouMsgBean msgBean = new Gson().fromJson(result, HandouMsgBean.class);
                    // Refresh and load-more indicators are stopped before the destroyed check, so
                    // they end even when the result is dropped.
                    stopRefresh();
                    if (activity == null || activity.isDestroyed()) {
                        return;
                    }
                    String status = msgBean.getStatus();
                    if (status.equals("200")) {
                        // This page is the method parameter, not the field. Page 1 replaces the
                        // list and later pages append to it; a non-200 status shows the server
                        // message, and parse errors are printed.
                        if (page == 1) {
                            mHandouList.clear();
                        }
                        mHandouList.addAll(msgBean.getObj());
                        if (null != handouAdapter) {
                            handouAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.showErrorCode(msgBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMag) {
                stopRefresh();
            }
        });
    }


    private void doWhichOperation() {
        // A muted user gets a toast and nothing is sent; blank or whitespace-only text is refused,
        // but the untrimmed text is what gets sent.
        if (isSpeak) {
            Toast.makeText(activity, APP.getContext().getString(R.string.str_nla_you_bei_jy), Toast.LENGTH_LONG).show();
            return;
        }
        if (TextUtils.isEmpty(mEdContent.getText().toString().trim())) {
            ToastUtils.showShort("内容不能为空");
        } else {
            //讲义
            if (tab == 0) {
                // On the handout tab the text is posted to the server, and the box is cleared only
                // after a 200 response.
                addJyContent(mEdContent.getText().toString(), liveId);
            } else {
                //评论评论主动上报
                if (null != handler) {
                    // On the chat tab the text goes to the owner's Handler with what 330 when the
                    // paid switch is on and 332 otherwise. Without a Handler nothing is sent and
                    // the text stays in the box.
                    Message message = new Message();
                    if (mDanMuOpen) {//付费
                        message.what = 330;
                    } else {//评论
                        message.what = 332;
                    }
                    message.obj = mEdContent.getText().toString();
                    handler.sendMessage(message);
                    mEdContent.setText("");
                }
            }
        }
    }

    /**
     * 添加讲义
     *
     * @param handouts
     * @param liveId
     */
    private void addJyContent(final String handouts, final String liveId) {
        // AddHandoutImpl performs the post; only the success callback does anything, while failure
        // and completion are ignored.
        new AddHandoutImpl(new AddHandoutHttpCallback() {

            @Override
            public void addHandoutSuccess(String s) {
                try {
                    AddHandouBean msgBean = new Gson().fromJson(s, AddHandouBean.class);
                    String status = msgBean.getStatus();
                    // On status "200" the input is cleared and the returned obj becomes a list row
                    // with type forced to "0", inserted at the top. The obj is also sent as JSON
                    // to the Handler with what 331. The adapter is refreshed even when obj is
                    // null, and only JSON syntax errors are caught.
                    if (status.equals("200")) {
                        mEdContent.setText("");
                        if (null != msgBean.getObj()) {
                            AddHandouBean.ObjBean body = msgBean.getObj();
                            HandouMsgBean.ObjBean handoutsBean = new HandouMsgBean.ObjBean();
                            handoutsBean.setId(body.getId());
                            handoutsBean.setContent(body.getContent());
                            handoutsBean.setCreateDate(body.getCreateDate());
                            handoutsBean.setUserImageUrl(body.getUserImageUrl());
                            handoutsBean.setUserNo(body.getUserNo());
                            handoutsBean.setNickName(body.getNickName());
                            handoutsBean.setUserType(body.getUserType());
                            handoutsBean.setType("0");
                            mHandouList.add(0, handoutsBean);
                            if (null != handler) {
                                Message message = new Message();
                                message.obj = GsonUtil.objectToJson(msgBean.getObj());
                                message.what = 331;
                                handler.sendMessage(message);
                            }
                        }
                        handouAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showErrorCode(msgBean.getMsg());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void addHandoutFail(String s) {

            }

            @Override
            public void complete() {

            }
        }).addHandoutContentHttp(handouts, liveId);
    }


    private void selectMorePic(int maxPic, int selPic, int requestCode) {
        // Picker count is maxPic minus already-selected images, e.g. 1 - 0 = 1. The picker starts
        // on the Activity, so the result arrives there with requestCode.
        int imgCount = maxPic - selPic;
        MultiImageSelector.create(activity)
                .showCamera(true)
                .count(imgCount)
                .multi()
                .start(activity, requestCode);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Both counters advance on either tab, but only the handout tab fetches a page; on the
        // chat tab the indicator is simply stopped.
        page++;
        pageTL++;
        if (tab == 0) {
            getHandoutsList(liveId, page);
        } else {
            stopRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh restarts the handout list at page 1; on the chat tab there is nothing to
        // reload, so the indicator is ended.
        page = 1;
        pageTL = 1;
        if (tab == 0) {
            getHandoutsList(liveId, page);
        } else {
            stopRefresh();
        }
    }

    /**
     * 结束刷新
     */
    public void stopRefresh() {
        // Both finishers are called because this single method ends whichever of refresh or
        // load-more was in progress.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 更新讲义消息
     */
    public void upDataJiangYiData(String json) {
        try {
            // Parses a pushed handout and inserts it at the top. Unlike addJyContent, it keeps the
            // sender's type and userId instead of forcing type "0", and copies no userNo or
            // userType. A null parse result is ignored and any exception is printed.
            AddHandouBean.ObjBean upDataJiangYiData = GsonUtil.fromJson(json, AddHandouBean.ObjBean.class);
            if (null == upDataJiangYiData) {
                return;
            }
            HandouMsgBean.ObjBean handoutsBean = new HandouMsgBean.ObjBean();
            handoutsBean.setId(upDataJiangYiData.getId());
            handoutsBean.setContent(upDataJiangYiData.getContent());
            handoutsBean.setCreateDate(upDataJiangYiData.getCreateDate());
            handoutsBean.setNickName(upDataJiangYiData.getNickName());
            handoutsBean.setType(upDataJiangYiData.getType());
            handoutsBean.setUserId(upDataJiangYiData.getUserId());
            handoutsBean.setUserImageUrl(upDataJiangYiData.getUserImageUrl());
            mHandouList.add(0, handoutsBean);
            handouAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 评论区更新
     */
    public void upDateComment(ChatMesInfo comment) {
        if (null != comment) {
            // Bounds the chat list: when size exceeds 300, the oldest row is dropped before
            // appending, so the list settles at 301 rows (300 to 301, then 301, remove to 300, add
            // to 301).
            if (mDiscussList.size() > 300) {
                mDiscussList.remove(0);
            }
            mDiscussList.add(comment);
            discussAdapter.notifyDataSetChanged();
            scollToBottom();
        }
    }

    /**
     * 添加评论至首位
     *
     * @param comment
     */
    public void upDateCommentFirst(ChatMesInfo comment) {
        if (null != comment) {
            // Inserts at the top yet still scrolls to the last row, like the append path.
            mDiscussList.add(0, comment);
            discussAdapter.notifyDataSetChanged();
            scollToBottom();
        }
    }

    private void scollToBottom() {
        // The scroll is posted 100 ms later on the owner's Handler, giving the list time to take
        // in the data change; without a Handler no scroll happens.
        if (null != handler) {
            handler.postDelayed(new Runnable() {
                public void run() {
                    if (null != listDiscuss) {
                        listDiscuss.setSelection(mDiscussList.size() - 1);
                    }
                }
            }, 100);
        }
    }

    /**
     * 评论列表
     *
     * @param msgList
     */
    public void upDateCommentListAll(List<ChatMesInfo> msgList) {
        // Replaces the whole chat list with the given one and scrolls to its end; null leaves the
        // list untouched.
        if (null != msgList) {
            mDiscussList.clear();
            mDiscussList.addAll(msgList);
            discussAdapter.notifyDataSetChanged();
            scollToBottom();
        }
    }

    /**
     * 点击讲义
     *
     * @param chatMesInfo
     */
    @Override
    public void onItemClick(HandouMsgBean.ObjBean chatMesInfo) {
        if (null == chatMesInfo) {
            return;
        }
        // Dispatches on the handout's type: "1" images, "6" or "7" audio, "0" text, which does
        // nothing, and anything else is treated as a link.
        if ("1".equals(chatMesInfo.getType())) {//图片
            List<QueryAlbumResult.ListBean> photoUrlList = new ArrayList<>();
            int itemPos = 0;
            // Collects only the image rows and records the clicked one's index among them. For
            // example, types [0, 1, 0, 1] with the second image clicked give two URLs and position
            // 1.
            for (int i = 0; i < mHandouList.size(); i++) {
                if ("1".equals(mHandouList.get(i).getType())) {
                    if (chatMesInfo.getId().equals(mHandouList.get(i).getId())) {
                        itemPos = photoUrlList.size();
                    }
                    QueryAlbumResult.ListBean listBean = new QueryAlbumResult.ListBean();
                    listBean.setPhotoUrl(mHandouList.get(i).getContent());
                    photoUrlList.add(listBean);
                }
            }
            Intent intent = new Intent(activity, LookPicActivity.class);
            intent.putExtra("picUrl", (Serializable) photoUrlList);
            intent.putExtra("position", itemPos);
            activity.startActivity(intent);
        } else if ("6".equals(chatMesInfo.getType()) || "7".equals(chatMesInfo.getType())) {//音频
            try {
                Intent intent = new Intent();
                intent.setAction(android.content.Intent.ACTION_VIEW);
                Uri uri = Uri.parse(chatMesInfo.getContent());
                intent.setDataAndType(uri, "audio/*");
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("0".equals(chatMesInfo.getType())) {//文字
        } else {//文件
            try {
                if (!TextUtils.isEmpty(chatMesInfo.getContent()) && (chatMesInfo.getContent().startsWith("http://") || chatMesInfo.getContent().startsWith("https://"))) {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(chatMesInfo.getContent()));//Url 就是你要打开的网址
                    intent.setAction(Intent.ACTION_VIEW);
                    activity.startActivity(intent);
                    dialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 回调接口
     */
    public interface OnViewClickListener {
        /**
         * Called with the tapped chat row after the sheet has been dismissed.
         */
        void onItemClick(ChatMesInfo chatMesInfo);
    }

}
