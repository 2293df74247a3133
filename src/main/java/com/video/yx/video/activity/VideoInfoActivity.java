/*
 * Plays one video passed in the intent and shows its author, like and comment counts, and a paged
 * comment list. Comment loading, posting and comment likes go through CommendPresentImpl, which
 * answers via the CommendView callbacks. Following uses FollowPresentImpl and its FollowView
 * callbacks, and gifts are chosen in GiftDialog and ordered with a direct HTTP call. The shared
 * page counter decides whether a comment response replaces or extends the list. The player is
 * created in initView, paused in onPause, started in onResume, and stopped and released in
 * onDestroy.
 */
package com.video.yx.video.activity;

import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.source.UrlSource;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.http.ApiService;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.model.imodel.FollowView;
import com.video.yx.mine.model.impl.FollowPresentImpl;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.LoginUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.adapter.CommendAdapter;
import com.video.yx.video.bean.Commend;
import com.video.yx.video.bean.Gift;
import com.video.yx.video.bean.VideoInfoBean;
import com.video.yx.video.impl.CommendPresentImpl;
import com.video.yx.video.present.CommendView;
import com.video.yx.view.GiftDialog;
import com.video.yx.view.ShareDialog;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import de.hdodenhof.circleimageview.CircleImageView;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 视频详情：播放一条视频（intent 的 video，VideoInfoBean），作者信息与关注，评论列表（下拉刷新、
 * 上拉加载、点赞评论）与发评论，打赏礼物，分享。
 */
public class VideoInfoActivity extends BaseActivity implements CommendView, FollowView,
        CommendAdapter.ClickBack, GiftDialog.SendCallBack {

    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.tv_commend)
    TextView tvCommend;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.follow)
    ImageView follow;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.send_btn)
    Button sendBtn;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.reward)
    ImageView reward;
    @BindView(R.id.surfaceView)
    SurfaceView mSurfaceView;

    /**
     * Read once from the intent; every request takes its id or its author's user id from here.
     */
    private VideoInfoBean video;
    /**
     * The same list object is handed to the adapter and is later cleared or appended in place, so
     * the adapter always sees the current rows.
     */
    private final List<Commend.DataBean> comments = new ArrayList<>();
    private CommendAdapter adapter;
    private CommendPresentImpl commendPresent;
    private AliPlayer player;
    /**
     * A value of 1 means the first page. Refresh, a posted comment and a rejected like all reset
     * it to 1, and load-more increments it. commend() treats page 1 as a replace.
     */
    private int page = 1;
    private int likePosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_info;
    }

    @Override
    protected void initView() {
        video = (VideoInfoBean) getIntent().getSerializableExtra("video");
        // Nothing below can run without a video, so the screen closes. The player then stays null,
        // which the lifecycle methods check for.
        if (video == null) {
            finish();
            return;
        }
        GlideUtil.setUserImgUrl(this, video.getPhoto(), imgHead);
        name.setText(video.getNickName());
        content.setText(video.getVideoDescribe());
        number.setText(String.valueOf(video.getLikeNum()));
        // The comment count is held as a string and shown as is.
        tvCommend.setText(video.getCommentNum());
        // The follow button is hidden when the viewer is the video's author.
        follow.setVisibility(AccountUtils.getUerId().equals(video.getUserId()) ? View.GONE : View.VISIBLE);
        adapter = new CommendAdapter(this, comments, video.getId(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        commendPresent = new CommendPresentImpl(this);
        loadComments();

        // The player is built with the application context, not the activity.
        player = AliPlayerFactory.createAliPlayer(getApplicationContext());
        player.setLoop(true);
        // With auto-play set, prepare is enough to start playback without a separate start call.
        // Looping restarts the clip when it ends.
        player.setAutoPlay(true);
        UrlSource source = new UrlSource();
        source.setUri(video.getVideoUrl());
        player.setDataSource(source);
        player.prepare();
        // The player draws only while the surface exists. It is attached on creation and detached
        // on destruction, so it never renders into a released surface.
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                player.setSurface(holder.getSurface());
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // Redraws after a size or format change so the frame fits the new surface.
                player.redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                player.setSurface(null);
            }
        });
    }

    @Override
    protected void initListener() {
        // If the layout has no refresh view, there is nothing to attach.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setOnRefreshListener(r -> {
            page = 1;
            loadComments();
        });
        refreshLayout.setOnLoadMoreListener(r -> {
            page++;
            loadComments();
        });
    }

    /**
     * Sends the current page with the video and viewer ids; the reply arrives in commend() or
     * onError.
     */
    private void loadComments() {
        Map<String, Object> map = new HashMap<>();
        map.put("videoId", video.getId());
        map.put("userId", AccountUtils.getUerId());
        commendPresent.loadData(RequestUtil.getRequestData(map, page));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.follow:
                // When no user id is stored, needLogin shows the login screen and the action ends.
                if (needLogin()) return;
                Map<String, Object> map = new HashMap<>();
                map.put("firstRelatePerson", AccountUtils.getUerId());
                map.put("relatedPerson", video.getUserId());
                // The outcome arrives in insertFollow.
                new FollowPresentImpl(this).insertFollow(RequestUtil.getRequestData(map, Constant.default_page));
                break;
            case R.id.send_btn:
                if (needLogin()) return;
                String text = edit.getText().toString().trim();
                // Blank or whitespace-only input sends nothing.
                if (TextUtils.isEmpty(text)) return;
                Map<String, Object> commend = new HashMap<>();
                commend.put("resourceId", video.getId());
                commend.put("userId", AccountUtils.getUerId());
                commend.put("commentContent", text);
                // parentId carries the video author's user id.
                commend.put("parentId", video.getUserId());
                commendPresent.commendStr(RequestUtil.getRequestData(commend));
                break;
            case R.id.reward:
                if (needLogin()) return;
                // The dialog reports the chosen gift back through sendGift.
                GiftDialog dialog = new GiftDialog(this, AccountUtils.getVipType(), 1, video.getUserId());
                dialog.showDialog();
                dialog.setSendCallBack(this);
                break;
            case R.id.share:
                new ShareDialog(this, Constant.videoFEN, video).showDialog();
                break;
        }
    }

    private boolean needLogin() {
        if (TextUtils.isEmpty(AccountUtils.getUerId())) {
            LoginUtils.showLogin(this);
            return true;
        }
        return false;
    }

    /**
     * Both the refresh and load-more indicators are stopped, since either could have started the
     * request. On page 1 the list is replaced, and on later pages the result is appended; for
     * example, page 2 with ten items adds rows 11 to 20 after the first ten. A null response or
     * null data leaves the current rows as they are.
     */
    @Override
    public void commend(Commend commend) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (page == 1) {
            comments.clear();
        }
        if (commend != null && commend.getData() != null) {
            comments.addAll(commend.getData());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * On status "200" the input is cleared and the count is raised locally: empty counts as 0, so
     * "" becomes "1" and "7" becomes "8". Page 1 is then reloaded so the new comment appears.
     * Other statuses show the server message. Unparsable JSON or a non-numeric count is only
     * printed.
     */
    @Override
    public void writeResult(String result) {
        try {
            JSONObject object = new JSONObject(result);
            if ("200".equals(object.getString("status"))) {
                edit.setText("");
                int num = TextUtils.isEmpty(video.getCommentNum()) ? 0 : Integer.parseInt(video.getCommentNum());
                video.setCommentNum(String.valueOf(num + 1));
                tvCommend.setText(video.getCommentNum());
                page = 1;
                loadComments();
            } else {
                ToastUtils.showShort(object.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 评论点赞/取消 */
    @Override
    public void thumbOrCancel(int postion) {
        // Without login, or with a position past the end of the current list, no request is sent.
        // adapter.setClickLick(false) is called instead, the same call the response and error
        // handlers make.
        if (needLogin() || postion >= comments.size()) {
            adapter.setClickLick(false);
            return;
        }
        likePosition = postion;
        Map<String, Object> map = new HashMap<>();
        map.put("commentId", comments.get(postion).getId());
        map.put("userId", AccountUtils.getUerId());
        commendPresent.thumbOrCancel(RequestUtil.getRequestData(map));
    }

    /**
     * A non-200 reply shows the message and reloads from page 1, so the list reflects the server
     * state again.
     */
    @Override
    public void thumbOrCancel(StatusBean statusBean) {
        adapter.setClickLick(false);
        if (!"200".equals(statusBean.getStatus())) {
            ToastUtils.showShort(statusBean.getMsg());
            page = 1;
            loadComments();
        }
    }

    /**
     * Errors show nothing to the user; they only reset the adapter flag and stop both indicators.
     */
    @Override
    public void onError(String msg) {
        adapter.setClickLick(false);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void insertFollow(StatusBean bean) {
        // The follow button hides only on success, and the server message is shown either way.
        if ("200".equals(bean.getStatus())) {
            follow.setVisibility(View.GONE);
        }
        ToastUtils.showShort(bean.getMsg());
    }

    @Override
    public void isFocus(String status) {
    }

    @Override
    public void cancelFollow(StatusBean bean) {
    }

    @Override
    public void error(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void sendGift(Gift.ListBean gift, int num, double price) {
        Map<String, Object> map = new HashMap<>();
        map.put("giftId", gift.getId());
        map.put("sender", AccountUtils.getUerId());
        map.put("giftNum", num);
        map.put("receiverUserid", video.getUserId());
        map.put("resourceId", video.getId());
        map.put("resourceType", 3);
        map.put("recordId", "");
        // The price sent is the total, e.g. 3 gifts at 2.5 each give 7.5.
        map.put("price", num * price);
        map.put("buyType", gift.getBuyType());
        map.put("attach", "giftOrder");
        // The map goes through RequestUtil.getRequestData, is turned into JSON, and is posted as
        // the body of getReWardOrder2 under Constant.newbaseUrl.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(ApiService.class).getReWardOrder2(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    // The server's msg is shown as is; a reply without it is only printed.
                    ToastUtils.showShort(new JSONObject(data).getString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null checks cover the case where initView closed the screen before creating the
        // player.
        if (player != null) player.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) player.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Stop comes before release, and the player is not touched again after this.
            player.stop();
            player.release();
        }
    }
}
