package com.video.yx.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.video.yx.video.bean.Gift;

import java.util.List;

/**
 * One page of the gift panel: a 4x2 grid of the gifts type*8 .. type*8+7 (type is the page index).
 * Tapping a gift marks it and reports it through EffectGiftCallBack; clearAdapter removes the mark.
 */
public class CustomGrideView {

    public static final int PAGE_SIZE = 8;

    private final Context context;
    private final List<Gift.ListBean> gifts;
    private final int type;
    private int selected = -1;
    private GridView gridView;
    private GiftAdapter adapter;
    private EffectGiftCallBack callBack;

    public CustomGrideView(Context context, List<Gift.ListBean> gifts, int type) {
        this.context = context;
        this.gifts = gifts;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setOnGiftSelectCallBack(EffectGiftCallBack callBack) {
        this.callBack = callBack;
    }

    /** Unmarks the picked gift of this page. */
    public void clearAdapter() {
        selected = -1;
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /** The page's grid view for page index type. */
    public View getViews(int type) {
        gridView = new GridView(context);
        gridView.setNumColumns(4);
        gridView.setSelector(android.R.color.transparent);
        adapter = new GiftAdapter(type * PAGE_SIZE, Math.min(gifts.size(), (type + 1) * PAGE_SIZE));
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selected = position;
                adapter.notifyDataSetChanged();
                if (callBack != null) callBack.effectGiftId(adapter.getItem(position), CustomGrideView.this.type);
            }
        });
        return gridView;
    }

    private class GiftAdapter extends BaseAdapter {
        private final int from;
        private final int to;

        GiftAdapter(int from, int to) {
            this.from = from;
            this.to = Math.max(from, to);
        }

        @Override
        public int getCount() {
            return to - from;
        }

        @Override
        public Gift.ListBean getItem(int position) {
            return gifts.get(from + position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            int pad = dp(6);
            item.setPadding(pad, pad, pad, pad);
            ImageView icon = new ImageView(context);
            item.addView(icon, new LinearLayout.LayoutParams(dp(48), dp(48)));
            TextView name = new TextView(context);
            name.setTextColor(Color.WHITE);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            item.addView(name);
            TextView price = new TextView(context);
            price.setTextColor(Color.parseColor("#999999"));
            price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            item.addView(price);
            Gift.ListBean bean = getItem(position);
            name.setText(bean.getName());
            price.setText(bean.getBasicPrice());
            Glide.with(context).load(bean.getIconUrl()).into(icon);
            item.setBackgroundColor(position == selected ? Color.parseColor("#33FFFFFF") : Color.TRANSPARENT);
            return item;
        }
    }

    private int dp(int v) {
        return (int) (v * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface EffectGiftCallBack {
        void effectGiftId(Gift.ListBean bean, int type);
    }
}
