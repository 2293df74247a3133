/*
 * Bottom sheet with two tabs that share one input box: handouts in a RecyclerView and discussion
 * in a ListView. Each tab keeps its own list and page counter. Show, tab switches, pull-to-refresh
 * and load-more reset or advance the active counter and fetch that page, and a failed later page
 * steps the counter back. Typed text either goes straight to the server as a handout or to the
 * host's Handler as a numbered message. The host pushes live comments back in through the
 * upDateComment methods. The photo and file buttons only launch pickers on the activity and close
 * the dialog.
 */
package com.video.yx.newlive.dialog;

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
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.uikit.greendao.PersonObj;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.MultiImageSelector;
import com.video.yx.R;
import com.video.yx.live.http.LiveApiService;
import com.video.yx.newlive.adapter.DiscussAreaAdapter;
import com.video.yx.newlive.adapter.HandouAreaAdapter;
import com.video.yx.newlive.module.AddHandouBean;
import com.video.yx.newlive.module.DiscussMsgBean;
import com.video.yx.newlive.module.HandouMsgBean;
import com.video.yx.newlive.util.LKAppUtil;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 直播间、回看页的讲义与讨论区弹窗（底部弹出）。
 * 讲义从服务器分页加载；讨论区在回看（record "1"）时从服务器加载，在直播间由页面用 upDateCommentListAll 给出。
 * 输入的评论交给页面的 handler（评论 332，付费弹幕 330），回看里的讲义也交给页面（333），页面过滤关键字后再提交；
 * 直播间里的讲义由弹窗直接提交，再把新讲义交给页面（331）广播。
 */
public class LiveMsgDialog extends Dialog implements OnRefreshListener, OnLoadMoreListener, HandouAreaAdapter.OnViewClickListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recy_handou)
    RecyclerView recyHandou;
    @BindView(R.id.list_discuss)
    ListView listDiscuss;
    @BindView(R.id.lay_handout)
    LinearLayout mLayHandout;
    @BindView(R.id.lay_discuss)
    LinearLayout mLayDiscuss;
    @BindView(R.id.lay_file)
    RelativeLayout mLayFile;
    @BindView(R.id.img_handout)
    ImageView mImgHandout;
    @BindView(R.id.img_discuss)
    ImageView mImgDiscuss;
    @BindView(R.id.ed_content)
    EditText mEdContent;
    @BindView(R.id.lay_bottom)
    LinearLayout mLayBottom;
    @BindView(R.id.sw_llsM_switch)
    Switch swLlsmSwitch;

    /**
     * Request code for the file picker. It is started on the activity, so the result arrives in
     * the activity's onActivityResult, not here.
     */
    public static final int REQUEST_CODE_FILE = 1011;
    /**
     * Request code for the image picker started from the photo button.
     */
    public static final int REQUEST_DPDBLBT = 107;

    private final Activity activity;
    /**
     * Receives messages 330 to 333 and also runs the delayed scroll. When it is null, discussion
     * text is cleared without being sent and scrolling is skipped.
     */
    private final Handler handler;
    private final String liveId;
    private final String teachId;
    private final String fromType;
    private final String record;
    private final boolean isNotShow;
    /**
     * Receives the tapped discussion message. Set by the host, and it may be null.
     */
    private OnViewClickListener onItemClick;
    private HandouAreaAdapter handouAdapter;
    private DiscussAreaAdapter discussAdapter;
    /**
     * Owned by the dialog and handed to the adapters, so they always show these exact instances.
     * Notify the adapter after each change.
     */
    private final ArrayList<HandouMsgBean.ObjBean> mHandouList = new ArrayList<>();
    private final ArrayList<PersonObj> mDiscussList = new ArrayList<>();
    /**
     * Handout page currently requested, counting from 1.
     */
    private int page = 1;
    /**
     * Discussion page counter, used only in replays.
     */
    private int pageTL = 1;
    /**
     * Decides which list the show, refresh, load-more and send actions act on.
     */
    private int tab = 0;// 0-讲义 1-讨论
    /**
     * Mirrors the switch. When true, discussion text is sent as message 330 instead of 332.
     */
    private boolean mDanMuOpen;
    /**
     * Set by the host while the user is muted. It blocks every send, handouts included.
     */
    private boolean isSpeak = false;
    /**
     * Price text put in the hint while danmaku is on, followed by the per-message string.
     */
    private String huodouNumStr = "10.00";

    /**
     * @param fromType  "0" 直播间（可发付费弹幕），其他为回看
     * @param record    "1" 回看，讨论区从服务器加载
     * @param isNotShow true 时不显示弹幕开关
     */
    public LiveMsgDialog(Activity activity, String liveId, String teachId, String fromType, String record, Handler handler, boolean isNotShow) {
        // The BottomDialog style is applied first. initDialog runs last because it reads fields
        // such as isNotShow, which must already be assigned.
        super(activity, R.style.BottomDialog);
        this.activity = activity;
        this.liveId = liveId;
        this.teachId = teachId;
        this.fromType = fromType;
        this.record = record;
        this.handler = handler;
        this.isNotShow = isNotShow;
        initDialog();
    }

    public interface OnViewClickListener {
        void onItemClick(PersonObj bean);
    }

    public void setOnViewClickListener(OnViewClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setHuodouNumStr(String huodouNumStr) {
        this.huodouNumStr = huodouNumStr;
    }

    public void setSpeak(boolean speak) {
        isSpeak = speak;
    }

    private void initDialog() {
        // Inflated without a parent, so the view has no layout params until setContentView
        // attaches it.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_livemsg_bottom, null);
        setContentView(view);
        // Binding must follow setContentView, because the @BindView views are found in the
        // dialog's content.
        ButterKnife.bind(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        if (isNotShow) {
            swLlsmSwitch.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyHandou.setLayoutManager(layoutManager);
        handouAdapter = new HandouAreaAdapter(activity, mHandouList);
        recyHandou.setAdapter(handouAdapter);
        handouAdapter.setOnViewClickListener(this);
        discussAdapter = new DiscussAreaAdapter(activity, mDiscussList);
        listDiscuss.setAdapter(discussAdapter);
        // The dialog closes before the callback runs. The bounds check covers a click on a row
        // that is no longer in the list.
        listDiscuss.setOnItemClickListener((parent, v, position, id) -> {
            dismiss();
            if (onItemClick != null && position < mDiscussList.size()) {
                onItemClick.onItemClick(mDiscussList.get(position));
            }
        });
        mEdContent.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts the IME send action or an Enter key. For a key event only ACTION_UP sends,
            // so one press sends once, while returning true consumes the down event as well.
            if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                    doWhichOperation();
                }
                return true;
            }
            return false;
        });
        // Lets long text wrap across lines instead of scrolling sideways.
        mEdContent.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        mEdContent.setSingleLine(false);
        // The hint changes only while the box is empty, since typed text hides the hint anyway.
        swLlsmSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mDanMuOpen = isChecked;
            if (TextUtils.isEmpty(mEdContent.getText().toString())) {
                mEdContent.setHint(isChecked ? huodouNumStr + APP.getContext().getString(R.string.str_view_pay_hd_per)
                        : APP.getContext().getString(R.string.str_view_speak_what));
            }
        });
        // getLayoutParams is non-null here only because setContentView gave the view its params;
        // read before that call it would be null.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Full screen width and 60% of screen height, so a 1080×1920 screen gives 1080×1152.
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.6);
        view.setLayoutParams(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        setCanceledOnTouchOutside(true);
        // Starts on the handout tab. tab is already 0, and show loads the first page.
        showHandoutTab();
    }

    @Override
    public void show() {
        // Showing over a destroyed activity fails, so in that case nothing is loaded or shown.
        if (activity.isDestroyed()) {
            return;
        }
        // Both counters restart at 1 on every show, so reopening reloads the first page of the
        // active tab rather than continuing.
        page = 1;
        pageTL = 1;
        if (tab == 0) {
            getHandoutsList(page);
        } else if ("1".equals(record)) {
            getDiscussionList(pageTL);
        }
        // Requests start before super.show. Results arrive asynchronously and are applied whenever
        // they land.
        super.show();
    }

    @OnClick({R.id.img_photo, R.id.img_file, R.id.lay_discuss, R.id.lay_handout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_photo:
                // Dismissed right after launching the picker; the result reaches the activity
                // under REQUEST_DPDBLBT.
                MultiImageSelector.create(activity).showCamera(true).count(1).multi().start(activity, REQUEST_DPDBLBT);
                dismiss();
                break;
            case R.id.img_file:
                // Any openable file type. The result returns to the activity under
                // REQUEST_CODE_FILE.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                activity.startActivityForResult(intent, REQUEST_CODE_FILE);
                dismiss();
                break;
            case R.id.lay_discuss:
                tab = 1;
                pageTL = 1;
                // Switching tabs drops any unsent text.
                mEdContent.setText("");
                mImgHandout.setVisibility(View.INVISIBLE);
                mImgDiscuss.setVisibility(View.VISIBLE);
                // The paid danmaku switch appears only in the live room ("0") and only when the
                // caller allowed it.
                swLlsmSwitch.setVisibility("0".equals(fromType) && !isNotShow ? View.VISIBLE : View.GONE);
                mLayFile.setVisibility(View.GONE);
                recyHandou.setVisibility(View.GONE);
                listDiscuss.setVisibility(View.VISIBLE);
                mImgDiscuss.setImageDrawable(activity.getResources().getDrawable(R.drawable.red_dot));
                // The hint follows mDanMuOpen, which keeps its last value across tab switches.
                mEdContent.setHint(mDanMuOpen ? huodouNumStr + APP.getContext().getString(R.string.str_view_pay_hd_per)
                        : APP.getContext().getString(R.string.str_view_speak_what));
                if ("1".equals(record)) {
                    getDiscussionList(pageTL);
                }
                break;
            case R.id.lay_handout:
                // Restarts at page 1 and reloads, so the handout list is replaced by fresh data.
                tab = 0;
                page = 1;
                showHandoutTab();
                getHandoutsList(page);
                break;
        }
    }

    private void showHandoutTab() {
        mEdContent.setText("");
        mImgDiscuss.setVisibility(View.INVISIBLE);
        mImgHandout.setVisibility(View.VISIBLE);
        mLayFile.setVisibility(View.VISIBLE);
        swLlsmSwitch.setVisibility(View.GONE);
        recyHandou.setVisibility(View.VISIBLE);
        listDiscuss.setVisibility(View.GONE);
        mImgHandout.setImageDrawable(activity.getResources().getDrawable(R.drawable.red_dot));
        mEdContent.setHint(APP.getContext().getString(R.string.str_view_speak_what));
    }

    /**
     * 发送输入的文字：讨论 332（开了弹幕为 330）；讲义在回看里为 333，在直播间由 addHandout 提交。
     */
    private void doWhichOperation() {
        // Checks run in order: muted first, then blank text. Either one stops with a toast and
        // leaves the box untouched.
        if (isSpeak) {
            Toast.makeText(activity, APP.getContext().getString(R.string.str_nla_you_bei_jy), Toast.LENGTH_LONG).show();
            return;
        }
        String text = mEdContent.getText().toString();
        // Whitespace-only input counts as empty, but the untrimmed text is what gets sent.
        if (TextUtils.isEmpty(text.trim())) {
            ToastUtils.showShort("内容不能为空");
            return;
        }
        // Live-room handouts skip the handler and are posted directly. The box is cleared only
        // after the server accepts them.
        if (tab == 0 && !"1".equals(record)) {
            addHandout(text);
            return;
        }
        if (handler != null) {
            Message message = new Message();
            // message.what selects the host's action, and obj carries the raw text.
            message.what = tab == 0 ? 333 : (mDanMuOpen ? 330 : 332);
            message.obj = text;
            handler.sendMessage(message);
        }
        // Cleared as soon as the message is queued, whatever the host does with it.
        mEdContent.setText("");
    }

    /**
     * 直播间里房管发文字讲义：提交后放到最前面，并把新讲义（JSON）交给页面（331）广播给观众。
     */
    private void addHandout(String text) {
        Map<String, Object> map = new HashMap<>();
        // Type "0" with an empty fileName marks a text handout, the same type that onItemClick
        // ignores when tapped.
        map.put("userId", AccountUtils.getUerId());
        map.put("userNo", AccountUtils.getUserNo());
        map.put("teachId", teachId);
        map.put("liveId", liveId);
        map.put("fileName", "");
        map.put("type", "0");
        map.put("content", text);
        map.put("record", record);
        // The map goes through RequestUtil.getRequestData and is serialised to JSON as the request
        // body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<AddHandouBean> observable = HttpManager.get().localBaseUrl(Constant.baseUrlF)
                .getApiService(LiveApiService.class).addHandouts(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<AddHandouBean>() {
            @Override
            public void onSuccess(AddHandouBean bean) {
                // Only status "200" with a non-null obj counts as success. A null response shows
                // the error toast with an empty message.
                if (bean == null || !"200".equals(bean.getStatus()) || bean.getObj() == null) {
                    ToastUtils.showErrorCode(bean == null ? "" : bean.getMsg());
                    return;
                }
                mEdContent.setText("");
                // The returned obj is serialised once and used twice: upDataJiangYiData parses it
                // back for the local list, and it is sent unchanged to the host in message 331.
                String json = GsonUtil.objectToJson(bean.getObj());
                upDataJiangYiData(json);
                if (handler != null) {
                    Message message = new Message();
                    message.what = 331;
                    message.obj = json;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the typed text stays in the box so the user can try again.
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Shared by both list requests. pageNum is passed to RequestUtil.getRequestData together with
     * the live, teach and record values.
     */
    private RequestBody body(int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("liveId", liveId);
        map.put("teachId", teachId);
        map.put("record", record);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(map, pageNum)));
    }

    private void getHandoutsList(final int pageNum) {
        Observable<HandouMsgBean> observable = HttpManager.get().localBaseUrl(Constant.baseUrlF)
                .getApiService(LiveApiService.class).getHandoutsList(body(pageNum));
        HttpManager.get().subscriber(observable, new SimpleObserver<HandouMsgBean>() {
            @Override
            public void onSuccess(HandouMsgBean result) {
                // Stopped first so the spinner ends even when the activity is gone or the response
                // is null.
                stopRefresh();
                if (activity.isDestroyed() || result == null) {
                    return;
                }
                if ("200".equals(result.getStatus())) {
                    // Page 1 replaces the list, and later pages append to what is already there.
                    if (pageNum == 1) {
                        mHandouList.clear();
                    }
                    if (result.getObj() != null) {
                        mHandouList.addAll(result.getObj());
                    }
                    handouAdapter.notifyDataSetChanged();
                } else {
                    // Rolls back a failed load-more so the next attempt retries the same page. The
                    // page == pageNum check skips this when a newer request has already moved the
                    // counter, for example a refresh that reset page to 1.
                    if (pageNum > 1 && page == pageNum) {
                        page--;
                    }
                    ToastUtils.showErrorCode(result.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Same rollback as for a server error, but without a toast.
                if (pageNum > 1 && page == pageNum) {
                    page--;
                }
                stopRefresh();
            }
        });
    }

    private void getDiscussionList(final int pageNum) {
        Observable<DiscussMsgBean> observable = HttpManager.get().localBaseUrl(Constant.baseUrlF)
                .getApiService(LiveApiService.class).getDiscussionList(body(pageNum));
        HttpManager.get().subscriber(observable, new SimpleObserver<DiscussMsgBean>() {
            @Override
            public void onSuccess(DiscussMsgBean result) {
                stopRefresh();
                if (activity.isDestroyed() || result == null) {
                    return;
                }
                if ("200".equals(result.getStatus())) {
                    // As with handouts, page 1 replaces the discussion list and later pages
                    // append.
                    if (pageNum == 1) {
                        mDiscussList.clear();
                    }
                    if (result.getObj() != null) {
                        // Server rows are converted to PersonObj so replay and live messages share
                        // DiscussAreaAdapter. msgType is fixed to "1".
                        for (DiscussMsgBean.ObjBean objBean : result.getObj()) {
                            PersonObj personObj = new PersonObj();
                            personObj.setNickName(objBean.getNickName());
                            personObj.setUserId(objBean.getUserId());
                            personObj.setContent(objBean.getContent());
                            personObj.setType(objBean.getType());
                            personObj.setMsgType("1");
                            personObj.setUpgradeLevel(objBean.getUpgradeLevel() + "");
                            personObj.setGiftSenderGrade(objBean.getMoneyGrade());
                            personObj.setCreateTime(objBean.getCreateDate());
                            // userType "1" sets the anchor flag, "2" room admin and "3" attention.
                            // Any other value leaves all three false.
                            personObj.setIsAnchor("1".equals(objBean.getUserType()));
                            personObj.setIsRoomAdmin("2".equals(objBean.getUserType()));
                            personObj.setIsAttention("3".equals(objBean.getUserType()));
                            // Sex is parsed only when LKAppUtil reports it numeric; otherwise it
                            // becomes 0 instead of reaching parseInt.
                            personObj.setSenderSex(LKAppUtil.getInstance().isNumeric(objBean.getSex()) ? Integer.parseInt(objBean.getSex()) : 0);
                            mDiscussList.add(personObj);
                        }
                    }
                    discussAdapter.notifyDataSetChanged();
                } else {
                    // Same stale-page rollback as for handouts, applied to pageTL.
                    if (pageNum > 1 && pageTL == pageNum) {
                        pageTL--;
                    }
                    ToastUtils.showErrorCode(result.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (pageNum > 1 && pageTL == pageNum) {
                    pageTL--;
                }
                stopRefresh();
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Load-more advances the active tab's counter before fetching. Live-room discussion has no
        // server paging, so only the footer is closed.
        if (tab == 0) {
            page++;
            getHandoutsList(page);
        } else if ("1".equals(record)) {
            pageTL++;
            getDiscussionList(pageTL);
        } else {
            stopRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh restarts the active tab at page 1. In the live-room discussion only the spinner
        // is stopped, because the host supplies that list.
        if (tab == 0) {
            page = 1;
            getHandoutsList(page);
        } else if ("1".equals(record)) {
            pageTL = 1;
            getDiscussionList(pageTL);
        } else {
            stopRefresh();
        }
    }

    /**
     * Ends both the refresh and the load-more animation, whichever one is running.
     */
    public void stopRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 收到新讲义（服务器返回的 AddHandouBean.ObjBean 的 JSON），放到最前面。
     */
    public void upDataJiangYiData(String json) {
        try {
            // Parses the JSON form of AddHandouBean.ObjBean and copies it field by field into the
            // list's HandouMsgBean type. Malformed JSON is caught and only logged.
            AddHandouBean.ObjBean bean = GsonUtil.fromJson(json, AddHandouBean.ObjBean.class);
            if (bean == null) {
                return;
            }
            HandouMsgBean.ObjBean handout = new HandouMsgBean.ObjBean();
            handout.setId(bean.getId());
            handout.setContent(bean.getContent());
            handout.setCreateDate(bean.getCreateDate());
            handout.setNickName(bean.getNickName());
            handout.setType(bean.getType());
            handout.setFileName(bean.getFileName());
            handout.setUserId(bean.getUserId());
            handout.setUserImageUrl(bean.getUserImageUrl());
            handout.setUserType(bean.getUserType());
            // Inserted at index 0 so the newest handout shows first.
            mHandouList.add(0, handout);
            handouAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 讨论区追加一条（最多保留约 300 条）。
     */
    public void upDateComment(PersonObj comment) {
        if (comment != null) {
            // Drops the oldest message only when the list already holds more than 300. At 300 it
            // grows to 301, and from then on each new message removes one, so it stays at 301.
            if (mDiscussList.size() > 300) {
                mDiscussList.remove(0);
            }
            mDiscussList.add(comment);
            discussAdapter.notifyDataSetChanged();
            // Scrolls after notifying so the new last row exists.
            scrollToBottom();
        }
    }

    /**
     * 新评论放到最前面。
     */
    public void upDateCommentFirst(PersonObj comment) {
        if (comment != null) {
            // Unlike upDateComment, there is no size cap here and no scroll.
            mDiscussList.add(0, comment);
            discussAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 用页面的全部聊天记录替换讨论区。
     */
    public void upDateCommentListAll(List<PersonObj> msgList) {
        if (msgList != null) {
            // Copies the host's list rather than keeping a reference, so later host changes need
            // another call.
            mDiscussList.clear();
            mDiscussList.addAll(msgList);
            discussAdapter.notifyDataSetChanged();
            scrollToBottom();
        }
    }

    private void scrollToBottom() {
        if (handler != null) {
            // Delayed 100 ms on the host handler so the ListView can lay out the new rows first.
            // The size is read when the task runs, so it targets the latest last row.
            handler.postDelayed(() -> {
                if (listDiscuss != null) {
                    listDiscuss.setSelection(mDiscussList.size() - 1);
                }
            }, 100);
        }
    }

    /**
     * 点击讲义：图片、文件、音频用系统应用打开，文字不处理。
     */
    @Override
    public void onItemClick(HandouMsgBean.ObjBean bean) {
        // Type "0" is text and has nothing to open. For the other types, content holds the URI.
        if (bean == null || "0".equals(bean.getType()) || TextUtils.isEmpty(bean.getContent())) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(bean.getContent());
            // Type "1" opens as an image and "6" or "7" as audio. Other types leave the system to
            // infer from the URI.
            if ("1".equals(bean.getType())) {
                intent.setDataAndType(uri, "image/*");
            } else if ("6".equals(bean.getType()) || "7".equals(bean.getType())) {
                intent.setDataAndType(uri, "audio/*");
            } else {
                intent.setData(uri);
            }
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
