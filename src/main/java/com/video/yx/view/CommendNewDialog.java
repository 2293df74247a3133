/*
 * Shows a bottom-sheet dialog that lists the comments on one video, loads them page by page,
 * expands second-level replies, posts new comments and replies, and toggles likes. showDialog
 * inflates the layout and looks up the views, then setCommendData builds the list and starts the
 * first request, and only then is the dialog shown. Every server response updates the shared
 * comments list in place and then notifies the single adapter. Item clicks record the reply target
 * in type, pos, postwo and the three id fields, and the send action reads them later. number is
 * the count shown in the title and grows locally with each successful post.
 */
package com.video.yx.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.trtc.LiveService;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.LoginUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.activity.ReportActivity;
import com.video.yx.video.adapter.CommendNewAdapter;
import com.video.yx.video.base.CommendNew;
import com.video.yx.video.base.CommendNewTwo;
import com.video.yx.video.base.PushCommend;
import com.video.yx.video.base.PushCommendTwo;
import com.video.yx.video.base.Zan;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements the click and SmartRefreshLayout refresh and load-more listeners itself, so the close
 * button and pull gestures call back into this object.
 */
public class CommendNewDialog implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
    private Activity activity;
    private SmartRefreshLayout refreshLayout;
    private EditText etContent;
    /**
     * Id of the user being replied to. "0" marks a top-level comment, and the send handler resets
     * it to "0" before a plain post.
     */
    private String beCommentsUserId = "0";
    private String commentsContent = "";
    private String videoId = "1d4eb51daf6948739acaa2bed73d1a30";
    private String videoimg = "";
    /**
     * Id of the exact comment being answered. For a reply to a top-level comment it equals
     * parentCommentId; for a reply to a second-level comment it is that child's id.
     */
    private String beCommentsId = "0";
    /**
     * Id of the top-level comment that owns the reply thread, sent with every reply so the server
     * can group it.
     */
    private String parentCommentId = "0";
    private String videoUserId = "9cd923d2ea79432bb4fa889e4dae109e";
    /**
     * 1-based page index sent with list requests. onRefresh resets it to 1, onLoadMore increments
     * it, and a failed GetPinglunList rolls it back.
     */
    private int page = 1;
    private LinearLayout nohava;
    /**
     * Comment count shown in the title as "(n）". It starts from the constructor argument and rises
     * by one per successful post, replies included.
     */
    private int number = 0;
    private RecyclerView commendList;
    /**
     * When non-empty, setCommendData loads the first page through GetPinglunHuifuList instead of
     * GetPinglunList, so it must be set before showDialog.
     */
    private String from;
    private TextView tv_title;
    private String videoIconUrl;
    private CommendNewAdapter adapter;
    /**
     * Backing list shared with the adapter by reference. setCommendData replaces both together, so
     * neither may be swapped alone.
     */
    private List<CommendNew.ObjBean> comments;

    // 自定义dialog
    private Dialog commendDialog;

    /**
     * 0 when the pending reply targets a top-level comment, 1 when it targets a second-level one;
     * pushpingluntwo uses it to rebuild the prefix it strips.
     */
    private int type;
    /**
     * Index into the child list of comments.get(pos); meaningful only while type is 1.
     */
    private int postwo;
    /**
     * Index into comments of the top-level comment that the pending reply belongs to.
     */
    private int pos;
    /**
     * Invoked with an empty string after each successful post of either kind.
     */
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Pull-to-refresh reloads from the first page; GetPinglunList clears the list when page is 1,
     * so old items are replaced rather than duplicated.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        GetPinglunList();
    }

    /**
     * Advances to the next page before fetching. For example page 2 becomes 3; if that request
     * fails, onFailure sets it back to 2 so the next load-more retries the same page.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        GetPinglunList();
    }

    /**
     * Lets the host react after a comment or reply has been posted.
     */
    public interface CallBack {
        void sendMsg(String str);
    }

    /**
     * Stores the video identifiers, icon URL and starting count and creates the Dialog with the
     * bottom style; no views exist until showDialog inflates them.
     */
    public CommendNewDialog(Activity activity, String videoId, String videoUserId, String videoIconUrl, int number) {
        this.videoId = videoId;
        this.videoUserId = videoUserId;
        this.videoIconUrl = videoIconUrl;
        this.activity = activity;
        this.number = number;

        commendDialog = new Dialog(activity, R.style.BottomDialog);
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * Leaves videoId and videoUserId at their field defaults and number at 0.
     */
    public CommendNewDialog(Activity activity) {
        this.activity = activity;
        commendDialog = new Dialog(activity, R.style.BottomDialog);
    }

    /**
     * The views must be looked up before setCommendData, which uses commendList and etContent and
     * starts the first network request.
     */
    public void showDialog() {

        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_comment_new, null);
        etContent = contentView.findViewById(R.id.et_content);
        refreshLayout = contentView.findViewById(R.id.refreshLayout);
        commendList = contentView.findViewById(R.id.commend_list);
        tv_title = contentView.findViewById(com.tencent.liteav.demo.videorecord.R.id.tv_title);
        nohava = contentView.findViewById(R.id.nohave);
        contentView.findViewById(R.id.close).setOnClickListener(this);
        // Shows the count in parentheses; for example number 12 gives "(12）".
        tv_title.setText("" + "(" + number + "）");

        // Builds the list, adapter and click callbacks and issues the first page request.
        setCommendData();
        commendDialog.setContentView(contentView);
        //评论加载更多
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        ButterKnife.bind(this, contentView);
        setCommendData();
        // On the IME send action, a logged-in user whose text still starts with the reply prefix
        // posts a reply; otherwise the reply ids are cleared and a top-level comment is posted.
        // Users who are not logged in get the login screen.
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (!AccountUtils.getUerId().equals("")) {
                        // The prefix is what the item click handlers write into the field, so
                        // keeping it routes the send to pushpingluntwo, which reads the recorded
                        // type, pos and ids.
                        if (etContent.getText().toString().startsWith("回复")) {
                            pushpingluntwo();
                        } else {
                            beCommentsId = "0";
                            parentCommentId = "0";
                            beCommentsUserId = "0";
                            pushpinglun();
                        }
                    } else {
                        LoginUtils.showLogin(activity);
                    }
                }
                // Returning false leaves the event unconsumed, so the editor's default handling of
                // the action still runs.
                return false;
            }
        });
        etContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // This relies on setContentView having already attached the view, which gives it layout
        // params to resize.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        //设置窗口高度为屏幕高度0.7
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        // Height is 70% of the screen; for example a 2000 px tall display gives a 1400 px sheet.
        layoutParams.height = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.7);
        contentView.setLayoutParams(layoutParams);
        commendDialog.getWindow().setGravity(Gravity.BOTTOM);
        commendDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);//添加动画
        // Tapping outside the sheet dismisses it.
        commendDialog.setCanceledOnTouchOutside(true);
        commendDialog.show();
    }


    /**
     * Returns false when no dialog exists; otherwise reports whether it is currently showing.
     */
    public boolean isPlaying() {
        if (commendDialog != null) {
            return commendDialog.isShowing();
        }
        return false;
    }


    public void dialogDismiss() {
        commendDialog.dismiss();
    }

    /**
     * Creates a fresh list and adapter and wires the reply, like, report and expand callbacks. It
     * then loads the first page, choosing the endpoint by whether from is set.
     */
    private void setCommendData() {
        comments = new ArrayList<>();
        adapter = new CommendNewAdapter(activity, comments, true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        commendList.setLayoutManager(linearLayoutManager);
        commendList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            // A top-level comment becomes the reply target. beCommentsId and parentCommentId both
            // take its id, and the "回复<nickname>:" prefix goes into the field with the keyboard
            // shown.
            @Override
            public void onItemClick(View view, int position) {
                type = 0;
                pos = position;
                beCommentsUserId = comments.get(position).getCommentsUserId();
                beCommentsId = comments.get(position).getId();
                parentCommentId = comments.get(position).getId();
                etContent.setFocusable(true);
                etContent.setFocusableInTouchMode(true);
                etContent.requestFocus();
                etContent.setText("回复" + comments.get(position).getCommentsUserNickname() + ":");
                // Puts the cursor after the prefix so typing continues the reply text.
                etContent.setSelection(etContent.getText().length());
                InputMethodManager inputManager = (InputMethodManager) etContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etContent, 0);
            }
        });
        adapter.onItemTwoclick(new CommendNewAdapter.CommendListTwo() {
            // A second-level comment becomes the reply target. parentCommentId stays the top-level
            // id at index p, while beCommentsId and the user id come from the child at postwo.
            @Override
            public void onItemTwoclick(int p, int postwo) {
                type = 1;
                pos = p;
                CommendNewDialog.this.postwo = postwo;
                beCommentsUserId = comments.get(p).getCommentsListTwo().get(postwo).getCommentsUserId();
                beCommentsId = comments.get(p).getCommentsListTwo().get(postwo).getId();
                parentCommentId = comments.get(p).getId();
                etContent.setFocusable(true);
                etContent.setFocusableInTouchMode(true);
                etContent.requestFocus();
                etContent.setText("回复" + comments.get(p).getCommentsListTwo().get(postwo).getCommentsUserNickname() + ":");
                etContent.setSelection(etContent.getText().length());
                InputMethodManager inputManager = (InputMethodManager) etContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etContent, 0);
            }

            // Opens the report screen with only the video id.
            @Override
            public void onITemJuBao() {
                Intent intent = new Intent();
                intent.setClass(activity, ReportActivity.class);
                intent.putExtra(ReportActivity.VIDEOID, videoId);
                activity.startActivity(intent);
            }

            // The first two like handlers route by depth: top-level likes use the one-argument
            // pinglunzan and replies use the two-argument overload.
            @Override
            public void onItemZan(int position) {
                pinglunzan(position);
            }

            @Override
            public void onItemZanTwo(int p, int postwo) {
                pinglunzan(p, postwo);
            }
        });
        adapter.onClickAddList(new CommendNewAdapter.adddTowCommend() {
            // Type 0 collapses the thread: loaded children are cleared and the state is set to 0.
            // Any other type expands it by fetching children; since collapsing clears the list,
            // re-expanding starts from the beginning.
            @Override
            public void addlist(int p, int type) {
                if (type == 0) {
                    //收起
                    comments.get(p).getCommentsListTwo().clear();
                    comments.get(p).setShouqityype(0);
                    adapter.notifyDataSetChanged();
                } else {
                    //展开
                    GetPingluntwoList(p);
                }
            }
        });
        if (TextUtils.isEmpty(from)) {
            GetPinglunList();
        } else {
            GetPinglunHuifuList();
        }


    }

    /**
     * Only the close button is registered with this listener, and it just dismisses the dialog.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close) {
            commendDialog.dismiss();
        }
    }

    public void pushpingluntwo() {
        // Removes the prefix built from the recorded target's nickname; for example "回复Ann:hello"
        // sends "hello". If the user edited the prefix, nothing is removed and the whole text is
        // sent.
        commentsContent = etContent.getText().toString().trim();
        String replace = "";
        if (type == 0) {
            replace = commentsContent.replace("回复" + comments.get(pos).getCommentsUserNickname() + ":", "");
        } else {
            replace = commentsContent.replace("回复" + comments.get(pos).getCommentsListTwo().get(postwo).getCommentsUserNickname() + ":", "");
        }

        // A reply that is empty once the prefix is stripped shows a toast and sends no request.
        if (TextUtils.isEmpty(replace)) {
            ToastUtils.showShort("请输入评论内容!");
            return;
        }
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("beCommentsUserId", beCommentsUserId);
        objectMap.put("commentsContent", replace);
        objectMap.put("videoId", videoId);
        objectMap.put("beCommentsId", beCommentsId);
        objectMap.put("parentCommentId", parentCommentId);

        objectMap.put("videoIconUrl", videoIconUrl);
        objectMap.put("videoUploadUserId", videoUserId);
        // The map is serialized to JSON and sent as a UTF-8 JSON body, the same way every
        // map-based request here is sent.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(objectMap));
        Observable observable = HttpManager.get().
                localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class)
                .addCommentsInfo(RequestUtil.getHeaders(), requestBody);
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(activity) {
            @Override
            public void onSuccess(String data) {
                // The field is cleared on every successful response, even when the returned status
                // is not 200.
                etContent.setText("");
                PushCommendTwo pushCommendTwo = new Gson().fromJson(data, PushCommendTwo.class);
                if (pushCommendTwo.getStatus() == 200) {
                    ToastUtils.showShort("评论成功！");
                    CommendNewTwo.ObjBean pushCommendTwoObj = pushCommendTwo.getObj();
                    // The new reply goes to the front of the parent's child list, the reply count
                    // rises by one, and the thread is marked expanded (1) so it is visible.
                    comments.get(pos).getCommentsListTwo().add(0, pushCommendTwoObj);
                    comments.get(pos).setReplyNum(comments.get(pos).getReplyNum() + 1);
                    comments.get(pos).setShouqityype(1);
                    adapter.notifyDataSetChanged();
                    number = number + 1;
                    tv_title.setText("" + "(" + number + "）");
                    callBack.sendMsg("");
                } else {
                    ToastUtils.showShort(pushCommendTwo.getMsg());
                }
            }

            // On failure nothing changes, so the typed text stays in the field for another try.
            @Override
            public void onFailure(int code, String msg) {
            }


            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }


    public void pushpinglun() {
        // Posts a top-level comment; the target ids are sent as the number 0 instead of the string
        // fields.
        commentsContent = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(commentsContent)) {
            ToastUtils.showShort("请输入评论内容!");
            return;
        }
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("beCommentsUserId", 0);
        objectMap.put("commentsContent", commentsContent);
        objectMap.put("videoId", videoId);
        objectMap.put("beCommentsId", 0);
        objectMap.put("parentCommentId", 0);

        objectMap.put("videoIconUrl", videoIconUrl);
        objectMap.put("videoUploadUserId", videoUserId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(objectMap));
        Observable observable = HttpManager.get().
                localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class)
                .addCommentsInfo(RequestUtil.getHeaders(), requestBody);
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(activity) {
            @Override
            public void onSuccess(String data) {
                etContent.setText("");
                commentsContent = "";

                PushCommend pushCommend = new Gson().fromJson(data, PushCommend.class);
                if (pushCommend.getStatus() == 200) {
                    ToastUtils.showShort("评论成功！");
                    CommendNew.ObjBean pushCommendTwoObj = pushCommend.getObj();
                    // The new comment starts collapsed and is inserted at the top of the list.
                    pushCommendTwoObj.setShouqityype(0);
                    comments.add(0, pushCommendTwoObj);
                    adapter.notifyDataSetChanged();

                    number = number + 1;
                    tv_title.setText("" + "(" + number + "）");
                    callBack.sendMsg("");
                    // An item has just been added, so this shows the list and hides the
                    // empty-state view.
                    if (comments.size() == 0) {
                        nohava.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    } else {
                        refreshLayout.setVisibility(View.VISIBLE);
                        nohava.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.showShort(pushCommend.getMsg());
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
     * Uses the same endpoint and body as GetPinglunList. It does not toggle the empty-state view
     * and does not roll back page on failure.
     */
    public void GetPinglunHuifuList() {

        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("videoId", videoId);
        objectMap.put("videoUserId", videoUserId);
        objectMap.put("page", page);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(objectMap));
        Observable observable = HttpManager.get().
                localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class)
                .getParentCommentsList(RequestUtil.getHeaders(), requestBody);
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(activity) {
            @Override
            public void onSuccess(String data) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                CommendNew commendNew = new Gson().fromJson(data, CommendNew.class);
                if (commendNew.getStatus() == 200) {
                    // Page 1 replaces the list; later pages append to it.
                    if (page == 1) {
                        comments.clear();
                    }
                    // Every fetched top-level comment is reset to collapsed (0) before being
                    // appended.
                    List<CommendNew.ObjBean> zhongjian = new ArrayList<>();
                    zhongjian.addAll(commendNew.getObj());
                    for (CommendNew.ObjBean item : zhongjian
                    ) {
                        item.setShouqityype(0);
                    }
                    comments.addAll(zhongjian);
                    adapter.notifyDataSetChanged();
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

    //评论获取
    public void GetPinglunList() {

        // Fetches one page of top-level comments for the video; the response handling below also
        // ends the refresh or load-more animation.
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("videoId", videoId);
        objectMap.put("videoUserId", videoUserId);
        objectMap.put("page", page);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(objectMap));
        Observable observable = HttpManager.get().
                localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class)
                .getParentCommentsList(RequestUtil.getHeaders(), requestBody);
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(activity) {
            @Override
            public void onSuccess(String data) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                CommendNew commendNew = new Gson().fromJson(data, CommendNew.class);
                if (commendNew.getStatus() == 200) {
                    if (page == 1) {
                        comments.clear();
                    }
                    List<CommendNew.ObjBean> zhongjian = new ArrayList<>();
                    zhongjian.addAll(commendNew.getObj());
                    for (CommendNew.ObjBean item : zhongjian
                    ) {
                        item.setShouqityype(0);
                    }
                    comments.addAll(zhongjian);
                    adapter.notifyDataSetChanged();

                    // Shows the empty-state view in place of the list when no comments were
                    // returned on any page loaded so far.
                    if (comments.size() == 0) {
                        nohava.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    } else {
                        refreshLayout.setVisibility(View.VISIBLE);
                        nohava.setVisibility(View.GONE);
                    }
                }
            }

            // Stops the refresh animation and steps page back, never below 1, so a failed
            // load-more can be retried.
            @Override
            public void onFailure(int code, String msg) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (page > 1) {
                    page--;
                }
            }


            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    //获取二级

    public void GetPingluntwoList(int index) {
        // Replies are paged by the id of the last loaded child, or "0" when none are loaded. For
        // example, with children a and b loaded, "b" is sent and the next batch is appended after
        // it.
        String id = comments.get(index).getId();
        String lastCommentsId = "0";
        if (comments.get(index).getCommentsListTwo().size() > 0) {
            lastCommentsId = comments.get(index).getCommentsListTwo().get(comments.get(index).getCommentsListTwo().size() - 1).getId();
        }
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("videoUserId", videoUserId);
        objectMap.put("parentCommentId", id);
        objectMap.put("lastCommentsId", lastCommentsId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(objectMap));
        Observable observable = HttpManager.get().
                localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class)
                .getChildCommentsList(RequestUtil.getHeaders(), requestBody);
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(activity) {
            @Override
            public void onSuccess(String data) {
                CommendNewTwo commendNewTwo = new Gson().fromJson(data, CommendNewTwo.class);
                if (commendNewTwo.getStatus() == 200) {
                    // index must still point to the same top-level comment when the response
                    // arrives, because the result is appended to that position's child list.
                    comments.get(index).getCommentsListTwo().addAll(commendNewTwo.getObj());
                    comments.get(index).setShouqityype(1);
                    adapter.notifyDataSetChanged();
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



    //一级点赞

    public void pinglunzan(int position) {
        // The same endpoint toggles the like. Local state flips only on status 200: a liked
        // comment with count 5 becomes unliked with 4, and an unliked one with 5 becomes liked
        // with 6.
        String id = comments.get(position).getId();
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class)
                .saveComments(RequestUtil.getHeaders(), id);
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(activity) {
            @Override
            public void onSuccess(String data) {
                Zan zan = new Gson().fromJson(data, Zan.class);
                if (zan.getStatus() == 200) {
                    if (comments.get(position).getTfGiveLike() == 1) {
                        comments.get(position).setGivelikeNum(comments.get(position).getGivelikeNum() - 1);
                        comments.get(position).setTfGiveLike(0);

                        // When the current user uploaded the video, the author-like flag mirrors
                        // the user's own like.
                        if (AccountUtils.getUerId().equals(videoUserId)) {
                            comments.get(position).setTfAuthorLike(0);
                        }

                    } else {
                        comments.get(position).setGivelikeNum(comments.get(position).getGivelikeNum() + 1);
                        comments.get(position).setTfGiveLike(1);

                        if (AccountUtils.getUerId().equals(videoUserId)) {
                            comments.get(position).setTfAuthorLike(1);
                        }

                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(zan.getMsg());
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

    //二级点赞
    public void pinglunzan(int i, int pos) {
        // Toggles the like on child pos of top-level comment i with the same rules; here the
        // parameter pos hides the field of the same name.
        String id = comments.get(i).getCommentsListTwo().get(pos).getId();
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class)
                .saveComments(RequestUtil.getHeaders(), id);
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(activity) {
            @Override
            public void onSuccess(String data) {

                Zan zan = new Gson().fromJson(data, Zan.class);
                if (zan.getStatus() == 200) {
                    if (comments.get(i).getCommentsListTwo().get(pos).getTfGiveLike() == 1) {
                        comments.get(i).getCommentsListTwo().get(pos).setGivelikeNum(comments.get(i).getCommentsListTwo().get(pos).getGivelikeNum() - 1);
                        comments.get(i).getCommentsListTwo().get(pos).setTfGiveLike(0);

                        if (AccountUtils.getUerId().equals(videoUserId)) {
                            comments.get(i).getCommentsListTwo().get(pos).setTfAuthorLike(0);
                        }
                    } else {
                        comments.get(i).getCommentsListTwo().get(pos).setGivelikeNum(comments.get(i).getCommentsListTwo().get(pos).getGivelikeNum() + 1);
                        comments.get(i).getCommentsListTwo().get(pos).setTfGiveLike(1);

                        if (AccountUtils.getUerId().equals(videoUserId)) {
                            comments.get(i).getCommentsListTwo().get(pos).setTfAuthorLike(1);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(zan.getMsg());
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

}
