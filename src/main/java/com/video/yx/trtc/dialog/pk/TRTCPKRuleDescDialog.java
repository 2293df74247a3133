/*
 * Shows the PK rule text in a 320 dp bottom-sheet dialog with a back icon that closes it. The view
 * is built once in the constructor. Every showDialog call fetches the rule text again and writes
 * it into the content view when the response status is "200". A failed or non-200 response leaves
 * whatever text was shown before.
 */
package com.video.yx.trtc.dialog.pk;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.newlive.util.LKScreenUtil;
import com.video.yx.trtc.LiveService;
import com.video.yx.util.RequestUtil;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class TRTCPKRuleDescDialog implements View.OnClickListener{
    private Activity activity;
    private Dialog dialog;
    /**
     * Kept as a field because the network callback fills it long after initDialog has returned.
     */
    private TextView tv_dlrD_content;

    public TRTCPKRuleDescDialog(Activity activity) {
        this.activity = activity;
        initDialog();
    }

    private void initDialog() {
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.BottomDialog);
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_living_rule_desc, null);
        dialog.setContentView(view);

        ImageView ivBack = (ImageView)view.findViewById(R.id.iv_dlrD_back);
        tv_dlrD_content = (TextView)view.findViewById(R.id.tv_dlrD_content);

        // The dialog object itself handles clicks, and onClick filters them by id so that only the
        // back icon dismisses.
        ivBack.setOnClickListener(this);

        // The params exist only after setContentView attaches the view to the dialog window. The
        // sheet spans the full screen width and is 320 dp tall.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = LKScreenUtil.dp2px(320f);
        view.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
    }

    public void showDialog(){
        if(activity.isDestroyed()){
            return;
        }
        if(dialog != null){
            dialog.show();
        }else{
            initDialog();
        }
        // Requested each time the dialog opens, so the rule text is refreshed on every show rather
        // than cached.
        getPkRuleDesc();
    }

    public void dismissDialog(){
        if(activity.isDestroyed()){
            return;
        }
        if(dialog != null){
            if(dialog.isShowing()){
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.iv_dlrD_back){
            dismissDialog();
        }
    }

    private void getPkRuleDesc(){
        Observable getPkRule = HttpManager.get().localBaseUrl(Constant.newbaseUrl)
                .getApiService(LiveService.class).getPkRule(RequestUtil.getHeaders());
        HttpManager.get().subscriber(getPkRule, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String o) {
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    // The status is compared as a string, so a numeric 200 in the JSON still
                    // matches after optString converts it. The "obj" field is shown as plain text,
                    // or as an empty string when it is absent.
                    if("200".equals(jsonObject.optString("status"))){
                        tv_dlrD_content.setText(jsonObject.optString("obj"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Nothing is shown on failure, so the previous rule text, or the layout's default
            // text, stays visible.
            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }
}
