/*
 * Runs the detail page of one library book, identified by the "bookId" intent extra. It loads, in
 * parallel, the book's detail (title, cover, labels, collect state), its counts (reads, collects,
 * remaining copies, comments), a "guess you like" grid and a comment list, and reloads these on
 * pull-to-refresh, on resume and on a new intent. Click handlers cover collecting, sharing, the
 * related video, booking for a baby and posting or liking comments. Server replies are applied
 * straight to the views and to shared fields: bookId, page, commentNum, the comments list and the
 * reply-target fields (type, pos, postwo and the beComments ids), which the comment click
 * listeners set before a reply is sent. Login-gated actions open the login flow instead when no
 * user is logged in.
 */
package com.video.yx.edu.user.tsg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.bean.MessageEventObj;
import com.video.yx.edu.user.inner.TSGHomeItemClickInterface;
import com.video.yx.edu.user.tsg.TsgApiService;
import com.video.yx.edu.user.tsg.WebAddress;
import com.video.yx.edu.user.tsg.adapter.HotRecommendAdapter;
import com.video.yx.edu.user.tsg.callback.ShuJiaHttpCallback;
import com.video.yx.edu.user.tsg.impl.ShuJiaBookImpl;
import com.video.yx.edu.user.tsg.mine.BabyActivity;
import com.video.yx.edu.user.tsg.mode.BabyList;
import com.video.yx.edu.user.tsg.mode.BookVideoInfo;
import com.video.yx.edu.user.tsg.mode.ClassifyListBean;
import com.video.yx.edu.user.tsg.mode.DetailBean;
import com.video.yx.edu.user.tsg.mode.DetailJiBenBean;
import com.video.yx.edu.user.tsg.mode.DetailLabelBean;
import com.video.yx.edu.user.tsg.view.ExpandTextview.ExpandTextView;
import com.video.yx.edu.user.tsg.view.TSGLineTextView;
import com.video.yx.edu.user.tsg.view.TsgCommendDialog;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.newlive.util.LKAppUtil;
import com.video.yx.newlive.util.LKScreenUtil;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.LKPrefUtil;
import com.video.yx.util.LoginUtils;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.SpaceItemDecoration;
import com.video.yx.util.ToastUtils;
import com.video.yx.video.adapter.CommendNewAdapter;
import com.video.yx.video.base.CommendNew;
import com.video.yx.video.base.CommendNewTwo;
import com.video.yx.video.base.PushCommend;
import com.video.yx.video.base.PushCommendTwo;
import com.video.yx.video.base.Zan;
import com.video.yx.view.ShareProductDialog;

import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图书馆详情页
 */
public class TSGDetailActivity extends BaseActivity implements OnRefreshListener, TSGHomeItemClickInterface {

    /**
     * Pull-to-refresh container; initListener turns off load-more, so only a pull-down refresh
     * triggers onRefresh, and every loader calls stopRefresh when its reply arrives.
     */
    @BindView(R.id.srl_aetD_refreshLayout)
    SmartRefreshLayout srlAetDRefreshLayout;

    //详情相关IDS
    @BindView(R.id.iv_letD_img)
    ImageView ivLetDImg;
    @BindView(R.id.tv_letD_title)
    TextView tvLetDTitle;
    @BindView(R.id.tv_letD_desc)
    TextView tvLetDDesc;
    @BindView(R.id.tv_letD_collectNum)
    TextView tvLetDCollectNum;
    @BindView(R.id.tv_letD_readNum)
    TextView tvLetDReadNum;
    @BindView(R.id.tv_letD_syNum)
    TextView tvLetDSyNum;
    @BindView(R.id.iv_letD_collect)
    ImageView ivLetDCollect;
    /**
     * Label row under the title; getBookDetailById fills it from the book's label list, and the
     * click listener set in initListener opens the label's category page.
     */
    @BindView(R.id.ttv_letD_autoView)
    TSGLineTextView ttvLetDAutoView;
    @BindView(R.id.etv_txt_content)
    ExpandTextView etvTxtContent;


    //猜你喜欢的几个view ids
    @BindView(R.id.rcv_aetD_guessLike)
    RecyclerView rcvAetDGuessLike;

    @BindView(R.id.iv_letD_hb)
    ImageView ivLetDHb;                  //红包 点击进入 图书视频界面

    /**
     * Adapter of the guess-you-like grid; it is built over mList, so getGuessLikeById changes
     * mList in place and then notifies this adapter instead of building a new one.
     */
    private HotRecommendAdapter guessLikeAdapter;
    private List<ClassifyListBean.ObjBean> mList;

    @BindView(R.id.nsv_aetD_scrollView)
    NestedScrollView nestedScrollView;

    @BindView(R.id.tv_aetD_commentNum)
    TextView tvAetDCommentNum; //评论数量

    @BindView(R.id.tv_letD_yuYue)
    TextView tvLetDYuYue;//预约

    /**
     * Id of the book on show, taken from the intent in initView and replaced in onNewIntent; it is
     * passed to every request and to every page started from here, and may be null if the extra is
     * absent.
     */
    private String bookId;
    /**
     * Page index for the guess-you-like and top-level comment requests; it is set to 1 at startup,
     * on refresh and on a new intent, and a page-1 reply replaces its list instead of appending.
     */
    private int page = 1;

    /**
     * Holds the body of the last successful count reply from getNumData; it is replaced only when
     * the status is 200 and the object is non-null.
     */
    private DetailJiBenBean.ObjBean jiBenBeanObj;//获取基本信息bean
    /**
     * These three are filled by getBookDetailById and read by the share dialog, so they stay null
     * until the first detail reply arrives.
     */
    private String shareImgUrl;  //分享用的图片Url地址
    private String shareTitle;    //分享标题
    private String shareDesc;     //分享描述
    
    /**
     * Sets up the page and fires the first round of requests: detail, counts, guess-you-like and
     * comments. The introduction text view gets the screen width minus 36 dp; for example, if
     * dp2px(36) gives 108 on a 1080-pixel screen, the width is 972 pixels.
     */
    @Override
    protected void initView() {
        int dp36 = LKScreenUtil.dp2px(36.0f);
        int widthTsgView = LKScreenUtil.getScreenWidth() - dp36;
        //图书简介设置宽度
        etvTxtContent.initWidth(widthTsgView);

        //首页下方热门推荐
        initHotRecycleView();

        //获取bookId
        Intent intent = getIntent();
        // Read before any request below, because each of them sends this id.
        bookId = intent.getStringExtra("bookId");

        //查同一本图书的ID详情 介绍借阅量，收藏量等
        getBookDetailById(bookId);
        //根据绘本主键id查询详情表 阅读量、评论数、分值
        getNumData(bookId);
        //获取猜你喜欢的数据。
        getGuessLikeById(bookId, page);
        //页面下部的评论列表数据
        setCommendData();
    }

    /**
     * Views are bound only after super.onCreate, then the status bar is set to dark icons with
     * keyboard handling off.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        //状态栏和底部导航栏
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).init();
    }
    
    /**
     * Detail and counts are fetched again each time the page returns to the front, so the collect
     * state and the numbers follow changes made on other screens, for example after logging in.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //查同一本图书的ID详情 介绍借阅量，收藏量等
        getBookDetailById(bookId);
        //根据绘本主键id查询详情表 阅读量、评论数、分值
        getNumData(bookId);
    }

    /**
     * Reuses this instance for another book. Only the guess-you-like grid and the comments are
     * reloaded here; the detail and the counts follow in onResume, which Android calls after
     * onNewIntent and which then reads the new bookId.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            bookId = intent.getStringExtra("bookId");
            Log.e("TSGDetail", "resultOnNewIntent数据==" + bookId);
            //接口
            page = 1;
            getGuessLikeById(bookId, page);
            
            setCommendData();
            
            //修改滚动view位置！不然还是上次的位置。
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    nestedScrollView.scrollTo(0, 0);
                }
            }, 50);
        }
    }

    /**
     * Wires the refresh callback, turns off load-more and routes label clicks to the category
     * page.
     */
    @Override
    protected void initListener() {
        //刷新监听
        srlAetDRefreshLayout.setOnRefreshListener(this);
        //此时禁权加载
        srlAetDRefreshLayout.setEnableLoadMore(false);
        // Each label opens ClassifyEntryActivity, with the label's name as "title" and its id as
        // "bookLabelId".
        ttvLetDAutoView.setTvOnClick(new TSGLineTextView.TVOnClick() {
            @Override
            public void onStringTVClick(DetailLabelBean bean) {
                //跳转分类列表Ids  传递ID跳转到分类详情界面
                Intent intent = new Intent();
                intent.setClass(TSGDetailActivity.this, ClassifyEntryActivity.class);
                intent.putExtra("title", bean.getLabelName());
                intent.putExtra("bookLabelId", bean.getLabelId());
                startActivity(intent);
            }
        });
    }
    
    /**
     * One handler for all the page's buttons, keyed on the view id. Share, the video button,
     * collect and booking need a logged-in user, and open the login flow otherwise; back, the
     * guide, more guesses and all comments work without login.
     */
    @OnClick({R.id.iv_aetD_back, R.id.iv_aetD_share, R.id.iv_letD_hb,
            R.id.ll_letD_gongLve, R.id.tv_aetD_guessLieMore, R.id.tv_aetD_allComment, R.id.tv_letD_yuYue,
            R.id.ll_letD_collect})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_aetD_back:
                finish();
                break;
            case R.id.iv_aetD_share:
                if (LoginUtils.isLogin()) {
                    //分享功能
                    String shareBookURL = WebAddress.SHARE_BOOK_URL + "?bookId=" + bookId;
                    ShareProductDialog dialog = new ShareProductDialog(this, shareTitle, shareDesc, shareBookURL, shareImgUrl);
                    dialog.showDialog();
                } else {
                    LoginUtils.showLogin(this);
                }
                break;
            case R.id.iv_letD_hb:
                //如果用户已进行登录操作，点击按钮进行判断，检查改图书是否有相关视频。
                if (LoginUtils.isLogin()) {
                    getVideoInfoById(bookId);
                } else {
                    LoginUtils.showLogin(this);
                }
                break;
            case R.id.ll_letD_collect:
                //收藏与取消收藏
                if (LoginUtils.isLogin()) {
                    // The selected state of the heart icon mirrors whether the user has collected
                    // the book. It is set by getBookDetailById and by the two callbacks below, and
                    // decides whether this tap removes or adds the collection.
                    if (ivLetDCollect.isSelected()) {
                        //取消收藏
                        new ShuJiaBookImpl(new ShuJiaHttpCallback() {
                            @Override
                            public void httpSuccess(String data) {
                                try {
                                    JSONObject jsonObject = new JSONObject(data);
                                    String status = jsonObject.optString("status");
                                    if ("200".equals(status)) {
                                        ToastUtils.showShort("取消收藏成功");
                                        ivLetDCollect.setSelected(false);
                                        // The count is adjusted locally instead of reloaded. A
                                        // label that carries the "W" suffix of the 10000-unit
                                        // format is kept as it is, since a change of one does
                                        // not show in it.
                                        String trim = tvLetDCollectNum.getText().toString().trim();
                                        if (trim.contains("W")) {
                                            return;
                                        }
                                        // Shown when the current label is not numeric, so a text
                                        // the check rejects becomes "0".
                                        String content = "0";
                                        if (LKAppUtil.getInstance().isNumeric(trim)) {
                                            int oldNum = Integer.parseInt(trim);
                                            // Example: the label "10002" gives oldNum 10002; 10001
                                            // is above 10000, so (10002 − 1) / 10000 = 1.0001 is
                                            // formatted with ".0" as "1.0", shown as "1.0W".
                                            if (oldNum - 1 > 10000) {
                                                DecimalFormat df = new DecimalFormat(".0");
                                                float fix = 1.0f;
                                                float num = (oldNum - fix) / 10000;
                                                content = df.format(num) + "W";
                                            } else {
                                                // The count is clamped at zero, so a label of "0"
                                                // stays "0" instead of becoming -1.
                                                oldNum = oldNum - 1 < 0 ? 0 : oldNum - 1;
                                                content = String.valueOf(oldNum);
                                            }
                                        }
                                        tvLetDCollectNum.setText(content);
                                    } else {
                                        ToastUtils.showShort(jsonObject.optString("msg"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).delCollectHttp(bookId);
                    } else {
                        //添加收藏
                        new ShuJiaBookImpl(new ShuJiaHttpCallback() {
                            @Override
                            public void httpSuccess(String data) {
                                try {
                                    JSONObject jsonObject = new JSONObject(data);
                                    String status = jsonObject.optString("status");
                                    if ("200".equals(status)) {
                                        ToastUtils.showShort("收藏成功");
                                        ivLetDCollect.setSelected(true);
                                        //收藏数量改变！
                                        String trim = tvLetDCollectNum.getText().toString().trim();
                                        if (trim.contains("W")) {
                                            return;
                                        }
                                        String content = "0";
                                        if (LKAppUtil.getInstance().isNumeric(trim)) {
                                            int oldNum = Integer.parseInt(trim);
                                            // Example: the label "10001" gives 10002, above 10000,
                                            // so (10001 + 1) / 10000 = 1.0002 becomes "1.0W"; from
                                            // "9999" the result 10000 is not above the limit and
                                            // shows as "10000".
                                            if (oldNum + 1 > 10000) {
                                                DecimalFormat df = new DecimalFormat(".0");
                                                float fix = 1.0f;
                                                float num = (oldNum + fix) / 10000;
                                                content = df.format(num) + "W";
                                            } else {
                                                // Keeps the shown count from going negative.
                                                oldNum = oldNum + 1 < 0 ? 0 : oldNum + 1;
                                                content = String.valueOf(oldNum);
                                            }
                                        }
                                        tvLetDCollectNum.setText(content);
                                    } else {
                                        ToastUtils.showShort(jsonObject.optString("msg"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).addCollectHttp(bookId);
                    }
                } else {
                    LoginUtils.showLogin(this);
                }
                break;
            case R.id.ll_letD_gongLve:
                //借阅攻略
                Intent gongLve = new Intent();
                gongLve.setClass(this, GongLveActivity.class);
                gongLve.putExtra("bookId", bookId);
                gongLve.putExtra("bookTitle", tvLetDTitle.getText().toString());
                startActivity(gongLve);
                break;
            case R.id.tv_aetD_guessLieMore:
                //猜你喜欢更多捏
                Intent guessMore = new Intent();
                // The book id is passed under the "bookLabelId" key that GuessLikeActivity reads.
                guessMore.putExtra("bookLabelId", bookId);
                guessMore.setClass(this, GuessLikeActivity.class);
                startActivity(guessMore);
                break;
            case R.id.tv_aetD_allComment:
                //查询所有的评论 评论输入框点击弹框查看所有评论
                TsgCommendDialog dialog = new TsgCommendDialog(this, bookId, 0);
                dialog.setCallBack(new TsgCommendDialog.CallBack() {
                    @Override
                    public void sendMsg(String content) {
                        Log.e("TSGDetail", "result==发布的评论数据-------------------00000");
                        //输入评论之后发送的。
                        commentNum = commentNum + 1;
                        tvAetDCommentNum.setText("(" + commentNum + "条评论)");
                    }
                });
                dialog.showDialog();
                break;
            case R.id.tv_letD_yuYue:
                //预约
                if (LoginUtils.isLogin()) {
                    // The loading view opened here is closed by each callback of getBabyListData:
                    // success, failure and completion.
                    getLoading().showLoading();
                    getBabyListData();
                } else {
                    LoginUtils.showLogin(this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edu_tsg_detail;
    }

    /**
     * Pull-down refresh: returns to page 1 and reloads all four parts. Comments are reloaded with
     * GetPinglunList directly, whatever value from holds.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //刷新数据
        page = 1;
        //查同一本图书的ID详情 介绍借阅量，收藏量等
        getBookDetailById(bookId);
        //根据绘本主键id查询详情表 阅读量、评论数、分值
        getNumData(bookId);
        //获取猜你喜欢的数据。
        getGuessLikeById(bookId, page);
        //页面下部评论列表数据刷新
        GetPinglunList();
    }

    //首页下方热门推荐
    private void initHotRecycleView() {
        // mList is created here, before the adapter that holds it, so the guess-you-like reply
        // always has a list to fill. The grid has three columns with a spacing of 15 between
        // items.
        mList = new ArrayList<>();
        SpaceItemDecoration decoration = new SpaceItemDecoration(15);
        rcvAetDGuessLike.addItemDecoration(decoration);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rcvAetDGuessLike.setLayoutManager(layoutManager);
        guessLikeAdapter = new HotRecommendAdapter(this, mList);
        rcvAetDGuessLike.setAdapter(guessLikeAdapter);
        guessLikeAdapter.setOnItemClickListener(this);
    }

    //根据绘本主键id查询详情表 阅读量、评论数、分值
    private int commentNum = 0;

    /**
     * Fetches the read count, collect count, remaining copies and comment count for the book. The
     * saved baby's kindergarten id is sent along, or "" when no baby is saved.
     */
    private void getNumData(final String bookId) {
        String kindergartenId = "";
        // The baby chosen for booking is kept under "babyInfo" in preferences; the null check
        // covers the case where nothing usable is stored.
        BabyList.ObjBean object = (BabyList.ObjBean) LKPrefUtil.getObject("babyInfo", new BabyList.ObjBean());
        if (object != null) {
            kindergartenId = object.getKindergartenId();
        }

        final Observable bookAffixByBookId = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class).getBookAffixByBookId(RequestUtil.getHeaders(), bookId, kindergartenId);
        HttpManager.get().subscriber(bookAffixByBookId, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String data) {
                Log.e("TSGDetail", "根据图书主键查询阅读量，评论数，分值，剩余本书==" + data);
                try {
                    //停止刷新
                    stopRefresh();
                    Gson gson = new Gson();
                    DetailJiBenBean detailJiBenBean = gson.fromJson(data, DetailJiBenBean.class);
                    if (detailJiBenBean != null && detailJiBenBean.getStatus() == 200) {
                        if (detailJiBenBean.getObj() != null) {
                            jiBenBeanObj = detailJiBenBean.getObj();
                        } else {
                            return;
                        }
                        if (jiBenBeanObj == null) return;
                        String readNo = jiBenBeanObj.getReadNo();
                        String readString = "0";
                        // Counts above 10000 are shown in units of 10000 with one decimal; for
                        // example, 12345 gives 1.2345, formatted as "1.2W". Counts up to 10000,
                        // and 10000 itself, are shown whole, and a value that is not numeric shows
                        // "0".
                        if (LKAppUtil.getInstance().isNumeric(readNo)) {
                            int i = Integer.parseInt(readNo);
                            if (i > 10000) {
                                DecimalFormat df = new DecimalFormat(".0");
                                float v = (float) i / 10000;
                                String s = df.format(v);
                                readString = s + "W";
                            } else {
                                readString = i + "";
                            }
                        }
                        //设置收藏的数量，图书阅读量！
                        //设置收藏数量
                        String collectNo = jiBenBeanObj.getCollectNo();
                        String collectNoString = "0";
                        if (LKAppUtil.getInstance().isNumeric(collectNo)) {
                            int i = Integer.parseInt(collectNo);
                            if (i > 10000) {
                                DecimalFormat df = new DecimalFormat(".0");
                                float v = (float) i / 10000;
                                String s = df.format(v);
                                collectNoString = s + "W";
                            } else {
                                collectNoString = i + "";
                            }
                        }
                        
                        tvLetDCollectNum.setText(collectNoString);
                        tvLetDReadNum.setText(readString);
                        //设置剩余本书
                        tvLetDSyNum.setText("剩余" + jiBenBeanObj.getRemainingBooks() + "本");
                        
                        //设置评论数量
                        tvAetDCommentNum.setText("(" + jiBenBeanObj.getComment() + "条评论)");
                        String comment = jiBenBeanObj.getComment();
                        if (LKAppUtil.getInstance().isNumeric(comment)) {
                            commentNum = Integer.parseInt(comment);
                        } else {
                            commentNum = 0;
                        }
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

    //查同一本图书的ID详情 介绍借阅量，收藏量等
    private void getBookDetailById(final String bookId) {
        String babyId = "";
        String kindergartenId = "";
        BabyList.ObjBean object = (BabyList.ObjBean) LKPrefUtil.getObject("babyInfo", new BabyList.ObjBean());
        if (object != null) {
            babyId = object.getBabyId();
            kindergartenId = object.getKindergartenId();
        }

        final Observable bookManageById = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class).getBookManageById(RequestUtil.getHeaders(), bookId, babyId, kindergartenId);
        HttpManager.get().subscriber(bookManageById, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String data) {
                Log.e("TSGDetail", "详情接口数据==" + data);
                try {
                    //停止刷新
                    stopRefresh();
                    Gson gson = new Gson();
                    DetailBean detailBean = gson.fromJson(data, DetailBean.class);
                    if (detailBean != null && detailBean.getStatus() == 200) {
                        if (detailBean != null && detailBean.getObj() != null) {
                            DetailBean.ObjBean obj = detailBean.getObj();
                            
                            tvLetDTitle.setText(obj.getName());
                            tvLetDDesc.setText(obj.getPublishing());
                            etvTxtContent.setCloseText(obj.getIntroduction());
                            //此时用户是否收藏了当前图书
                            if ("1".equals(obj.getIsCollect())) {
                                ivLetDCollect.setSelected(true);
                            } else {
                                ivLetDCollect.setSelected(false);
                            }

                            String coverUrl = obj.getCoverUrl();
                            if (!TextUtils.isEmpty(coverUrl)) {
                                if (coverUrl.startsWith("http://") || coverUrl.startsWith("https://")) {
                                    coverUrl = obj.getCoverUrl();
                                } else {
                                    coverUrl = "http://pic.cdn.example/cover/" + obj.getCoverUrl();
                                }
                            } else {
                                coverUrl = "";
                            }

                            // The share dialog reuses the cover address built above, with the book
                            // name and publisher as its title and description.
                            shareImgUrl = coverUrl;
                            shareTitle = obj.getName();
                            shareDesc = obj.getPublishing();
                            GlideUtil.setImgUrl(TSGDetailActivity.this, coverUrl, ivLetDImg);

                            // The label field holds a JSON array string whose items each carry
                            // "labelId" and "labelName". A missing key or a malformed string
                            // throws; the outer catch then skips the labels only, because the
                            // fields above have already been set.
                            ArrayList<DetailLabelBean> commonLabelList = new ArrayList<>();
                            JSONArray jsonArray = new JSONArray(obj.getCommonLabel());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String labelId = jsonArray.getJSONObject(i).getString("labelId");
                                String labelName = jsonArray.getJSONObject(i).getString("labelName");
                                commonLabelList.add(new DetailLabelBean(labelId, labelName));
                            }
                            ttvLetDAutoView.initStringDataBGNoChange(commonLabelList);
                        }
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

    //详情页面猜你喜欢 还有更多。
    private void getGuessLikeById(String bookId, final int currentPage) {
        final Observable likeBookListById = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class).getLikeBookListById(RequestUtil.getHeaders(), bookId, currentPage);
        HttpManager.get().subscriber(likeBookListById, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String data) {
                Log.e("TSGDetail", "猜你喜欢==" + data);
                //停止刷新
                stopRefresh();
                try {
                    Gson gson = new Gson();
                    ClassifyListBean classifyListBean = gson.fromJson(data, ClassifyListBean.class);
                    if (classifyListBean.getStatus() == 200) {
                        if (currentPage == 1) {
                            mList.clear();
                        }
                        // A null list in the reply leaves the grid empty after the clear.
                        if (classifyListBean.getObj() != null) {
                            mList.addAll(classifyListBean.getObj());
                        }
                    } else {
                        ToastUtils.showShort(classifyListBean.getMsg());
                    }

                    // The grid is refreshed even when the status is not 200, after the message has
                    // been shown.
                    guessLikeAdapter.notifyDataSetChanged();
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
     * The field is checked because this runs in network callbacks, which can arrive when the bound
     * view is no longer set.
     */
    private void stopRefresh() {
        if (srlAetDRefreshLayout != null) {
            srlAetDRefreshLayout.finishRefresh();
        }
    }

    /**
     * Opens the tapped book on this same detail page. A MessageEventObj of type 22000 is then
     * posted on the default EventBus for its subscribers.
     */
    @Override
    public void onClickItem(ClassifyListBean.ObjBean obj) {
        Intent intent2 = new Intent();
        intent2.setClass(this, TSGDetailActivity.class);
        intent2.putExtra("bookId", obj.getBookId());
        startActivity(intent2);
        MessageEventObj eventObj = new MessageEventObj();
        eventObj.setType(22000);
        EventBus.getDefault().post(eventObj);
    }
    
    /**
     * Handles the baby pages opened by getBabyListData. Request 100 returns a newly added baby and
     * request 102 a chosen one; each is saved as "babyInfo" and booked right away. Request 101 and
     * any result other than RESULT_OK with data do nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 100) {
                //添加成功后
                BabyList.ObjBean babyInfo = (BabyList.ObjBean) data.getSerializableExtra("babyInfo");
                // Saving it first means later detail and count requests send this baby's ids.
                LKPrefUtil.putObject("babyInfo", babyInfo);
                //添加预约完成后，直接去制定预约计划！
                addYuYueData(bookId, babyInfo);
            } else if (requestCode == 101) {
                //手动选择宝宝，无需处理
            } else if (requestCode == 102) {
                //可预约图书选择宝宝
                //立即为该备注添加绘本。
                BabyList.ObjBean babyInfo = (BabyList.ObjBean) data.getSerializableExtra("babyInfo");
                LKPrefUtil.putObject("babyInfo", babyInfo);
                //添加预约完成后，直接去制定预约计划！
                addYuYueData(bookId, babyInfo);
            }
        }
    }

    //预约
    //获取宝宝列表
    private List<BabyList.ObjBean> babyList;

    /**
     * First step of booking: fetches the user's babies and picks a path by their number, then ends
     * in addYuYueData directly or through onActivityResult.
     */
    private void getBabyListData() {
        final Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class).getmyBabyInfo(RequestUtil.getHeaders());
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String data) {
                getLoading().closeLoading();
                Log.e("TSGDetail", "result宝宝列表==" + data);
                try {
                    Gson gson = new Gson();
                    BabyList bbyList = gson.fromJson(data, BabyList.class);
                    if (bbyList.getStatus() == 200) {
                        babyList = bbyList.getObj();
                        Intent intent = new Intent();
                        // With no babies, a toast and the add-baby page (request 100); with
                        // exactly one, that baby is saved and booked with no page in between; with
                        // two or more, the choose-baby page (request 102). A non-200 status does
                        // nothing.
                        if (babyList == null || babyList.size() == 0) {
                            ToastUtils.showShort("请添加宝宝信息");
                            intent.setClass(TSGDetailActivity.this, BabyActivity.class);
                            intent.putExtra("fromType", "addBabyInfo");
                            startActivityForResult(intent, 100);
                        } else if (babyList.size() == 1) {
                            //如果只有一个宝宝！调用此接口
                            BabyList.ObjBean babyInfo = babyList.get(0);
                            LKPrefUtil.putObject("babyInfo", babyInfo);
                            //预约数据

                            addYuYueData(bookId, babyInfo);
                        } else {
                            intent.setClass(TSGDetailActivity.this, BabyActivity.class);
                            intent.putExtra("fromType", "chooseBabyInfo");
                            startActivityForResult(intent, 102);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                getLoading().closeLoading();
                ToastUtils.showShort(msg);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getLoading().closeLoading();
            }
        });
    }

    /**
     * Books bookID for the given baby, sending the baby's id and kindergarten id. Status 200
     * confirms with a toast; 206 opens the lending page with the baby attached; any other status
     * shows the server's message.
     */
    private void addYuYueData(String bookID, final BabyList.ObjBean babyInfo) {
        new ShuJiaBookImpl(new ShuJiaHttpCallback() {
            @Override
            public void httpSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String status = jsonObject.optString("status");
                    if ("200".equals(status)) {
                        ToastUtils.showShort("添加预约成功");
                    } else if ("206".equals(status)) {
                        //无可预约图书，去添加图书，去借阅
                        Intent gotoMakeBook = new Intent(TSGDetailActivity.this, LendingServicesActivity.class);
                        gotoMakeBook.putExtra("babyInfo", babyInfo);
                        startActivity(gotoMakeBook);
                    } else {
                        ToastUtils.showShort(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).addBookMake(bookID, babyInfo.getBabyId(), babyInfo.getKindergartenId());
    }


    //点击红包，图书是否有关联视频 根据图书身份证查询图书视频
    private void getVideoInfoById(final String bookId) {
        getLoading().showLoading();
        final Observable bookVideo = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class).getBookVideo(RequestUtil.getHeaders(), bookId);
        HttpManager.get().subscriber(bookVideo, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String data) {
                getLoading().closeLoading();
                Log.e("TSGDetail", "根据图书id查询图书视频==" + data);
                try {
                    Gson gson = new Gson();
                    BookVideoInfo bookVideoInfo = gson.fromJson(data, BookVideoInfo.class);
                    if (bookVideoInfo.getStatus() == 200) {
                        //弹出视频图片 点击按钮进行播放
                        if (bookVideoInfo.getObj() != null) {
                            BookVideoInfo.ObjBean objBean = bookVideoInfo.getObj();
                            startTSGVideoDetailActivity(objBean);
                        } else {
                            ToastUtils.showShort("该绘本视频正在更新，请耐心等候!");
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                getLoading().closeLoading();
                ToastUtils.showShort(msg);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getLoading().closeLoading();
            }
        });
    }

    /**
     * The video record is handed over as the "HB_VIDEO_INFO" extra, so putExtra needs ObjBean to
     * be Serializable or Parcelable.
     */
    private void startTSGVideoDetailActivity(BookVideoInfo.ObjBean objBean) {
        Intent intent = new Intent();
        intent.setClass(TSGDetailActivity.this, TSGVideoDetailActivity.class);
        intent.putExtra("HB_VIDEO_INFO", objBean);
        startActivity(intent);
    }

    //评论模块

    @BindView(R.id.commend_list_detail)
    RecyclerView commendList;
    /**
     * Input line for comments and replies; a leading reply prefix switches sending to
     * pushpingluntwo.
     */
    @BindView(R.id.et_content_detail)
    EditText etContent;

    /**
     * Empty-state view, shown by GetPinglunList and pushpinglun when the comment list has no
     * items.
     */
    @BindView(R.id.nohave_detail)
    LinearLayout nohava;

    /**
     * Adapter of the comment list; it is rebuilt in setCommendData over a fresh comments list.
     */
    private CommendNewAdapter adapter;
    private List<CommendNew.ObjBean> comments;

    /**
     * The reply-target ids below are "0" for a top-level comment. The click listeners fill them
     * with the ids of the comment being replied to, and the send action resets them before a
     * top-level post.
     */
    private String isMark = "0";
    private String beCommentsUserId = "0";
    private String commentsContent = "";
    private String beCommentsId = "0";
    private String parentCommentId = "0";

    /**
     * Builds a new comment list and adapter, attaches every comment listener and loads the first
     * page. It runs from initView and from onNewIntent, so a new book's comments replace the old
     * list instead of being appended to it.
     */
    private void setCommendData() {
        comments = new ArrayList<>();
        adapter = new CommendNewAdapter(this, comments, false);
        LinearLayoutManager mLmg = new LinearLayoutManager(this);
        commendList.setLayoutManager(mLmg);
        commendList.setAdapter(adapter);

        //发表评论
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's send action posts. Returning false leaves the action
                // unconsumed, so the keyboard's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (LoginUtils.isLogin()) {
                        // A logged-in session with an empty user id posts nothing.
                        if (!AccountUtils.getUerId().equals("")) {
                            // Text that begins with the reply prefix is sent as a reply, using the
                            // target set by the last comment click.
                            if (etContent.getText().toString().startsWith("回复")) {
                                pushpingluntwo();
                            } else {
                                // A plain comment clears any reply target left over from an
                                // earlier click.
                                beCommentsId = "0";
                                parentCommentId = "0";
                                beCommentsUserId = "0";
                                pushpinglun();//评论
                            }
                        }
                    } else {
                        LoginUtils.showLogin(TSGDetailActivity.this);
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
        // Tapping a top-level comment makes it the reply target (type 0, its index in pos) and its
        // id both the replied-to and the parent comment. The input is then pre-filled with
        // "回复<nickname>:", the cursor is placed at the end and the keyboard is shown.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                //回复
                type = 0;
                TSGDetailActivity.this.pos = pos;
                beCommentsUserId = comments.get(pos).getCommentsUserId();
                beCommentsId = comments.get(pos).getId();
                parentCommentId = comments.get(pos).getId();
                etContent.setFocusable(true);
                etContent.setFocusableInTouchMode(true);
                etContent.requestFocus();
                etContent.setText("回复" + comments.get(pos).getCommentsUserNickname() + ":");
                etContent.setSelection(etContent.getText().length());
                //弹出键盘
                InputMethodManager imm = (InputMethodManager) etContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etContent, 0);
            }
        });


        // Callbacks for second-level comments. A reply tap sets type 1, the parent index in pos
        // and the child index in postwo; the parent comment's id is kept as parentCommentId.
        adapter.onItemTwoclick(new CommendNewAdapter.CommendListTwo() {
            @Override
            public void onItemTwoclick(int parentPosition, int pos) {
                //二级评论回复
                type = 1;
                TSGDetailActivity.this.pos = parentPosition;
                TSGDetailActivity.this.postwo = pos;
                beCommentsUserId = comments.get(parentPosition).getCommentsListTwo().get(pos).getCommentsUserId();
                beCommentsId = comments.get(parentPosition).getCommentsListTwo().get(pos).getId();
                parentCommentId = comments.get(parentPosition).getId();
                etContent.setFocusable(true);
                etContent.setFocusableInTouchMode(true);
                etContent.requestFocus();
                etContent.setText("回复" + comments.get(parentPosition).getCommentsListTwo().get(pos).getCommentsUserNickname() + ":");
                etContent.setSelection(etContent.getText().length());
                //弹出键盘
                InputMethodManager imm = (InputMethodManager) etContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etContent, 0);
            }

            @Override
            public void onITemJuBao() {
                //举报

            }

            // Liking a top-level comment at the given index.
            @Override
            public void onItemZan(int pos) {
                //点赞
                pinglunzan(pos);
            }

            @Override
            public void onItemZanTwo(int parentpos, int childpos) {
                //二级评论的点赞
                pinglunzan(parentpos, childpos);
            }
        });
        // An addType of 0 collapses the comment's replies, clearing the loaded ones and setting
        // the flag back to 0; any other value loads the next batch of replies.
        adapter.onClickAddList(new CommendNewAdapter.adddTowCommend() {
            @Override
            public void addlist(int pos, int addType) {
                //查看二级评论
                if (addType == 0) {
                    comments.get(pos).getCommentsListTwo().clear();
                    comments.get(pos).setShouqityype(0);
                    adapter.notifyDataSetChanged();
                } else {
                    GetPingluntwoList(pos);
                }

            }
        });

        //评论列表数据。
        if (TextUtils.isEmpty(from)) {
            GetPinglunList();
        } else {
            GetPinglunHuifuList();
        }

    }


    /**
     * Toggles the current user's like on a top-level comment. The same request serves both like
     * and unlike; on status 200 the local item is flipped to match, and the index is read from
     * comments both before sending and when the reply arrives.
     */
    public void pinglunzan(final int pos) {
        final String commentId = comments.get(pos).getId();
        final Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class).saveBookComments(RequestUtil.getHeaders(), commentId);
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(this) {
            @Override
            public void onSuccess(String json) {
                Zan zan = new Gson().fromJson(json, Zan.class);
                if (zan.getStatus() == 200) {
                    // Flips the local state: a liked comment loses one like and is marked unliked,
                    // and the reverse. When the comment was written by the current user, the
                    // author-like flag is flipped as well.
                    if (comments.get(pos).getTfGiveLike() == 1) {
                        comments.get(pos).setGivelikeNum(comments.get(pos).getGivelikeNum() - 1);
                        comments.get(pos).setTfGiveLike(0);
                        if (AccountUtils.getUerId().equals(comments.get(pos).getCommentsUserId())) {
                            comments.get(pos).setTfAuthorLike(0);
                        }
                    } else {
                        comments.get(pos).setGivelikeNum(comments.get(pos).getGivelikeNum() + 1);
                        comments.get(pos).setTfGiveLike(1);
                        if (AccountUtils.getUerId().equals(comments.get(pos).getCommentsUserId())) {
                            comments.get(pos).setTfAuthorLike(1);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(zan.getMsg());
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
     * Same toggle for reply pos2 under the top-level comment at pos.
     */
    public void pinglunzan(final int pos, final int pos2) {
        final String commentId = comments.get(pos).getCommentsListTwo().get(pos2).getId();
        final Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class).saveBookComments(RequestUtil.getHeaders(), commentId);
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(this) {
            @Override
            public void onSuccess(String json) {
                Zan zan = new Gson().fromJson(json, Zan.class);
                if (zan.getStatus() == 200) {
                    if (comments.get(pos).getCommentsListTwo().get(pos2).getTfGiveLike() == 1) {
                        comments.get(pos).getCommentsListTwo().get(pos2).setGivelikeNum(comments.get(pos).getCommentsListTwo().get(pos2).getGivelikeNum() - 1);
                        comments.get(pos).getCommentsListTwo().get(pos2).setTfGiveLike(0);
                        if (AccountUtils.getUerId().equals(comments.get(pos).getCommentsListTwo().get(pos2).getCommentsUserId())) {
                            comments.get(pos).getCommentsListTwo().get(pos2).setTfAuthorLike(0);
                        }
                    } else {
                        comments.get(pos).getCommentsListTwo().get(pos2).setGivelikeNum(comments.get(pos).getCommentsListTwo().get(pos2).getGivelikeNum() + 1);
                        comments.get(pos).getCommentsListTwo().get(pos2).setTfGiveLike(1);
                        if (AccountUtils.getUerId().equals(comments.get(pos).getCommentsListTwo().get(pos2).getCommentsUserId())) {
                            comments.get(pos).getCommentsListTwo().get(pos2).setTfAuthorLike(1);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(zan.getMsg());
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

    //一级评论列表
    private void GetPinglunList() {
        Map<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        map.put("page", page);
        // The map is sent as the request body with a JSON media type, carrying the book id and
        // page, for example bookId "42" with page 1.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        final Observable parentBookCommentsList = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class).getParentBookCommentsList(RequestUtil.getHeaders(), body);
        HttpManager.get().subscriber(parentBookCommentsList, new ProgressObserver<String>(this) {
            @Override
            public void onSuccess(String json) {
                Log.e("TSGDetail", "一级评论" + json);
                //停止刷新
                stopRefresh();
                
                CommendNew cn = new Gson().fromJson(json, CommendNew.class);
                if (cn.getStatus() == 200) {
                    if (page == 1) {
                        comments.clear();
                    }
                    List<CommendNew.ObjBean> lists = new ArrayList<>();
                    lists.addAll(cn.getObj());
                    // Every new item starts with its replies collapsed, flag 0.
                    for (CommendNew.ObjBean obj : lists) {
                        obj.setShouqityype(0);
                    }
                    comments.addAll(lists);
                    
                    adapter.notifyDataSetChanged();
                    if (comments.size() == 0) {
                        nohava.setVisibility(View.VISIBLE);
                    } else {
                        nohava.setVisibility(View.GONE);
                    }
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

    //二级评论列表
    private void GetPingluntwoList(final int id) {
        String parentCommentId = comments.get(id).getId();
        String lastCommentsId = "0";
        if (comments.get(id).getCommentsListTwo().size() > 0) {
            lastCommentsId = comments.get(id).getCommentsListTwo().get(comments.get(id).getCommentsListTwo().size() - 1).getId();
        }

        Map<String, Object> map = new HashMap<>();
        map.put("parentCommentId", parentCommentId);
        map.put("lastCommentsId", lastCommentsId);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        final Observable childBookCommentsList = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class).getChildBookCommentsList(RequestUtil.getHeaders(), body);
        HttpManager.get().subscriber(childBookCommentsList, new ProgressObserver<String>(this) {
            @Override
            public void onSuccess(String json) {
                Log.e("TSGDetail", "result==二级评论" + json);
                CommendNewTwo ct = new Gson().fromJson(json, CommendNewTwo.class);
                if (ct.getStatus() == 200) {
                    comments.get(id).getCommentsListTwo().addAll(ct.getObj());
                    //点击查看所有 隐藏【查看二级评论】模块
                    comments.get(id).setShouqityype(1);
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
     * Picks the comment loader in setCommendData.
     */
    private String from;

    /**
     * Sends the same request and applies the same page-1 clear as GetPinglunList, but does not
     * change the empty-state view.
     */
    private void GetPinglunHuifuList() {
        Map<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        map.put("page", page);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        final Observable parentBookCommentsList = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class).getParentBookCommentsList(RequestUtil.getHeaders(), body);
        HttpManager.get().subscriber(parentBookCommentsList, new ProgressObserver<String>(this) {
            @Override
            public void onSuccess(String json) {
                //停止刷新
                stopRefresh();
                CommendNew cn = new Gson().fromJson(json, CommendNew.class);
                if (cn.getStatus() == 200) {
                    if (page == 1) {
                        comments.clear();
                    }
                    List<CommendNew.ObjBean> lists = new ArrayList<>();
                    lists.addAll(cn.getObj());
                    for (CommendNew.ObjBean obj : lists) {
                        obj.setShouqityype(0);
                    }
                    comments.addAll(lists);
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

    private int type;//0回复个评论一条数据进行回复 1回复评论下面的二级评论
    /**
     * Index in comments of the top-level comment being replied to, set by the comment click
     * listeners and read when the reply is sent and when it is inserted.
     */
    private int pos;
    /**
     * Index of the second-level comment being replied to, inside the list of the comment at pos;
     * it is read only when type is 1.
     */
    private int postwo;

    /**
     * Posts a new top-level comment for the book. Blank input, after trimming, only shows a toast;
     * on success the new item is put first in the list and the header count goes up by one.
     */
    public void pushpinglun() {

        commentsContent = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(commentsContent)) {
            ToastUtils.showShort("请输入评论内容!");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        // The target ids are sent as the number 0 here, not as the string fields, since a
        // top-level comment has no target.
        map.put("beCommentsUserId", 0); //被评论人的id type=0时传0； type=1或2时传被评论人的id;
        map.put("bookId", bookId);//绘本id
        map.put("commentsContent", commentsContent);//评论内容
        map.put("beCommentsId", 0); //被评论人id type=0时传0
        map.put("parentCommentId", 0);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        final Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class).addBookCommentsInfo(RequestUtil.getHeaders(), body);
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(this) {
            @Override
            public void onSuccess(String json) {
                // The input is cleared as soon as any reply arrives, whatever its status.
                etContent.setText("");
                commentsContent = "";
                PushCommend pushcomment = new Gson().fromJson(json, PushCommend.class);
                if (pushcomment.getStatus() == 200) {
                    ToastUtils.showShort("评论成功！");
                    CommendNew.ObjBean objbean = pushcomment.getObj();
                    objbean.setShouqityype(0);

                    // Put at the top so the new comment shows first; the list then has at least
                    // one item, so the empty view is hidden below.
                    comments.add(0, objbean);
                    //首页详情页面评论数量！
                    commentNum = commentNum + 1;
                    tvAetDCommentNum.setText("(" + commentNum + "条评论)");
                    if (comments.size() == 0) {
                        nohava.setVisibility(View.VISIBLE);
                    } else {
                        nohava.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(pushcomment.getMsg());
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
     * Posts a reply using the target set by the last comment click. It removes the reply prefix
     * from the text and sends the stored target ids along with the parent comment id.
     */
    public void pushpingluntwo() {
        commentsContent = etContent.getText().toString().trim();
        String replaceStr = "";
        // The prefix is rebuilt from the target's current nickname, from the top-level item for
        // type 0 or from the reply at postwo for type 1.
        if (type == 0) {
            replaceStr = "回复" + comments.get(pos).getCommentsUserNickname() + ":";
        } else {
            replaceStr = "回复" + comments.get(pos).getCommentsListTwo().get(postwo).getCommentsUserNickname() + ":";
        }
        // Every copy of the prefix is removed; for example, "回复Ann:thanks" becomes "thanks", while
        // "回复Ann:" alone becomes empty and only shows the toast.
        String content = commentsContent.replace(replaceStr, "");
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入评论内容!");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("beCommentsUserId", beCommentsUserId); //被评论人的id type=0时传0； type=1或2时传被评论人的id;
        map.put("bookId", bookId);//绘本id
        map.put("commentsContent", content);//评论内容
        map.put("beCommentsId", beCommentsId); //被评论人id type=0时传0
        map.put("parentCommentId", parentCommentId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        final Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(TsgApiService.class).addBookCommentsInfo(RequestUtil.getHeaders(), body);
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(this) {
            @Override
            public void onSuccess(String json) {
                etContent.setText("");
                PushCommendTwo pushcomment = new Gson().fromJson(json, PushCommendTwo.class);
                if (pushcomment.getStatus() == 200) {
                    ToastUtils.showShort("评论成功！");
                    CommendNewTwo.ObjBean objbean = pushcomment.getObj();
                    // Both reply types are added first under the top-level comment at pos, because
                    // second-level replies share their parent's list.
                    comments.get(pos).getCommentsListTwo().add(0, objbean);

                    // The parent's reply count goes up by one and its replies are marked as shown,
                    // so the new reply appears without a reload.
                    comments.get(pos).setReplyNum(comments.get(pos).getReplyNum() + 1); //评论回复数量加1
                    comments.get(pos).setShouqityype(1);  //点击查看所有 隐藏【查看二级评论】模块
                    adapter.notifyDataSetChanged();

                    //首页详情页面评论数量！
                    commentNum = commentNum + 1;
                    tvAetDCommentNum.setText("(" + commentNum + "条评论)");

                } else {
                    ToastUtils.showShort(pushcomment.getMsg());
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


}
