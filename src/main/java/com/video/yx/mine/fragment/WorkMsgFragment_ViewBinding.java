/*
 * Binds WorkMsgFragment's five annotated view fields by looking up each id in the source hierarchy
 * and casting the view to the field's type, failing if one is missing or of another type. No
 * listeners are attached, so unbind only has to null those fields. After that, the fragment's
 * checks for a null refreshLayout keep late network callbacks from touching the UI.
 */
package com.video.yx.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;

public class WorkMsgFragment_ViewBinding implements Unbinder {
    private WorkMsgFragment target;

    public WorkMsgFragment_ViewBinding(WorkMsgFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WorkMsgFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind call throw instead of clearing twice.
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.imgEmpty = null;
        target.tvEmpty = null;
        target.layoutEmpty = null;
    }
}
