/*
 * Bottom sheet with two tabs over one RecyclerView for a room: tab "2" lists muted viewers and tab
 * "3" lists blacklisted ones. The constructor builds the whole dialog, and showDialog shows it and
 * opens the mute tab. selectType stores the type in the shared field, empties the list, restyles
 * the tabs and requests that list. Replies refill dataList and show or hide the empty-state panel.
 * Tapping cancel on a row asks the server to lift that status for the current type and live
 * record, then removes the row and passes the user's id and nickname to DeleteJyOrLhSuccess.
 */
package com.video.yx.trtc.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.APP;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.trtc.LiveService;
import com.video.yx.trtc.adapter.JinYanLaHeiOperationAdapter;
import com.video.yx.trtc.bean.AudiencejinyanListInfo;
import com.video.yx.trtc.callback.JinYanOrTiChuOperationHttpCallback;
import com.video.yx.trtc.impl.JinYanOrTiChuOperationImpl;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 主播管理禁言和拉黑（踢出）列表：2-禁言用户、3-黑名单用户，点“解除”解禁或解除拉黑。
 */
public class TRTCJinYanLaHeiOperationDialog implements JinYanLaHeiOperationAdapter.OnItemCancelClick, View.OnClickListener {
    private Activity activity;
    private Dialog dialog;
    private View vwDlJlJy;
    private View vwDlJlJzJr;
    private RecyclerView rvDlJlRecyclerView;
    private TextView tvDlJlEmpty;
    private RelativeLayout rlDlJlEmpty;
    private TextView tvDlJlJy;
    private TextView tvDlJlJzJr;

    /**
     * One list instance shared with the adapter; it is cleared and refilled in place, then passed
     * back through setDataNotify.
     */
    private List<AudiencejinyanListInfo.ObjBean> dataList;
    private JinYanLaHeiOperationAdapter adapter;
    //解禁或者解除拉黑成功
    private DeleteJyOrLhSuccess deleteJyOrLhSuccess;
    //查询类型：2-禁言用户、3-黑名单用户
    private String type = "2";
    private String roomId;
    private String liveRecId;

    public TRTCJinYanLaHeiOperationDialog(Activity activity, String roomId, String liveRecId) {
        this.activity = activity;
        this.roomId = roomId;
        this.liveRecId = liveRecId;
        initDialog();
    }

    public void setDeleteJyOrLhSuccess(DeleteJyOrLhSuccess deleteJyOrLhSuccess) {
        this.deleteJyOrLhSuccess = deleteJyOrLhSuccess;
    }

    private void initDialog() {
        // Created only if absent; the constructor is the only caller, so the layout is built once
        // per instance.
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.BottomDialog);
        }
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_living_jy_lh, null);
        dialog.setContentView(contentView);
        tvDlJlJy = contentView.findViewById(R.id.tv_dlJl_jy);
        vwDlJlJy = contentView.findViewById(R.id.vw_dlJl_jy);
        tvDlJlJzJr = contentView.findViewById(R.id.tv_dlJl_jzJr);
        vwDlJlJzJr = contentView.findViewById(R.id.vw_dlJl_jzJr);
        rvDlJlRecyclerView = contentView.findViewById(R.id.rv_dlJl_recyclerView);
        rlDlJlEmpty = contentView.findViewById(R.id.rl_dlJl_empty);
        tvDlJlEmpty = contentView.findViewById(R.id.tv_dlJl_empty);
        contentView.findViewById(R.id.iv_dlJl_back).setOnClickListener(this);
        contentView.findViewById(R.id.ll_dlJl_jy).setOnClickListener(this);
        contentView.findViewById(R.id.ll_dlJl_jzJr).setOnClickListener(this);

        dataList = new ArrayList<>();
        adapter = new JinYanLaHeiOperationAdapter(dataList, activity, this);
        rvDlJlRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        rvDlJlRecyclerView.setAdapter(adapter);

        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        // A fixed 338 dp converted to pixels: at density 3.0 the sheet is 1014 pixels high.
        layoutParams.height = (int) (338 * activity.getResources().getDisplayMetrics().density);
        contentView.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_dlJl_back) {
            dismissDialog();
        } else if (id == R.id.ll_dlJl_jy) {
            selectType("2");
        } else if (id == R.id.ll_dlJl_jzJr) {
            selectType("3");
        }
    }

    private void selectType(String type) {
        this.type = type;
        // Old rows are cleared at once, so the previous tab's users are not shown while the new
        // list loads.
        dataList.clear();
        adapter.setDataNotify(dataList);
        // Any type other than "2" styles the blacklist tab as selected.
        boolean jy = "2".equals(type);
        tvDlJlJy.setTypeface(Typeface.defaultFromStyle(jy ? Typeface.BOLD : Typeface.NORMAL));
        tvDlJlJzJr.setTypeface(Typeface.defaultFromStyle(jy ? Typeface.NORMAL : Typeface.BOLD));
        tvDlJlJy.setTextColor(Color.parseColor(jy ? "#333333" : "#666666"));
        tvDlJlJzJr.setTextColor(Color.parseColor(jy ? "#666666" : "#333333"));
        vwDlJlJy.setVisibility(jy ? View.VISIBLE : View.GONE);
        vwDlJlJzJr.setVisibility(jy ? View.GONE : View.VISIBLE);
        getJyOrLhUserData(type);
    }

    public void showDialog() {
        // Does nothing once the activity is destroyed, since its window can no longer host the
        // dialog.
        if (activity.isDestroyed()) {
            return;
        }
        dialog.show();
        // Every show reopens the mute tab and reloads it.
        selectType("2");
    }

    public void dismissDialog() {
        if (activity.isDestroyed()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 获取禁言用户和拉黑用户列表数据
     */
    private void getJyOrLhUserData(final String type) {
        Observable observable = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(LiveService.class)
                .getAudienctStutasList(RequestUtil.getHeaders(), roomId, type, 1);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                // Drops stale replies: if the user taps mute and then blacklist quickly, the "2"
                // reply arrives after the field is already "3" and is ignored, so it cannot
                // overwrite the blacklist rows.
                if (!type.equals(TRTCJinYanLaHeiOperationDialog.this.type)) return;
                dataList.clear();
                try {
                    AudiencejinyanListInfo info = new Gson().fromJson(result, AudiencejinyanListInfo.class);
                    // A non-200 status, a null body or bad JSON all leave the list empty, so the
                    // empty panel is shown.
                    if (info != null && info.getStatus() == 200 && info.getObj() != null) {
                        dataList.addAll(info.getObj());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showEmpty(type);
                adapter.setDataNotify(dataList);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Failures use the same stale-reply guard, then show an empty list.
                if (!type.equals(TRTCJinYanLaHeiOperationDialog.this.type)) return;
                dataList.clear();
                adapter.setDataNotify(dataList);
                showEmpty(type);
            }
        });
    }

    private void showEmpty(String type) {
        if (rlDlJlEmpty == null) return;
        if (dataList.size() == 0) {
            rlDlJlEmpty.setVisibility(View.VISIBLE);
            // The message matches the tab: the mute text for "2" and the blacklist text otherwise.
            tvDlJlEmpty.setText(APP.getContext().getText("2".equals(type) ? R.string.str_liv_jf_jy_no : R.string.str_liv_jf_lh_no));
        } else {
            rlDlJlEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * 点击了解禁或者解除拉黑
     */
    @Override
    public void cancelClick(final int position) {
        // position comes from the adapter row and indexes dataList directly.
        final AudiencejinyanListInfo.ObjBean bean = dataList.get(position);
        if (bean == null) {
            return;
        }
        // The request uses the tab type current at tap time; inside the callback, type reads the
        // field again when the reply arrives.
        new JinYanOrTiChuOperationImpl(new JinYanOrTiChuOperationHttpCallback() {
            @Override
            public void jinYanOrTiChuOperationHttpSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optInt("status") == 200) {
                        // The row is removed by the object captured at tap time rather than by
                        // position.
                        dataList.remove(bean);
                        adapter.setDataNotify(dataList);
                        showEmpty(type);
                        if (deleteJyOrLhSuccess != null) {
                            // Passes the released user's id and nickname to the listener, if one
                            // is set.
                            deleteJyOrLhSuccess.jieChuSuccess(bean.getId(), bean.getNickname());
                        }
                    } else {
                        // A non-200 reply keeps the row and shows the server's msg.
                        ToastUtils.showShort(jsonObject.optString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void complete() {
            }

            @Override
            public void jinYanOrTiChuOperationHttpFail(String result) {
            }
        }).delViewerStatus(liveRecId, roomId, type, bean.getId());
    }

    public interface DeleteJyOrLhSuccess {
        void jieChuSuccess(String tiId, String tiName);
    }
}
