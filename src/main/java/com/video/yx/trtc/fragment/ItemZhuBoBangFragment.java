/*
 * Fetches an ordered list of entries from a server and shows the first three in three fixed header
 * slots and every later entry in a RecyclerView driven by BangDangZBListAdapter. A fetch runs each
 * time the fragment becomes visible and on pull-to-refresh, and each successful response rebuilds
 * both lists and rebinds all three slots. Follow and unfollow requests go through
 * FollowPresentImpl, whose results come back through the FollowView callbacks insertFollow and
 * cancelFollow. Because those callbacks carry no row information, the field mposition records
 * which control sent the request: -1, -2 or -3 for header slots 1 to 3, or an adapter position of
 * 0 or more. Tapping a live indicator asks the server for room status before opening
 * ScrollSingleLiveActivity, while tapping an avatar or a list row opens PersonalHomePageActivity.
 */
package com.video.yx.trtc.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.mine.activity.PersonalHomePageActivity;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.model.imodel.FollowView;
import com.video.yx.mine.model.impl.FollowPresentImpl;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.ScrollSingleLiveActivity;
import com.video.yx.trtc.adapter.BangDangZBListAdapter;
import com.video.yx.trtc.bean.RoomStutasBean;
import com.video.yx.trtc.bean.ZhubobangInfo;
import com.video.yx.trtc.utils.Utils;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.LoginUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import pl.droidsonroids.gif.GifImageView;

/**
 * Acts as its own pull-to-refresh listener and as the view for FollowPresentImpl, so both refresh
 * gestures and follow results are handled by methods of this fragment.
 */
public class ItemZhuBoBangFragment extends BaseFragment implements OnRefreshListener, FollowView {
    /**
     * Created in initView with this fragment as its view, so its results arrive in insertFollow,
     * cancelFollow or error.
     */
    private FollowPresentImpl followPresent;
    private LinearLayoutManager layoutManager;
    private BangDangZBListAdapter adapter;
    /**
     * Starts as "1" but is replaced in initView by the "type" argument, and is sent as the "type"
     * field of every list query.
     */
    private String type="1";
    /**
     * Holds the server entries from the fourth onward, so mlist index i is server entry i + 3; a
     * non-negative mposition indexes this list.
     */
    private List<ZhubobangInfo.ParameterBean.ObjBean> mlist = new ArrayList<>();
    /**
     * Holds at most three entries; index 0, 1 and 2 feed header slots 1, 2 and 3, which the
     * insertFollow and cancelFollow size checks rely on.
     */
    private List<ZhubobangInfo.ParameterBean.ObjBean> mToplist=new ArrayList<>();
    @BindView(R.id.rv_live_bang)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Header slot 1 views. Each slot has an avatar, a nickname, a count text, a follow button
     * (guanzhuN), a followed button (yiguanzhuN) and a GIF (gf_N) that is shown while the entry's
     * live flag is not "0".
     */
    @BindView(R.id.head_icon1)
    ImageView imgHeadIcon1;
    @BindView(R.id.tv_nickname1)
    TextView tvNickName1;
    @BindView(R.id.tv_aisdou1)
    TextView tvAiSDou1;
    @BindView(R.id.guanzhu1)
    TextView guanzhu1;
    @BindView(R.id.yiguanzhu1)
    TextView yiguanzhu1;
    @BindView(R.id.tv_gui_1)
    TextView tvGuiZu1;
    @BindView(R.id.gf_1)
    GifImageView gf_1;


    /**
     * Header slot 2 views, bound and reset the same way as slot 1 but fed by mToplist index 1.
     */
    @BindView(R.id.head_icon2)
    ImageView imgHeadIcon2;
    @BindView(R.id.tv_nickname2)
    TextView tvNickName2;
    @BindView(R.id.tv_aisdou2)
    TextView tvAiSDou2;
    @BindView(R.id.guanzhu2)
    TextView guanzhu2;
    @BindView(R.id.yiguanzhu2)
    TextView yiguanzhu2;
    @BindView(R.id.tv_gui_2)
    TextView tvGuiZu2;
    @BindView(R.id.gf_2)
    GifImageView gf_2;

    /**
     * Header slot 3 views, fed by mToplist index 2 and filled only when the response has at least
     * three entries.
     */
    @BindView(R.id.head_icon3)
    ImageView imgHeadIcon3;
    @BindView(R.id.tv_nickname3)
    TextView tvNickName3;
    @BindView(R.id.tv_aisdou3)
    TextView tvAiSDou3;
    @BindView(R.id.guanzhu3)
    TextView guanzhu3;
    @BindView(R.id.yiguanzhu3)
    TextView yiguanzhu3;
    @BindView(R.id.tv_gui_3)
    TextView tvGuiZu3;
    @BindView(R.id.gf_3)
    GifImageView gf_3;

    /**
     * Identifies the control behind the pending follow request: -1, -2 or -3 for a header slot,
     * otherwise an mlist index. It is written just before each request and read when the result
     * arrives, so only one request result can be matched back correctly at a time.
     */
    private int mposition =-1;


    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_item_live_bang;
    }


    /**
     * Needs a non-null arguments Bundle, or getArguments() throws; if the "type" key is missing,
     * getString yields null and that null is sent as the query type.
     */
    @Override
    protected void initView() {
        followPresent = new FollowPresentImpl(this);
        type= getArguments().getString("type");
        adapter = new BangDangZBListAdapter(getActivity(),mlist);
        // The adapter reports adapter positions, which index mlist directly because the header
        // entries are never put into the adapter's list.
        adapter.setZBClick(new BangDangZBListAdapter.ZBClick() {
            @Override
            public void Follow(int position) {
                // Recorded before the login check, so an abandoned attempt still overwrites the
                // previous value.
                mposition = position;
                // Without a user id, a login prompt is shown instead of a request, and no result
                // callback follows.
                if (TextUtils.isEmpty(AccountUtils.getUerId())) {
                    LoginUtils.showLogin(getActivity());
                    return;
                }
                // Comparing the row's user id with the current user blocks following oneself,
                // which only shows a toast.
                if(AccountUtils.getUerId().equals(mlist.get(position).getUserId())){
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_cbf_not_gz_myself));
                }else {
                    // The payload names the current user as firstRelatePerson and the row's user
                    // as relatedPerson, and it is wrapped with the default page by
                    // RequestUtil.getRequestData.
                    Map<String, Object> parms = new HashMap<>();
                    parms.put("firstRelatePerson", AccountUtils.getUerId());
                    parms.put("relatedPerson", mlist.get(position).getUserId());
                    followPresent.insertFollow(RequestUtil.getRequestData(parms, Constant.default_page));
                }
            }

            @Override
            public void Cancel(int position) {
                // Unlike Follow, this path sends the unfollow request with no login or self check.
                mposition = position;
                Map<String, Object> params = new HashMap<>();
                params.put("firstRelatePerson", AccountUtils.getUerId());
                params.put("relatedPerson", mlist.get(position).getUserId());
                followPresent.cancelFollow(RequestUtil.getRequestData(params, Constant.default_page));

            }

            @Override
            public void GoToLive(int position) {
                mposition = position;
                // Passes the row's room id straight to getLiveRoom without the login check that
                // GoToLiveOrNot applies to header slots.
                getLiveRoom(mlist.get(position).getRoomId());
            }

            @Override
            public void OnItemClick(int position) {
                // Opens the entry's profile, passing its user id as the "user_id" extra.
                Intent intent = new Intent(getActivity(), PersonalHomePageActivity.class);
                intent.putExtra("user_id",mlist.get(position).getUserId());
                startActivity(intent);
            }
        });
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            queryAnchorListAndInvestList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initListener() {
        // The request carries no page fields and each response replaces the lists whole, so only
        // pull-to-refresh is enabled and load-more is turned off and marked finished.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.finishLoadMoreWithNoMoreData();
    }


    /**
     * 查询排行榜
     */
    public void queryAnchorListAndInvestList() {
        // The current user id goes with the query together with the fragment's type.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("type", type);

        // The map is wrapped by RequestUtil.getRequestData, serialized with FireGsonUtil.mapToJson
        // and posted as a UTF-8 JSON body.
        MediaType textType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(textType, FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));

        // Uses Constant.BangBaseUrl, a different base URL from the one getLiveRoom uses.
        Observable<ZhubobangInfo> register = HttpManager.get()
                .localBaseUrl(Constant.BangBaseUrl)
                .getApiService(LiveService.class)
                .getAnchor(body);

        // ProgressObserver is built from the host activity, and request logging is enabled for
        // this call.
        HttpManager.get().enableLog(true).subscriber(register, new ProgressObserver<ZhubobangInfo>(getActivity()) {
            @Override
            public void onSuccess(ZhubobangInfo commenModel) {
                // The refresh indicator is stopped before the status is checked, so it also stops
                // when the server status is not 200.
                if(refreshLayout!=null){
                    refreshLayout.finishRefresh();
                }
                ZhubobangInfo.ParameterBean parameter = commenModel.getParameter();
                // Any status other than 200 leaves both lists and all slot views as they were;
                // getObj() is expected to be non-null here.
                if (parameter.getStatus() == 200) {
                    // Example: with 5 entries, entries 0 to 2 go to mToplist and entries 3 and 4
                    // become mlist positions 0 and 1.
                    int size = parameter.getObj().size();
                    mlist.clear();
                    mToplist.clear();
                    // The first three go to the podium, the rest to the list
                    List<ZhubobangInfo.ParameterBean.ObjBean> templist=new ArrayList<>();
                    for(int i=0;i<size;i++){
                        if(i<3){
                            mToplist.add(parameter.getObj().get(i));
                        }else{
                            templist.add(parameter.getObj().get(i));
                        }
                    }
                    // mlist is cleared and refilled in place rather than replaced with a new list.
                    mlist.addAll(templist);
                    if (refreshLayout==null){
                        // The view is gone, so only the lists and the adapter are updated.
                    }else if (size==0){
                        gf_2.setVisibility(View.GONE);
                        guanzhu2.setVisibility(View.GONE);
                        yiguanzhu2.setVisibility(View.GONE);
                        imgHeadIcon2.setImageResource(R.mipmap.live_img);
                        imgHeadIcon2.setOnClickListener(null);
                        tvNickName2.setText(APP.getContext().getString(R.string.str_cbf_vacant_position));
                        tvAiSDou2.setText("0");

                        gf_1.setVisibility(View.GONE);
                        guanzhu1.setVisibility(View.GONE);
                        yiguanzhu1.setVisibility(View.GONE);
                        imgHeadIcon1.setImageResource(R.mipmap.live_img);
                        imgHeadIcon1.setOnClickListener(null);
                        tvNickName1.setText(APP.getContext().getString(R.string.str_cbf_vacant_position));
                        tvAiSDou1.setText("0");

                        gf_3.setVisibility(View.GONE);
                        guanzhu3.setVisibility(View.GONE);
                        yiguanzhu3.setVisibility(View.GONE);
                        imgHeadIcon3.setImageResource(R.mipmap.live_img);
                        imgHeadIcon3.setOnClickListener(null);
                        tvNickName3.setText(APP.getContext().getString(R.string.str_cbf_vacant_position));
                        tvAiSDou3.setText("0");
                    }else if (size==1){
                        imgHeadIcon2.setImageResource(R.mipmap.live_img);
                        imgHeadIcon2.setOnClickListener(null);
                        tvNickName2.setText(APP.getContext().getString(R.string.str_cbf_vacant_position));
                        tvAiSDou2.setText("0");
                        gf_2.setVisibility(View.GONE);
                        guanzhu2.setVisibility(View.GONE);
                        yiguanzhu2.setVisibility(View.GONE);
                        // Each listener below captures this local bean, so clicks act on the entry
                        // from this response until the next refresh binds new listeners.
                        ZhubobangInfo.ParameterBean.ObjBean listBean1=mToplist.get(0);
                        setImageUrl(listBean1.getPhoto(), imgHeadIcon1);
                        imgHeadIcon1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), PersonalHomePageActivity.class);
                                intent.putExtra("user_id",listBean1.getUserId());
                                startActivity(intent);
                            }
                        });
                        tvNickName1.setText(listBean1.getName());
                        // The total from getTotalPeas is passed through Utils.zhuanWan and then
                        // used as the format argument of the zat_houdou string.
                        String num = Utils.zhuanWan(listBean1.getTotalPeas());
                        tvAiSDou1.setText(APP.getContext().getString(R.string.zat_houdou,num));
                        // The GIF is hidden only when live is exactly "0". The follow button shows
                        // for follow "0" and the followed button shows for "1", so any other
                        // follow value hides both.
                        gf_1.setVisibility("0".equals(listBean1.getLive())?View.GONE:View.VISIBLE);
                        guanzhu1.setVisibility("0".equals(listBean1.getFollow())?View.VISIBLE:View.GONE);
                        yiguanzhu1.setVisibility("1".equals(listBean1.getFollow())?View.VISIBLE:View.GONE);
                        // The GIF click requires a login before the room is fetched.
                        gf_1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                GoToLiveOrNot(listBean1);
                            }
                        });
                        // Both follow buttons share FollowOrCancel with slot code -1, which
                        // chooses follow or unfollow from the bean's current follow value.
                        guanzhu1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                FollowOrCancel(listBean1,-1);
                            }
                        });
                        yiguanzhu1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                FollowOrCancel(listBean1,-1);
                            }
                        });


                        // Slot 3 is reset here, so an earlier longer response leaves no stale
                        // entry in it.
                        imgHeadIcon3.setImageResource(R.mipmap.live_img);
                        imgHeadIcon3.setOnClickListener(null);
                        tvNickName3.setText(APP.getContext().getString(R.string.str_cbf_vacant_position));
                        tvAiSDou3.setText("0");
                        gf_3.setVisibility(View.GONE);
                        guanzhu3.setVisibility(View.GONE);
                        yiguanzhu3.setVisibility(View.GONE);
                    }else if (size==2){
                        ZhubobangInfo.ParameterBean.ObjBean listBean2=mToplist.get(1);
                        setImageUrl(listBean2.getPhoto(), imgHeadIcon2);
                        imgHeadIcon2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), PersonalHomePageActivity.class);
                                intent.putExtra("user_id",listBean2.getUserId());
                                startActivity(intent);
                            }
                        });
                        tvNickName2.setText(listBean2.getName());
                        String num = Utils.zhuanWan(listBean2.getTotalPeas());
                        tvAiSDou2.setText(APP.getContext().getString(R.string.zat_houdou,num));
                        gf_2.setVisibility("0".equals(listBean2.getLive())?View.GONE:View.VISIBLE);
                        guanzhu2.setVisibility("0".equals(listBean2.getFollow())?View.VISIBLE:View.GONE);
                        yiguanzhu2.setVisibility("1".equals(listBean2.getFollow())?View.VISIBLE:View.GONE);
                        gf_2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                GoToLiveOrNot(listBean2);
                            }
                        });
                        guanzhu2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Slot 2 uses code -2, which insertFollow and cancelFollow map
                                // back to mToplist index 1.
                                FollowOrCancel(listBean2,-2);
                            }
                        });
                        yiguanzhu2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                FollowOrCancel(listBean2,-2);
                            }
                        });


                        ZhubobangInfo.ParameterBean.ObjBean listBean1=mToplist.get(0);
                        setImageUrl(listBean1.getPhoto(), imgHeadIcon1);
                        imgHeadIcon1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), PersonalHomePageActivity.class);
                                intent.putExtra("user_id",listBean1.getUserId());
                                startActivity(intent);
                            }
                        });
                        tvNickName1.setText(listBean1.getName());
                        String num1 = Utils.zhuanWan(listBean1.getTotalPeas());
                        tvAiSDou1.setText(APP.getContext().getString(R.string.zat_houdou,num1));
                        gf_1.setVisibility("0".equals(listBean1.getLive())?View.GONE:View.VISIBLE);
                        guanzhu1.setVisibility("0".equals(listBean1.getFollow())?View.VISIBLE:View.GONE);
                        yiguanzhu1.setVisibility("1".equals(listBean1.getFollow())?View.VISIBLE:View.GONE);
                        gf_1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                GoToLiveOrNot(listBean1);
                            }
                        });
                        guanzhu1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                    FollowOrCancel(listBean1,-1);
                            }
                        });
                        yiguanzhu1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                FollowOrCancel(listBean1,-1);
                            }
                        });

                        imgHeadIcon3.setImageResource(R.mipmap.live_img);
                        imgHeadIcon3.setOnClickListener(null);
                        tvNickName3.setText(APP.getContext().getString(R.string.str_cbf_vacant_position));
                        tvAiSDou3.setText("0");
                        gf_3.setVisibility(View.GONE);
                        guanzhu3.setVisibility(View.GONE);
                        yiguanzhu3.setVisibility(View.GONE);
                    }else{

                        ZhubobangInfo.ParameterBean.ObjBean listBean2=mToplist.get(1);
                        setImageUrl(listBean2.getPhoto(), imgHeadIcon2);
                        imgHeadIcon2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), PersonalHomePageActivity.class);
                                intent.putExtra("user_id",listBean2.getUserId());
                                startActivity(intent);
                            }
                        });
                        tvNickName2.setText(listBean2.getName());
                        String num = Utils.zhuanWan(listBean2.getTotalPeas());
                        tvAiSDou2.setText(APP.getContext().getString(R.string.zat_houdou,num));
                        gf_2.setVisibility("0".equals(listBean2.getLive())?View.GONE:View.VISIBLE);
                        guanzhu2.setVisibility("0".equals(listBean2.getFollow())?View.VISIBLE:View.GONE);
                        yiguanzhu2.setVisibility("1".equals(listBean2.getFollow())?View.VISIBLE:View.GONE);
                        gf_2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                GoToLiveOrNot(listBean2);
                            }
                        });
                        guanzhu2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                    FollowOrCancel(listBean2,-2);
                            }
                        });
                        yiguanzhu2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                FollowOrCancel(listBean2,-2);
                            }
                        });


                        ZhubobangInfo.ParameterBean.ObjBean listBean1=mToplist.get(0);
                        setImageUrl(listBean1.getPhoto(), imgHeadIcon1);
                        imgHeadIcon1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), PersonalHomePageActivity.class);
                                intent.putExtra("user_id",listBean1.getUserId());
                                startActivity(intent);
                            }
                        });
                        tvNickName1.setText(listBean1.getName());
                        String num1 = Utils.zhuanWan(listBean1.getTotalPeas());
                        tvAiSDou1.setText(APP.getContext().getString(R.string.zat_houdou,num1));
                        gf_1.setVisibility("0".equals(listBean1.getLive())?View.GONE:View.VISIBLE);
                        guanzhu1.setVisibility("0".equals(listBean1.getFollow())?View.VISIBLE:View.GONE);
                        yiguanzhu1.setVisibility("1".equals(listBean1.getFollow())?View.VISIBLE:View.GONE);
                        gf_1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                GoToLiveOrNot(listBean1);
                            }
                        });
                        guanzhu1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                    FollowOrCancel(listBean1,-1);
                            }
                        });
                        yiguanzhu1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                FollowOrCancel(listBean1,-1);
                            }
                        });

                        // Slot 3 reads mToplist index 2, which exists only in this branch, and it
                        // reports follow results with code -3.
                        ZhubobangInfo.ParameterBean.ObjBean listBean3=mToplist.get(2);
                        setImageUrl(listBean3.getPhoto(), imgHeadIcon3);
                        imgHeadIcon3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), PersonalHomePageActivity.class);
                                intent.putExtra("user_id",listBean3.getUserId());
                                startActivity(intent);
                            }
                        });
                        tvNickName3.setText(listBean3.getName());
                        String num2 = Utils.zhuanWan(listBean3.getTotalPeas());
                        tvAiSDou3.setText(APP.getContext().getString(R.string.zat_houdou,num2));
                        gf_3.setVisibility("0".equals(listBean3.getLive())?View.GONE:View.VISIBLE);
                        guanzhu3.setVisibility("0".equals(listBean3.getFollow())?View.VISIBLE:View.GONE);
                        yiguanzhu3.setVisibility("1".equals(listBean3.getFollow())?View.VISIBLE:View.GONE);
                        gf_3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                GoToLiveOrNot(listBean3);
                            }
                        });
                        guanzhu3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                FollowOrCancel(listBean3,-3);
                            }
                        });
                        yiguanzhu3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                FollowOrCancel(listBean3,-3);
                            }
                        });
                    }

                    // Runs on every 200 response, even after the view is gone, so the adapter
                    // matches the refilled mlist.
                    adapter.notifyDataSetChanged();
                }
            }

            // On failure the refresh indicator is stopped and the error text is shown, while the
            // lists and slots keep their previous contents.
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if(refreshLayout!=null){
                    refreshLayout.finishRefresh();
                }
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        queryAnchorListAndInvestList();
    }

    @Override
    public void insertFollow(StatusBean statusBean) {
        if (statusBean.getStatus().equals("200")) {
            if(mposition==-2){
                // The size checks ensure the slot's entry exists. Example: mposition -2 with one
                // top entry updates nothing, yet the success toast still shows.
                if(mToplist.size()==3||mToplist.size()==2){
                    mToplist.get(1).setFollow("1");
                    yiguanzhu2.setVisibility(View.VISIBLE);
                    guanzhu2.setVisibility(View.GONE);
                }
            }else if(mposition==-1){
                if(mToplist.size()==3||mToplist.size()==2||mToplist.size()==1){
                    mToplist.get(0).setFollow("1");
                    yiguanzhu1.setVisibility(View.VISIBLE);
                    guanzhu1.setVisibility(View.GONE);
                }

            }else if(mposition==-3){
                if(mToplist.size()==3){
                    mToplist.get(2).setFollow("1");
                    yiguanzhu3.setVisibility(View.VISIBLE);
                    guanzhu3.setVisibility(View.GONE);
                }

            }else if(mposition<mlist.size()){
                mlist.get(mposition).setFollow("1");
                adapter.notifyItemChanged(mposition);
            }
            ToastUtils.showShort(APP.getContext().getString(R.string.str_clf_gz_success));
        } else {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_fay_gz_fail));
        }
    }

    @Override
    public void isFocus(String focusBean) {

    }

    @Override
    public void cancelFollow(StatusBean statusBean) {
        if (statusBean.getStatus().equals("200")) {
            if(mposition==-2){
                if(mToplist.size()==3||mToplist.size()==2){
                    mToplist.get(1).setFollow("0");
                    yiguanzhu2.setVisibility(View.GONE);
                    guanzhu2.setVisibility(View.VISIBLE);
                }
            }else if(mposition==-1){
                if(mToplist.size()==3||mToplist.size()==2||mToplist.size()==1){
                    mToplist.get(0).setFollow("0");
                    yiguanzhu1.setVisibility(View.GONE);
                    guanzhu1.setVisibility(View.VISIBLE);
                }

            }else if(mposition==-3){
                if(mToplist.size()==3){
                    mToplist.get(2).setFollow("0");
                    yiguanzhu3.setVisibility(View.GONE);
                    guanzhu3.setVisibility(View.VISIBLE);
                }

            }else if(mposition<mlist.size()){
                mlist.get(mposition).setFollow("0");
                adapter.notifyItemChanged(mposition);
            }
            ToastUtils.showShort(APP.getContext().getString(R.string.str_fay_gz_cancel));
        } else {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_fay_cancel_fail));
        }
    }

    @Override
    public void error(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Header-slot path to a live room. An empty user id means logged out and shows the login
     * prompt; any other id fetches the room's status.
     */
    private void GoToLiveOrNot(ZhubobangInfo.ParameterBean.ObjBean objBean){
        if (!AccountUtils.getUerId().equals("")) {
            getLiveRoom(objBean.getRoomId());
        }else{
            LoginUtils.showLogin(getActivity());
        }
    }

    /**
     * mposition is set first so the later follow result updates the right slot. A follow value of
     * "0" sends a follow request, while any other value, including null, sends an unfollow
     * request.
     */
    private void FollowOrCancel(ZhubobangInfo.ParameterBean.ObjBean objBean,int position){
        mposition=position;
        if (!AccountUtils.getUerId().equals("")) {
            if(objBean!=null){
                // Following oneself is refused with a toast, and no request is sent.
                if(AccountUtils.getUerId().equals(objBean.getUserId())){
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_cbf_not_gz_myself));
                }else if("0".equals(objBean.getFollow())){
                    Map<String, Object> parms = new HashMap<>();
                    parms.put("firstRelatePerson", AccountUtils.getUerId());
                    parms.put("relatedPerson", objBean.getUserId());
                    followPresent.insertFollow(RequestUtil.getRequestData(parms, Constant.default_page));
                }else{
                    Map<String, Object> params = new HashMap<>();
                    params.put("firstRelatePerson", AccountUtils.getUerId());
                    params.put("relatedPerson", objBean.getUserId());
                    followPresent.cancelFollow(RequestUtil.getRequestData(params, Constant.default_page));
                }
            }
        }else{
            LoginUtils.showLogin(getActivity());
        }
    }

    /**
     * getActivity() returns null once the fragment is detached; then the load is skipped and the
     * view keeps whatever image it had.
     */
    private void setImageUrl(String imageUrl, ImageView imageview) {
        if(getActivity()!=null){
            Glide.with(getActivity()).load(imageUrl).into(imageview);
        }
    }

    /**
     * Asks the server for the room's status using the headers from RequestUtil.getHeaders, under
     * Constant.newbaseUrl. Only a 200 status opens the live screen; any other status shows the
     * server's message.
     */
    public void getLiveRoom(String roomid) {
        Observable<String> register = HttpManager.get()
                .localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class)
                .getLiveRoom(RequestUtil.getHeaders(), roomid);
        HttpManager.get().subscriber(register, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                // The body arrives as a raw string and is parsed here with Gson into
                // RoomStutasBean.
                RoomStutasBean roomStutasBean = new Gson().fromJson(s, RoomStutasBean.class);
                if (roomStutasBean.getStatus() == 200) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), ScrollSingleLiveActivity.class);
                    intent.putExtra("infor", roomStutasBean.getObj());
                    // The room object goes to ScrollSingleLiveActivity as the "infor" extra, and
                    // the activity is started with request code 100.
                    startActivityForResult(intent, 100);
                } else {
                    ToastUtils.showShort(roomStutasBean.getMsg());
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }
        });
    }

}
