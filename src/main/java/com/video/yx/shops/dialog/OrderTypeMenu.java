/*
 * Adds no behaviour of its own: the constructor passes context, dismiss listener, hight and width
 * straight to ReleaseTypeMenu.
 */
package com.video.yx.shops.dialog;

import android.content.Context;
import android.widget.PopupWindow;

import com.video.yx.video.view.ReleaseTypeMenu;

/**
 * 订单列表按收货方式筛选的下拉菜单：与发布页的分类下拉是同一个控件
 */
public class OrderTypeMenu extends ReleaseTypeMenu {

    public OrderTypeMenu(Context context, PopupWindow.OnDismissListener onDismissListener, int hight, int width) {
        super(context, onDismissListener, hight, width);
    }
}
