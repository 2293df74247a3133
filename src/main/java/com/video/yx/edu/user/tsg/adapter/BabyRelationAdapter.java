/*
 * Lists LiveType.ObjBean entries as item_edu_baby_relation rows, each showing the bean's label and
 * an image whose selected state follows the bean's isSelect flag. A row tap is passed with its
 * position to this adapter's own OnItemClickListener when one is set. Nothing here changes a
 * bean's selection, so the image only changes after the beans are updated and the list is
 * refreshed.
 */
package com.video.yx.edu.user.tsg.adapter;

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
import com.video.yx.trtc.bean.LiveType;

import java.util.List;

public class BabyRelationAdapter extends RecyclerView.Adapter<BabyRelationAdapter.BabyRelationHolder> {

    private Context mContext;
    private List<LiveType.ObjBean> mList;
    private OnItemClickListener onItemClickListener;

    public BabyRelationAdapter(Context mContext,List<LiveType.ObjBean> mList) {
        this.mContext = mContext;
        this.mList=mList;
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
             this.onItemClickListener = listener;
    }
    @Override
    public BabyRelationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.item_edu_baby_relation, parent, false);
        return new BabyRelationHolder(view);
    }

    @Override
    public void onBindViewHolder(BabyRelationHolder holder, final int position) {
        holder.itemView.setTag(position);
        final LiveType.ObjBean objBean = this.mList.get(position);
        // Both branches set the state explicitly, so a recycled holder never keeps the previous
        // row's selection.
        if (objBean.isSelect()) {
            holder.tvIebRChoose.setSelected(true);
        } else {
            holder.tvIebRChoose.setSelected(false);
        }
         holder.tvIebRRelation.setText(objBean.getLabel());
        // Replaced on every bind and capturing that bind's position; the null check makes taps do
        // nothing until setOnItemClickListener has been called.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(v,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
            return mList.size();
    }

    class BabyRelationHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_iebR_relation)
        TextView tvIebRRelation;
        @BindView(R.id.tv_iebR_choose)
        ImageView tvIebRChoose;
        /**
         * Hides the base ViewHolder's itemView but is assigned the same row view, so both names
         * refer to the row root.
         */
        View itemView;

        public BabyRelationHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Nested in this adapter and separate from the shared listener interface BabyAdapter uses, so
     * callers implement this type specifically.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
