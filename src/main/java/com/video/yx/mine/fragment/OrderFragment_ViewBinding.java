/*
 * Binds OrderFragment's views from an inflated layout in ButterKnife style. The constructor looks
 * up each required view by id, checks its type and assigns it to a fragment field. It also routes
 * debounced clicks on the search icon to the fragment's onViewClick. unbind later clears those
 * fields and the listener, and it may be called only once per binding.
 */
package com.video.yx.mine.fragment;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.video.yx.R;

public class OrderFragment_ViewBinding implements Unbinder {
    private OrderFragment target;

    /**
     * Kept so unbind can detach the click listener after the fragment's fields are cleared.
     */
    private View ivOrderSearchView;

    public OrderFragment_ViewBinding(final OrderFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
        target.order_search = Utils.findRequiredViewAsType(source, R.id.order_search, "field 'order_search'", CardView.class);
        // Throws if the id is absent from source; the quoted text names the field and method in
        // that error.
        View view = Utils.findRequiredView(source, R.id.iv_order_search, "field 'iv_order_search' and method 'onViewClick'");
        // Reuses the view already found and only checks that it is an ImageView.
        target.iv_order_search = Utils.castView(view, R.id.iv_order_search, "field 'iv_order_search'", ImageView.class);
        ivOrderSearchView = view;
        // Debouncing drops further clicks until the listener re-enables itself, so a fast double
        // tap reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {

                target.onViewClick(clickedView);
            }
        });
        target.ed_order_search = Utils.findRequiredViewAsType(source, R.id.ed_order_search, "field 'ed_order_search'", EditText.class);
        target.alltype = Utils.findRequiredViewAsType(source, R.id.alltype, "field 'alltype'", LinearLayout.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderFragment target = this.target;
        // Nulling this.target below makes a second unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.layoutEmpty = null;
        target.order_search = null;
        target.iv_order_search = null;
        target.ed_order_search = null;
        target.alltype = null;
        target.type = null;

        // Removing the anonymous listener drops its captured reference to the fragment.
        ivOrderSearchView.setOnClickListener(null);
        ivOrderSearchView = null;
    }
}
