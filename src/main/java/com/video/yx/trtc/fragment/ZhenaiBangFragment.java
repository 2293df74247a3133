/*
 * Shows a ranking fetched from the server as three highlighted top slots above a scrolling list,
 * and lets the signed-in user follow or unfollow the people in it. queryAnchorListAndInvestList
 * posts the user id as JSON and splits the reply: the first three entries fill the slot views and
 * the rest feed the RecyclerView adapter. It runs on the first view setup, on pull-to-refresh and
 * whenever the fragment is reported visible. A follow click in either place stores the clicked
 * position in mposition before calling FollowPresentImpl. Its answer returns through insertFollow
 * or cancelFollow, which use mposition to choose which flag and views to flip, so each reply is
 * matched to whichever row was clicked last.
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
import com.video.yx.trtc.adapter.BangDangZaListAdapter;
import com.video.yx.trtc.bean.ZhubobangInfo;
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
 * Acts as its own refresh listener and as the FollowView that FollowPresentImpl reports to, so
 * both the ranking load and the follow requests end in methods of this class.
 */
public class ZhenaiBangFragment extends BaseFragment implements OnRefreshListener, FollowView {

    @BindView(R.id.rv_live_bang)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Renders mlist, which holds ranks from fourth place down, and reports row taps and follow
     * buttons back through its JZClick callback.
     */
    private BangDangZaListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private String type = "1";
    /**
     * Entries after the first three of the latest reply. It is handed to the adapter once in
     * initView and afterwards only cleared and refilled in place, never reassigned.
     */
    private List<ZhubobangInfo.ParameterBean.ObjBean> mlist = new ArrayList<>();
    /**
     * The first three entries of the latest reply, with index 0 as first place. Its size, 0 to 3,
     * is what insertFollow and cancelFollow check before touching a top slot.
     */
    private List<ZhubobangInfo.ParameterBean.ObjBean> mToplist = new ArrayList<>();

    //榜单第一名
    @BindView(R.id.gf_1)
    GifImageView gf_1;
    @BindView(R.id.tv_nickname1)
    TextView tvNickName1;
    @BindView(R.id.tv_gui_1)
    TextView tvGuiZu1;
    @BindView(R.id.tv_aisdou1)
    TextView tvAiSDou1;
    @BindView(R.id.head_icon1)
    ImageView imgHeadIcon1;

    //榜单第二名
    @BindView(R.id.gf_2)
    GifImageView gf_2;
    @BindView(R.id.tv_nickname2)
    TextView tvNickName2;
    @BindView(R.id.tv_gui_2)
    TextView tvGuiZu2;
    @BindView(R.id.tv_aisdou2)
    TextView tvAiSDou2;
    @BindView(R.id.head_icon2)
    ImageView imgHeadIcon2;
    /**
     * In every slot the gf view shows only when the entry's live flag is "1", guanzhu only when
     * its follow flag is "0" and yiguanzhu only when it is "1". Both buttons call FollowOrCancel,
     * which picks follow or unfollow from that flag.
     */
    @BindView(R.id.guanzhu2)
    TextView guanzhu2;
    @BindView(R.id.yiguanzhu2)
    TextView yiguanzhu2;

    //榜单第三名
    @BindView(R.id.gf_3)
    GifImageView gf_3;
    @BindView(R.id.tv_nickname3)
    TextView tvNickName3;
    @BindView(R.id.tv_gui_3)
    TextView tvGuiZu3;
    @BindView(R.id.tv_aisdou3)
    TextView tvAiSDou3;
    @BindView(R.id.head_icon3)
    ImageView imgHeadIcon3;
    @BindView(R.id.guanzhu3)
    TextView guanzhu3;
    @BindView(R.id.yiguanzhu3)
    TextView yiguanzhu3;
    //关注取关
    @BindView(R.id.guanzhu1)
    TextView guanzhu1;
    @BindView(R.id.yiguanzhu1)
    TextView yiguanzhu1;

    /**
     * Sends follow and unfollow requests. It is built with this fragment as its view, so its
     * results arrive in insertFollow, cancelFollow or error.
     */
    private FollowPresentImpl followPresent;
    // 列表位置；-1、-2、-3 表示顶部第一、二、三名
    private int mposition = -1;
    /**
     * The list entry that was clicked, saved together with mposition by the adapter callbacks. The
     * reply handlers use it to confirm that the row at mposition is still that same object after a
     * refresh. Top-slot clicks don't set it.
     */
    private ZhubobangInfo.ParameterBean.ObjBean mFollowItem;


    /**
     * Wires the adapter callbacks, attaches the adapter to the RecyclerView and then starts the
     * first load. The adapter is attached before the request, so the reply's notifyDataSetChanged
     * has a list to redraw.
     */
    @Override
    protected void initView() {
        followPresent = new FollowPresentImpl(this);
        adapter = new BangDangZaListAdapter(getActivity(), mlist);
        // Positions passed to these callbacks index mlist, so position 0 is the fourth-ranked
        // entry overall.
        adapter.setJZClick(new BangDangZaListAdapter.JZClick() {
            @Override
            public void Follow(int position) {
                // mposition and mFollowItem are saved before the login check, so a click that only
                // opens the login prompt still replaces them.
                mposition = position;
                mFollowItem = mlist.get(position);
                if (TextUtils.isEmpty(AccountUtils.getUerId())) {
                    LoginUtils.showLogin(getActivity());
                    return;
                }
                // Following yourself is refused locally with a toast, and no request is sent.
                if (AccountUtils.getUerId().equals(mlist.get(position).getUserId())) {
                    com.video.yx.util.ToastUtils.showShort(APP.getContext().getString(R.string.str_cbf_not_gz_myself));
                } else {
                    // The request names the signed-in user as the follower and the row's user as
                    // the one followed. RequestUtil wraps the map with Constant.default_page.
                    Map<String, Object> map = new HashMap<>();
                    map.put("firstRelatePerson", AccountUtils.getUerId());
                    map.put("relatedPerson", mlist.get(position).getUserId());
                    followPresent.insertFollow(RequestUtil.getRequestData(map, Constant.default_page));
                }
            }

            // Unlike Follow, Cancel sends the unfollow request without a login check or a self
            // check.
            @Override
            public void Cancel(int position) {
                mposition = position;
                mFollowItem = mlist.get(position);
                Map<String, Object> map = new HashMap<>();
                map.put("firstRelatePerson", AccountUtils.getUerId());
                map.put("relatedPerson", mlist.get(position).getUserId());
                followPresent.cancelFollow(RequestUtil.getRequestData(map, Constant.default_page));
            }

            // Opens the profile screen of the tapped row, passing its user id under the "user_id"
            // extra.
            @Override
            public void OnItemClick(int position) {
                Intent intent = new Intent(getActivity(), PersonalHomePageActivity.class);
                intent.putExtra("user_id", mlist.get(position).getUserId());
                startActivity(intent);

            }
        });
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // First load, made once the views are bound and the adapter is in place.
        queryAnchorListAndInvestList();
    }

    /**
     * Reloads each time this fragment is reported visible, on top of the load in initView. The
     * null check in onSuccess covers replies that land while views are not bound.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            queryAnchorListAndInvestList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_item_zhenai_bang;
    }

    /**
     * Only the pull-down gesture is active. The request carries no page, and each reply replaces
     * the whole list, so load-more is turned off.
     */
    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
    }


    /**
     * Posts the signed-in user id, wrapped by RequestUtil.getRequestData, to getDeepLove on the
     * ranking base URL. On a 200 status it rebuilds both the top slots and the list from the
     * reply; on failure it only stops the spinner and shows the message.
     */
    public void queryAnchorListAndInvestList() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        // The body is the JSON form of the wrapped map, sent with a UTF-8 JSON media type. The
        // observable built from it is subscribed through a ProgressObserver bound to the current
        // activity.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));

        //获取observable对象
        Observable observable = HttpManager.get().localBaseUrl(Constant.BangBaseUrl).getApiService(LiveService.class).getDeepLove(requestBody);

        //订阅
        HttpManager.get().enableLog(true).subscriber(observable, new ProgressObserver<ZhubobangInfo>(getActivity()) {
            @Override
            public void onSuccess(ZhubobangInfo bean) {
                // Views may already be unbound when the reply arrives after the view is gone, so
                // the refresh layout is checked before use and nothing is updated without it.
                if (refreshLayout == null) {
                    return;
                }
                // The spinner stops before the status check, so a non-200 reply still ends the
                // refresh but leaves the previous data on screen with no message.
                refreshLayout.finishRefresh();
                if (bean.getParameter().getStatus() == 200) {
                    // count is the full number of entries, and it picks which of the four slot
                    // layouts below runs. For example, count 5 puts entries 0 to 2 in the slots
                    // and entries 3 and 4 in the list at adapter positions 0 and 1.
                    int count = bean.getParameter().getObj().size();

                    refreshLayout.setNoMoreData(false);

                    // Both lists are emptied in place before refilling, so the adapter, which was
                    // given mlist, sees the new contents after notifyDataSetChanged.
                    mlist.clear();
                    mToplist.clear();
                    // Entries beyond the third are gathered in a temporary list and then added to
                    // mlist in one addAll after the loop.
                    List<ZhubobangInfo.ParameterBean.ObjBean> list = new ArrayList<>();
                    for (int i = 0; i < count; i++) {
                        if (i < 3) {
                            //前三条添加到顶部列表，其余添加到list中
                            mToplist.add(bean.getParameter().getObj().get(i));
                        } else {
                            list.add(bean.getParameter().getObj().get(i));
                        }
                    }
                    mlist.addAll(list);
                    // With no entries every slot shows the placeholder avatar, the vacant-position
                    // text and a score of 0. Its follow buttons and live icon are hidden, and its
                    // avatar click handler is cleared so a handler from an earlier reply can't
                    // open an old profile.
                    if (count == 0) {
                        imgHeadIcon2.setImageResource(R.mipmap.live_img);
                        imgHeadIcon2.setOnClickListener(null);
                        tvNickName2.setText(APP.getContext().getString(R.string.str_cbf_vacant_position));
                        tvAiSDou2.setText("0");
                        guanzhu2.setVisibility(View.GONE);
                        yiguanzhu2.setVisibility(View.GONE);
                        gf_2.setVisibility(View.GONE);

                        imgHeadIcon1.setImageResource(R.mipmap.live_img);
                        imgHeadIcon1.setOnClickListener(null);
                        tvNickName1.setText(APP.getContext().getString(R.string.str_cbf_vacant_position));
                        tvAiSDou1.setText("0");
                        guanzhu1.setVisibility(View.GONE);
                        yiguanzhu1.setVisibility(View.GONE);
                        gf_1.setVisibility(View.GONE);

                        imgHeadIcon3.setImageResource(R.mipmap.live_img);
                        imgHeadIcon3.setOnClickListener(null);
                        tvNickName3.setText(APP.getContext().getString(R.string.str_cbf_vacant_position));
                        tvAiSDou3.setText("0");
                        guanzhu3.setVisibility(View.GONE);
                        yiguanzhu3.setVisibility(View.GONE);
                        gf_3.setVisibility(View.GONE);
                    } else if (count == 1) {
                        imgHeadIcon2.setImageResource(R.mipmap.live_img);
                        imgHeadIcon2.setOnClickListener(null);
                        tvNickName2.setText(APP.getContext().getString(R.string.str_cbf_vacant_position));
                        tvAiSDou2.setText("0");
                        guanzhu2.setVisibility(View.GONE);
                        yiguanzhu2.setVisibility(View.GONE);
                        gf_2.setVisibility(View.GONE);


                        // Index 0 of mToplist is first place. It is held in a final local so the
                        // click listeners below keep the entry from this reply.
                        ZhubobangInfo.ParameterBean.ObjBean listBean1 = mToplist.get(0);

                        // The avatar click opens the profile of the entry captured here, whatever
                        // mToplist holds at click time.
                        setImageUrl(listBean1.getPhoto(), imgHeadIcon1);
                        imgHeadIcon1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), PersonalHomePageActivity.class);
                                intent.putExtra("user_id", listBean1.getUserId());
                                startActivity(intent);
                            }
                        });
                        tvNickName1.setText(listBean1.getName());
                        // The score text is totalValue followed by the peibz string resource; a
                        // totalValue of 520 shows as 520 directly followed by that suffix.
                        tvAiSDou1.setText(listBean1.getTotalValue() + APP.getContext().getString(R.string.peibz));
                        // A follow value other than "0" or "1", null included, hides both buttons
                        // in this slot.
                        guanzhu1.setVisibility("0".equals(listBean1.getFollow()) ? View.VISIBLE : View.GONE);
                        yiguanzhu1.setVisibility("1".equals(listBean1.getFollow()) ? View.VISIBLE : View.GONE);
                        gf_1.setVisibility("1".equals(listBean1.getLive()) ? View.VISIBLE : View.GONE);
                        guanzhu1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // -1 marks the first slot, so the reply handlers update mToplist
                                // index 0 and the slot-one buttons.
                                FollowOrCancel(listBean1, -1);
                            }
                        });
                        yiguanzhu1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FollowOrCancel(listBean1, -1);

                            }
                        });


                        imgHeadIcon3.setImageResource(R.mipmap.live_img);
                        imgHeadIcon3.setOnClickListener(null);
                        tvNickName3.setText(APP.getContext().getString(R.string.str_cbf_vacant_position));
                        tvAiSDou3.setText("0");
                        guanzhu3.setVisibility(View.GONE);
                        yiguanzhu3.setVisibility(View.GONE);
                        gf_3.setVisibility(View.GONE);
                    } else if (count == 2) {
                        ZhubobangInfo.ParameterBean.ObjBean listBean2 = mToplist.get(1);

                        setImageUrl(listBean2.getPhoto(), imgHeadIcon2);
                        imgHeadIcon2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), PersonalHomePageActivity.class);
                                intent.putExtra("user_id", listBean2.getUserId());
                                startActivity(intent);
                            }
                        });
                        tvNickName2.setText(listBean2.getName());
                        tvAiSDou2.setText(listBean2.getTotalValue() + APP.getContext().getString(R.string.peibz));
                        guanzhu2.setVisibility("0".equals(listBean2.getFollow()) ? View.VISIBLE : View.GONE);
                        // The nested condition gives the same result as the plain check used in
                        // the other slots: visible only when follow is "1".
                        yiguanzhu2.setVisibility("1".equals(listBean2.getFollow()) ? "1".equals(listBean2.getFollow()) ? View.VISIBLE : View.GONE : View.GONE);
                        gf_2.setVisibility("1".equals(listBean2.getLive()) ? View.VISIBLE : View.GONE);
                        guanzhu2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FollowOrCancel(listBean2, -2);
                            }
                        });
                        yiguanzhu2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FollowOrCancel(listBean2, -2);

                            }
                        });


                        // Same first-slot binding as the one-entry branch, repeated here because
                        // each branch fills its own set of slots.
                        ZhubobangInfo.ParameterBean.ObjBean listBean1 = mToplist.get(0);

                        setImageUrl(listBean1.getPhoto(), imgHeadIcon1);
                        imgHeadIcon1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), PersonalHomePageActivity.class);
                                intent.putExtra("user_id", listBean1.getUserId());
                                startActivity(intent);
                            }
                        });
                        tvNickName1.setText(listBean1.getName());
                        tvAiSDou1.setText(listBean1.getTotalValue() + APP.getContext().getString(R.string.peibz));
                        guanzhu1.setVisibility("0".equals(listBean1.getFollow()) ? View.VISIBLE : View.GONE);
                        yiguanzhu1.setVisibility("1".equals(listBean1.getFollow()) ? View.VISIBLE : View.GONE);
                        gf_1.setVisibility("1".equals(listBean1.getLive()) ? View.VISIBLE : View.GONE);
                        guanzhu1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FollowOrCancel(listBean1, -1);
                            }
                        });
                        yiguanzhu1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FollowOrCancel(listBean1, -1);

                            }
                        });


                        // Slot three has no entry with two results, so its click handler is
                        // cleared along with its text and buttons.
                        imgHeadIcon3.setImageResource(R.mipmap.live_img);
                        imgHeadIcon3.setOnClickListener(null);
                        tvNickName3.setText(APP.getContext().getString(R.string.str_cbf_vacant_position));
                        tvAiSDou3.setText("0");
                        guanzhu3.setVisibility(View.GONE);
                        yiguanzhu3.setVisibility(View.GONE);
                        gf_3.setVisibility(View.GONE);
                    } else {
                        ZhubobangInfo.ParameterBean.ObjBean listBean2 = mToplist.get(1);

                        setImageUrl(listBean2.getPhoto(), imgHeadIcon2);
                        imgHeadIcon2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), PersonalHomePageActivity.class);
                                intent.putExtra("user_id", listBean2.getUserId());
                                startActivity(intent);
                            }
                        });
                        tvNickName2.setText(listBean2.getName());
                        tvAiSDou2.setText(listBean2.getTotalValue() + APP.getContext().getString(R.string.peibz));
                        guanzhu2.setVisibility("0".equals(listBean2.getFollow()) ? View.VISIBLE : View.GONE);
                        yiguanzhu2.setVisibility("1".equals(listBean2.getFollow()) ? View.VISIBLE : View.GONE);
                        gf_2.setVisibility("1".equals(listBean2.getLive()) ? View.VISIBLE : View.GONE);
                        guanzhu2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FollowOrCancel(listBean2, -2);
                            }
                        });
                        yiguanzhu2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FollowOrCancel(listBean2, -2);

                            }
                        });


                        ZhubobangInfo.ParameterBean.ObjBean listBean1 = mToplist.get(0);

                        setImageUrl(listBean1.getPhoto(), imgHeadIcon1);
                        imgHeadIcon1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), PersonalHomePageActivity.class);
                                intent.putExtra("user_id", listBean1.getUserId());
                                startActivity(intent);
                            }
                        });
                        tvNickName1.setText(listBean1.getName());
                        tvAiSDou1.setText(listBean1.getTotalValue() + APP.getContext().getString(R.string.peibz));
                        gf_1.setVisibility("1".equals(listBean1.getLive()) ? View.VISIBLE : View.GONE);
                        guanzhu1.setVisibility("0".equals(listBean1.getFollow()) ? View.VISIBLE : View.GONE);
                        yiguanzhu1.setVisibility("1".equals(listBean1.getFollow()) ? View.VISIBLE : View.GONE);
                        guanzhu1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FollowOrCancel(listBean1, -1);
                            }
                        });
                        yiguanzhu1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FollowOrCancel(listBean1, -1);

                            }
                        });


                        ZhubobangInfo.ParameterBean.ObjBean listBean3 = mToplist.get(2);

                        setImageUrl(listBean3.getPhoto(), imgHeadIcon3);
                        imgHeadIcon3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), PersonalHomePageActivity.class);
                                intent.putExtra("user_id", listBean3.getUserId());
                                startActivity(intent);
                            }
                        });
                        tvNickName3.setText(listBean3.getName());
                        tvAiSDou3.setText(listBean3.getTotalValue() + APP.getContext().getString(R.string.peibz));
                        guanzhu3.setVisibility("0".equals(listBean3.getFollow()) ? View.VISIBLE : View.GONE);
                        yiguanzhu3.setVisibility("1".equals(listBean3.getFollow()) ? View.VISIBLE : View.GONE);
                        gf_3.setVisibility("1".equals(listBean3.getLive()) ? View.VISIBLE : View.GONE);
                        guanzhu3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // -3 marks the third slot, which the reply handlers map to
                                // mToplist index 2.
                                FollowOrCancel(listBean3, -3);
                            }
                        });

                        yiguanzhu3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FollowOrCancel(listBean3, -3);

                            }
                        });
                    }
                    // One notifyDataSetChanged covers every branch, including count 0, where mlist
                    // is now empty.
                    adapter.notifyDataSetChanged();
                }
            }

            // On failure the spinner also stops when views are still bound, and the message is
            // shown as a toast. The lists and slots keep their previous content.
            @Override
            public void onFailure(int errorCode, String msg) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                ToastUtils.showShort(msg);
            }
        });
    }


    /**
     * Pull-to-refresh runs the same full reload as initView.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        queryAnchorListAndInvestList();
    }

    /**
     * Part of FollowView; this screen does nothing with it.
     */
    @Override
    public void isFocus(String s) {

    }

    /**
     * Applies a successful follow to the slot or row named by mposition. -1, -2 and -3 pick
     * mToplist indexes 0, 1 and 2, and each size check makes sure that slot exists in the current
     * reply. For example, -3 is applied only when three entries came back. The status is compared
     * as the string "200".
     */
    @Override
    public void insertFollow(StatusBean bean) {
        if (bean.getStatus().equals("200")) {
            if (mposition == -2) {
                if (mToplist.size() == 3 || mToplist.size() == 2) {
                    mToplist.get(1).setFollow("1");
                    guanzhu2.setVisibility(View.GONE);
                    yiguanzhu2.setVisibility(View.VISIBLE);
                }
            } else if (mposition == -1) {
                if (mToplist.size() == 3 || mToplist.size() == 2 || mToplist.size() == 1) {
                    mToplist.get(0).setFollow("1");
                    guanzhu1.setVisibility(View.GONE);
                    yiguanzhu1.setVisibility(View.VISIBLE);
                }
            } else if (mposition == -3) {
                if (mToplist.size() == 3) {
                    mToplist.get(2).setFollow("1");
                    guanzhu3.setVisibility(View.GONE);
                    yiguanzhu3.setVisibility(View.VISIBLE);
                }
            } else if (mposition < mlist.size() && mlist.get(mposition) == mFollowItem) {
                mlist.get(mposition).setFollow("1");
                adapter.notifyItemChanged(mposition);
            }
            com.video.yx.util.ToastUtils.showShort(APP.getContext().getString(R.string.str_clf_gz_success));
        } else {
            com.video.yx.util.ToastUtils.showShort(APP.getContext().getString(R.string.str_fay_gz_fail));
        }
    }

    /**
     * Mirrors insertFollow with the same position and size rules, but it sets the follow flag back
     * to "0" and swaps the buttons the other way.
     */
    @Override
    public void cancelFollow(StatusBean bean) {
        if (bean.getStatus().equals("200")) {
            if (mposition == -2) {
                if (mToplist.size() == 3 || mToplist.size() == 2) {
                    mToplist.get(1).setFollow("0");
                    guanzhu2.setVisibility(View.VISIBLE);
                    yiguanzhu2.setVisibility(View.GONE);
                }
            } else if (mposition == -1) {
                if (mToplist.size() == 3 || mToplist.size() == 2 || mToplist.size() == 1) {
                    mToplist.get(0).setFollow("0");
                    guanzhu1.setVisibility(View.VISIBLE);
                    yiguanzhu1.setVisibility(View.GONE);
                }
            } else if (mposition == -3) {
                if (mToplist.size() == 3) {
                    mToplist.get(2).setFollow("0");
                    guanzhu3.setVisibility(View.VISIBLE);
                    yiguanzhu3.setVisibility(View.GONE);
                }
            } else if (mposition < mlist.size() && mlist.get(mposition) == mFollowItem) {
                mlist.get(mposition).setFollow("0");
                adapter.notifyItemChanged(mposition);
            }
            com.video.yx.util.ToastUtils.showShort(APP.getContext().getString(R.string.str_fay_gz_cancel));
        } else {
            com.video.yx.util.ToastUtils.showShort(APP.getContext().getString(R.string.str_fay_cancel_fail));
        }
    }

    /**
     * Presenter errors for either request end here as a toast. mposition and the shown buttons
     * stay as they were.
     */
    @Override
    public void error(String msg) {
        com.video.yx.util.ToastUtils.showShort(msg);

    }

    /**
     * Handles the top-slot buttons. It records the slot in mposition, prompts for login when no
     * user id is stored, ignores a null entry and refuses self-follow. Otherwise it sends a follow
     * when the entry's flag is "0" and an unfollow for any other value. mFollowItem is not set
     * here, since only list rows use it.
     */
    private void FollowOrCancel(ZhubobangInfo.ParameterBean.ObjBean anInt, int position) {
        mposition = position;
        if (!TextUtils.isEmpty(AccountUtils.getUerId())) {
            if (anInt != null) {
                if (AccountUtils.getUerId().equals(anInt.getUserId())) {
                    com.video.yx.util.ToastUtils.showShort(APP.getContext().getString(R.string.str_cbf_not_gz_myself));
                } else {
                    if ("0".equals(anInt.getFollow())) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("firstRelatePerson", AccountUtils.getUerId());
                        map.put("relatedPerson", anInt.getUserId());
                        followPresent.insertFollow(RequestUtil.getRequestData(map, Constant.default_page));
                    } else {
                        Map<String, Object> map = new HashMap<>();
                        map.put("firstRelatePerson", AccountUtils.getUerId());
                        map.put("relatedPerson", anInt.getUserId());
                        followPresent.cancelFollow(RequestUtil.getRequestData(map, Constant.default_page));
                    }

                }

            }
        } else {
            LoginUtils.showLogin(getActivity());
        }
    }

    /**
     * Loads the photo URL into the view with Glide, bound to the current activity. When the
     * fragment has no activity the load is skipped and the view keeps its previous image.
     */
    private void setImageUrl(String photo, ImageView imageView) {
        if (getActivity() != null) {
            Glide.with(getActivity())
                    .load(photo)
                    .into(imageView);
        }
    }

}
