/*
 * Shows a bottom dialog that lists the comments on one video, pages through them with
 * pull-to-refresh and load-more, and lets the user post top-level comments, reply to a comment or
 * to a nested reply, and toggle likes. showDialog inflates the view, wires the listeners and calls
 * setCommendData, which builds the list and adapter and starts the first fetch, so showDialog must
 * run before any fetch or post because they all use views it sets up. The comments list backs the
 * adapter and is changed only in network callbacks, each followed by notifyDataSetChanged. Item
 * clicks store a reply target in shared fields (type, pos, the three ids, replyNickname), and the
 * send action reads them. page drives paging, and number is the count shown in the title.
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

/**
 * Acts as the listener for the close button and for the refresh layout's refresh and load-more
 * events. Callers construct it, optionally call setCallBack and setFrom, then call showDialog.
 */
public class TsgVideoCommendDialog implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
    /**
     * Receives an empty string after every successful post, whether a comment or a reply. It may
     * stay null, and each use checks for that.
     */
    private CallBack callBack;
    private String bookVideoId;
    private Activity activity;
    private Dialog commendDialog;
    private RecyclerView commendList;
    private EditText etContent;
    private List<CommendNew.ObjBean> comments;
    private CommendNewAdapter adapter;
    /**
     * Reply target sent with a reply. "0" marks no target, and the send action resets all three to
     * "0" before a top-level post.
     */
    private String beCommentsUserId = "0", commentsContent = "", beCommentsId = "0",
            parentCommentId = "0";
    /**
     * Chooses the first fetch in setCommendData: empty or null uses GetPinglunList, anything else
     * uses GetPinglunHuifuList. It only has an effect if set before showDialog.
     */
    private String from;
    private SmartRefreshLayout refreshLayout;
    /**
     * 0 after a click on a top-level comment, 1 after a click on a nested reply. pushpingluntwo
     * uses it to pick which nickname prefix to strip.
     */
    private int type;
    /**
     * Index into comments of the clicked top-level comment, or of the parent group when a nested
     * reply was clicked. A successful reply is inserted under this index.
     */
    private int pos;
    private int postwo;
    private String replyNickname = "";
    /**
     * 1-based page number. Page 1 results replace the list, and later pages are appended.
     */
    private int page = 1;
    private LinearLayout nohava;
    private TextView tv_title;
    /**
     * Count shown in the title. It starts from the constructor value, is replaced by the loaded
     * list size after each page fetch, and goes up by one after each successful post.
     */
    private int number = 0;

    /**
     * bookVideoId is left null and number stays 0 with this constructor.
     */
    public TsgVideoCommendDialog(Activity activity) {
        this.activity = activity;
        commendDialog = new Dialog(activity, R.style.BottomDialog);

    }

    /**
     * Stores the video id and the starting count. The dialog is created here, but its content is
     * set only in showDialog.
     */
    public TsgVideoCommendDialog(Activity activity, String bookVideoId, int number) {
        this.bookVideoId = bookVideoId;
        this.activity = activity;
        this.number = number;
        commendDialog = new Dialog(activity, R.style.BottomDialog);
    }

    public interface CallBack {
        public void sendMsg(String msg);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Resetting to page 1 makes the success handler clear the list before adding results. Refresh
     * always uses GetPinglunList, whatever from holds.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        GetPinglunList();
    }

    /**
     * The page is advanced before the request. GetPinglunList's failure handler steps it back when
     * above 1, so a failed load-more retries the same page next time: page 1 becomes 2, the
     * request fails, page goes back to 1, and the next load-more asks for 2 again.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        GetPinglunList();
    }
    public void setFrom(String from) {
        this.from = from;
    }
    /**
     * The views must be found before setCommendData runs, because it attaches the adapter to
     * commendList and its callbacks write to etContent.
     */
    public void showDialog() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_comment_new, null);
        etContent = view.findViewById(R.id.et_content);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        commendList = view.findViewById(R.id.commend_list);
        tv_title = view.findViewById(com.tencent.liteav.demo.videorecord.R.id.tv_title);
        nohava = view.findViewById(R.id.nohave);
        view.findViewById(R.id.close).setOnClickListener(this);
        // The title shows the count in parentheses, with the same format at every later update.
        tv_title.setText("(" + number + "）");
        // Creates a fresh comment list and adapter and starts the first page fetch.
        setCommendData();
        commendDialog.setContentView(view);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        ButterKnife.bind(this, view);
        setCommendData();
        // Reacts only to the keyboard's send action. Returning false leaves the event to the
        // editor's default handling as well. An empty user id opens the login flow instead of
        // posting.
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (!AccountUtils.getUerId().equals("")) {
                        // Text that begins with the "回复" prefix is treated as a reply to the last
                        // clicked item while that item is still in the list. Any other text clears
                        // the reply target so that a top-level comment is sent.
                        if (etContent.getText().toString().startsWith("回复") && pos < comments.size()) {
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
                return false;
            }
        });
        etContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The layout params are read only after setContentView has attached the view. The dialog
        // takes the full screen width and 70% of the height, so a 1920 px tall screen gives 1344
        // px.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.7);
        view.setLayoutParams(layoutParams);
        // Anchors the dialog at the bottom with the bottom-dialog animation. A touch outside the
        // dialog cancels it.
        commendDialog.getWindow().setGravity(Gravity.BOTTOM);
        commendDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        commendDialog.setCanceledOnTouchOutside(true);
        commendDialog.show();
    }

    /**
     * Reports whether the dialog is currently on screen.
     */
    public boolean isPlaying() {
        return commendDialog != null ? commendDialog.isShowing() : false;
    }

    public void dialogDismiss() {
        commendDialog.dismiss();
    }

    /**
     * Replaces comments with a new empty list and a new adapter, so anything loaded earlier is
     * dropped. It registers the click, nested-reply, like and expand callbacks, then starts the
     * fetch chosen by from.
     */
    private void setCommendData() {
        comments = new ArrayList<>();
        adapter = new CommendNewAdapter(activity, comments, false);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        commendList.setLayoutManager(manager);
        commendList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // For a top-level comment the target and the parent are the same id, so the reply
                // becomes its first-level child. The input is prefilled with 回复, the nickname and
                // a colon, with the cursor at the end so the user types after it.
                type = 0;
                pos = position;
                beCommentsUserId = comments.get(position).getCommentsUserId();
                beCommentsId = comments.get(position).getId();
                parentCommentId = comments.get(position).getId();
                etContent.setFocusable(true);
                etContent.setFocusableInTouchMode(true);
                etContent.requestFocus();
                etContent.setText("回复" + comments.get(position).getCommentsUserNickname() + ":");
                etContent.setSelection(etContent.getText().length());
                InputMethodManager imm = (InputMethodManager) etContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                //調出系統鍵盤
                imm.showSoftInput(etContent, 0);
            }
        });
        adapter.onItemTwoclick(new CommendNewAdapter.CommendListTwo() {
            @Override
            public void onItemTwoclick(int groupPosition, int childPosition) {
                // For a nested reply, beCommentsId is the child's id but parentCommentId is the
                // group's id, so the new reply lands in the same group. The nickname is kept in
                // replyNickname because pushpingluntwo cannot find the child again from pos alone.
                type = 1;
                pos = groupPosition;
                postwo = childPosition;
                beCommentsUserId = comments.get(groupPosition).getCommentsListTwo().get(childPosition).getCommentsUserId();
                beCommentsId = comments.get(groupPosition).getCommentsListTwo().get(childPosition).getId();
                parentCommentId = comments.get(groupPosition).getId();
                etContent.setFocusable(true);
                etContent.setFocusableInTouchMode(true);
                etContent.requestFocus();
                replyNickname = comments.get(groupPosition).getCommentsListTwo().get(childPosition).getCommentsUserNickname();
                etContent.setText("回复" + replyNickname + ":");
                etContent.setSelection(etContent.getText().length());
                InputMethodManager imm = (InputMethodManager) etContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                //調出系統鍵盤
                imm.showSoftInput(etContent, 0);
            }

            @Override
            public void onITemJuBao() {

            }

            @Override
            public void onItemZan(int i) {
                // Liking a top-level comment passes only its index.
                pinglunzan(i);
            }

            @Override
            public void onItemZanTwo(int i, int i1) {
                // Liking a nested reply passes the group index and the child index.
                pinglunzan(i, i1);
            }
        });
        adapter.onClickAddList(new CommendNewAdapter.adddTowCommend() {
            @Override
            public void addlist(int groupPosition, int childPosition) {

                // A childPosition of 0 collapses the group: it drops the loaded children and sets
                // shouqityype back to 0. Any other value fetches the next batch of children for
                // that group.
                if (childPosition == 0) {
                    comments.get(groupPosition).getCommentsListTwo().clear();
                    comments.get(groupPosition).setShouqityype(0);
                    adapter.notifyDataSetChanged();
                } else {
                    GetPingluntwoList(groupPosition);
                }
            }
        });
        if (TextUtils.isEmpty(from)) {
            GetPinglunList();
        } else {
            GetPinglunHuifuList();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close) {
            commendDialog.dismiss();
        }
    }

    /**
     * Removes the prefix written on click and sends only the user's text. For example, after a
     * click on "Ann" the text "回复Ann:hello" sends "hello". If the user edited the prefix, nothing
     * matches and the whole text is sent. If only the prefix remains, the content is empty, a
     * toast is shown and no request is made.
     */
    public void pushpingluntwo() {
        commentsContent = etContent.getText().toString().trim();
        String content;
        if (type == 0) {
            content = commentsContent.replace("回复" + comments.get(pos).getCommentsUserNickname() + ":", "");
        } else {
            content = commentsContent.replace("回复" + replyNickname + ":", "");
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入评论内容!");
        } else {
            // Unlike a top-level post, this sends the stored string ids of the reply target.
            Map<String, Object> map = new HashMap<>();
            map.put("beCommentsUserId", beCommentsUserId);//被评论人的用户ID
            map.put("bookVideoId", bookVideoId);//视频ID
            map.put("commentsContent", content);//评论内容
            map.put("beCommentsId", beCommentsId);//被评论的评论ID
            map.put("parentCommentId", parentCommentId);//父评论ID
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
            Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TsgApiService.class).addBookVideoComments(RequestUtil.getHeaders(), body);
            HttpManager.get().subscriber(observable, new ProgressObserver<String>(activity) {
                @Override
                public void onFailure(int code, String msg) {
                }

                @Override
                public void onSuccess(String s) {
                    // The input is cleared on any response that reaches onSuccess, including ones
                    // whose status is not 200.
                    etContent.setText("");
                    PushCommendTwo commend = new Gson().fromJson(s, PushCommendTwo.class);
                    if (commend.getStatus() == 200) {
                        ToastUtils.showShort("评论成功！");
                        CommendNewTwo.ObjBean objBean = commend.getObj();
                        // The new reply goes to the head of the group's child list, the group's
                        // reply count goes up by one, and shouqityype is set to 1 as after loading
                        // children.
                        comments.get(pos).getCommentsListTwo().add(0, objBean);
                        comments.get(pos).setReplyNum(comments.get(pos).getReplyNum() + 1);
                        comments.get(pos).setShouqityype(1);
                        adapter.notifyDataSetChanged();
                        // Replies also raise the title count, so it covers both comments and
                        // replies posted here.
                        number++;
                        tv_title.setText("(" + number + "）");
                        if (callBack != null) {
                            callBack.sendMsg("");
                        }
                    } else {
                        ToastUtils.showShort(commend.getMsg());
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                }


            });
        }
    }

    /**
     * Sends a top-level comment. The reply fields are sent as numeric 0, independent of the stored
     * reply-target fields. Text that is empty after trimming shows a toast and sends nothing.
     */
    public void pushpinglun() {
        commentsContent = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(commentsContent)) {
            ToastUtils.showShort("请输入评论内容!");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("beCommentsUserId", 0);//被评论人的用户ID
            map.put("bookVideoId", bookVideoId);//视频ID
            map.put("commentsContent", commentsContent);//评论内容
            map.put("beCommentsId", 0);//被评论的评论ID
            map.put("parentCommentId", 0);//父评论ID
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
            Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TsgApiService.class).addBookVideoComments(RequestUtil.getHeaders(), body);
            HttpManager.get().subscriber(observable, new ProgressObserver<String>(activity) {


                @Override
                public void onFailure(int code, String msg) {

                }


                @Override
                public void onSuccess(String s) {
                    // Both the input and the stored content are reset before the response status
                    // is checked.
                    etContent.setText("");
                    commentsContent = "";
                    PushCommend commend = new Gson().fromJson(s, PushCommend.class);
                    if (commend.getStatus() == 200) {
                        ToastUtils.showShort("评论成功！");
                        CommendNew.ObjBean objBean = commend.getObj();
                        // The new comment starts with shouqityype 0 and is inserted at the top of
                        // the list.
                        objBean.setShouqityype(0);
                        comments.add(0, objBean);
                        number++;
                        tv_title.setText("(" + number + "）");
                        if (callBack != null) {
                            callBack.sendMsg("");
                        }
                        // With the new item added the list is non-empty, so this shows the list
                        // and hides the empty-state view.
                        if (comments.size() == 0) {
                            nohava.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        } else {
                            refreshLayout.setVisibility(View.VISIBLE);
                            nohava.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showShort(commend.getMsg());
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                }


            });
        }
    }

    /**
     * Uses the same endpoint and body as GetPinglunList. It differs in that it does not toggle the
     * empty-state view and does not roll back page on failure.
     */
    public void GetPinglunHuifuList() {
        Map<String, Object> map = new HashMap<>();
        map.put("bookVideoId", bookVideoId);//视频ID
        map.put("page", page);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TsgApiService.class).getParentBookVideoCommentsList(RequestUtil.getHeaders(), body);
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(activity) {
            @Override
            public void onSuccess(String s) {
                // Both spinners are stopped before the status check, so whichever gesture started
                // the request ends even on a non-200 status.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                CommendNew commendNew = new Gson().fromJson(s, CommendNew.class);
                if (commendNew.getStatus() == 200) {
                    // Page 1 replaces the list, and later pages append. number becomes the loaded
                    // count, not a server total: two pages of 10 give 20.
                    if (page == 1) {
                        comments.clear();
                    }

                    List<CommendNew.ObjBean> commends = new ArrayList<>();
                    commends.addAll(commendNew.getObj());
                    // Every loaded comment starts with shouqityype 0, the same state that
                    // collapsing a group sets.
                    for (CommendNew.ObjBean objBean : commends) {
                        objBean.setShouqityype(0);
                    }
                    comments.addAll(commends);
                    number = comments.size();
                    tv_title.setText("(" + number + "）");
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

    /**
     * Used for the first load when from is empty, and by every refresh and load-more.
     */
    public void GetPinglunList() {
        Map<String, Object> map = new HashMap<>();
        map.put("bookVideoId", bookVideoId);//视频ID
        map.put("page", page);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TsgApiService.class).getParentBookVideoCommentsList(RequestUtil.getHeaders(), body);
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(activity) {

            @Override
            public void onSuccess(String s) {
                // Stops whichever of the refresh or load-more indicators is running, before the
                // status is checked.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                CommendNew commendNew = new Gson().fromJson(s, CommendNew.class);
                if (commendNew.getStatus() == 200) {
                    if (page == 1) {
                        comments.clear();
                    }

                    List<CommendNew.ObjBean> commends = new ArrayList<>();
                    commends.addAll(commendNew.getObj());
                    for (CommendNew.ObjBean objBean : commends) {
                        objBean.setShouqityype(0);
                    }
                    comments.addAll(commends);
                    number = comments.size();
                    tv_title.setText("(" + number + "）");
                    adapter.notifyDataSetChanged();
                    // Shows the empty-state view instead of the list when no comments are loaded.
                    if (comments.size() == 0) {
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
            public void onFailure(int code, String msg) {
                // Stops both indicators on failure too, so a failed request does not leave a
                // spinner running.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Undoes the increment from onLoadMore so the same page is requested again. Page 1
                // is never decremented below 1.
                if (page > 1) {
                    page--;
                }
            }

        });
    }

    /**
     * Pages nested replies by cursor: it sends the id of the last loaded child, or "0" when none
     * are loaded, and appends whatever the server returns. The local parentCommentId shadows the
     * field, so the stored reply target is not touched.
     */
    public void GetPingluntwoList(int index) {
        String parentCommentId = comments.get(index).getId();
        String lastCommentsId;
        if (comments.get(index).getCommentsListTwo().size() > 0) {
            lastCommentsId = comments.get(index).getCommentsListTwo().get(comments.get(index).getCommentsListTwo().size() - 1).getId();
        } else {
            lastCommentsId = "0";
        }
        Map<String, Object> map = new HashMap<>();
        map.put("parentCommentId", parentCommentId);
        map.put("lastCommentsId", lastCommentsId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TsgApiService.class).getChildBookVideoCommentsList(RequestUtil.getHeaders(), body);
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(activity) {

            @Override
            public void onSuccess(String s) {
                CommendNewTwo commendNew = new Gson().fromJson(s, CommendNewTwo.class);
                if (commendNew.getStatus() == 200) {
                    // The index is read again when the response arrives, so the batch goes to
                    // whatever comment sits at that index then.
                    comments.get(index).getCommentsListTwo().addAll(commendNew.getObj());
                    comments.get(index).setShouqityype(1);
                    adapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }


            @Override
            public void onFailure(int code, String msg) {

            }

        });
    }


    /**
     * Sends the comment id to the same endpoint for both like and unlike. On status 200 it flips
     * the local state: a count of 5 with tfGiveLike 1 becomes 4 with tfGiveLike 0, and the reverse
     * adds one.
     */
    public void pinglunzan(int i) {
        String commend = comments.get(i).getId();
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TsgApiService.class).saveBookVideoComments(RequestUtil.getHeaders(), commend);
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(activity) {

            @Override
            public void onSuccess(String s) {
                Zan zan = new Gson().fromJson(s, Zan.class);
                if (zan.getStatus() == 200) {
                    if (comments.get(i).getTfGiveLike() == 1) {
                        comments.get(i).setGivelikeNum(comments.get(i).getGivelikeNum() - 1);
                        comments.get(i).setTfGiveLike(0);
                    } else {
                        comments.get(i).setGivelikeNum(comments.get(i).getGivelikeNum() + 1);
                        comments.get(i).setTfGiveLike(1);
                    }


                    adapter.notifyDataSetChanged();
                } else {
                    // On a non-200 status the local like state is left unchanged and the server
                    // message is shown.
                    ToastUtils.showShort(zan.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }


            @Override
            public void onFailure(int code, String msg) {

            }

        });
    }

    /**
     * The pos parameter is a child index and shadows the field of the same name, so the stored
     * reply target is left unchanged.
     */
    public void pinglunzan(int i, int pos) {

        String commend = comments.get(i).getCommentsListTwo().get(pos).getId();
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TsgApiService.class).saveBookVideoComments(RequestUtil.getHeaders(), commend);
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(activity) {

            @Override
            public void onSuccess(String s) {
                Zan zan = new Gson().fromJson(s, Zan.class);
                if (zan.getStatus() == 200) {
                    // Flips the like state of one nested reply in the same way as for a top-level
                    // comment, changing its count by one.
                    if (comments.get(i).getCommentsListTwo().get(pos).getTfGiveLike() == 1) {
                        comments.get(i).getCommentsListTwo().get(pos).setGivelikeNum(comments.get(i).getCommentsListTwo().get(pos).getGivelikeNum() - 1);
                        comments.get(i).getCommentsListTwo().get(pos).setTfGiveLike(0);
                    } else {
                        comments.get(i).getCommentsListTwo().get(pos).setGivelikeNum(comments.get(i).getCommentsListTwo().get(pos).getGivelikeNum() + 1);
                        comments.get(i).getCommentsListTwo().get(pos).setTfGiveLike(1);
                    }

                    adapter.notifyDataSetChanged();
                } else {
                    // On a non-200 status the reply's like state is left unchanged and the server
                    // message is shown.
                    ToastUtils.showShort(zan.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }


            @Override
            public void onFailure(int code, String msg) {

            }

        });
    }
}
