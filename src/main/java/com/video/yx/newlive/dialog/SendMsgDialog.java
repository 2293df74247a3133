/*
 * Shows a bottom input dialog for typing a live-room message. Pressing send or Enter hands the
 * text to the caller's Handler; the message's what code is chosen by tab. The photo button opens a
 * multi-image picker and the file button opens the system content picker. Both are started from
 * the host activity, so that activity receives their results. hint and content are applied only
 * when the dialog is created, so set them before showing.
 */
package com.video.yx.newlive.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.video.yx.MultiImageSelector;
import com.video.yx.R;
import com.video.yx.util.ToastUtils;

/**
 * 直播界面弹幕发送框
 */
public class SendMsgDialog extends DialogFragment {

    private EditText inputDlg;
    /**
     * Request codes that the host activity's onActivityResult must match, because both pickers are
     * launched through getActivity().
     */
    public static final int REQUEST_CODE_FILE = 1011;
    public static final int REQUEST_DPDBLBT = 107;
    private Context context;
    private Handler handler;
    private String huodouNumStr = "10.00";
    private ImageView mImgPhoto, mImgFile;
    private RelativeLayout mLayFile;
    /**
     * The picker limit is mMaxTopPic minus mCurrentTopPic, so 1 − 0 = 1 image.
     */
    private final int mMaxTopPic = 1;
    private int mCurrentTopPic = 0;
    private int tab;
    private String hint;
    private String content;
    private Dialog dialog;
    private int position;

    public SendMsgDialog(Context context,Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * Used when the system recreates the fragment. Then context and handler are null: context
     * falls back to the activity in onCreateDialog, while a null handler means nothing is sent.
     */
    public SendMsgDialog() {
    }

    public void setTab(int tab) {
        this.tab = tab;
    }


    public void setHuodouNumStr(String huodouNumStr) {
        this.huodouNumStr = huodouNumStr;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateView runs after onCreateDialog, so getDialog() is already set here. The window's
        // default background is replaced by a transparent one.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setEditContent(String content) {
        this.content = content;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (context == null) {
            context = getActivity();
        }
        dialog = new Dialog(getActivity(), R.style.LiveInputDialog);
        // 设置dialog没有title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(getActivity(), R.layout.layout_liv_handou_send_msg, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;//dialog显示在底部
        lp.alpha = 1f;
        // FLAG_DIM_BEHIND, added below, is what makes this dimAmount take effect: the content
        // behind is dimmed to half.
        lp.dimAmount = 0.5f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        inputDlg = (EditText) view.findViewById(R.id.ed_content);
        mLayFile = (RelativeLayout) view.findViewById(R.id.lay_file);
        mImgPhoto = (ImageView) view.findViewById(R.id.img_photo);
        mImgFile = (ImageView) view.findViewById(R.id.img_file);
        // Values given to setEditContent or setHint after this point do not reach the field until
        // the dialog is built again.
        if (!TextUtils.isEmpty(content)){
            inputDlg.setText(content);
        }
        if (!TextUtils.isEmpty(hint)) {
            inputDlg.setHint(hint);
        }
        //自动弹出键盘问题
        inputDlg.setFocusable(true);
        inputDlg.setFocusableInTouchMode(true);
        inputDlg.requestFocus();
        inputDlg.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The send action usually arrives with a null event. A hardware Enter arrives as a
                // key event instead.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Enter fires both a down and an up event, and only the up sends. One press
                    // therefore sends once.
                    if (event != null) {
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            doWhichOperation();
                            Log.e("SendMsgDialog", "result==6666666666");
                        }
                    } else {
                        doWhichOperation();
                        Log.e("SendMsgDialog", "result==7777777777");

                    }
                    // Returning true consumes the action, so the IME does not also run its default
                    // handling.
                    return true;
                }
                return false;
            }
        });
        // The file row shows only when position is 0.
        if (position == 0) {
            mLayFile.setVisibility(View.VISIBLE);
        } else {
            mLayFile.setVisibility(View.GONE);
        }
        mImgPhoto.setOnClickListener(v -> {
            selectMorePic(mMaxTopPic, mCurrentTopPic, REQUEST_DPDBLBT);
        });
        mImgFile.setOnClickListener(v -> {
            // Accepts any MIME type; CATEGORY_OPENABLE limits the choice to content that can be
            // opened as a stream.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");//无类型限制
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            getActivity().startActivityForResult(intent, REQUEST_CODE_FILE);
        });
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * 选择图片
     */
    private void selectMorePic(int maxNum, int currentNum, int requestCode) {
        MultiImageSelector.create(context)
                .showCamera(true)
                .count(maxNum - currentNum)
                .multi()
                .start(this.getActivity(), requestCode);
    }

    /**
     * 强制打开输入法
     *
     * @param mContext 上下文
     * @param editText 输入框实例
     */
    protected void showKeyboard(Activity mContext, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) mContext.
                getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }


    private View mView;

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the fragment pauses, so it does not stay up over the
        // next screen.
        KeyBoardCancle();
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    /**
     * 隐藏键盘
     */
    public void KeyBoardCancle() {
        // Uses the dialog's decor view when a dialog exists, otherwise the activity's. The window
        // token is what hideSoftInputFromWindow needs to find the keyboard's target.
        if (getDialog() != null) {
            mView = getDialog().getWindow().peekDecorView();
        } else {
            mView = getActivity().getWindow().peekDecorView();
        }
        if (null != mView) {
            InputMethodManager imm = (InputMethodManager) getActivity().
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);
        }
    }


    private void doWhichOperation() {
        // The check trims, but the text sent below is untrimmed. Whitespace-only input is
        // rejected, while surrounding spaces in real text are kept.
        if (TextUtils.isEmpty(inputDlg.getText().toString().trim())) {
            ToastUtils.showShort("内容不能为空");
            return;
        }
        if (handler != null) {
            Message msg = new Message();
            // tab 0 sends what 333 and tab 1 sends what 332. Any other tab leaves what at its
            // default of 0.
            if (tab == 0) {
                msg.what = 333;
            } else if (tab == 1) {
                msg.what = 332;
            }
            msg.obj = inputDlg.getText().toString();
            handler.sendMessage(msg);
            // The field is cleared only after a send, so with no handler the typed text stays.
            inputDlg.setText("");
        }
    }
}
