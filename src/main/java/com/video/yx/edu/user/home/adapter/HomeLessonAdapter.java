/*
 * Shows recommended lessons in a RecyclerView: each row is inflated from one layout, filled with
 * the lesson photo and introduction plus the author's avatar and name, and reports taps to an
 * optional listener by row position. The constructor keeps the caller's list by reference, so row
 * count and content follow whatever that list holds when the RecyclerView next binds. The list
 * must be non-null, since getItemCount and binding read it directly.
 */
package com.video.yx.edu.user.home.adapter;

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
import com.video.yx.edu.user.tsg.mode.TuiJianLessonInfo;
import com.video.yx.util.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomeLessonAdapter extends RecyclerView.Adapter<HomeLessonAdapter.BookViewHolder> {

    private Context mContext;
    private List<TuiJianLessonInfo.ObjBean.LessonsBean> mList;
    private OnItemHomeClick onItemClickListener;


    public HomeLessonAdapter(Context context, List<TuiJianLessonInfo.ObjBean.LessonsBean> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemHomeClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets parent supply layout params while leaving it to the
        // RecyclerView to add the row itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_edu_home_lession, parent, false);
        BookViewHolder viewHolder = new BookViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BookViewHolder holder, final int position) {
        // The row's position is also stored as the view tag, next to the click handler below.
        holder.itemView.setTag(position);
        final TuiJianLessonInfo.ObjBean.LessonsBean itemModel = mList.get(position);
        GlideUtil.setImgUrl(mContext, itemModel.getLessonPhoto(), holder.ivIehLContent);
        holder.tvIehLDesc.setText(itemModel.getLessonIntroduction());
        // Unlike the lesson photo, the avatar load also passes R.mipmap.head_icon to GlideUtil.
        GlideUtil.setImgUrl(mContext, itemModel.getUserPhoto(), R.mipmap.head_icon, holder.civIehLHead);
        holder.tvIehLName.setText(itemModel.getUserName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setOnItemClickListener has been called with a non-null
                // listener.
                if (onItemClickListener != null) {
                    // The index sent is the position captured when this row was last bound, not
                    // one read at tap time.
                    onItemClickListener.onItemClickView(position);
                }
            }
        });
    }

    public interface OnItemHomeClick {
        /**
         * The int argument is the tapped row's adapter position, despite its name.
         */
        void onItemClickView(int textview);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class BookViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the same view as the inherited itemView, assigned again in the constructor.
         */
        View itemView;
        @BindView(R.id.iv_iehL_content)
        ImageView ivIehLContent;
        @BindView(R.id.tv_iehL_desc)
        TextView tvIehLDesc;
        @BindView(R.id.civ_iehL_head)
        CircleImageView civIehLHead;
        @BindView(R.id.tv_iehL_name)
        TextView tvIehLName;

        public BookViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Fills the four @BindView fields from the row layout; binding fails if any of those
            // ids is missing from item_edu_home_lession.
            ButterKnife.bind(this, itemView);

        }
    }

}
