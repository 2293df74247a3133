/*
 * Shows a bottom-sheet comment dialog for one book id: it pages top-level comments from the
 * server, posts new comments and replies, pages each comment's child replies, and toggles likes.
 * The constructor only creates the Dialog. `showDialog` inflates the layout, finds the views and
 * calls `setCommendData`, which builds the list and adapter, wires the adapter callbacks and
 * starts the first load. Adapter clicks record a reply target in shared fields (`type`, `pos`,
 * `postwo` and the ids), which the editor's send action later reads to choose between
 * `pushpingluntwo` and `pushpinglun`. The `comments` list is shared with the adapter, so each
 * change made here is followed by `notifyDataSetChanged`. `showDialog` must run before any request
 * method, because the request callbacks use the views it finds.
 */
package com.video.yx.edu.user.tsg.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.video.yx.edu.user.tsg.TsgApiService;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.LoginUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;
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

public class TsgCommendDialog implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
    /**
     * Host activity, used for inflation, the Dialog, each ProgressObserver and the login prompt.
     */
    private Activity activity;
    private Dialog commendDialog;
    private String bookId;
    private EditText etContent;
    private RecyclerView commendList;
    /**
     * Backing list handed to the adapter; `setCommendData` replaces it with a new list, so the
     * adapter and this field must be created together.
     */
    private List<CommendNew.ObjBean> comments;
    private CommendNewAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout nohava;
    private CallBack callBack;
    private TextView tv_title;
    /**
     * Reply target set by adapter clicks: `type` 0 means a reply to the top-level comment at
     * `pos`, and 1 means a reply to child `postwo` under `pos`.
     */
    private int type, pos, postwo;
    /**
     * Only set for a child reply (type 1), so `pushpingluntwo` can strip the same "回复name:" prefix
     * that was written into the input.
     */
    private String replyNickname = "";
    /**
     * "0" means no reply target; a tap on a comment overwrites these, and `pushpingluntwo` sends
     * them unchanged.
     */
    private String beCommentsUserId = "0", commentsContent = "", beCommentsId = "0",
            parentCommentId = "0";
    /**
     * 1-based page of the top-level list; page 1 makes the loaders clear the list before adding
     * results.
     */
    private int page = 1;
    /**
     * Count shown in the title. It starts from the constructor argument, is replaced by
     * `comments.size()` after each successful list load and goes up by one after each successful
     * post; pages of 10 and 10 show "(20)".
     */
    private int number = 0;
    /**
     * Read only in `setCommendData`; a non-empty value switches the first load to
     * `GetPinglunHuifuList`.
     */
    private String from;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting to page 1 before the request makes `onSuccess` clear the list, so a
        // pull-to-refresh replaces the data instead of appending to it.
        page = 1;
        GetPinglunList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page is raised before the request; `GetPinglunList` lowers it again on failure, so
        // the next load-more asks for the same page.
        page = page + 1;
        GetPinglunList();
    }

    /**
     * Only the Dialog is created here; no view exists until `showDialog` inflates the content.
     */
    public TsgCommendDialog(Activity activity, String bookId, int number) {
        this.bookId = bookId;
        this.activity = activity;
        this.number = number;
        commendDialog = new Dialog(activity, R.style.BottomDialog);
    }

    /**
     * Leaves `bookId` null and `number` 0, so the title starts as "(0)" and requests carry no book
     * id.
     */
    public TsgCommendDialog(Activity activity) {
        this.activity = activity;
        commendDialog = new Dialog(activity, R.style.BottomDialog);
    }

    /**
     * Notified after each successful post; both callers pass an empty string.
     */
    public interface CallBack {
        void sendMsg(String message);
    }

    /**
     * Takes effect only if called before `showDialog`, since `from` is read while `setCommendData`
     * runs.
     */
    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * Each call inflates a fresh view, finds its views and replaces the dialog content, then sizes
     * and shows the dialog.
     */
    public void showDialog() {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_comment_new, null);
        etContent = inflate.findViewById(R.id.et_content);
        refreshLayout = inflate.findViewById(R.id.refreshLayout);
        commendList = inflate.findViewById(R.id.commend_list);
        tv_title = inflate.findViewById(com.tencent.liteav.demo.videorecord.R.id.tv_title);
        nohava = inflate.findViewById(R.id.nohave);
        // The title holds only the count in parentheses, e.g. "(12）".
        tv_title.setText("(" + number + "）");
        // `commendList` must already be found here, because `setCommendData` attaches the layout
        // manager and adapter to it.
        setCommendData();
        commendDialog.setContentView(inflate);
        //设置上拉刷新的监听
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        inflate.findViewById(R.id.close).setOnClickListener(this);
        ButterKnife.bind(this, inflate);
        setCommendData();
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only editor action id 4 sends; returning false leaves the editor's own handling
                // of the action in place.
                if (actionId == 4) {
                    // An empty user id is treated as not logged in, and the login prompt is shown
                    // instead of sending.
                    if (!AccountUtils.getUerId().equals("")) {
                        // A reply is sent only while the text still starts with the "回复" prefix
                        // written by an item click and `pos` is inside the list. Example: after
                        // tapping a comment by A, "回复A:hi" goes to `pushpingluntwo`; if the prefix
                        // was deleted, the target ids are reset to "0" and a top-level comment is
                        // posted.
                        if (etContent.getText().toString().startsWith("回复") && pos < comments.size()) {
                            //不为空 评论评论
                            pushpingluntwo();
                        } else {
                            //直接评论
                            beCommentsId = "0";
                            parentCommentId = "0";
                            beCommentsUserId = "0";
                            pushpinglun();
                        }
                    } else {
                        LoginUtils.showLogin(activity);
                    }
                }
                return false;
            }
        });
        etContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        //获得布局的属性
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        //设置宽度为充满全屏
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        //设置高度为屏幕高度的70%
        layoutParams.height = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.7);
        //将属性设置给布局
        inflate.setLayoutParams(layoutParams);
        //获得窗口对象
        Window dialogWindow = commendDialog.getWindow();
        //设置Dialog在底部
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
        // Tapping outside the sheet cancels it.
        commendDialog.setCanceledOnTouchOutside(true);
        commendDialog.show();
    }

    /**
     * Reports whether the dialog is currently on screen.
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
     * Builds a new list and adapter and wires the adapter's click, like and expand callbacks. It
     * then starts the first load with the current `page`, choosing the loader by `from`.
     */
    private void setCommendData() {
        comments = new ArrayList<>();
        adapter = new CommendNewAdapter(activity, comments, false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        commendList.setLayoutManager(linearLayoutManager);
        commendList.setAdapter(adapter);
        // A tap on a top-level comment makes it the reply target, writes the "回复nickname:" prefix,
        // moves the cursor after it and opens the keyboard.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick( View itemView, int pos) {
                //评论评论
                type = 0;
                TsgCommendDialog.this.pos = pos;
                // The tapped comment is both the comment being answered and the parent, so both
                // ids are its own id.
                beCommentsUserId = comments.get(pos).getCommentsUserId();
                beCommentsId = comments.get(pos).getId();
                parentCommentId = comments.get(pos).getId();
                etContent.setFocusable(true);
                etContent.setFocusableInTouchMode(true);
                //请求获取焦点
                etContent.requestFocus();
                etContent.setText("回复" + comments.get(pos).getCommentsUserNickname() + ":");
                etContent.setSelection(etContent.getText().length());
                InputMethodManager manager = (InputMethodManager) etContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.showSoftInput(etContent, 0);

            }
        });
        // Callbacks for child replies and likes; the report callback does nothing here.
        adapter.onItemTwoclick(new CommendNewAdapter.CommendListTwo() {
            @Override
            public void onItemTwoclick(int pos, int postwo) {
                //评论评论
                type = 1;
                //二级点击哪个
                TsgCommendDialog.this.pos = pos;
                TsgCommendDialog.this.postwo = postwo;
                // For a child reply, the answered comment is the child, while `parentCommentId`
                // stays the id of the top-level comment that holds it.
                beCommentsUserId = comments.get(pos).getCommentsListTwo().get(postwo).getCommentsUserId();
                beCommentsId = comments.get(pos).getCommentsListTwo().get(postwo).getId();
                parentCommentId = comments.get(pos).getId();
                etContent.setFocusable(true);
                etContent.setFocusableInTouchMode(true);
                //请求获取焦点
                etContent.requestFocus();
                // Kept in a field because `pushpingluntwo` must strip this child's nickname later,
                // and it only looks up the top-level nickname by `pos`.
                replyNickname = comments.get(pos).getCommentsListTwo().get(postwo).getCommentsUserNickname();
                etContent.setText("回复" + replyNickname + ":");
                etContent.setSelection(etContent.getText().length());
                InputMethodManager manager = (InputMethodManager) etContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.showSoftInput(etContent, 0);
            }

            @Override
            public void onItemZan(int pos) {
                pinglunzan(pos);
            }

            @Override
            public void onItemZanTwo(int pos, int postwo) {
                pinglunzan(pos, postwo);
            }

            @Override
            public void onITemJuBao() {

            }
        });
        // The first argument (`type`) indexes `comments`. A second argument of 0 collapses the
        // replies by clearing the child list and setting shouqityype to 0; any other value loads
        // the next batch of children.
        adapter.onClickAddList(new CommendNewAdapter.adddTowCommend() {
            @Override
            public void addlist(int type, int pos) {
                if (pos == 0) {
                    comments.get(type).getCommentsListTwo().clear();
                    comments.get(type).setShouqityype(0);
                    adapter.notifyDataSetChanged();
                } else {
                    GetPingluntwoList(type);
                }
            }
        });
        // An empty `from` (null or "") uses `GetPinglunList`, which also toggles the empty-state
        // view.
        if (TextUtils.isEmpty(from)) {
            GetPinglunList();
        } else {
            GetPinglunHuifuList();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the close button is handled; other clicks reach this listener without effect.
        if (v.getId() == R.id.close) {
            commendDialog.dismiss();
        }
    }

    /*推送评论评论*/
    public void pushpingluntwo() {
        // The prefix is removed from the trimmed text to get the reply body. Example: "回复A: nice"
        // sends " nice", while "回复A:" alone leaves "" and shows the empty-content toast.
        commentsContent = etContent.getText().toString().trim();
        String content;
        // Type 0 rebuilds the prefix from the nickname at `pos`; type 1 uses the stored child
        // nickname.
        if (type == 0) {
            content = commentsContent.replace("回复" + comments.get(pos).getCommentsUserNickname() + ":", "");
        } else {
            content = commentsContent.replace("回复" + replyNickname + ":", "");
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入评论内容!");
            return;
        }
        // Reply targets are sent as the string ids recorded by the last item click.
        Map<String, Object> map = new HashMap<>();
        map.put("beCommentsUserId", beCommentsUserId);
        map.put("bookId", bookId);
        map.put("commentsContent", content);
        map.put("beCommentsId", beCommentsId);
        map.put("parentCommentId", parentCommentId);
        // The map is sent as a JSON request body with the shared request headers.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        Observable<String> pushpingluntwo = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TsgApiService.class).addBookCommentsInfo(RequestUtil.getHeaders(), body);
        HttpManager.get().subscriber(pushpingluntwo, new ProgressObserver<String>(activity) {
            @Override
            public void onSuccess(String data) {
                // The input is cleared as soon as the server answers, whatever the status.
                etContent.setText("");
                PushCommendTwo pushCommendTwo = new Gson().fromJson(data, PushCommendTwo.class);
                if (pushCommendTwo.getStatus() == 200) {
                    ToastUtils.showShort("评论成功！");
                    CommendNewTwo.ObjBean obj = pushCommendTwo.getObj();
                    // On status 200 the new reply is put at the head of that comment's children,
                    // and its reply count goes up by one. The replies are marked expanded
                    // (shouqityype 1), and the title count is raised.
                    comments.get(pos).getCommentsListTwo().add(0, obj);
                    comments.get(pos).setReplyNum(comments.get(pos).getReplyNum() + 1);
                    comments.get(pos).setShouqityype(1);
                    adapter.notifyDataSetChanged();
                    number = number + 1;
                    tv_title.setText("(" + number + "）");
                    if (callBack != null) {
                        callBack.sendMsg("");
                    }
                } else {
                    ToastUtils.showShort(pushCommendTwo.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        });

    }

    /*推送评论*/
    public void pushpinglun() {
        // A top-level post sends the trimmed input as is; blank input only shows a toast.
        commentsContent = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(commentsContent)) {
            ToastUtils.showShort("请输入评论内容!");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Unlike replies, top-level posts send numeric zeros for the three target fields.
        map.put("beCommentsUserId", 0);
        map.put("bookId", bookId);
        map.put("commentsContent", commentsContent);
        map.put("beCommentsId", 0);
        map.put("parentCommentId", 0);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        Observable<String> pushpingluntwo = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TsgApiService.class).addBookCommentsInfo(RequestUtil.getHeaders(), body);
        HttpManager.get().subscriber(pushpingluntwo, new ProgressObserver<String>(activity) {
            @Override
            public void onSuccess(String data) {
                etContent.setText("");
                // Both the input and the stored content are cleared once the server answers.
                commentsContent = "";
                PushCommend pushCommendTwo = new Gson().fromJson(data, PushCommend.class);
                if (pushCommendTwo.getStatus() == 200) {
                    ToastUtils.showShort("评论成功！");
                    CommendNew.ObjBean obj = pushCommendTwo.getObj();
                    // The new comment starts collapsed and is put at the top of the list, so it
                    // shows first without reloading.
                    obj.setShouqityype(0);
                    comments.add(0, obj);
                    number = number + 1;
                    tv_title.setText("(" + number + "）");
                    if (callBack != null) {
                        callBack.sendMsg("");
                    }
                    // Switches between the empty-state view and the list from the list size after
                    // the insert.
                    if (comments.size() == 0) {
                        //显示没有数据
                        nohava.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    } else {
                        refreshLayout.setVisibility(View.VISIBLE);
                        nohava.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(pushCommendTwo.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        });
    }

    /*获取书籍回复*/
    public void GetPinglunHuifuList() {
        Map<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        map.put("page", page);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        Observable<String> pushpingluntwo = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TsgApiService.class).getParentBookCommentsList(RequestUtil.getHeaders(), body);
        HttpManager.get().subscriber(pushpingluntwo, new ProgressObserver<String>(activity) {
            @Override
            public void onSuccess(String data) {
                // Both indicators are finished, since either a refresh or a load-more may have
                // started this call.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                CommendNew commendNew = new Gson().fromJson(data, CommendNew.class);
                if (commendNew.getStatus() == 200) {
                    // Page 1 replaces the list, while later pages append to it.
                    if (page == 1) {
                        comments.clear();
                    }
                    // Each loaded comment is reset to collapsed (shouqityype 0) before it is
                    // added.
                    List<CommendNew.ObjBean> datas = new ArrayList<>();
                    datas.addAll(commendNew.getObj());
                    for (CommendNew.ObjBean objBean : datas) {
                        objBean.setShouqityype(0);
                    }
                    comments.addAll(datas);
                    // The count becomes the number of comments loaded so far, not a server total.
                    number = comments.size();
                    tv_title.setText("(" + number + "）");
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        });
    }

    /*获取评论*/
    public void GetPinglunList() {
        Map<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        map.put("page", page);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        Observable<String> pushpingluntwo = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TsgApiService.class).getParentBookCommentsList(RequestUtil.getHeaders(), body);
        HttpManager.get().subscriber(pushpingluntwo, new ProgressObserver<String>(activity) {
            @Override
            public void onSuccess(String data) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                CommendNew commendNew = new Gson().fromJson(data, CommendNew.class);
                if (commendNew.getStatus() == 200) {
                    if (page == 1) {
                        comments.clear();
                    }
                    List<CommendNew.ObjBean> datas = new ArrayList<>();
                    datas.addAll(commendNew.getObj());
                    for (CommendNew.ObjBean objBean : datas) {
                        objBean.setShouqityype(0);
                    }
                    comments.addAll(datas);
                    number = comments.size();
                    tv_title.setText("(" + number + "）");
                    adapter.notifyDataSetChanged();
                    if (comments.size() == 0) {
                        //显示没有数据
                        nohava.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    } else {
                        refreshLayout.setVisibility(View.VISIBLE);
                        nohava.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Rolls back the page raised by `onLoadMore`, so page 3 failing returns to 2 and
                // the next load-more retries page 3; page 1 is left alone.
                if (page > 1) {
                    page = page - 1;
                }
            }
        });
    }

    /*获取2级评论*/
    public void GetPingluntwoList(final int type) {
        // Children are paged by cursor: the request carries the id of the last child already
        // loaded, or "0" when none are. Example: loaded children with ids x then y sends y.
        String oneid = comments.get(type).getId();
        String id = "0";
        if (comments.get(type).getCommentsListTwo().size() > 0) {
            id = comments.get(type).getCommentsListTwo().get(comments.get(type).getCommentsListTwo().size() - 1).getId();
        } else {
            id = "0";
        }
        Map<String, Object> map = new HashMap<>();
        map.put("parentCommentId", oneid);
        map.put("lastCommentsId", id);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        Observable pushpingluntwo = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TsgApiService.class).getChildBookCommentsList(RequestUtil.getHeaders(), body);
        HttpManager.get().subscriber(pushpingluntwo, new ProgressObserver<String>(activity) {
            @Override
            public void onSuccess(String data) {
                CommendNewTwo commendNew = new Gson().fromJson(data, CommendNewTwo.class);
                if (commendNew.getStatus() == 200) {
                    // New children are appended after the ones already shown, and the comment is
                    // marked expanded (shouqityype 1).
                    comments.get(type).getCommentsListTwo().addAll(commendNew.getObj());
                    comments.get(type).setShouqityype(1);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        });
    }

    /*对一级评论的点赞*/
    public void pinglunzan(final int pos) {
        String id = comments.get(pos).getId();
        Observable pushpingluntwo = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TsgApiService.class).saveBookComments(RequestUtil.getHeaders(), id);
        HttpManager.get().subscriber(pushpingluntwo, new ProgressObserver<String>(activity) {
            @Override
            public void onSuccess(String data) {
                Zan zan = new Gson().fromJson(data, Zan.class);
                if (zan.getStatus() == 200) {
                    if (comments.get(pos).getTfGiveLike() == 1) {
                        comments.get(pos).setGivelikeNum(comments.get(pos).getGivelikeNum() - 1);
                        comments.get(pos).setTfGiveLike(0);
                    } else {
                        comments.get(pos).setGivelikeNum(comments.get(pos).getGivelikeNum() + 1);
                        comments.get(pos).setTfGiveLike(1);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(zan.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        });
    }

    /*对二级评论的点赞*/
    public void pinglunzan(final int pos, final int postwo) {
        String id = comments.get(pos).getCommentsListTwo().get(postwo).getId();
        Observable pushpingluntwo = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TsgApiService.class).saveBookComments(RequestUtil.getHeaders(), id);
        HttpManager.get().subscriber(pushpingluntwo, new ProgressObserver<String>(activity) {
            @Override
            public void onSuccess(String data) {
                Zan zan = new Gson().fromJson(data, Zan.class);
                if (zan.getStatus() == 200) {
                    if (comments.get(pos).getCommentsListTwo().get(postwo).getTfGiveLike() == 1) {
                        comments.get(pos).getCommentsListTwo().get(postwo).setGivelikeNum(comments.get(pos).getCommentsListTwo().get(postwo).getGivelikeNum() - 1);
                        comments.get(pos).getCommentsListTwo().get(postwo).setTfGiveLike(0);
                    } else {
                        comments.get(pos).getCommentsListTwo().get(postwo).setGivelikeNum(comments.get(pos).getCommentsListTwo().get(postwo).getGivelikeNum() + 1);
                        comments.get(pos).getCommentsListTwo().get(postwo).setTfGiveLike(1);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(zan.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        });
    }
}
