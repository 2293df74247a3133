/*
 * Fills a ListView of fans, showing each fan's name, photo and a follow icon, and reports follow
 * taps through the Click callback given to the constructor. Row views are reused: a newly inflated
 * view stores its MyHolder as its tag, and a recycled view gets the holder back from that tag. The
 * fan list passed in is kept and read directly for the count and for each row.
 */
package com.video.yx.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.mine.model.bean.MyFansBean;
import com.video.yx.util.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class FansAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<MyFansBean.ListBean> mFans;
    private FansAdapter.Click click;

    public FansAdapter(Context mContext, ArrayList<MyFansBean.ListBean> mFans, FansAdapter.Click click) {
        this.mContext = mContext;
        this.mFans = mFans;
        this.click = click;
    }

    @Override
    public int getCount() {
        return mFans.size();
    }

    @Override
    public Object getItem(int position) {
        return mFans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not stay with an entry when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyHolder myHolder = null;
        if (convertView == null) {
            myHolder = new MyHolder();
            // Inflating without a parent means the layout parameters of the item root in its XML
            // are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_fans, null);
            myHolder.ivHeadIcon = convertView.findViewById(R.id.iv_head_icon);
            myHolder.tvName = convertView.findViewById(R.id.tv_name);
            myHolder.followTv = (ImageView) convertView.findViewById(R.id.tv_follow);
            convertView.setTag(myHolder);
        } else {
            myHolder = (MyHolder) convertView.getTag();
        }

        final MyFansBean.ListBean item = mFans.get(position);
        myHolder.tvName.setText(item.getFirstRelatePersonNikeName());
        GlideUtil.setImgUrl(mContext,item.getFirstRelatePersonPhoto(),R.mipmap.user,myHolder.ivHeadIcon);
        if(item.getIsFocusFan() == 0){
            myHolder.followTv.setImageResource(R.mipmap.fans_gz);
        } else {
            myHolder.followTv.setImageResource(R.mipmap.fans_ygz);
        }
        // A new listener is set on every call, so a recycled row reports its current position. The
        // check reads the item when the tap happens, so a fan whose isFocusFan is no longer 0 does
        // not trigger follow.
        myHolder.followTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(item.getIsFocusFan() == 0)
                    FansAdapter.this.click.follow(position);
            }
        });
        return convertView;
    }

    /**
     * Holds the three row views so that findViewById runs only once per inflated row.
     */
    class MyHolder {
        CircleImageView ivHeadIcon;
        TextView tvName;
        ImageView followTv;
    }

    public interface Click{
        void follow(int position);
    }
}
