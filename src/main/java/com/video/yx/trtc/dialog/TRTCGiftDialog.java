/*
 * Bottom-sheet gift picker. showDialog inflates the panel, asks Giftimpl for the gift classes and
 * refreshes the balance. Giftimpl answers through giftClass, which builds one tab per class plus a
 * final knapsack tab and selects the first. Each tab selection runs loadTab, which requests that
 * class's gifts or the knapsack goods; the reply comes back through giftList. giftList splits the
 * gifts into grid pages of eight and records the tapped gift in currentGift. The send button reads
 * currentGift, works out a per-gift bean price and passes gift, count, price and account to
 * SendCallBack. isKnapsack links the selected tab, the grid mode and the send path.
 */
package com.video.yx.trtc.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.live.activity.AlieRechargeActivity;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.adapter.CustomGridViewAdapter;
import com.video.yx.trtc.bean.GiftClassInfo;
import com.video.yx.trtc.bean.GiftListInfo;
import com.video.yx.trtc.callback.GiftCallback;
import com.video.yx.trtc.impl.Giftimpl;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.NumberFormatUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.SPUtils;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间礼物面板：礼物分类一页一类，最后一个是背包；每页 8 个礼物，选中后点“赠送”回调 SendCallBack。
 * account：背包礼物 "1"，付费礼物（buyType 2）"-1"，其余用余额（豆）"0"；dou 是每个礼物的豆数。
 */
public class TRTCGiftDialog implements GiftCallback, View.OnClickListener {
    /**
     * Number of gifts per grid page; giftList derives the page count from it.
     */
    private static final int PAGE_SIZE = 8;
    /**
     * Quantities that the count button steps through; countIndex indexes this array.
     */
    private static final int[] COUNTS = {1, 10, 66, 99, 188, 520, 1314};

    private Activity activity;
    private Dialog dialog;
    private String vipType;
    private int type;
    private String receiverUserid;
    private String roomId;
    private SendCallBack sendCallBack;
    private Giftimpl giftimpl;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TextView tvBalance;
    private TextView tvRecharge;
    private TextView tvCount;
    private TextView btnSend;

    private final List<GiftClassInfo.ObjBean> classList = new ArrayList<>();
    private final List<GiftListInfo.ObjBean> giftList = new ArrayList<>();
    private final List<CustomGridViewAdapter> pageAdapters = new ArrayList<>();
    /**
     * True while the last tab, the knapsack, is selected; loadTab sets it, and giftList, the send
     * button and shuxin read it.
     */
    private boolean isKnapsack;
    /**
     * The gift tapped on any page; it is reset to null on each tab change, which blocks sending
     * until a new tap.
     */
    private GiftListInfo.ObjBean currentGift;
    private int countIndex;
    /**
     * Balance values from the last shuxin reply, passed on to the recharge screen; peas stays null
     * until a reply arrives.
     */
    private String peas;
    private double restmoney;

    public TRTCGiftDialog(Activity activity, String vipType, int type, String receiverUserid) {
        this(activity, vipType, type, receiverUserid, null);
    }

    public TRTCGiftDialog(Activity activity, String vipType, int type, String receiverUserid, String roomId) {
        this.activity = activity;
        this.vipType = vipType;
        this.type = type;
        this.receiverUserid = receiverUserid;
        this.roomId = roomId;
        // The dialog and Giftimpl are created here, so isShowing and dismiss work even before
        // showDialog.
        dialog = new Dialog(activity, R.style.BottomDialog);
        giftimpl = new Giftimpl(this);
    }

    public void setSendCallBack(SendCallBack sendCallBack) {
        this.sendCallBack = sendCallBack;
    }

    public void showDialog() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_trtc_gift, null);
        dialog.setContentView(view);
        tabLayout = view.findViewById(R.id.tl_dtg_tab);
        viewPager = view.findViewById(R.id.vp_dtg_gift);
        tvBalance = view.findViewById(R.id.tv_dtg_balance);
        tvRecharge = view.findViewById(R.id.tv_dtg_recharge);
        tvCount = view.findViewById(R.id.tv_dtg_count);
        btnSend = view.findViewById(R.id.btn_dtg_send);
        tvRecharge.setOnClickListener(this);
        tvCount.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        // countIndex is kept across showDialog calls, so the label shows the last chosen quantity.
        tvCount.setText("x" + COUNTS[countIndex]);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                loadTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Tabs are built only when the class reply reaches giftClass; until then the pager is
        // empty.
        giftimpl.getGiftClass();
        shuxin();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** 分类下标在礼物分类之内取该类礼物，最后一项是背包 */
    private void loadTab(int position) {
        currentGift = null;
        SPUtils.saveGiftClickPosition(activity, -1);
        // Positions past the last class fall on the extra knapsack tab; with no classes at all,
        // tab 0 is the knapsack.
        if (position < classList.size()) {
            isKnapsack = false;
            giftimpl.getGiftList(classList.get(position).getId());
        } else {
            isKnapsack = true;
            giftimpl.getGoodsList(roomId);
        }
    }

    @Override
    public void giftClass(List<GiftClassInfo.ObjBean> list) {
        classList.clear();
        if (list != null) classList.addAll(list);
        tabLayout.removeAllTabs();
        for (GiftClassInfo.ObjBean bean : classList) {
            // Tabs are added unselected, so adding them does not fire loadTab; the explicit select
            // below is what loads the first tab.
            tabLayout.addTab(tabLayout.newTab().setText(bean.getName()), false);
        }
        tabLayout.addTab(tabLayout.newTab().setText(R.string.str_gift_knapsack), false);
        TabLayout.Tab first = tabLayout.getTabAt(0);
        if (first != null) first.select();
    }

    @Override
    public void giftList(List<GiftListInfo.ObjBean> list) {
        giftList.clear();
        if (list != null) giftList.addAll(list);
        pageAdapters.clear();
        final List<View> pages = new ArrayList<>();
        // Ceiling division: 17 gifts give (17 + 7) / 8 = 3 pages holding 8, 8 and 1 gifts; an
        // empty list gives 0 pages.
        int pageCount = (giftList.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        for (int p = 0; p < pageCount; p++) {
            final int page = p;
            // The slice is copied into its own list because giftList is cleared on the next reply,
            // which would invalidate a subList view.
            final List<GiftListInfo.ObjBean> pageGifts = new ArrayList<>(giftList.subList(p * PAGE_SIZE, Math.min(giftList.size(), (p + 1) * PAGE_SIZE)));
            GridView gridView = (GridView) View.inflate(activity, R.layout.layout_trtc_gift_grid, null);
            // The last argument is 1 for pages built while the knapsack tab is open and 0
            // otherwise.
            final CustomGridViewAdapter adapter = new CustomGridViewAdapter(activity, pageGifts, -1, page, isKnapsack ? 1 : 0);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    currentGift = pageGifts.get(position);
                    SPUtils.saveGiftClickPosition(activity, -1);
                    // Only the tapped page keeps a highlighted index and every other page is reset
                    // to -1, so a single gift is marked across all pages.
                    for (int i = 0; i < pageAdapters.size(); i++) {
                        pageAdapters.get(i).setIndex(i == page ? position : -1);
                        pageAdapters.get(i).notifyDataSetChanged();
                    }
                }
            });
            pageAdapters.add(adapter);
            pages.add(gridView);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Pages are views built in advance, so instantiateItem only attaches the stored
                // view, destroyItem detaches it, and isViewFromObject compares by identity.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    @Override
    public void error() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_dtg_recharge) {
            dismiss();
            Intent intent = new Intent(activity, AlieRechargeActivity.class);
            // Closes the panel first, then opens recharge with the last known balance; before any
            // balance reply, peas is sent as "" and restmoney as 0.
            intent.putExtra("peas", peas != null ? peas : "");
            intent.putExtra("restmoney", restmoney);
            activity.startActivity(intent);
        } else if (id == R.id.tv_dtg_count) {
            // Wraps around: from x1314 (index 6) the next tap gives (6 + 1) % 7 = 0, back to x1.
            countIndex = (countIndex + 1) % COUNTS.length;
            tvCount.setText("x" + COUNTS[countIndex]);
        } else if (id == R.id.btn_dtg_send) {
            if (currentGift == null) {
                ToastUtils.showShort(activity.getString(R.string.str_gift_choose));
                return;
            }
            int count = COUNTS[countIndex];
            // Knapsack gifts are sent with price 0 and account "1"; no price is parsed for them.
            if (isKnapsack) {
                if (sendCallBack != null) sendCallBack.sendGift(currentGift, count, 0, "1");
                return;
            }
            // dou is the price of a single gift, and count is passed separately. For a VIP the
            // price is multiplied by the discount: a basic price of 100 with discount 0.8 gives
            // 80.
            double dou = Double.parseDouble(currentGift.getBasicPrice());
            if (AccountUtils.getIsVip() && currentGift.getDiscount() != null) {
                dou = dou * Double.parseDouble(currentGift.getDiscount());
            }
            // buyType "2" marks a paid gift, sent with account "-1"; all other gifts spend balance
            // and are sent with account "0".
            if ("2".equals(currentGift.getBuyType())) {
                if (sendCallBack != null) sendCallBack.sendGift(currentGift, count, dou, "-1");
            } else {
                if (sendCallBack != null) sendCallBack.sendGift(currentGift, count, dou, "0");
            }
        }
    }

    /** 刷新余额（豆）；送礼成功后调用，背包页同时刷新背包数量 */
    public void shuxin() {
        // tvBalance is null-checked below because this public method can run before showDialog has
        // bound the view.
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class)
                .getRestMoneyAndPeasById(RequestUtil.getHeaders());
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.optInt("status") == 200) {
                        JSONObject obj = json.optJSONObject("obj");
                        // Missing fields fall back to "0" peas and 0 rest money. A missing obj
                        // throws; the catch below handles it and the old values stay.
                        peas = obj.optString("peas", "0");
                        restmoney = obj.optDouble("restMoney", 0);
                        // Besides the label, the peas value is also stored through AccountUtils.
                        AccountUtils.setPeas(peas);
                        if (tvBalance != null) {
                            tvBalance.setText(NumberFormatUtil.getFormatStrTwo(peas));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        // This runs right after the balance request is sent, not after its reply, and reloads the
        // knapsack goods when that tab is open.
        if (isKnapsack) {
            giftimpl.getGoodsList(roomId);
        }
    }

    /** 付费礼物下单成功：关闭面板 */
    public void sendGiftResult() {
        dismiss();
    }

    public interface SendCallBack {
        void sendGift(GiftListInfo.ObjBean GiftListInfo, int count, double dou, String account);
    }
}
