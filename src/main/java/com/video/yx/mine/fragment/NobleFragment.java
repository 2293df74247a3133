/*
 * Shows one noble tier: its icon, name, price, description, a 16-cell privilege grid whose icons
 * vary by tier, and a buy button. The tier list and a type index come through the two-argument
 * constructor or, after re-creation, its saved arguments. initView restores them, reads the user's
 * own tier from AccountUtils and calls setLive. setLive sets the buy button from VIP status and
 * how the user's tier compares with the shown one, then fills the header from the tier list at the
 * shown index. A buy click opens OpenVipActivity with the list and the shown tier.
 */
package com.video.yx.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.mine.activity.OpenVipActivity;
import com.video.yx.mine.adapter.NobleAdapter;
import com.video.yx.mine.model.bean.respond.NobleList;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.MyToast;

public class NobleFragment extends BaseFragment {

    @BindView(R.id.noble_lv_iv)
    ImageView mLvIv;
    @BindView(R.id.noble_lv)
    TextView mLvTv;
    @BindView(R.id.noble_lv_money)
    TextView mLvMoneyTv;
    @BindView(R.id.noble_lv_des)
    TextView mLvDesTv;
    @BindView(R.id.noble_buy)
    TextView mBuyTv;
    @BindView(R.id.noble_gv)
    GridView mGv;

    /**
     * Icons for tier 0, sixteen entries index-aligned with names; setLive swaps in resIds,
     * resIds1, resIds2 or resIds3 for tiers 1 to 4.
     */
    private int[] resIds0 = {R.mipmap.gz_shipin_sel, R.mipmap.gz_zuoqi, R.mipmap.gz_xunzhang, R.mipmap.gz_zhibo,
            R.mipmap.gz_daili, R.mipmap.gz_shouyi_sel, R.mipmap.gz_biankuang, R.mipmap.gz_zhandui, R.mipmap.gz_nicheng, R.mipmap.gz_liwu,
            R.mipmap.gz_huanying, R.mipmap.gz_zhiding, R.mipmap.gz_sixin, R.mipmap.gz_zitibianse, R.mipmap.gz_fang, R.mipmap.gz_guangbo};
    /**
     * Tier 1 icons, chosen by setLive case 1.
     */
    private int[] resIds = {R.mipmap.gz_shipin_sel, R.mipmap.gz_zuoqi, R.mipmap.gz_xunzhang_sel, R.mipmap.gz_zhibo_sel,
            R.mipmap.gz_daili_sel, R.mipmap.gz_shouyi_sel, R.mipmap.gz_biankuang_sel, R.mipmap.gz_zhandui, R.mipmap.gz_nicheng_sel, R.mipmap.gz_liwu_sel,
            R.mipmap.gz_huanying_sel, R.mipmap.gz_zhiding, R.mipmap.gz_sixin_sel, R.mipmap.gz_zitibianse, R.mipmap.gz_fang, R.mipmap.gz_guangbo};
    /**
     * Tier 2 icons, chosen by setLive case 2.
     */
    private int[] resIds1 = {R.mipmap.gz_shipin_sel, R.mipmap.gz_zuoqi_sel, R.mipmap.gz_xunzhang_sel, R.mipmap.gz_zhibo_sel,
            R.mipmap.gz_daili_sel, R.mipmap.gz_shouyi_sel, R.mipmap.gz_biankuang_sel, R.mipmap.gz_zhandui, R.mipmap.gz_nicheng_sel, R.mipmap.gz_liwu_sel,
            R.mipmap.gz_huanying_sel, R.mipmap.gz_zhiding_sel, R.mipmap.gz_sixin_sel, R.mipmap.gz_zitibianse_sel, R.mipmap.gz_fang, R
            .mipmap.gz_guangbo};
    /**
     * Tier 3 icons, chosen by setLive case 3.
     */
    private int[] resIds2 = {R.mipmap.gz_shipin_sel, R.mipmap.gz_zuoqi_sel, R.mipmap.gz_xunzhang_sel, R.mipmap.gz_zhibo_sel,
            R.mipmap.gz_daili_sel, R.mipmap.gz_shouyi_sel, R.mipmap.gz_biankuang_sel, R.mipmap.gz_zhandui_sel, R.mipmap.gz_nicheng_sel, R.mipmap.gz_liwu_sel,
            R.mipmap.gz_huanying_sel, R.mipmap.gz_zhiding_sel, R.mipmap.gz_sixin_sel, R.mipmap.gz_zitibianse_sel, R.mipmap.gz_fang, R
            .mipmap.gz_guangbo_sel};
    /**
     * Tier 4 icons, chosen by setLive case 4.
     */
    private int[] resIds3 = {R.mipmap.gz_shipin_sel, R.mipmap.gz_zuoqi_sel, R.mipmap.gz_xunzhang_sel, R.mipmap.gz_zhibo_sel,
            R.mipmap.gz_daili_sel, R.mipmap.gz_shouyi_sel, R.mipmap.gz_biankuang_sel, R.mipmap.gz_zhandui_sel, R.mipmap.gz_nicheng_sel, R.mipmap.gz_liwu_sel,
            R.mipmap.gz_huanying_sel, R.mipmap.gz_zhiding_sel, R.mipmap.gz_sixin_sel, R.mipmap.gz_zitibianse_sel, R.mipmap.gz_fang_sel, R
            .mipmap.gz_guangbo_sel};

    /**
     * Grid labels, passed once to the adapter in initView; only the icon array changes per tier
     * afterwards.
     */
    private String[] names = {"长视频", "专属坐骑", "贵族勋章", "开通直播", "商品代理", "阅享值收益", "专属头像边框", "创建战队", "高亮昵称",
            "专属打赏礼物", "进场欢迎", "观众位置顶", "私信陌生人", "字体变色", "防踢防禁言", "送礼广播"};

    private NobleAdapter mAdapter;
    /**
     * Tier list; setLive reads getObj().get(i) for tier i, so showing tier 4 needs at least five
     * entries.
     */
    private NobleList mNoble;
    /**
     * Tier shown on this page, copied from mType in initView.
     */
    private int mLive = 0;
    /**
     * The logged-in user's own tier, read from AccountUtils.
     */
    private int userLive = 0;
    private String mNobleStr = "";
    /**
     * Gates the buy click: when false, a toast names the user's current tier instead of opening
     * OpenVipActivity.
     */
    private boolean canBuy = true;
    private int mType;

    /**
     * The system re-creates fragments through this no-argument constructor; the fields are then
     * restored from the arguments in initView.
     */
    public NobleFragment() {
    }

    public NobleFragment(NobleList noble, int type) {
        // Setting the fields directly lets initView skip the Bundle read when this constructor was
        // used.
        mNoble = noble;
        mType = type;
        // Kept in the arguments too, so a fragment the system recreates gets them back.
        Bundle args = new Bundle();
        args.putSerializable("NobleList", noble);
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_noble;
    }

    @Override
    protected void initView() {
        // The grid starts with tier-0 icons and stays that way if no tier data is available.
        mAdapter = new NobleAdapter(getActivity(), resIds0, names);
        mGv.setAdapter(mAdapter);
        mGv.setClickable(false);
        mGv.setPressed(false);
        // Arguments are read only when the fields are empty, i.e. after re-creation through the
        // no-argument constructor.
        if (mNoble == null && getArguments() != null) {
            mNoble = (NobleList) getArguments().getSerializable("NobleList");
            mType = getArguments().getInt("type");
        }
        userLive = AccountUtils.getNobleLive();
        mLive = mType;
        setLive(userLive, mLive);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.noble_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.noble_buy:
                if (!canBuy) {
                    // The message wraps the name of the user's own tier, indexed by userLive,
                    // between two string resources.
                    MyToast.show(getActivity(),APP.getContext().getString(R.string.str_mof_you_kt)+ mNoble.getObj().get(userLive).getNobleName()+APP.getContext().getString(R.string.str_nff_gqq_not_change));
                    return;
                }
                if (canBuy) {
                    Intent intent = new Intent();
                    intent.putExtra("NobleList", mNoble);
                    // The extra named "userLive" carries mLive, the tier this page shows.
                    intent.putExtra("userLive", mLive);
                    intent.setClass(getActivity(), OpenVipActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Worked case for a VIP at tier 2: viewing tier 2 shows the opened label, unclickable; tier 3
     * shows the open-now label, clickable; tier 1 hides the button. A non-VIP always gets the
     * clickable open-now button. The parameters shadow the fields of the same names.
     */
    private void setLive(int userLive, int mLive) {
        if (AccountUtils.getIsVip()) {
            if (userLive == mLive) {
                mBuyTv.setText(APP.getContext().getString(R.string.str_nff_ykt));
                mBuyTv.setClickable(false);
                mBuyTv.setVisibility(View.VISIBLE);
            } else if (userLive < mLive) {
                mBuyTv.setClickable(true);
                mBuyTv.setText(APP.getContext().getString(R.string.str_nff_now_kt));
                mBuyTv.setVisibility(View.VISIBLE);
            } else {
                mBuyTv.setVisibility(View.GONE);
            }
        } else {
            mBuyTv.setClickable(true);
            mBuyTv.setText(APP.getContext().getString(R.string.str_nff_now_kt));
            mBuyTv.setVisibility(View.VISIBLE);
        }
        // Without tier data the button is still set, but the header and grid keep their initial
        // state.
        if (mNoble == null) return;
        // Cases 0 to 4 choose both the icon array and the list index; any other value falls back
        // to tier 0, e.g. mLive 7 shows entry 0.
        switch (mLive) {
            case 0:
                mLvIv.setBackgroundResource(R.mipmap.gz_huiyuan);
                mAdapter.setData(resIds0);
                mLvTv.setText(mNoble.getObj().get(0).getNobleName());
                // The price is followed by the currency-unit string resource.
                mLvMoneyTv.setText(mNoble.getObj().get(0).getPrice() + APP.getContext().getString(R.string.str_pea_money_dw));
                mLvDesTv.setText(mNoble.getObj().get(0).getRemarks());
                break;
            case 1:
                mLvIv.setBackgroundResource(R.mipmap.gz_qingtong);
                mAdapter.setData(resIds);
                mLvTv.setText(mNoble.getObj().get(1).getNobleName());
                mLvMoneyTv.setText(mNoble.getObj().get(1).getPrice() + APP.getContext().getString(R.string.str_pea_money_dw));
                mLvDesTv.setText(mNoble.getObj().get(1).getRemarks());
                break;
            case 2:
                mLvIv.setBackgroundResource(R.mipmap.gz_baiyin);
                mAdapter.setData(resIds1);
                mLvTv.setText(mNoble.getObj().get(2).getNobleName());
                mLvMoneyTv.setText(mNoble.getObj().get(2).getPrice() + APP.getContext().getString(R.string.str_pea_money_dw));
                mLvDesTv.setText(mNoble.getObj().get(2).getRemarks());
                break;
            case 3:
                mLvIv.setBackgroundResource(R.mipmap.gz_huangjin);
                mAdapter.setData(resIds2);
                mLvTv.setText(mNoble.getObj().get(3).getNobleName());
                mLvMoneyTv.setText(mNoble.getObj().get(3).getPrice() + APP.getContext().getString(R.string.str_pea_money_dw));
                mLvDesTv.setText(mNoble.getObj().get(3).getRemarks());
                break;
            case 4:
                mLvIv.setBackgroundResource(R.mipmap.gz_zhixun);
                mAdapter.setData(resIds3);
                mLvTv.setText(mNoble.getObj().get(4).getNobleName());
                mLvMoneyTv.setText(mNoble.getObj().get(4).getPrice() + APP.getContext().getString(R.string.str_pea_money_dw));
                mLvDesTv.setText(mNoble.getObj().get(4).getRemarks());
                break;
            default:
                mLvIv.setBackgroundResource(R.mipmap.gz_huiyuan);
                mAdapter.setData(resIds0);
                mLvTv.setText(mNoble.getObj().get(0).getNobleName());
                mLvMoneyTv.setText(mNoble.getObj().get(0).getPrice() + APP.getContext().getString(R.string.str_pea_money_dw));
                mLvDesTv.setText(mNoble.getObj().get(0).getRemarks());
                break;
        }
    }
}
