/*
 * Bottom sheet with three choices. The first loads the user's list from the server and opens one
 * of two screens depending on whether the list is empty. The second closes the sheet and hands
 * control to the OnlyGoBuyInterface passed in. The third only closes the sheet. The Dialog is
 * created once in the constructor, and each showDialog call fills it with a freshly inflated
 * layout. The network path reuses the shared mlist buffer and closes the sheet before it starts
 * any activity.
 */
package com.video.yx.edu.user.tsg.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.yx.Constant;
import com.video.yx.R;
import com.video.yx.edu.user.tsg.TsgApiService;
import com.video.yx.edu.user.tsg.mine.NoQvShuActivity;
import com.video.yx.edu.user.tsg.mine.QvShuActivity;
import com.video.yx.edu.user.tsg.mode.QvList;
import com.video.yx.study.ui.fragment.LessonsFragment;
import com.video.yx.util.RequestUtil;
import com.video.yx.util.ToastUtils;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PayChooseDialog implements View.OnClickListener{
    private Activity activity;
    private Dialog shareDialog;
    private LessonsFragment.OnlyGoBuyInterface onlyGoBuyInterface;
    /**
     * Holds the rows from the most recent successful response. It is cleared before each refill,
     * so repeated taps do not pile up entries.
     */
    private List<QvList.ObjBean> mlist= new ArrayList<>();
    public PayChooseDialog(Activity activity, LessonsFragment.OnlyGoBuyInterface onlyGoBuyInterface){
        this.activity = activity;
        shareDialog = new Dialog(activity, R.style.BottomDialog);
        this.onlyGoBuyInterface = onlyGoBuyInterface;
    }

    public void showDialog() {
        // Each call inflates a new view and replaces the dialog's content, so listeners and sizing
        // are applied again every time the sheet is shown.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_choose_pay_type, null);
        shareDialog.setContentView(view);
        RelativeLayout rlKt = (RelativeLayout) view.findViewById(R.id.rl_dcpT_kt);
        RelativeLayout rlLook = (RelativeLayout) view.findViewById(R.id.rl_dcpT_look);
        TextView tvCancel = (TextView) view.findViewById(R.id.rl_dcpT_cancel);
        rlKt.setOnClickListener(this);
        rlLook.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The sheet spans the full display width in pixels and is pinned to the bottom by the
        // gravity below.
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);
        shareDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_dcpT_kt:
                // This option does not close the sheet at once. It stays open until the request
                // succeeds or fails.
                getSearchData();
                break;
            case R.id.rl_dcpT_look:
                dialogCancel();
                // The callback may be null, in which case this option only closes the sheet.
                if (onlyGoBuyInterface != null)onlyGoBuyInterface.chooseOnlyBuyOnce();
                break;
            case R.id.rl_dcpT_cancel:
                dialogCancel();
                break;
        }
    }

    private void dialogCancel(){
        if (shareDialog != null) {
            if (shareDialog.isShowing()) {
                shareDialog.dismiss();
            }
        }
    }

    private void getSearchData(){
        // The request goes to Constant.newbaseUrl with the shared request headers and emits the
        // raw response body as a string.
        Observable<String> bookCode = HttpManager.get().localBaseUrl(Constant.newbaseUrl).getApiService(TsgApiService.class).getBookCode(RequestUtil.getHeaders());
        HttpManager.get().subscriber(bookCode, new SimpleObserver<String>() {

            @Override
            public void onSuccess(String value) {

                // The sheet is closed before the response is parsed, so it also closes when
                // parsing fails or the status is not 200.
                dialogCancel();

                Gson gson = new Gson();
                QvList qvInfo;
                try {
                    qvInfo = gson.fromJson(value, QvList.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    // On malformed JSON the stack trace is printed and nothing else happens: no
                    // toast and no navigation.
                    return;
                }

                // Navigation happens only for status 200 with a non-null obj. Any other status
                // just leaves the sheet closed.
                if (qvInfo != null && qvInfo.getStatus()==200 && qvInfo.getObj() != null) {
                    mlist.clear();
                    mlist.addAll(qvInfo.getObj());
                    if (mlist.size() > 0) {
                        Intent intent = new Intent(activity, QvShuActivity.class);
                        // The list goes into the intent as a Serializable extra under the key
                        // "list". The cast works because mlist is an ArrayList.
                        intent.putExtra("list", (Serializable) mlist);
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, NoQvShuActivity.class);
                        activity.startActivity(intent);
                    }
                }
            }
            @Override
            public void onFailure(int code, String msg) {
                // The server's message is shown as a toast, and the sheet is closed as on success.
                ToastUtils.showShort(msg);
                dialogCancel();
            }
        });
    }

}
