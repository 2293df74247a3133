/*
 * Shows a bottom-sheet ranking list fetched from the server, the rank of one given user, and a
 * button to send that user a gift. showDialog builds the views on a separately created Dialog with
 * the BottomDialog style, starts the request, then shows that dialog. The response fills the
 * RecyclerView and is searched for the user's 1-based position. The request is made for the
 * logged-in account, while the rank lookup and the gift target use the userId passed in.
 */
package com.video.yx.trtc.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.live.adapter.XiaoshiBangAdapter;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.bean.ZhubobangInfo;
import com.video.yx.util.AccountUtils;
import com.video.yx.util.FireGsonUtil;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class XiaoshiBangDialog extends Dialog {
    private Activity activity;
    /**
     * All views, show and dismiss calls in this class go through this inner Dialog, not through
     * this object itself.
     */
    private Dialog dialog;
    private RecyclerView mRecyclerView;
    private TextView tv_shangbang;
    private CircleImageView ic_icon;
    private TextView tv_bang_des;
    private String userId;
    private String userName;
    private String photo;
    private TRTCGiftDialog.SendCallBack sendCallBack;

    public XiaoshiBangDialog(Activity activity, String userId, String userName, String photo, TRTCGiftDialog.SendCallBack sendCallBack) {
        super(activity);
        this.activity = activity;
        this.userId = userId;
        this.userName = userName;
        this.photo = photo;
        this.sendCallBack = sendCallBack;
        dialog = new Dialog(activity, R.style.BottomDialog);
    }

    public void showDialog() {
        // The layout is inflated again on every showDialog call, so the view fields point at the
        // most recent sheet.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_xiaoshi_bang, null);
        dialog.setContentView(view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView = view.findViewById(R.id.recycle_bang);
        tv_shangbang = view.findViewById(R.id.tv_shangbang);
        ic_icon = view.findViewById(R.id.ic_icon);
        tv_bang_des = view.findViewById(R.id.tv_bang_des);
        TextView tv_dashang = view.findViewById(R.id.tv_dashang);
        // The gift button is hidden when userId is the logged-in account.
        tv_dashang.setVisibility(userId.equals(AccountUtils.getUerId())?View.GONE:View.VISIBLE);
        mRecyclerView.setLayoutManager(layoutManager);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        // Full screen width and 60% of screen height; a 2000px-tall screen gives 1200px.
        layoutParams.height = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.6);
        view.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);

        tv_dashang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a gift dialog aimed at userId with the same send callback, then closes
                // this sheet.
                TRTCGiftDialog dialog = new TRTCGiftDialog(activity, AccountUtils.getVipType(), 2, userId);
                dialog.setSendCallBack(sendCallBack);
                dialog.showDialog();
                XiaoshiBangDialog.this.dialog.dismiss();
            }
        });

        queryAnchorListAndInvestList();
        dialog.show();
    }


    public void queryAnchorListAndInvestList() {
        Map<String, Object> map = new HashMap<>();
        // The body carries the logged-in id and type "1", wrapped by RequestUtil.getRequestData
        // and sent as UTF-8 JSON.
        map.put("userId", AccountUtils.getUerId());
        map.put("type", "1");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable observable = HttpManager.get().localBaseUrl(Constant.BangBaseUrl).getApiService(LiveService.class).getGoldMaster(body);
        HttpManager.get().enableLog(true).subscriber(observable, new ProgressObserver<ZhubobangInfo>(activity) {
            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            public void onSuccess(ZhubobangInfo m) {
                int own = 0;
                // A null response or any status other than 200 leaves the list and the header
                // unchanged.
                if (m != null && m.getParameter().getStatus() == 200) {
                    XiaoshiBangAdapter adapter = new XiaoshiBangAdapter(activity, m.getParameter().getObj());
                    mRecyclerView.setAdapter(adapter);
                    // Scans the list for userId and stops at the first match; rank is index plus
                    // one, so index 2 shows 3.
                    for (int i = 0; i < m.getParameter().getObj().size(); i++) {
                        if (userId.equals(m.getParameter().getObj().get(i).getUserId())) {
                            own = i + 1;
                            break;
                        }
                    }
                    // own stays 0 only when userId is absent from the list, and then the
                    // str_view_not_bang text is shown.
                    if (own != 0) {
                        tv_shangbang.setText(own + "");
                    } else {
                        tv_shangbang.setText(APP.getContext().getString(R.string.str_view_not_bang));
                    }
                    // The name and photo come from the constructor, not from the response.
                    tv_bang_des.setText(userName);
                    GlideUtil.setUserImgUrl(activity, photo, ic_icon);
                }

            }
        });
    }


}
