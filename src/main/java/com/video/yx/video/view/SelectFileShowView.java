/*
 * Builds a vertical stack of rows of square thumbnails from a file list, loading each file's
 * serverUrl through GlideUtil. Each thumbnail reports its index to the interface set by
 * setDeletedSelectedImageInter: a tap goes to lookLargerImage and a long press to deleteFile. The
 * view never edits its own list on delete, so the caller must call addAllSelectedFileView again to
 * show the new set.
 */
package com.video.yx.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.video.yx.util.GlideUtil;
import com.video.yx.video.bean.FileUrlBean;
import com.video.yx.video.inner.SelectOrDeleteFileInterface;

import java.util.List;

/**
 * 已选文件的九宫格：每行 columns 个，点图片查看大图，长按删除
 */
public class SelectFileShowView extends LinearLayout {

    private SelectOrDeleteFileInterface inter;
    /**
     * Passed unchanged as the second argument of both callbacks.
     */
    private int which;

    public SelectFileShowView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public SelectFileShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setDeletedSelectedImageInter(SelectOrDeleteFileInterface inter) {
        this.inter = inter;
    }

    public void addAllSelectedFileView(List<FileUrlBean> files, int columns) {
        // Clears the previous grid, so each call rebuilds it from scratch; an empty list leaves
        // the view empty.
        removeAllViews();
        // The cell side is the full screen width divided by columns, e.g. 1080 px and 3 columns
        // give 360 px squares. Padding of parent views is not subtracted.
        int size = getResources().getDisplayMetrics().widthPixels / Math.max(1, columns);
        LinearLayout row = null;
        for (int i = 0; i < files.size(); i++) {
            // Starts a new row every columns items. With 7 files in 3 columns, rows start at
            // indexes 0, 3 and 6, and the last row holds one cell.
            if (i % columns == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row);
            }
            // Copied into a final local so each listener keeps its own index.
            final int position = i;
            FrameLayout cell = new FrameLayout(getContext());
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(size, size));
            GlideUtil.setImgUrl(getContext(), files.get(i).serverUrl, image);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no interface set, taps and long presses do nothing.
                    if (inter != null) {
                        inter.lookLargerImage(position, which);
                    }
                }
            });
            image.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (inter != null) {
                        inter.deleteFile(position, which);
                    }
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
            row.addView(cell);
        }
    }
}
