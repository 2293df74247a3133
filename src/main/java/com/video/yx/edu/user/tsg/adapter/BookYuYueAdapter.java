/*
 * Renders a RecyclerView list of MyAppointmentBean.ObjBean entries, one item_edu_book_yy row each.
 * Each row shows the child's name, the remaining time, a cover image, the title, the read count,
 * the copies available and a row of labels. The list passed to the constructor is kept by
 * reference, so the caller owns it and getItemCount follows its current size. Taps go through the
 * optional OnItemClickListener: a tap on the state view passes that entry's bean to cancelYuYue,
 * and a tap on the row passes the row view and its bound position to onItemClick.
 */
package com.video.yx.edu.user.tsg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.R;
import com.video.yx.edu.user.tsg.mode.DetailLabelBean;
import com.video.yx.edu.user.tsg.mode.MyAppointmentBean;
import com.video.yx.edu.user.tsg.view.BookRackTextView;
import com.video.yx.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class BookYuYueAdapter extends RecyclerView.Adapter<BookYuYueAdapter.BookYuYueHolder> {
    private Context mContext;
    /**
     * Kept as given, not copied. Rows read it by index while binding, so changes to it must be
     * followed by the RecyclerView notify calls.
     */
    private List<MyAppointmentBean.ObjBean> mList;
    /**
     * May stay null. Both click handlers check it at click time, so a listener set after binding
     * is still used.
     */
    private BookYuYueAdapter.OnItemClickListener onItemClickListener;

    public BookYuYueAdapter(Context context, List<MyAppointmentBean.ObjBean> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(BookYuYueAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * onItemClick receives the whole row view and the position it was bound at. cancelYuYue
     * receives the bean of the row whose state view was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void cancelYuYue(MyAppointmentBean.ObjBean data);

    }

    @Override
    public BookYuYueAdapter.BookYuYueHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_edu_book_yy, parent, false);
        BookYuYueHolder gvHolder = new BookYuYueHolder(view);
        return gvHolder;
    }

    @Override
    public void onBindViewHolder(BookYuYueAdapter.BookYuYueHolder holder, final int position) {
        holder.itemView.setTag(position);
        final MyAppointmentBean.ObjBean bean = mList.get(position);
        holder.tvIebYBabyName.setText("借阅宝宝：" + bean.getBabyName());
        // The remaining time arrives as a string, and only the exact value "0" counts as expired.
        // In that case the state view is hidden, so an expired entry cannot be cancelled. Any
        // other value takes the else branch and is shown after the prefix.
        if("0".equals(bean.getRestHour())){
            holder.tvIebYSyTime.setText("已过期");
            holder.tvIebYSyTime.setTextColor(Color.parseColor("#AA1111"));
            holder.tvIebYState.setVisibility(View.GONE);
        }else{
            holder.tvIebYSyTime.setText("预约剩余时间：" + bean.getRestHour());
            holder.tvIebYSyTime.setTextColor(Color.parseColor("#999999"));
            // Visibility and colour are set in both branches because a recycled holder may still
            // carry the GONE state or colour of an expired entry.
            holder.tvIebYState.setVisibility(View.VISIBLE);
            if (("1").equals(bean.getStatus()) || ("2").equals(bean.getStatus())) {
            }
        }

        String url="";
        if (!TextUtils.isEmpty(bean.getCoverUrl())){
            if (bean.getCoverUrl().startsWith("http://") || bean.getCoverUrl().startsWith("https://")){
                url=bean.getCoverUrl();
            }else{
                url="http://pic.books.example/cover/"+bean.getCoverUrl();
            }
        }
        GlideUtil.setImgUrl(mContext, url, holder.ivIebYPic);
        holder.tvIebYBookTitle.setText(bean.getName());
        holder.tvIebYReadNum.setText("阅读"+bean.getReadNo()+"次");
        holder.tvIebYKjNum.setText("可预借数量："+bean.getRemainingBooks()+"本");

        String commonLabel = bean.getCommonLabel();
        //避免特殊情况导致闪退
        if(TextUtils.isEmpty(commonLabel)) {
            // Hiding the view here matters for recycled holders that showed labels for an earlier
            // entry.
            holder.ttvIebYAutoView.setVisibility(View.GONE);
        } else {
            holder.ttvIebYAutoView.setVisibility(View.VISIBLE);
            ArrayList<DetailLabelBean> labelList=new ArrayList<>();
            // Labels are comma separated. For example, "a,b" gives two DetailLabelBean entries,
            // both tagged with this book's id. String.split drops trailing empty pieces, so "a,b,"
            // also gives two.
            String[] lable=commonLabel.split(",");
            for (int i=0;i<lable.length;i++){
                labelList.add(new DetailLabelBean(bean.getBookId(),lable[i]));
            }
            holder.ttvIebYAutoView.initStringDataBGNoChange(labelList);
        }


        // Listeners are replaced on every bind, so a click always reports the bean and position of
        // the entry currently shown by this holder.
        holder.tvIebYState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.cancelYuYue(bean);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Keeps its own itemView field next to the inherited one. ButterKnife.bind fills the annotated
     * views through the matching _ViewBinding class, which throws if the layout lacks one of these
     * ids.
     */
    class BookYuYueHolder extends RecyclerView.ViewHolder {
        View itemView;
        @BindView(R.id.tv_iebY_babyName)
        TextView tvIebYBabyName;
        @BindView(R.id.tv_iebY_syTime)
        TextView tvIebYSyTime;
        @BindView(R.id.iv_iebY_pic)
        ImageView ivIebYPic;
        @BindView(R.id.tv_iebY_bookTitle)
        TextView tvIebYBookTitle;
        @BindView(R.id.tv_iebY_readNum)
        TextView tvIebYReadNum;
        @BindView(R.id.tv_iebY_kjNum)
        TextView tvIebYKjNum;
        @BindView(R.id.ttv_iebY_autoView)
        BookRackTextView ttvIebYAutoView;
        @BindView(R.id.tv_iebY_state)
        TextView tvIebYState;

        public BookYuYueHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
