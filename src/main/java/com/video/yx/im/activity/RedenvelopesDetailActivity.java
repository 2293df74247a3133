/*
 * Shows the details of one red envelope in a group chat. initView reads the envelope id, group id
 * and a detail type from the launching Intent, ties a vertical list to a shared list of claim
 * entries, and then sends one request to the server. The JSON answer is parsed with Gson into
 * Qiangbao. It decides which header views show, fills in the sender's photo and name, builds a
 * summary line from counts and amounts, and appends the claim entries to the list. The back icon
 * closes the screen and the right-hand text opens RecordActivity.
 */
package com.video.yx.im.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.im.adapter.RedenvelopesAdapter;
import com.video.yx.im.mode.Qiangbao;
import com.video.yx.mine.http.MineServiceApi;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RedenvelopesDetailActivity extends BaseActivity {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.zongmoney)
    TextView zongmoney;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.gongxifacai)
    TextView gongxifacai;
    @BindView(R.id.tv_tishi)
    TextView tv_tishi;
    @BindView(R.id.rev)
    RecyclerView rev;
    @BindView(R.id.lin_dou)
    LinearLayout lin_dou;
    @BindView(R.id.iv_red_type)
    ImageView iv_red_type;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    /**
     * Filled from the Intent extras "hongbaoid", "groupid" and "type" (default 0), and sent as id,
     * groupId and selectDetails.
     */
    private String hongbaoid;
    private String groupid;
    private int type;
    private RedenvelopesAdapter adapter;
    /**
     * The adapter is built over this same list instance, so addAll followed by
     * notifyDataSetChanged is enough to show new rows; nothing clears it, so each answer appends.
     */
    private List<Qiangbao.ListBean> mlist = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_redenvelopes_detail;
    }

    @Override
    protected void initView() {
        hongbaoid = getIntent().getStringExtra("hongbaoid");
        groupid = getIntent().getStringExtra("groupid");
        type = getIntent().getIntExtra("type", 0);
        // View.VISIBLE is 0, so this clears every system UI flag on the decor view.
        getWindow().getDecorView().setSystemUiVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rev.setLayoutManager(manager);
        // The list does not take part in nested scrolling, which matters when it sits inside
        // another scrolling container.
        rev.setNestedScrollingEnabled(false);
        adapter = new RedenvelopesAdapter(this, mlist);
        rev.setAdapter(adapter);
        // Runs only after the adapter is attached, because the success callback writes into mlist
        // and notifies that adapter.
        getqiang();
    }

    private void getqiang() {
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("id", hongbaoid);//红包ID
        mapParams.put("groupId", groupid);//群ID
        mapParams.put("userId", AccountUtils.getUerId());//用户Id
        mapParams.put("selectDetails", type);
        // The params are passed through RequestUtil.getRequestData, and the result is serialized
        // to JSON as the request body.
        Map<String, Object> mapData = RequestUtil.getRequestData(mapParams);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(mapData));
        Observable objectObservable = HttpManager.get()
                .localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class)
                .newRobGroupRed(body);
        HttpManager.get().subscriber(objectObservable, new ProgressObserver<String>(this) {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                Qiangbao qiangbao = gson.fromJson(response, Qiangbao.class);
                // Only status "200" fills the screen; any other status just toasts the server's
                // message and leaves the views as laid out.
                if (qiangbao.getStatus().equals("200")) {
                    // The hint is shown only when the envelope's other user id equals the current
                    // user; nothing here hides it again.
                    if (qiangbao.getOther() != null && AccountUtils.getUerId().equals(qiangbao.getOther().getUserId())) {
                        tv_hint.setVisibility(View.VISIBLE);

                    }
                    // Red type "1" hides the type icon; any other value, null included, shows it.
                    if ("1".equals(qiangbao.getRedType())) {
                        iv_red_type.setVisibility(View.GONE);
                    } else {
                        iv_red_type.setVisibility(View.VISIBLE);
                    }
                    // Codes "200" and "102" show the amount row and tip, with peas appended to ""
                    // to make text; any other code hides both.
                    if ("200".equals(qiangbao.getCode())||"102".equals(qiangbao.getCode())) {
                        lin_dou.setVisibility(View.VISIBLE);
                        tv_tishi.setVisibility(View.VISIBLE);
                        zongmoney.setText(qiangbao.getPeas() + "");
                    } else {
                        lin_dou.setVisibility(View.GONE);
                        tv_tishi.setVisibility(View.GONE);
                    }
                    // Falls back to the default greeting string when there is no other block or
                    // its text is empty.
                    if (qiangbao.getOther() != null && !TextUtils.isEmpty(qiangbao.getOther().getPeasContent())) {
                        gongxifacai.setText(qiangbao.getOther().getPeasContent());
                    } else {
                        gongxifacai.setText(APP.getContext().getString(R.string.str_rda_gx_fc));
                    }
                    if (qiangbao.getOther() != null) {
                    GlideUtil.setImgUrl(RedenvelopesDetailActivity.this, qiangbao.getOther().getPhoto(), img);
                    nickname.setText(qiangbao.getOther().getNickName() + APP.getContext().getString(R.string.str_rda_de_red_bao));
                    // A positive cost time selects the summary with total count plus elapsed time,
                    // e.g. 75 renders as "1分15秒"; zero or less selects the received/total counts.
                    long costtime = Long.valueOf(qiangbao.getCostTime());
                    if (costtime > 0) {
                        String costtimes = secondToTime(costtime);
                        content.setText(qiangbao.getOther().getRedSum() + APP.getContext().getString(R.string.str_rda_ge_huo_dou) + "，" + costtimes+APP.getContext().getString(R.string.blg_red));
                    } else {
                        // With redReceive above 0 the amount reads received/sum, e.g. 3/5
                        // envelopes and 30/50; otherwise only the sum is shown.
                        if (qiangbao.getOther().getRedReceive() > 0) {
                            content.setText(APP.getContext().getString(R.string.str_rda_yi_ling_qu) +
                                    qiangbao.getReceivedRedNumber() +
                                    "/" +
                                    qiangbao.getRedNumber() +
                                    APP.getContext().getString(R.string.ge_red)+"，" +
                                    APP.getContext().getString(R.string.str_order_total) +
                                    qiangbao.getOther().getRedReceive() +
                                    "/" +
                                    qiangbao.getOther().getRedSum() +
                                    APP.getContext().getString(R.string.str_rda_ge_huo_dou));
                        } else {
                            content.setText(APP.getContext().getString(R.string.str_rda_yi_ling_qu) +
                                    qiangbao.getReceivedRedNumber() +
                                    "/" +
                                    qiangbao.getRedNumber() +
                                    APP.getContext().getString(R.string.ge_red)+"，" +
                                    APP.getContext().getString(R.string.str_order_total) +
                                    qiangbao.getOther().getRedSum() +
                                    APP.getContext().getString(R.string.str_rda_ge_huo_dou));
                        }

                    }
                    }

                    mlist.addAll(qiangbao.getList());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showErrorCode(qiangbao.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String msg) {

                // Transport failures only toast the message; there is no retry.
                ToastUtils.showShort(msg);
            }


        });

    }

    /**
     * Splits seconds into days, hours, minutes and seconds and drops only the leading zero units.
     * For example, 90061 is 1 day (86400) with 3661 left, which is 1 hour with 61 left, which is 1
     * minute and 1 second, giving "1天1小时1分1秒". Inner zeros stay, so 3600 gives "1小时0分0秒".
     */
    private String secondToTime(long second) {
        long days = second / 86400;            //转换天数
        second = second % 86400;            //剩余秒数
        long hours = second / 3600;            //转换小时
        second = second % 3600;                //剩余秒数
        long minutes = second / 60;            //转换分钟
        second = second % 60;                //剩余秒数
        if (days > 0)
            return days + "天" + hours + "小时" + minutes + "分" + second + "秒";
        if (hours > 0)
            return hours + "小时" + minutes + "分" + second + "秒";
        if (minutes > 0)
            return minutes + "分" + second + "秒";
        return second + "秒";

    }


    /**
     * The back icon finishes the screen; the right-hand text opens RecordActivity with no extras.
     */
    @Override
    protected void initListener() {
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RedenvelopesDetailActivity.this, RecordActivity.class);
                startActivity(intent);
            }
        });
    }

}
