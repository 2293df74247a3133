/*
 * Bottom-anchored, full-width picker dialog with album, camera and cancel rows. Only cancel is
 * wired here. The album and camera rows are exposed through getters so the caller can attach its
 * own handlers.
 */
package com.video.yx.mine.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.video.yx.R;

/**
 * 底部选图弹窗：从相册选择 / 拍照 / 取消。调用方给“相册”“拍照”两项设置点击事件
 */
public class ChooseImageDialog extends Dialog {

    /** TITLE：顶部带标题；NO_TITLE：不带标题 */
    public enum LayoutType {
        TITLE, NO_TITLE
    }

    private TextView mFromFile;
    private TextView mFromCamera;

    public ChooseImageDialog(Context context, LayoutType layoutType) {
        // This short form allows closing the dialog by touching outside it.
        this(context, layoutType, true);
    }

    public ChooseImageDialog(Context context, LayoutType layoutType, boolean cancelOnTouchOutside) {
        super(context, R.style.BottomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_image, null);
        // The title row is hidden with GONE, not INVISIBLE, so in NO_TITLE mode it takes no space.
        view.findViewById(R.id.tv_choose_title).setVisibility(layoutType == LayoutType.TITLE ? View.VISIBLE : View.GONE);
        mFromFile = view.findViewById(R.id.tv_from_file);
        mFromCamera = view.findViewById(R.id.tv_from_camera);
        view.findViewById(R.id.tv_choose_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls cancel() rather than dismiss(), so any OnCancelListener the caller set
                // also fires.
                cancel();
            }
        });
        setContentView(view);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        Window window = getWindow();
        if (window != null) {
            // Sets full width and content height at the bottom of the screen; all of this is
            // skipped if the window is null.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * No click listener is set on this row here, so callers must attach their own.
     */
    public View getFromFileView() {
        return mFromFile;
    }

    public View getFromCameraView() {
        return mFromCamera;
    }
}
