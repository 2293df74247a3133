/*
 * Shows a bottom dialog where the user picks a gift from paged grids grouped under class tabs and
 * sends it through a host callback. Construction requests the gift classes; that response builds
 * the tabs and loads the first class, and each tab selection requests its class again. giftList
 * takes a gift list response and rebuilds the pager. showDialog inflates and binds the views and
 * fetches the balance, and the responses write into those views. A pick updates currentGift and
 * price; the send button hands both to SendCallBack, then either closes the dialog or shows a
 * combo animation or cooldown ring.
 */
package com.video.yx.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eralp.circleprogressview.CircleProgressView;
import com.eralp.circleprogressview.ProgressAnimationListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.http.ApiService;
import com.video.yx.live.activity.AlieRechargeActivity;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.mine.model.bean.respond.UserInfoResult;
import com.video.yx.news.activity.TosigninActivity;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.MyToast;
import com.video.yx.util.NumberFormatUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.SPUtils;
import com.video.yx.util.StringUtils;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.bean.Gift;
import com.video.yx.video.bean.GiftClassBean;
import com.video.yx.video.impl.GiftPresentImpl;
import com.video.yx.video.present.GiftView;
import com.video.yx.widget.CirclePageIndicator;
import com.video.yx.widget.CustomGrideView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Acts as the GiftView for its own GiftPresentImpl and as click listener for the recharge, open,
 * send and bottom-area views. All state lives in fields shared between the network callbacks, the
 * grid callbacks and the click handler.
 */
public class GiftDialog implements GiftView, View.OnClickListener {
    private Dialog dialog;
    private ViewPager mViewPager;
    private CirclePageIndicator mCirclePageIndicator;
    private TextView tvBalance, tvOpen, tvGiftTitle, tvGiftContent,tvRecharge;
    private RelativeLayout relativeLayout;
    private ImageView douIv;
    private LinearLayout allliwu;
    private ImageView batterImage;
    /**
     * Frame animation taken from batterImage's drawable in showDialog; it runs while a gift with
     * giftType 3 is being sent and is stopped by sendGiftResult.
     */
    private AnimationDrawable batterAnimate;
    private String viptype;
    /**
     * Quantity passed with the gift on send; only 1 is ever assigned to it in this class, here and
     * on each pick.
     */
    private int num = 1;
    /**
     * Set by totalPrice to num times the picked gift's basic price and handed to the callback on
     * send.
     */
    private double price;   // 总价
    private TextView btnSend;
    private SendCallBack sendCallBack;
    private int pageCount;
    private int pageSize = 8;
    private int curIndex = 0;
    /**
     * Sent as the request's type. With 1, sending closes the dialog at once; other values keep it
     * open with combo or cooldown feedback, and 2 also lets buyType 2 gifts show their
     * description.
     */
    private int type = 1;
    /**
     * The current class's gifts followed by blank placeholders that pad the count to a multiple of
     * 8; rebuilt on each successful giftList.
     */
    private List<Gift.ListBean> mList;
    /**
     * One page view per grid, in page order; the pager adapter serves these views directly.
     */
    private List<View> imageViewList;
    private Gift.ListBean currentGift;
    private GiftPresentImpl giftPresent;
    private List<CustomGrideView> grideList;
    private int index = 0;
    private GridLayoutManager layoutManager;
    private ViewPager.OnPageChangeListener pageChangeListener;

    private int buyType;
    private int giftType;
    /**
     * Guard for non-combo sends when type is not 1: false from a send until the cooldown ring
     * ends, which blocks further sends meanwhile.
     */
    private boolean isquan = true;
    private boolean isBatter = false;
    /**
     * Number of real gifts before padding; a value of 1 switches to the single-gift panel.
     */
    private int sizeli;
    private LinearLayout onliwu;
    private CircleProgressView circleProgressView;
    private TextView mingcheng;
    private TextView jiage;
    private LinearLayout layout;
    private ImageView touxiang;
    /**
     * Rest money from the last successful getUserInfo; stays 0.0 until then and is forwarded to
     * the recharge screen.
     */
    private double restmoney;

    //接收者的ID
    private String receiverUserid;
    /**
     * Peas balance from the last successful getUserInfo; null until then, in which case recharge
     * sends an empty string.
     */
    private String peas;
    private TabLayout tabLayout;
    private String[] tabStr;//tab数据
    private TextView selectTextView;
    private List<GiftClassBean.ListBean> mListBeans;
    private TextView meng;
    private int mSelectPagerPosition;//当前viewPager处于第几页
    /**
     * Empty unless given to the five-argument constructor; only a non-empty value is added to gift
     * list requests.
     */
    private String taskCode = "";
    private Activity activity;

    /**
     * Builds the empty lists, the bottom dialog and the presenter, then starts loading gift
     * classes; type stays 1 and no receiver or vip type is set.
     */
    public GiftDialog(Activity activity) {
        this.activity = activity;
        mList = new ArrayList<>();
        imageViewList = new ArrayList<>();
        grideList = new ArrayList<>();
        dialog = new Dialog(activity, R.style.BottomDialog);
        giftPresent = new GiftPresentImpl(this);
        getGiftClass();
    }

    /**
     * Same setup with a vip type, mode and receiver id; the receiver id goes into every gift list
     * request.
     */
    public GiftDialog(Activity activity, String viptype, int type, String receiverUserid) {
        this.activity = activity;
        this.viptype = viptype;
        this.type = type;
        this.receiverUserid = receiverUserid;
        mList = new ArrayList<>();
        grideList = new ArrayList<>();
        imageViewList = new ArrayList<>();
        giftPresent = new GiftPresentImpl(this);
        dialog = new Dialog(activity, R.style.BottomDialog);
        getGiftClass();

    }

    /**
     * Adds a task code on top of the four-argument setup.
     */
    public GiftDialog(Activity activity, String viptype, int type, String receiverUserid, String taskCode) {
        this.taskCode = taskCode;
        this.activity = activity;
        this.viptype = viptype;
        this.type = type;
        this.receiverUserid = receiverUserid;
        mList = new ArrayList<>();
        imageViewList = new ArrayList<>();
        grideList = new ArrayList<>();
        dialog = new Dialog(activity, R.style.BottomDialog);
        giftPresent = new GiftPresentImpl(this);
        getGiftClass();

    }

    /**
     * Must be set before the send button is pressed, since onClick calls sendGift without a null
     * check.
     */
    public void setSendCallBack(SendCallBack sendCallBack) {
        this.sendCallBack = sendCallBack;
    }

    /**
     * Inflates a fresh layout on each call and rebinds every view field, so views from an earlier
     * call are replaced; class and gift responses write into whichever views are bound when they
     * arrive.
     */
    public void showDialog() {

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_gift, null);
        dialog.setContentView(view);
        //礼物
        mViewPager = (ViewPager) view.findViewById(R.id.viewpager);
        mCirclePageIndicator = (CirclePageIndicator) view.findViewById(R.id.bannerIndicator);
        tvRecharge = (TextView) view.findViewById(R.id.tv_recharge);
        tvOpen = (TextView) view.findViewById(R.id.tv_open);
        douIv = (ImageView) view.findViewById(R.id.gift_dou_iv);
        tvBalance = (TextView) view.findViewById(R.id.tv_balance);
        btnSend = (TextView) view.findViewById(R.id.btn_send);
        onliwu = (LinearLayout) view.findViewById(R.id.onliwu);
        allliwu = (LinearLayout) view.findViewById(R.id.allliwu);
        meng = (TextView) view.findViewById(R.id.meng);

        layout = (LinearLayout) view.findViewById(R.id.ll_gift_bottom);
        touxiang = (ImageView) view.findViewById(R.id.img);
        mingcheng = (TextView) view.findViewById(R.id.tv_name);
        jiage = (TextView) view.findViewById(R.id.tv_price);
        circleProgressView = (CircleProgressView) view.findViewById(R.id.circle_progress_view);

        batterImage = (ImageView) view.findViewById(R.id.img_loadanima);
        // Requires the layout's image to hold an AnimationDrawable, otherwise this cast throws.
        batterAnimate = (AnimationDrawable) batterImage.getDrawable();

        tvGiftTitle = (TextView) view.findViewById(R.id.tv_gift_title);
        tvGiftContent = (TextView) view.findViewById(R.id.tv_gift_content);
        relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_gift_description);

        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);

        layoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.HORIZONTAL, false);

        tvRecharge.setOnClickListener(this);
        tvOpen.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        layout.setOnClickListener(this);

        tvOpen.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvOpen.getPaint().setAntiAlias(true);//抗锯齿
        // The balance is fetched anew each time the dialog is shown.
        getUserInfo();

        // Stretches the content to the full screen width and anchors the window to the bottom with
        // the BottomDialog animations.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = activity.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(params);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Re-requests the user's info to refresh the balance; the views must already be bound by
     * showDialog.
     */
    public void shuxin() {
        getUserInfo();
    }



    /**
     * Posts the current user id as JSON to the personal info endpoint. On status 200 it stores the
     * peas balance through AccountUtils, shows it formatted in tvBalance and keeps peas and rest
     * money for the recharge screen.
     */
    private void getUserInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", AccountUtils.getUerId());
        Map<String, Object> data = RequestUtil.getRequestData(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(data));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).getPersonalInfo(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<UserInfoResult>() {
            @Override
            public void onSuccess(UserInfoResult userInfoResult) {
                try {
                    // Statuses 5002 to 5005 are dropped without a message; any other non-200
                    // status shows the server message.
                    if (StringUtils.equals(userInfoResult.getStatus(), "5002") ||
                            StringUtils.equals(userInfoResult.getStatus(), "5003") ||
                            StringUtils.equals(userInfoResult.getStatus(), "5004") ||
                            StringUtils.equals(userInfoResult.getStatus(), "5005")) {
                        return;
                    }
                    if (StringUtils.equals(userInfoResult.getStatus(), "200")) {
                        AccountUtils.setPeas(userInfoResult.getUser().getPeas());
                        tvBalance.setText(NumberFormatUtil.getFormatStrTwo(userInfoResult.getUser().getPeas()));
                        peas=userInfoResult.getUser().getPeas();
                        restmoney=userInfoResult.getUser().getRestMoney();
                    } else {
                        ToastUtils.showErrorCode(userInfoResult.getMsg());
                    }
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
    /**
     * Requests all gift classes with an otherwise empty payload; on status 200 it makes one tab
     * per kept class, registers the tab listener and loads the first class's gifts.
     */
    private void getGiftClass() {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> data = RequestUtil.getRequestData(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(data));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).selectGiftClass(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<GiftClassBean>() {
            @Override
            public void onSuccess(GiftClassBean bean) {
                try {
                    if (bean.getStatus().equals("200")) {

                        List<String> stringList=new ArrayList<String>();
                        List<GiftClassBean.ListBean> tabBeans = new ArrayList<>();
                        for (int i=0;i<bean.getList().size();i++){
                            // Classes whose name equals the gift_love string are left out of both
                            // the tab titles and tabBeans, so the two lists stay in the same
                            // order.
                            if (!bean.getList().get(i).getName().equals(activity.getResources().getString(R.string.gift_love))){
                                stringList.add(bean.getList().get(i).getName());
                                tabBeans.add(bean.getList().get(i));
                            }
                        }


                        tabStr =stringList.toArray(new String[stringList.size()]);

                        for (int i = 0; i < tabStr.length; i++) {
                            tabLayout.addTab(tabLayout.newTab());
                            // Each tab gets the custom view that makeTabView builds for its index
                            // in tabStr.
                            tabLayout.getTabAt(i).setCustomView(makeTabView(i));//设置自定义布局
                        }
                        // Registered after the tabs are built; the first class is then loaded by
                        // the explicit call below rather than through the listener.
                        initClick();
                        // mListBeans keeps only the classes that have a tab.
                        // Tab positions and the first load both index into it.
                        mListBeans = tabBeans;
                        // Throws if every class was filtered out; the catch below then only prints
                        // it.
                        getGiftdata(mListBeans.get(0).getId());

                    } else {
                        ToastUtils.showErrorCode(bean.getMsg());
                    }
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

    /**
     * On status 200 it replaces mList, the pages and the grid list, marks only the first gift
     * checked, pads to full pages, selects and prices the first gift and rebuilds the pager.
     * Status 204 only shows a toast; any other status shows a failure toast and closes the dialog.
     */
    @Override
    public void giftList(Gift gift) {
        switch (gift.getStatus()) {
            case "200":
                mList.clear();
                imageViewList.clear();
                grideList.clear();
                mList.addAll(gift.getList());
                sizeli = mList.size();
                for (int i = 0; i < mList.size(); i++) {
                    // Real gifts are flagged with banner "0" and padding entries below with "1";
                    // since mList holds the same objects as gift.getList(), the grids built from
                    // that list see these flags and the checked state.
                    mList.get(i).setBanner("0");
                    if (i == 0) {
                        mList.get(i).setChecked(true);
                    } else {
                        mList.get(i).setChecked(false);
                    }
                }
                // 补齐空位，使每页满 8 个
                int yushu = 8 - mList.size() % 8;
                // Example: 11 gifts give 11 % 8 = 3 and yushu 5, so 5 blanks make 16; 8 gifts give
                // yushu 8, which this test rejects, so nothing is added.
                if (yushu % 8 != 0) {
                    for (int i = 0; i < yushu; i++) {
                        Gift.ListBean listBean = new Gift.ListBean();
                        listBean.setBanner("1");
                        listBean.setBuyType(1);
                        listBean.setChecked(false);
                        mList.add(listBean);
                    }
                }
                if (mList != null && mList.size() > 0) {
                    currentGift = mList.get(0);  // 默认选中第一个
                }
                // giftType follows the default pick, and totalPrice then prices one unit of it.
                giftType = currentGift.getBuyType();
                totalPrice(num);

                // With exactly one real gift, a panel with its name, price and icon replaces the
                // grid area.
                if (sizeli == 1) {
                    onliwu.setVisibility(View.VISIBLE);
                    allliwu.setVisibility(View.GONE);
                    mingcheng.setText(currentGift.getName());
                    jiage.setText(currentGift.getBasicPrice());
                    GlideUtil.setImgUrl(activity, currentGift.getIconUrl(), touxiang);
                } else {
                    onliwu.setVisibility(View.GONE);
                    allliwu.setVisibility(View.VISIBLE);
                }


                if (gift != null && gift.getList() != null && gift.getList().size() > 0) {
                    SPUtils.saveGiftClickPosition(activity, 0);
                    // Page count is (n - 1) / 8 + 1 over the real gifts: 8 gives 1 page, 9 and 11
                    // give 2; each page index becomes that grid's type.
                    for (int i = 0; i < ((gift.getList().size() - 1) / 8 + 1); i++) {
                        initGrideView(i, gift.getList());
                    }
                    // A new adapter is set on every load so the pager reflects the rebuilt
                    // imageViewList.
                    GiftPageAdapter pagerAdapter = new GiftPageAdapter();
                    mViewPager.setAdapter(pagerAdapter);
                    mCirclePageIndicator.setViewPager(mViewPager);
                }
                break;
            case "204":
                MyToast.show(activity, "");
                break;
            default:
                MyToast.show(activity, APP.getContext().getString(R.string.str_view_lb_fail));
                dialog.dismiss();
                break;
        }
    }

    /**
     * Builds one grid page for page index type over the full real gift list, re-registers the
     * shared page listener and wires the pick callback; the page view is appended to
     * imageViewList, so calls must go in page order.
     */
    private void initGrideView(int type, List<Gift.ListBean> gifts) {

        final CustomGrideView customGrideView = new CustomGrideView(activity, gifts, type);
        grideList.add(customGrideView);

        // One listener on the shared ViewPager serves all grid pages; each new grid replaces it.
        // On a page change, it clears the adapters of all grids except the one whose page holds
        // the last picked gift (mSelectPagerPosition).
        if (pageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                for (CustomGrideView grideView : grideList) {
                    if (grideView != null && grideView.getType() != mSelectPagerPosition) {
                        grideView.clearAdapter();
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        mViewPager.addOnPageChangeListener(pageChangeListener);

        // A pick resets the quantity to 1, makes the bean current, shows its description when it
        // has content and recomputes the price.
        customGrideView.setOnGiftSelectCallBack(new CustomGrideView.EffectGiftCallBack() {
            @Override
            public void effectGiftId(Gift.ListBean bean, int type) {
                SPUtils.saveGiftClickPosition(activity, 1);
                mSelectPagerPosition = type;
                num = 1;
                currentGift = bean;
                if (bean.getContent() != null) {
                    setGiftContent(bean);
                }
                totalPrice(num);
            }
        });
        imageViewList.add(customGrideView.getViews(type));
    }

    @Override
    public void error(String error) {
        Log.i("gift", error);
    }

    /**
     * Recharge and open each launch another screen and close the dialog; the bottom area only
     * closes it.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge:
                dialog.dismiss();
                Intent alie = new Intent(activity, AlieRechargeActivity.class);
                // peas is still null if the balance request has not succeeded yet; an empty string
                // is sent then.
                alie.putExtra("peas", peas != null ? peas : "");
                alie.putExtra("restmoney",restmoney);
                activity.startActivity(alie);

                break;
            case R.id.tv_open:
                Intent intent = new Intent();
                intent.putExtra("from", "noble");
                intent.setClass(activity, TosigninActivity.class);
                activity.startActivity(intent);
                dialog.dismiss();
                break;
            case R.id.btn_send:
                // Only a picked gift with a name is sent, so padding entries, which get no name
                // here, never reach the callback.
                if (currentGift != null && !TextUtils.isEmpty(currentGift.getName())) {
                    if (type == 1) {
                        sendCallBack.sendGift(currentGift, num, price);
                        dialog.dismiss();
                    } else {
                        // giftType 3 gifts start the combo animation and send on every click;
                        // sendGiftResult stops the animation.
                        if (currentGift.getGiftType() == 3) {
                            batterImage.setVisibility(View.VISIBLE);
                            batterAnimate.start();
                            if (mList != null && mList.size() > 0) {
                                sendCallBack.sendGift(currentGift, num, price);
                            }
                        } else {
                            // Other gifts are sent once per cooldown: the mask and a 2000 ms
                            // progress ring appear, and isquan turns true again only when the
                            // ring's animation ends.
                            if (isquan) {
                                isquan = false;
                                meng.setVisibility(View.VISIBLE);
                                zhaozi();
                                sendCallBack.sendGift(currentGift, num, price);
                            }
                        }
                    }
                }
                break;
            case R.id.ll_gift_bottom:
                dialog.dismiss();
                break;
        }

    }

    /**
     * Restarts the cooldown ring at 0 and animates it to 100 over 2000 ms from a 275° start angle;
     * the end listener hides the ring and mask and re-enables sending.
     */
    private void zhaozi() {
        circleProgressView.setProgress(0.0f);
        circleProgressView.setVisibility(View.VISIBLE);
        circleProgressView.setTextEnabled(false);
        circleProgressView.setInterpolator(new AccelerateDecelerateInterpolator());
        circleProgressView.setStartAngle(275f);
        circleProgressView.setProgressWithAnimation(100.0f, 2000);
        circleProgressView.addAnimationListener(new ProgressAnimationListener() {
            @Override
            public void onValueChanged(float v) {
            }

            @Override
            public void onAnimationEnd() {
                circleProgressView.setVisibility(View.GONE);
                meng.setVisibility(View.GONE);
                isquan = true;
            }
        });
    }

    /**
     * Implemented by the host to perform the send; receives the picked gift, the quantity and num
     * times its basic price.
     */
    public interface SendCallBack {
        void sendGift(Gift.ListBean giftBean, int num, double price);
    }

    /**
     * 连击礼物发送完成后停止连击动画
     */
    public void sendGiftResult() {
        // Requires a current gift; only giftType 3 sends have an animation to stop.
        if (currentGift.getGiftType() == 3) {
            isBatter = true;
            batterAnimate.stop();
            batterImage.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves price unchanged when the gift has no basic price. Example: num 1 with "5.5" gives
     * 5.5, num 3 would give 16.5; a non-numeric price makes parseDouble throw.
     */
    private void totalPrice(int num) {
        if (currentGift.getBasicPrice() != null) {
            price = num * (Double.parseDouble(currentGift.getBasicPrice()));
        }
    }

    /**
     * For buyType 1 only a gift with one fixed name shows the description panel; for buyType 2 the
     * panel shows only when type is 2. Any other buy type leaves the panel as it was.
     */
    private void setGiftContent(Gift.ListBean bean) {
        int buyType = bean.getBuyType();
        switch (buyType) {
            case 1:
                relativeLayout.setVisibility(View.GONE);
                if (bean.getName() != null) {
                    if (bean.getName().equals("阅享女神")) {
                        relativeLayout.setVisibility(View.VISIBLE);
                        tvGiftTitle.setText(bean.getName());
                        tvGiftContent.setText(Html.fromHtml(bean.getContent()));   //有格式需转换
                    } else {
                        relativeLayout.setVisibility(View.GONE);
                    }
                }
                break;
            case 2:
                relativeLayout.setVisibility(View.GONE);
                if (type == 1) {
                    relativeLayout.setVisibility(View.GONE);
                }
                if (type == 2) {
                    relativeLayout.setVisibility(View.VISIBLE);
                    if (bean.getName() != null) {
                        relativeLayout.setVisibility(View.VISIBLE);
                        tvGiftTitle.setText(bean.getName());
                        tvGiftContent.setText(Html.fromHtml(bean.getContent()));
                    }
                }
                break;
        }

    }

    /**
     * Does nothing once the activity is destroyed, so no dismiss runs against a window whose
     * activity is gone; otherwise it closes only a showing dialog.
     */
    public void dismissDialog() {
        if (activity.isDestroyed()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * Serves the prebuilt pages in imageViewList; each page view is its own key object, hence the
     * identity check in isViewFromObject.
     */
    class GiftPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageViewList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view is added as-is, so a page view must not already be attached to another
            // parent.
            View localView = imageViewList.get(position);
            container.addView(localView);
            return localView;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

    }


    /**
     * 绘制TAB样式
     *
     * @param position tab 下标
     * @return tab 的自定义布局
     */
    private View makeTabView(int position) {
        // The tab titled 热门 gets the hot icon and red text; every other tab gets grey text with
        // the icon hidden.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_tab_icon_left, null);
        selectTextView = (TextView) view.findViewById(R.id.textview);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
        selectTextView.setText(tabStr[position]);
        if (tabStr[position].equals("热门")) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.gift_icon_hot);
            selectTextView.setTextColor(activity.getResources().getColor(R.color.color_ED5151));
        } else {
            selectTextView.setTextColor(activity.getResources().getColor(R.color.color_999999));
            imageView.setVisibility(View.GONE);
        }
        return view;
    }


    private void initClick() {

        // Selecting a tab turns its text red and loads the class at the same position in
        // mListBeans, while unselecting turns it grey; the size check skips positions with no
        // class.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e("onTabSelected", "---------" + tab.getPosition());
                View customView = tab.getCustomView();
                TextView selectTextView2 = (TextView) customView.findViewById(R.id.textview);
                selectTextView2.setTextColor(activity.getResources().getColor(R.color.color_ED5151));
                if (mListBeans != null && mListBeans.size() > tab.getPosition()) {
                    getGiftdata(mListBeans.get(tab.getPosition()).getId());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView selectTextView2 = (TextView) customView.findViewById(R.id.textview);
                selectTextView2.setTextColor(activity.getResources().getColor(R.color.color_999999));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

        });
    }

    /**
     * Requests one class's gifts with buyType fixed at 1, the dialog's type, the current user as
     * sender and the receiver id, and passes the data to the presenter built with this dialog as
     * its view.
     */
    public void getGiftdata(String classid) {
        Map<String, Object> map = new HashMap<>();
        map.put("buyType", 1);
        map.put("type", type);
        map.put("classId", classid);
        map.put("sender", AccountUtils.getUerId());
        map.put("receiverUserid", receiverUserid);

        if (!TextUtils.isEmpty(taskCode)) {
            map.put("taskCode", taskCode);
        }

        Map<String, Object> data = RequestUtil.getRequestData(map);
        giftPresent.getGiftList(data, activity);
    }
}
