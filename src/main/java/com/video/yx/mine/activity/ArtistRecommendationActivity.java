/*
 * Shows the header of one published activity handed over by the caller and lists recommended
 * actors for it, grouped by actor type. initView reads the activity bean from the intent, fills
 * the header and asks InviteActorImpl for the recommendation list. Results come back through the
 * InviteActorView callbacks queryRecomAdtor or fail. The full server groups are kept in list,
 * while mlist holds trimmed copies with at most two actors per group for the adapter. An event of
 * type 1001 opens HelpArtistactivity with the untrimmed groups.
 */
package com.video.yx.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.bean.MessageEventObj;
import com.video.yx.help.bean.InviteActor;
import com.video.yx.mine.adapter.InviteActorAdapter;
import com.video.yx.mine.model.bean.respond.ArtistRecommendResult;
import com.video.yx.mine.model.bean.respond.MyPublishActiveResultBean;
import com.video.yx.mine.present.impl.InviteActorImpl;
import com.video.yx.mine.present.ipresenter.InviteActorView;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.MyToast;
import com.video.yx.util.RequestUtil;
import com.video.yx.video.view.LoadingDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArtistRecommendationActivity extends BaseActivity implements InviteActorView {

    @BindView(R.id.rv_artist_recommendation)
    RecyclerView mRecyclerView;
    /*艺人推荐*/
    List<ArtistRecommendResult.ActivityReleaseVoListBean> list;
    /**
     * Display copies of the groups in list, each holding at most two actors. The adapter is built
     * over this list, so it must be changed in place and never reassigned.
     */
    List<ArtistRecommendResult.ActivityReleaseVoListBean> mlist = new ArrayList<>();
    Intent intent;
    @BindView(R.id.iv_my_publish_active)
    ImageView ivMyPublishActive;
    @BindView(R.id.tv_my_publish_active_title)
    TextView tvMyPublishActiveTitle;
    @BindView(R.id.tv_my_publish_active_des)
    TextView tvMyPublishActiveDes;
    @BindView(R.id.tv_my_publish_active_date)
    TextView tvMyPublishActiveDate;
    @BindView(R.id.tv_my_publish_active_state)
    TextView tvMyPublishActiveState;
    MyPublishActiveResultBean.ActivityStatusVoListBean activityStatusVoListBean;
    /**
     * Request parameters (userId, activityId) built in initView and reused unchanged for the
     * repeated request in queryRecomAdtor.
     */
    Map<String, Object> map;
    InviteActorImpl inviteActor;

    private InviteActorAdapter mAdapter;
    private LoadingDialog loadingDialog;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_artist_recommendation;
    }

    @Override
    protected void initView() {
        mTvTitleName.setText(APP.getContext().getString(R.string.str_ara_invited_artists));
        // The caller must put a serializable ActivityStatusVoListBean under the key "active_id";
        // the header, the adapter and the request below all read from it.
        activityStatusVoListBean = (MyPublishActiveResultBean.ActivityStatusVoListBean) getIntent().getSerializableExtra("active_id");
        GlideUtil.setRoundImg(this, activityStatusVoListBean.getImgUrl(), R.mipmap.default_bg, ivMyPublishActive);
        tvMyPublishActiveTitle.setText(activityStatusVoListBean.getActivityTitle());
        tvMyPublishActiveDes.setText(activityStatusVoListBean.getActivityDesc());
        tvMyPublishActiveDate.setText(activityStatusVoListBean.getActivityDate());
        tvMyPublishActiveState.setText(APP.getContext().getString(R.string.str_adapter_the_registration_of));
        // 0xFFFF0000 is an ARGB colour int for opaque red.
        tvMyPublishActiveState.setTextColor(0xFFFF0000);
        list = new ArrayList<>();
        mAdapter = new InviteActorAdapter(this, mlist, activityStatusVoListBean.getActivityId());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        inviteActor = new InviteActorImpl(this);
        map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("activityId", activityStatusVoListBean.getActivityId());
        loadingDialog = new LoadingDialog(this);
        loadingDialog.showDialog();
        // The loading dialog is dismissed in queryRecomAdtor and in fail.
        inviteActor.queryRecomActorList(RequestUtil.getRequestData(map), this);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initListener() {
    }

    @Override
    public void InviteActor(InviteActor inviteActor) {

    }

    @Override
    public void fail(String msg) {
        if (loadingDialog!=null){
            loadingDialog.dismiss();
        }
        MyToast.show(getApplicationContext(), msg);
    }

    @Override
    public void queryRecomAdtor(ArtistRecommendResult result) {
        if (loadingDialog!=null){
            loadingDialog.dismiss();
        }
        // Both lists are emptied and the adapter is told before the status is checked, so a
        // non-200 status or an exception below leaves the list empty on screen.
        list.clear();
        mlist.clear();
        mAdapter.notifyDataSetChanged();
        try {
            switch (result.getStatus()) {
                case "200":
                    // A null group list throws here; the catch below prints it and the screen
                    // stays empty.
                    list.addAll(result.getActivityReleaseVoList());
                    for (int i=0;i<list.size();i++){
                        ArtistRecommendResult.ActivityReleaseVoListBean listBean=new ArtistRecommendResult.ActivityReleaseVoListBean();
                        listBean.setActorType(list.get(i).getActorType());
                        listBean.setActorTypeStr(list.get(i).getActorTypeStr());
                        listBean.setActorDisplayVos(new ArrayList<>());
                        // Every actor index is visited but only j 0 and 1 are copied, so a group
                        // of five actors shows two, while a group with fewer keeps all of them.
                        for (int j=0;j<list.get(i).getActorDisplayVos().size();j++){
                            if (j<2){
                                listBean.getActorDisplayVos().add(list.get(i).getActorDisplayVos().get(j));
                            }
                        }
                        mlist.add(listBean);
                    }
                    mAdapter.notifyDataSetChanged();
                    // isget starts true, so the first 200 response sends the same request once
                    // more with the saved map; later responses see false and do not repeat. The
                    // loading dialog is not shown again for that request.
                    if (isget) {
                        isget = false;
                        inviteActor.queryRecomActorList(RequestUtil.getRequestData(map),  ArtistRecommendationActivity.this);
                    }
                    break;
                default:
                    // Any other status is shown to the user as the raw status string.
                    MyToast.show(getApplicationContext(), result.getStatus());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getActiveList(MyPublishActiveResultBean result) {

    }

    /**
     * Cleared after the first successful response; see queryRecomAdtor.
     */
    private boolean isget=true;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEventObj msg){
        // Event type 1001 opens HelpArtistactivity with the full, untrimmed groups from list and
        // the activity id, not the two-per-group copies in mlist.
        if (msg.getType()==1001){
            Intent intent=new Intent(this,HelpArtistactivity.class);
            intent.putExtra("list", (Serializable) list);
            intent.putExtra("id",activityStatusVoListBean.getActivityId());
            startActivity(intent);
        }
    }

}
