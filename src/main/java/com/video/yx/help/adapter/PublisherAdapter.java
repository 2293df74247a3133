/*
 * Lists companies with their review status, one row per enterprise proof entry, and reports row
 * taps through an OnItemClickListener. onBindViewHolder writes the row's position into the item
 * view's tag, and the click handler created in onCreateViewHolder reads that tag back. The
 * position passed on is therefore the one from the latest bind. The listener must be set with
 * setOnItemClickListener before any row is tapped, since the handler calls it without a check.
 */
package com.video.yx.help.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.help.bean.ExamineBean;
import com.video.yx.listener.OnItemClickListener;

import java.util.List;

public class PublisherAdapter extends RecyclerView.Adapter<PublisherAdapter.MyViewHolder> {
    private OnItemClickListener onItemClickListener;
    List<ExamineBean.ObjBean.HelpEnterpriseProveListBean> companyInfo;
    private List<Integer> companyState;
    private Context mContext;

    public PublisherAdapter(Context mContext, List<ExamineBean.ObjBean.HelpEnterpriseProveListBean> companyInfo, List<Integer> companyState) {
        this.mContext = mContext;
        this.companyInfo = companyInfo;
        this.companyState = companyState;

    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.examine_state_company, parent, false);
        //注册一个回调接口
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is read at tap time rather than captured at creation, because one
                // inflated view is reused for many positions.
                onItemClickListener.onItemClick(v, (Integer) v.getTag());
            }
        });

        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // This is reset on every bind so the tag follows the position the recycled view now shows.
        holder.itemView.setTag(position);
        holder.companyName.setText(companyInfo.get(position).getEnterpriseName());
        holder.corporation.setText(companyInfo.get(position).getLegalPersonName());
        // This check always holds once a position is being bound. States 1, 2 and 3 select the
        // three status images. Any other state sets no image, so a recycled row keeps the image
        // from its earlier bind.
        if (companyInfo.size() != 0) {
            if (companyInfo.get(position).getState() == 1) {
                holder.img.setBackgroundResource(R.mipmap.examining);
            } else if (companyInfo.get(position).getState() == 2) {
                holder.img.setBackgroundResource(R.mipmap.examine_pass);
            } else if (companyInfo.get(position).getState() == 3) {
                holder.img.setBackgroundResource(R.mipmap.examine_adopt);
            }
        }

    }

    @Override
    public int getItemCount() {
        if (companyInfo != null) {
            return companyInfo.size();
        } else {
            return 0;
        }

    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_corporation_name)
        TextView corporation;
        @BindView(R.id.iv_company_img)
        ImageView img;
        @BindView(R.id.tv_company)
        TextView companyName;

        public MyViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
