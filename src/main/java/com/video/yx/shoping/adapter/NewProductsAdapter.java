/*
 * A BaseAdapter of ProductBean items that passes its context, list and message to the superclass
 * and keeps its own copies of the context and message.
 */
package com.video.yx.shoping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.video.yx.R;
import com.video.yx.shoping.mode.ProductBean;

import java.util.List;

public class NewProductsAdapter extends BaseAdapter<ProductBean> {

    private Context context;
    private String msg;

    private LayoutInflater inflater;

    public NewProductsAdapter(Context context, List<ProductBean> list, String msg) {
        super(context, list, msg);
        this.context = context;
        this.msg = msg;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflates a fresh grid item on every call with no parent, without reusing convertView and
        // without setting any product data on it.
        return View.inflate(context, R.layout.newproductsgridview_item,null);
    }
}
