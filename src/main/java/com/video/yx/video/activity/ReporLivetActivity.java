/*
 * Lets the user pick one or more of seven reasons for reporting a live broadcast, then posts them
 * to the server. Tapping a reason row flips that row's isSelect flag, adds or removes the row's
 * code in list, and restyles the row. The commit button sends a request only when list is not
 * empty. sendReport joins the codes, in the order they were picked, into one comma-separated
 * reason. It posts that reason as JSON together with the live record id and the reported user id
 * read in initView, and it closes the screen when the reply's status is "200".
 */
package com.video.yx.video.activity;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.trtc.LiveService;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ReporLivetActivity extends BaseActivity {
    /**
     * The views below are filled in by ReporLivetActivity_ViewBinding from the layout. Each rel_N
     * row pairs with textviewN and with the reason code array[N-1].
     */
    @BindView(R.id.tv_center)
    TextView tvTitle;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    @BindView(R.id.textview1)
    TextView mTextview1;
    @BindView(R.id.rel_1)
    RelativeLayout mRel1;
    @BindView(R.id.textview2)
    TextView mTextview2;
    @BindView(R.id.rel_2)
    RelativeLayout mRel2;
    @BindView(R.id.textview3)
    TextView mTextview3;
    @BindView(R.id.rel_3)
    RelativeLayout mRel3;
    @BindView(R.id.textview4)
    TextView mTextview4;
    @BindView(R.id.rel_4)
    RelativeLayout mRel4;
    @BindView(R.id.textview5)
    TextView mTextview5;
    @BindView(R.id.rel_5)
    RelativeLayout mRel5;
    @BindView(R.id.textview6)
    TextView mTextview6;
    @BindView(R.id.rel_6)
    RelativeLayout mRel6;
    @BindView(R.id.textview7)
    TextView mTextview7;
    @BindView(R.id.rel_7)
    RelativeLayout mRel7;
    /**
     * Reason codes sent to the server, one per row: row N uses array[N-1], so tapping rel_1
     * contributes "1" and tapping rel_7 contributes "7".
     */
    private String[] array = {"1", "2", "3", "4", "5", "6", "7"};
    /**
     * Codes currently picked, in tap order. Each code appears at most once, because a row's flag
     * and its membership here always flip together. The list is only created in initView, so it is
     * null before that runs.
     */
    private List<String> list;
    /**
     * resourceId becomes defendantId and liveId becomes liveRecordId in the request. Both stay
     * null if the launching intent lacks the extra.
     */
    private String resourceId;
    private String resourceType;
    private String liveId;
    private String roomNo;


    /**
     * The layout must contain every id that ReporLivetActivity_ViewBinding looks up. A required id
     * that is absent makes that lookup fail when the binding is built.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_report;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.report);
        resourceId = getIntent().getStringExtra("resourceId");
        resourceType = getIntent().getStringExtra("resourceType");
        liveId = getIntent().getStringExtra("liveId");
        roomNo = getIntent().getStringExtra("roomNo");
        // list starts empty, matching the isSelect flags, which all start false.
        list = new ArrayList<>();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Builds the reason by joining list with commas in tap order, not row order. Example: tapping
     * rel_3, then rel_1, then rel_5 gives list ["3","1","5"] and reason "3,1,5"; a single pick
     * gives just "3".
     */
    private void sendReport() {
        String s = "";
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                s = s + list.get(i);
            } else {
                s = s + "," + list.get(i);
            }
        }
        // The server sees only the reason, the live record id and the reported user id;
        // resourceType and roomNo are not sent.
        Map<String, Object> map = new HashMap<>();
        map.put("reason", s);
        map.put("liveRecordId", liveId);
        map.put("defendantId", resourceId);
        // The map is serialized to JSON and sent with a UTF-8 JSON media type. The call goes to
        // Constant.newbaseUrl, with headers from RequestUtil.getHeaders.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(map));
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class).juBaoSave(RequestUtil.getHeaders(), body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                Log.e("devtag", "result==" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // optString returns an empty string when status is missing, so such a reply
                    // takes the else branch and toasts msg, which is also empty if absent.
                    String status = jsonObject.optString("status");
                    if ("200".equals(status)) {
                        ToastUtils.showShort("举报成功");
                        // The screen closes only on status "200". After any other status it stays
                        // open with its selections intact, so the user can submit again.
                        ReporLivetActivity.this.finish();
                    } else {
                        String msg = jsonObject.optString("msg");
                        ToastUtils.showShort(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, String msg) {
                // On failure the callback's message is toasted and the selections are kept.
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * One flag per row, all false at start. Flag N is true exactly when array[N-1] is in list.
     */
    private boolean isSelect1;
    private boolean isSelect2;
    private boolean isSelect3;
    private boolean isSelect4;
    private boolean isSelect5;
    private boolean isSelect6;
    private boolean isSelect7;

    /**
     * Single handler for the seven reason rows, the commit button and the back icon.
     * ReporLivetActivity_ViewBinding forwards each of their clicks here, and the switch picks the
     * branch by view id.
     */
    @OnClick({R.id.rel_1, R.id.rel_2, R.id.rel_3, R.id.rel_4, R.id.rel_5, R.id.rel_6, R.id.rel_7, R.id.btn_commit, R.id.iv_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_1:
                // The flag is flipped first and the new value then decides the action. True adds
                // the code and applies the selected background and text colour. False removes it
                // and restores the normal look. list.remove(Object) drops the matching string, not
                // an index.
                isSelect1 = !isSelect1;
                if (isSelect1) {
                    list.add(array[0]);
                    mRel1.setBackgroundResource(R.drawable.shape_jubao_select);
                    mTextview1.setTextColor(getResources().getColor(R.color.login_text_background));
                } else {
                    list.remove(array[0]);
                    mRel1.setBackgroundResource(R.drawable.shape_jubao_nomal);
                    mTextview1.setTextColor(getResources().getColor(R.color.color_ff999));
                }
                break;
            case R.id.rel_2:
                isSelect2 = !isSelect2;
                if (isSelect2) {
                    list.add(array[1]);
                    mRel2.setBackgroundResource(R.drawable.shape_jubao_select);
                    mTextview2.setTextColor(getResources().getColor(R.color.login_text_background));
                } else {
                    list.remove(array[1]);
                    mRel2.setBackgroundResource(R.drawable.shape_jubao_nomal);
                    mTextview2.setTextColor(getResources().getColor(R.color.color_ff999));
                }
                break;
            case R.id.rel_3:
                isSelect3 = !isSelect3;
                if (isSelect3) {
                    list.add(array[2]);
                    mRel3.setBackgroundResource(R.drawable.shape_jubao_select);
                    mTextview3.setTextColor(getResources().getColor(R.color.login_text_background));
                } else {
                    list.remove(array[2]);
                    mRel3.setBackgroundResource(R.drawable.shape_jubao_nomal);
                    mTextview3.setTextColor(getResources().getColor(R.color.color_ff999));
                }
                break;
            case R.id.rel_4:
                isSelect4 = !isSelect4;
                if (isSelect4) {
                    list.add(array[3]);
                    mRel4.setBackgroundResource(R.drawable.shape_jubao_select);
                    mTextview4.setTextColor(getResources().getColor(R.color.login_text_background));
                } else {
                    list.remove(array[3]);
                    mRel4.setBackgroundResource(R.drawable.shape_jubao_nomal);
                    mTextview4.setTextColor(getResources().getColor(R.color.color_ff999));
                }
                break;
            case R.id.rel_5:
                isSelect5 = !isSelect5;
                if (isSelect5) {
                    list.add(array[4]);
                    mRel5.setBackgroundResource(R.drawable.shape_jubao_select);
                    mTextview5.setTextColor(getResources().getColor(R.color.login_text_background));
                } else {
                    list.remove(array[4]);
                    mRel5.setBackgroundResource(R.drawable.shape_jubao_nomal);
                    mTextview5.setTextColor(getResources().getColor(R.color.color_ff999));
                }
                break;
            case R.id.rel_6:
                isSelect6 = !isSelect6;
                if (isSelect6) {
                    list.add(array[5]);
                    mRel6.setBackgroundResource(R.drawable.shape_jubao_select);
                    mTextview6.setTextColor(getResources().getColor(R.color.login_text_background));
                } else {
                    list.remove(array[5]);
                    mRel6.setBackgroundResource(R.drawable.shape_jubao_nomal);
                    mTextview6.setTextColor(getResources().getColor(R.color.color_ff999));
                }
                break;
            case R.id.rel_7:
                isSelect7 = !isSelect7;
                if (isSelect7) {
                    list.add(array[6]);
                    mRel7.setBackgroundResource(R.drawable.shape_jubao_select);
                    mTextview7.setTextColor(getResources().getColor(R.color.login_text_background));
                } else {
                    list.remove(array[6]);
                    mRel7.setBackgroundResource(R.drawable.shape_jubao_nomal);
                    mTextview7.setTextColor(getResources().getColor(R.color.color_ff999));
                }
                break;
            case R.id.btn_commit:
                // An empty selection never reaches the network; instead the l_jubaoliyou string is
                // toasted.
                if (list.size() != 0) {
                    sendReport();
                } else {
                    ToastUtils.showShort(APP.getContext().getString(R.string.l_jubaoliyou));
                }
                break;
            case R.id.iv_left:
                // The back icon closes the screen without sending anything, and the selection is
                // discarded.
                finish();
                break;
        }
    }
}
