/*
 * Displays a ranking handed over in the arguments: the first three entries fill fixed podium
 * views, later entries are copied into mlist and shown by a RecyclerView adapter, and refresh and
 * load-more stay off. Row taps and podium avatars open the user's home page. Follow and unfollow
 * requests go through FollowPresentImpl, which answers through the FollowView callbacks. mposition
 * ties each answer to the row that asked, and followAnswered flips that row's attention flag only
 * on status "200".
 */
package com.video.yx.live.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.live.adapter.ContributionListFragmentAdapter;
import com.video.yx.live.mode.BangDanZBJZList;
import com.video.yx.mine.activity.PersonalHomePageActivity;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.model.imodel.FollowView;
import com.video.yx.mine.model.impl.FollowPresentImpl;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 贡献榜（直播间的旧版）：前三名在上面三个位置，其余在列表里；点头像或一行看他的主页，列表里可关注、取消关注。
 * 榜单由打开它的页面放在参数 "list"（BangDanZBJZList）里。
 */
public class ContributionListFragment extends BaseFragment implements FollowView {

    @BindView(R.id.head_icon1)
    ImageView imgHeadIcon1;
    @BindView(R.id.head_icon2)
    ImageView imgHeadIcon2;
    @BindView(R.id.head_icon3)
    ImageView imgHeadIcon3;
    @BindView(R.id.tv_nickname1)
    TextView tvNickName1;
    @BindView(R.id.tv_nickname2)
    TextView tvNickName2;
    @BindView(R.id.tv_nickname3)
    TextView tvNickName3;
    @BindView(R.id.tv_aisdou1)
    TextView tvAiSDou1;
    @BindView(R.id.tv_aisdou2)
    TextView tvAiSDou2;
    @BindView(R.id.tv_aisdou3)
    TextView tvAiSDou3;
    @BindView(R.id.tv_dab1)
    TextView tvDaBang1;
    @BindView(R.id.tv_dab2)
    TextView tvDaBang2;
    @BindView(R.id.tv_dab3)
    TextView tvDaBang3;
    @BindView(R.id.tv_gui_1)
    TextView tvGuiZu1;
    @BindView(R.id.tv_gui_2)
    TextView tvGuiZu2;
    @BindView(R.id.tv_gui_3)
    TextView tvGuiZu3;
    @BindView(R.id.rv_live_bang)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /** 第四名起 */
    private final List<BangDanZBJZList.ListBean> mlist = new ArrayList<>();
    private ContributionListFragmentAdapter adapter;
    /**
     * Built in initView with this fragment as its view, so its results arrive in insertFollow,
     * cancelFollow and error.
     */
    private FollowPresentImpl followPresent;
    /** 最近一次关注或取消关注的那一行 */
    private int mposition = -1;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_contribution_list;
    }

    @Override
    protected void initView() {
        followPresent = new FollowPresentImpl(this);
        // Missing arguments or a missing "list" value leave board null; both that and a null inner
        // list fall back to an empty list, which the loop below shows as three vacant slots.
        BangDanZBJZList board = getArguments() == null ? null : (BangDanZBJZList) getArguments().getSerializable("list");
        List<BangDanZBJZList.ListBean> all = board == null || board.getList() == null ? new ArrayList<>() : board.getList();
        ImageView[] heads = {imgHeadIcon1, imgHeadIcon2, imgHeadIcon3};
        TextView[] names = {tvNickName1, tvNickName2, tvNickName3};
        TextView[] dous = {tvAiSDou1, tvAiSDou2, tvAiSDou3};
        // With two entries, slots 0 and 1 show those users and slot 2 gets the placeholder image,
        // the vacant-position text and "0"; vacant slots get no click listener.
        for (int i = 0; i < 3; i++) {
            if (i < all.size()) {
                final BangDanZBJZList.ListBean bean = all.get(i);
                GlideUtil.setUserImgUrl(getActivity(), bean.getPhoto(), heads[i]);
                names[i].setText(bean.getNickname());
                // The pattern #0.00 always prints two decimals and at least one integer digit:
                // 1234.5 gives 1234.50 and 0.5 gives 0.50, followed by two spaces and the unit
                // text.
                dous[i].setText(new DecimalFormat("#0.00").format(bean.getTotalMoney()) + "  " + getString(R.string.str_gda_huo_dou));
                heads[i].setOnClickListener(v -> openUser(bean));
            } else {
                heads[i].setImageResource(R.mipmap.live_img);
                names[i].setText(APP.getContext().getString(R.string.str_cbf_vacant_position));
                dous[i].setText("0");
            }
        }
        // Starting at min(3, size) keeps subList in range: two entries give subList(2, 2), an
        // empty list, while five give the entries at 3 and 4, so mlist index 0 is fourth place.
        mlist.addAll(all.subList(Math.min(3, all.size()), all.size()));
        adapter = new ContributionListFragmentAdapter(getActivity(), mlist);
        adapter.setZBJZClick(new ContributionListFragmentAdapter.ZBJZClick() {
            @Override
            public void OnItemClick(int pos) {
                // pos indexes mlist, so the rank shown is pos + 4.
                openUser(mlist.get(pos));
            }

            @Override
            public void Follow(int pos) {
                follow(pos, true);
            }

            @Override
            public void Cancel(int pos) {
                follow(pos, false);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        // 榜单随参数而来，没有可刷新、加载的
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    private void openUser(BangDanZBJZList.ListBean bean) {
        Intent intent = new Intent(getActivity(), PersonalHomePageActivity.class);
        intent.putExtra("user_id", bean.getUserId());
        startActivity(intent);
    }

    private void follow(int pos, boolean follow) {
        // Following oneself is refused with a toast before mposition changes, so an answer still
        // in flight keeps pointing at its own row.
        if (AccountUtils.getUerId().equals(mlist.get(pos).getUserId())) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_cbf_not_gz_myself));
            return;
        }
        // Only the latest request's row is remembered; a reply is applied to whatever row
        // mposition holds when it arrives.
        mposition = pos;
        Map<String, Object> map = new HashMap<>();
        map.put("firstRelatePerson", AccountUtils.getUerId());
        map.put("relatedPerson", mlist.get(pos).getUserId());
        if (follow) {
            // Both calls send the same follower and followed map, differing only in which
            // presenter method is used.
            followPresent.insertFollow(RequestUtil.getRequestData(map, Constant.default_page));
        } else {
            followPresent.cancelFollow(RequestUtil.getRequestData(map, Constant.default_page));
        }
    }

    @Override
    public void insertFollow(StatusBean bean) {
        followAnswered(bean, 1, R.string.str_clf_gz_success, R.string.str_fay_gz_fail);
    }

    @Override
    public void isFocus(String status) {
    }

    @Override
    public void cancelFollow(StatusBean bean) {
        followAnswered(bean, 0, R.string.str_fay_gz_cancel, R.string.str_fay_cancel_fail);
    }

    /** 关注或取消关注的回答：成功时改那一行的关注状态 */
    private void followAnswered(StatusBean bean, int attention, int okText, int failText) {
        // Status is compared as a string; the range check covers the initial -1 and a list that no
        // longer reaches mposition, and notifyItemChanged redraws just that row.
        if ("200".equals(bean.getStatus()) && mposition >= 0 && mposition < mlist.size()) {
            mlist.get(mposition).setIsAttention(attention);
            adapter.notifyItemChanged(mposition);
            ToastUtils.showShort(APP.getContext().getString(okText));
        } else {
            ToastUtils.showShort(APP.getContext().getString(failText));
        }
    }

    @Override
    public void error(String msg) {
        ToastUtils.showShort(msg);
    }
}
