/*
 * Shows a ranking fetched from the server: the first three entries fill three fixed slots at the
 * top, and every entry after them goes into a RecyclerView below. A fetch runs when the fragment
 * becomes visible, on pull-to-refresh, or when refreshList is called, and each successful fetch
 * rebuilds both parts from scratch. Follow and unfollow requests from the slots and from list rows
 * all go through FollowPresentImpl, whose results come back to insertFollow or cancelFollow. The
 * shared field mposition records which target the last request was for, so those callbacks know
 * which slot or row to update.
 */
package com.video.yx.trtc.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.mine.activity.PersonalHomePageActivity;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.model.imodel.FollowView;
import com.video.yx.mine.model.impl.FollowPresentImpl;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.adapter.BangDangJZListAdapter;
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

/**
 * 贡献榜
 */
public class ItemJinZhuBangFragment extends BaseFragment implements OnRefreshListener, FollowView {

    /**
     * Pull-to-refresh container. Each response stops its animation, whether it succeeds or fails,
     * and the response callbacks check it for null before using it.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//刷新

    /**
     * Views for the first-place slot. They are filled from mToplist index 0, or reset to a vacant
     * placeholder when the ranking is empty.
     */
    @BindView(R.id.head_icon1)
    ImageView imgHeadIcon1;

    @BindView(R.id.tv_nickname1)
    TextView tvNickName1;

    @BindView(R.id.tv_aisdou1)
    TextView tvAiSDou1;

    @BindView(R.id.tv_gui_1)
    TextView tvGuiZu1;

    /**
     * Exactly one of guanzhu1 and yiguanzhu1 is shown, chosen by the entry's follow flag ("0" or
     * "1"). Both send their clicks to FollowOrCancel with slot code -1.
     */
    @BindView(R.id.guanzhu1)
    TextView guanzhu1;

    @BindView(R.id.yiguanzhu1)
    TextView yiguanzhu1;

    /**
     * Level badge for the first slot. Its text is the level string, and its background comes from
     * getPic.
     */
    @BindView(R.id.tv_dengji)
    TextView tv_dengji;
    /**
     * Level badge for the second slot, handled like tv_dengji.
     */
    @BindView(R.id.tv_dengji2)
    TextView tv_dengji2;

    /**
     * Level badge for the third slot, handled like tv_dengji.
     */
    @BindView(R.id.tv_dengji3)
    TextView tv_dengji3;

    /**
     * Views for the second-place slot, filled from mToplist index 1 when the ranking has at least
     * two entries. Its follow buttons use slot code -2.
     */
    @BindView(R.id.head_icon2)
    ImageView imgHeadIcon2;

    @BindView(R.id.tv_nickname2)
    TextView tvNickName2;

    @BindView(R.id.tv_aisdou2)
    TextView tvAiSDou2;

    @BindView(R.id.tv_gui_2)
    TextView tvGuiZu2;

    @BindView(R.id.guanzhu2)
    TextView guanzhu2;

    @BindView(R.id.yiguanzhu2)
    TextView yiguanzhu2;

    /**
     * Views for the third-place slot, filled from mToplist index 2 only when the ranking has three
     * or more entries. Its follow buttons use slot code -3.
     */
    @BindView(R.id.head_icon3)
    ImageView imgHeadIcon3;

    @BindView(R.id.tv_nickname3)
    TextView tvNickName3;

    @BindView(R.id.tv_aisdou3)
    TextView tvAiSDou3;

    @BindView(R.id.tv_gui_3)
    TextView tvGuiZu3;

    @BindView(R.id.guanzhu3)
    TextView guanzhu3;

    @BindView(R.id.yiguanzhu3)
    TextView yiguanzhu3;

    /**
     * List of ranking entries from the fourth one onward, backed by mlist.
     */
    @BindView(R.id.rv_live_bang)
    RecyclerView recyclerView;
    /**
     * Sent as the "type" field of the ranking request. initView replaces it with the "type"
     * argument, so the "1" here only holds until then.
     */
    private String type = "1";
    /**
     * Built over mlist in initView. Each fetch refills mlist in place and then notifies the
     * adapter, and the row callbacks use the adapter position as an index into mlist.
     */
    private BangDangJZListAdapter adapter;
    private FollowPresentImpl followPresent ;
    private LinearLayoutManager layoutManager;
    /**
     * Ranking entries after the first three, so index i here is server index i + 3. Example: with
     * 5 entries, mlist holds server entries 3 and 4.
     */
    private List<ZhubobangInfo.ParameterBean.ObjBean> mlist = new ArrayList<>();

    /**
     * The first three ranking entries at most: index 0 for slot 1, index 1 for slot 2, index 2 for
     * slot 3. Its size tells the follow callbacks which slots are filled.
     */
    private List<ZhubobangInfo.ParameterBean.ObjBean> mToplist = new ArrayList<>();
    /**
     * Target of the most recent follow or unfollow request. -1, -2 and -3 mean top slots 1 to 3,
     * and a value of 0 or more is a row index in mlist. It is written before the request is sent
     * and read when the result arrives.
     */
    private int mposition = -1;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_item_live_bang;
    }

    @Override
    protected void initView() {

        // The presenter reports back to this fragment as its FollowView, through insertFollow,
        // cancelFollow or error.
        followPresent = new FollowPresentImpl(this);
        // The ranking type comes from the fragment arguments and is sent with every fetch.
        type = getArguments().getString("type");
        adapter = new BangDangJZListAdapter(getActivity(), mlist);
        // Callbacks for list rows. Each receives the row's adapter position, which indexes mlist.
        adapter.setJZClick(new BangDangJZListAdapter.JZClick() {
            /**
             * 关注
             * @param position
             */
            @Override
            public void Follow(int position) {
                // The row index is stored before the login and self checks. Those two cases return
                // or toast without sending a request, so no callback follows them.
                mposition = position;
                // A visitor who is not logged in gets the login screen, and no request is made.
                if (TextUtils.isEmpty(AccountUtils.getUerId())) {
                    LoginUtils.showLogin(getActivity());
                    return;
                }
                // Following yourself is refused with a toast, and no request is sent.
                if(AccountUtils.getUerId().equals(mlist.get(position).getUserId())){
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_cbf_not_gz_myself));
                }else {
                    // The request names the current user as firstRelatePerson and the row's user
                    // as relatedPerson. RequestUtil wraps the map together with
                    // Constant.default_page.
                    Map<String, Object> map = new HashMap<>();
                    map.put("firstRelatePerson", AccountUtils.getUerId());
                    map.put("relatedPerson", mlist.get(position).getUserId());
                    followPresent.insertFollow(RequestUtil.getRequestData(map, Constant.default_page));
                }

            }

            /**
             * 取消关注
             * @param position
             */
            @Override
            public void Cancel(int position) {
                // Stores the row index so that cancelFollow can reset that row's flag, then sends
                // an unfollow request with the same two ids that Follow uses.
                mposition = position;
                Map<String, Object> map = new HashMap<>();
                map.put("firstRelatePerson", AccountUtils.getUerId());
                map.put("relatedPerson", mlist.get(position).getUserId());
                followPresent.cancelFollow(RequestUtil.getRequestData(map, Constant.default_page));
            }

            /**
             * 点击item
             * @param position
             */
            @Override
            public void OnItemClick(int position) {
                // Opens the tapped user's profile, passing their id under the "user_id" extra.
                Intent intent = new Intent(getActivity(), PersonalHomePageActivity.class);
                intent.putExtra("user_id", mlist.get(position).getUserId());
                startActivity(intent);
            }
        });
        // Rows are laid out in a vertical LinearLayoutManager.
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fetches again every time the fragment becomes visible to the user, so switching back to
        // this page always reloads the ranking.
        if (isVisibleToUser) {
            queryAnchorListAndInvestList();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initListener() {
        // A pull calls onRefresh, which fetches again. Load-more is turned off because a single
        // response carries the whole ranking.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Lets code outside the fragment trigger a reload. It runs the same fetch as a pull or a
     * visibility change.
     */
    public void refreshList() {
        queryAnchorListAndInvestList();
    }

    /**
     * 查询主播列表和投资列表
     */
    public void queryAnchorListAndInvestList() {
        // The request carries the current user's id and the ranking type.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("type", type);
        // The map is wrapped by the one-argument RequestUtil.getRequestData, turned into JSON, and
        // sent as a UTF-8 JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        // getGoldMaster is called on the LiveService API built against Constant.BangBaseUrl.
        Observable goldMaster = HttpManager.get().localBaseUrl(Constant.BangBaseUrl).getApiService(LiveService.class).getGoldMaster(body);

        // ProgressObserver delivers the parsed ZhubobangInfo to onSuccess, or a code and message
        // to onFailure.
        HttpManager.get().enableLog(true).subscriber(goldMaster, new ProgressObserver<ZhubobangInfo>(getActivity()) {
            @Override
            public void onSuccess(ZhubobangInfo info) {
                // The refresh animation stops for every parsed response, even when its status is
                // not 200.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                // Only status 200 touches the lists or views. Any other status leaves the previous
                // ranking on screen without a message.
                if (info.getParameter().getStatus() == 200 && refreshLayout != null) {
                    int size = info.getParameter().getObj().size();
                    // Clears any no-more-data state on the refresh footer.
                    refreshLayout.setNoMoreData(false);
                    // Both lists are emptied before the refill, so repeated refreshes never add
                    // duplicates.
                    mlist.clear();
                    mToplist.clear();
                    List<ZhubobangInfo.ParameterBean.ObjBean> tempList = new ArrayList<>();
                    // Splits by index: entries 0 to 2 go into mToplist and the rest into tempList.
                    // Example: with 2 entries, mToplist gets both and mlist stays empty.
                    for (int i = 0; i < size; i++) {
                        if (i < 3) {
                            mToplist.add(info.getParameter().getObj().get(i));
                        } else {
                            tempList.add(info.getParameter().getObj().get(i));
                        }
                    }

                    mlist.addAll(tempList);
                    // The entry count decides which slots are filled. Each unfilled slot gets the
                    // placeholder image, the vacant text, an amount of "0", and hidden follow
                    // buttons and badge. Its image click listener is removed so a listener left
                    // from an earlier refresh cannot open that earlier user's profile.
                    if (size == 0) {
                        imgHeadIcon2.setImageResource(R.mipmap.live_img);
                        imgHeadIcon2.setOnClickListener(null);
                        tvNickName2.setText(APP.getContext().getString(R.string.str_cbf_vacant_position));
                        tvAiSDou2.setText("0");
                        guanzhu2.setVisibility(View.GONE);
                        tv_dengji2.setVisibility(View.GONE);
                        yiguanzhu2.setVisibility(View.GONE);

                        imgHeadIcon1.setImageResource(R.mipmap.live_img);
                        imgHeadIcon1.setOnClickListener(null);
                        tvNickName1.setText(APP.getContext().getString(R.string.str_cbf_vacant_position));
                        tvAiSDou1.setText("0");
                        guanzhu1.setVisibility(View.GONE);
                        yiguanzhu1.setVisibility(View.GONE);
                        tv_dengji.setVisibility(View.GONE);

                        imgHeadIcon3.setImageResource(R.mipmap.live_img);
                        imgHeadIcon3.setOnClickListener(null);
                        tvNickName3.setText(APP.getContext().getString(R.string.str_cbf_vacant_position));
                        tvAiSDou3.setText("0");
                        guanzhu3.setVisibility(View.GONE);
                        yiguanzhu3.setVisibility(View.GONE);
                        tv_dengji3.setVisibility(View.GONE);

                    } else if (size == 1) {
                        //2
                        imgHeadIcon2.setImageResource(R.mipmap.live_img);
                        // Slot 2 is empty when only one entry exists.
                        imgHeadIcon2.setOnClickListener(null);
                        tvNickName2.setText(APP.getContext().getString(R.string.str_cbf_vacant_position));
                        tvAiSDou2.setText("0");
                        guanzhu2.setVisibility(View.GONE);
                        yiguanzhu2.setVisibility(View.GONE);
                        tv_dengji2.setVisibility(View.GONE);

                        //1
                        ZhubobangInfo.ParameterBean.ObjBean bean = mToplist.get(0);
                        // Slot 1 gets the only entry.
                        setImageUrl(bean.getPhoto(), imgHeadIcon1);
                        // The listener captures this bean, so a later tap opens this entry's
                        // profile even after another refresh has cleared mToplist.
                        imgHeadIcon1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getActivity(), PersonalHomePageActivity.class);
                                intent.putExtra("user_id", bean.getUserId());
                                startActivity(intent);
                            }
                        });
                        tvNickName1.setText(bean.getName());
                        // The amount is formatted by Utils.zhuanWan and then inserted into the
                        // zat_houdou string resource.
                        String tongbi = Utils.zhuanWan(bean.getTotalPeas());
                        tvAiSDou1.setText(APP.getContext().getString(R.string.zat_houdou,tongbi));


                        // A follow flag of "0" shows the follow button, and "1" shows the followed
                        // button. Any other value hides both.
                        guanzhu1.setVisibility("0".equals(bean.getFollow()) ? View.VISIBLE : View.GONE);
                        yiguanzhu1.setVisibility("1".equals(bean.getFollow()) ? View.VISIBLE : View.GONE);

                        tv_dengji.setVisibility(View.VISIBLE);
                        tv_dengji.setText(bean.getLevel());
                        // getPic takes the level parsed as an int. Example: level "5" gives
                        // icon_liv_40_59.
                        tv_dengji.setBackgroundResource(getPic(Integer.valueOf(bean.getLevel())));
                        // Both buttons call the same method. Whether a follow or an unfollow is
                        // sent depends on the bean's flag at click time, not on which button was
                        // tapped.
                        guanzhu1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                FollowOrCancel(bean,-1);

                            }
                        });
                        yiguanzhu1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                FollowOrCancel(bean,-1);

                            }
                        });

                        ///3
                        imgHeadIcon3.setImageResource(R.mipmap.live_img);
                        // Slot 3 is empty when fewer than three entries exist.
                        imgHeadIcon3.setOnClickListener(null);
                        tvNickName3.setText(APP.getContext().getString(R.string.str_cbf_vacant_position));
                        tvAiSDou3.setText("0");
                        guanzhu3.setVisibility(View.GONE);
                        yiguanzhu3.setVisibility(View.GONE);
                        tv_dengji3.setVisibility(View.GONE);
                    } else if (size == 2) {
                        //2
                        ZhubobangInfo.ParameterBean.ObjBean bean2 = mToplist.get(1);
                        // With two entries, slot 2 gets mToplist index 1 and slot code -2.
                        setImageUrl(bean2.getPhoto(), imgHeadIcon2);
                        imgHeadIcon2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getActivity(), PersonalHomePageActivity.class);
                                intent.putExtra("user_id", bean2.getUserId());
                                startActivity(intent);
                            }
                        });
                        tvNickName2.setText(bean2.getName());
                        String tongbi2 = Utils.zhuanWan(bean2.getTotalPeas());
                        tvAiSDou2.setText(APP.getContext().getString(R.string.zat_houdou,tongbi2));
                        guanzhu2.setVisibility("0".equals(bean2.getFollow()) ? View.VISIBLE : View.GONE);
                        yiguanzhu2.setVisibility("1".equals(bean2.getFollow()) ? View.VISIBLE : View.GONE);
                        tv_dengji2.setVisibility(View.VISIBLE);
                        tv_dengji2.setText(bean2.getLevel());
                        tv_dengji2.setBackgroundResource(getPic(Integer.valueOf(bean2.getLevel())));
                        guanzhu2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                FollowOrCancel(bean2,-2);

                            }
                        });
                        yiguanzhu2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                FollowOrCancel(bean2,-2);

                            }
                        });
                        //1
                        ZhubobangInfo.ParameterBean.ObjBean bean = mToplist.get(0);
                        // Slot 1 is set up the same way as in the one-entry case.
                        setImageUrl(bean.getPhoto(), imgHeadIcon1);
                        imgHeadIcon1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getActivity(), PersonalHomePageActivity.class);
                                intent.putExtra("user_id", bean.getUserId());
                                startActivity(intent);
                            }
                        });
                        tvNickName1.setText(bean.getName());
                        String tongbi = Utils.zhuanWan(bean.getTotalPeas());
                        tvAiSDou1.setText(APP.getContext().getString(R.string.zat_houdou,tongbi));

                        guanzhu1.setVisibility("0".equals(bean.getFollow()) ? View.VISIBLE : View.GONE);
                        yiguanzhu1.setVisibility("1".equals(bean.getFollow()) ? View.VISIBLE : View.GONE);

                        tv_dengji.setVisibility(View.VISIBLE);
                        tv_dengji.setText(bean.getLevel());
                        tv_dengji.setBackgroundResource(getPic(Integer.valueOf(bean.getLevel())));
                        guanzhu1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                FollowOrCancel(bean,-1);

                            }
                        });
                        yiguanzhu1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                FollowOrCancel(bean,-1);

                            }
                        });

                        ///3
                        imgHeadIcon3.setImageResource(R.mipmap.live_img);
                        imgHeadIcon3.setOnClickListener(null);
                        tvNickName3.setText(APP.getContext().getString(R.string.str_cbf_vacant_position));
                        tvAiSDou3.setText("0");
                        guanzhu3.setVisibility(View.GONE);
                        yiguanzhu3.setVisibility(View.GONE);
                        tv_dengji3.setVisibility(View.GONE);
                    } else {
                        //2
                        ZhubobangInfo.ParameterBean.ObjBean bean2 = mToplist.get(1);
                        // This branch covers three or more entries. All three slots are filled,
                        // and anything beyond the third is already in mlist.
                        setImageUrl(bean2.getPhoto(), imgHeadIcon2);
                        imgHeadIcon2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getActivity(), PersonalHomePageActivity.class);
                                intent.putExtra("user_id", bean2.getUserId());
                                startActivity(intent);
                            }
                        });
                        tvNickName2.setText(bean2.getName());
                        String tongbi2 = Utils.zhuanWan(bean2.getTotalPeas());
                        tvAiSDou2.setText(APP.getContext().getString(R.string.zat_houdou,tongbi2));
                        guanzhu2.setVisibility("0".equals(bean2.getFollow()) ? View.VISIBLE : View.GONE);
                        yiguanzhu2.setVisibility("1".equals(bean2.getFollow()) ? View.VISIBLE : View.GONE);
                        tv_dengji2.setVisibility(View.VISIBLE);
                        tv_dengji2.setText(bean2.getLevel());
                        tv_dengji2.setBackgroundResource(getPic(Integer.valueOf(bean2.getLevel())));
                        guanzhu2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                FollowOrCancel(bean2,-2);

                            }
                        });
                        yiguanzhu2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                FollowOrCancel(bean2,-2);

                            }
                        });
                        //1
                        ZhubobangInfo.ParameterBean.ObjBean bean = mToplist.get(0);
                        setImageUrl(bean.getPhoto(), imgHeadIcon1);
                        imgHeadIcon1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getActivity(), PersonalHomePageActivity.class);
                                intent.putExtra("user_id", bean.getUserId());
                                startActivity(intent);
                            }
                        });
                        tvNickName1.setText(bean.getName());
                        String tongbi = Utils.zhuanWan(bean.getTotalPeas());
                        tvAiSDou1.setText(APP.getContext().getString(R.string.zat_houdou,tongbi));

                        guanzhu1.setVisibility("0".equals(bean.getFollow()) ? View.VISIBLE : View.GONE);
                        yiguanzhu1.setVisibility("1".equals(bean.getFollow()) ? View.VISIBLE : View.GONE);

                        tv_dengji.setVisibility(View.VISIBLE);
                        tv_dengji.setText(bean.getLevel());
                        tv_dengji.setBackgroundResource(getPic(Integer.valueOf(bean.getLevel())));
                        guanzhu1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                FollowOrCancel(bean,-1);

                            }
                        });
                        yiguanzhu1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                FollowOrCancel(bean,-1);

                            }
                        });

                        ///3
                        ZhubobangInfo.ParameterBean.ObjBean bean3 = mToplist.get(2);
                        // Slot 3 gets mToplist index 2, and its follow buttons use slot code -3.
                        setImageUrl(bean3.getPhoto(), imgHeadIcon3);
                        imgHeadIcon3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getActivity(), PersonalHomePageActivity.class);
                                intent.putExtra("user_id", bean3.getUserId());
                                startActivity(intent);
                            }
                        });
                        tvNickName3.setText(bean3.getName());
                        String tongbi3 = Utils.zhuanWan(bean3.getTotalPeas());
                        tvAiSDou3.setText(APP.getContext().getString(R.string.zat_houdou,tongbi3));
                        guanzhu3.setVisibility("0".equals(bean3.getFollow()) ? View.VISIBLE : View.GONE);
                        yiguanzhu3.setVisibility("1".equals(bean3.getFollow()) ? View.VISIBLE : View.GONE);
                        tv_dengji3.setVisibility(View.VISIBLE);
                        tv_dengji3.setText(bean3.getLevel());
                        tv_dengji3.setBackgroundResource(getPic(Integer.valueOf(bean3.getLevel())));
                        guanzhu3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                FollowOrCancel(bean3,-3);

                            }
                        });
                        yiguanzhu3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                FollowOrCancel(bean3,-3);

                            }
                        });
                    }
                    // Runs after mlist has been refilled in every branch above, so the list below
                    // the slots matches the new response.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the refresh animation stops and the message is shown. The lists and
                // slots keep their previous contents.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Called by the refresh layout when the user pulls down.
        queryAnchorListAndInvestList();
    }

    @Override
    public void insertFollow(StatusBean statusBean) {
        // StatusBean reports its status as a string, which is compared with "200". The ranking
        // response uses an int 200 instead.
        if(statusBean.getStatus().equals("200")){
            // Slot 2 is updated only if mToplist has a second entry. Setting the model flag to "1"
            // makes the next tap on that slot send an unfollow, and the two buttons are swapped to
            // match.
            if(mposition == -2){
                if(mToplist.size() == 3 || mToplist.size() == 2){
                    mToplist.get(1).setFollow("1");
                    guanzhu2.setVisibility(View.GONE);
                    yiguanzhu2.setVisibility(View.VISIBLE);
                }
            }else if(mposition == -1){
                // Slot 1 needs at least one entry in mToplist.
                if(mToplist.size() == 3 || mToplist.size() == 2 || mToplist.size() == 1){
                    mToplist.get(0).setFollow("1");
                    guanzhu1.setVisibility(View.GONE);
                    yiguanzhu1.setVisibility(View.VISIBLE);
                }

            }else if(mposition == -3){
                // Slot 3 needs all three entries.
                if(mToplist.size() == 3){
                    mToplist.get(2).setFollow("1");
                    guanzhu3.setVisibility(View.GONE);
                    yiguanzhu3.setVisibility(View.VISIBLE);
                }
            }else if(mposition < mlist.size()){
                mlist.get(mposition).setFollow("1");
                adapter.notifyItemChanged(mposition);
            }

            // The success toast is shown for any status 200 reply, whichever target was updated.
            ToastUtils.showShort(APP.getContext().getString(R.string.str_clf_gz_success));

        }else {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_fay_gz_fail));
        }
    }

    @Override
    public void isFocus(String status) {

    }

    @Override
    public void cancelFollow(StatusBean statusBean) {
        // Mirrors insertFollow: the target's flag becomes "0" and the follow button is shown
        // again.
        if(statusBean.getStatus().equals("200")){

            if(mposition == -2){
                if(mToplist.size() == 3 || mToplist.size() == 2){
                    mToplist.get(1).setFollow("0");
                    guanzhu2.setVisibility(View.VISIBLE);
                    yiguanzhu2.setVisibility(View.GONE);
                }
            }else if(mposition == -1){
                if(mToplist.size() == 3 || mToplist.size() == 2 || mToplist.size() == 1){
                    mToplist.get(0).setFollow("0");
                    guanzhu1.setVisibility(View.VISIBLE);
                    yiguanzhu1.setVisibility(View.GONE);
                }

            }else if(mposition == -3){
                if(mToplist.size() == 3 ){
                    mToplist.get(2).setFollow("0");
                    guanzhu3.setVisibility(View.VISIBLE);
                    yiguanzhu3.setVisibility(View.GONE);
                }
            }else if(mposition < mlist.size()){
                mlist.get(mposition).setFollow("0");
                adapter.notifyItemChanged(mposition);
            }
            ToastUtils.showShort(APP.getContext().getString(R.string.str_fay_gz_cancel));


        }else {
            // On a non-200 status, mposition and all views are left unchanged.
            ToastUtils.showShort(APP.getContext().getString(R.string.str_fay_cancel_fail));
        }
    }

    @Override
    public void error(String str) {
        // Presenter errors are only shown as a toast. No follow flag or view changes.
        ToastUtils.showShort(str);
    }

    /**
     * 关注操作
     * @param bean 对象
     * @param i 关注的身份
     */
    private void FollowOrCancel(ZhubobangInfo.ParameterBean.ObjBean bean,int i) {
        // The slot code is stored first, so the later callback updates the slot that was tapped.
        mposition = i;
        // Without a logged-in user, the login screen opens instead of sending a request.
        if(!TextUtils.isEmpty(AccountUtils.getUerId())){
            if(bean != null){
                // Following yourself is refused with a toast, and no request is sent.
                if(AccountUtils.getUerId().equals(bean.getUserId())){
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_cbf_not_gz_myself));
                }else {
                    // A flag of "0" sends a follow request, and any other value sends an unfollow.
                    // Example: flag "1" leads to cancelFollow, and on status 200 the flag becomes
                    // "0".
                    if ("0".equals(bean.getFollow())) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("firstRelatePerson", AccountUtils.getUerId());
                        map.put("relatedPerson", bean.getUserId());
                        followPresent.insertFollow(RequestUtil.getRequestData(map, Constant.default_page));
                    } else {
                        Map<String, Object> map = new HashMap<>();
                        map.put("firstRelatePerson", AccountUtils.getUerId());
                        map.put("relatedPerson", bean.getUserId());
                        followPresent.cancelFollow(RequestUtil.getRequestData(map, Constant.default_page));
                    }
                }

            }
        }else {
            LoginUtils.showLogin(getActivity());
        }

    }
    /**
     * Glide loads the photo only while the fragment has an activity. Otherwise the view keeps
     * whatever image it had.
     */
    private void setImageUrl(String url, ImageView imageView) {
        if(getActivity() != null){
            Glide.with(getActivity()).load(url).into(imageView);
        }

    }
    /**
     * 获取等级的图
     *
     * @param i
     * @return
     */
    private int getPic(int i) {
        // Level 0 and level 1 share one drawable, and each level from 2 to 19 has its own.
        // Negative levels and levels above 19 fall through to the default drawable.
        switch (i) {
            case 0:
            case 1:
                return R.mipmap.icon_liv_1_9;
            case 2:
                return R.mipmap.icon_liv_10_19;
            case 3:
                return R.mipmap.icon_liv_20_29;
            case 4:
                return R.mipmap.icon_liv_30_39;
            case 5:
                return R.mipmap.icon_liv_40_59;
            case 6:
                return R.mipmap.icon_liv_60_79;
            case 7:
                return R.mipmap.icon_liv_80_99;
            case 8:
                return R.mipmap.icon_liv_100_119;
            case 9:
                return R.mipmap.icon_liv_120_149;
            case 10:
                return R.mipmap.icon_liv_150_179;
            case 11:
                return R.mipmap.icon_liv_180_209;
            case 12:
                return R.mipmap.icon_liv_210_239;
            case 13:
                return R.mipmap.icon_liv_240_269;
            case 14:
                return R.mipmap.icon_liv_270_299;
            case 15:
                return R.mipmap.icon_liv_300_329;
            case 16:
                return R.mipmap.icon_liv_330_369;
            case 17:
                return R.mipmap.icon_liv_370_409;
            case 18:
                return R.mipmap.icon_liv_410_449;
            case 19:
                return R.mipmap.icon_liv_450_490;
            default:
                return R.mipmap.icon_liv_491_500;
        }
    }

}
