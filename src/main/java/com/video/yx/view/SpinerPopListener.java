package com.video.yx.view;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.List;

/**
 * Shows a drop-down list under anchor at once; the picked item's text is put into target.
 */
public class SpinerPopListener {

    private final SpinerPopWindow<String> window;

    public SpinerPopListener(Activity activity, View anchor, final TextView target, final List<String> items) {
        window = new SpinerPopWindow<>(activity, items, null);
        window.setItemListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                target.setText(items.get(position));
                window.dismiss();
            }
        });
        window.setWidth(anchor.getWidth() > 0 ? anchor.getWidth() : target.getWidth());
        window.showAsDropDown(anchor);
    }
}
