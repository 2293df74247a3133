package com.video.yx.view;

import android.content.Context;
import android.widget.AdapterView;

import java.util.List;

/**
 * The drop-down list of the release page's "串" (series) choice; a SpinerPopWindow.
 */
public class SpinerPopChuanWindow<T> extends SpinerPopWindow<T> {

    public SpinerPopChuanWindow(Context context, List<T> items, AdapterView.OnItemClickListener listener) {
        super(context, items, listener);
    }
}
