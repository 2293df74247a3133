/*
 * Lists lessons of TeacherStudyClassInfo as cards, one per list entry. Each card has a cover image
 * loaded through GlideUtil, the lesson name, an author name, the chapter count and a pay-status
 * label chosen by tfSet. Layout, fallbacks and label rules are the same as in
 * TeacherHomeGyAdapter; only the bean type differs. The list is stored by reference, so the caller
 * edits it and notifies the adapter. Row taps go to an optional OnItemHomeClick listener.
 */
package com.video.yx.edu.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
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
import com.video.yx.edu.teacher.mode.TeacherStudyClassInfo;
import com.video.yx.util.GlideUtil;

import java.util.List;

public class TeacherStudyAdapter extends RecyclerView.Adapter<TeacherStudyAdapter.BookViewHolder> {
    private Context mContext;
    private List<TeacherStudyClassInfo.ObjBean> mList;
    /**
     * Null until setOnItemClickListener is called; taps have no effect while it is null.
     */
    private OnItemHomeClick onItemClickListener ;

    public TeacherStudyAdapter(Context mContext, List<TeacherStudyClassInfo.ObjBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public void setOnItemClickListener(OnItemHomeClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_edu_teacher_gykc, parent, false);
        return new BookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BookViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        TeacherStudyClassInfo.ObjBean objBean = mList.get(position);
        GlideUtil.setImgUrl(mContext,objBean.getLessonPhoto(),holder.ivIehLContent);

        holder.tvIetGTitle.setText(objBean.getLessonName());
        // A null or empty user name shows a fixed label instead.
        holder.tvIetGAuthorName.setText(TextUtils.isEmpty(objBean.getUserName()) ? "官方":objBean.getUserName());
        holder.tvIetGTotalClass.setText(objBean.getChapterNum());
        int tfSet = objBean.getTfSet();
        // Only 0, 1 and 2 set the label. Any other value leaves it untouched, so a reused card can
        // still show the previous lesson's pay status.
        switch (tfSet) {
            case 0: {
                holder.tvIetGClassPayStatus.setText("免费");
                break;
            }
            case 1: {
                holder.tvIetGClassPayStatus.setText("加密");
                break;
            }
            case 2: {
                // Built without spaces. For example, totalMoney 12 gives the first fixed word, 12,
                // then the second fixed word.
                holder.tvIetGClassPayStatus.setText("付费" + objBean.getTotalMoney() + "书币");
                break;
            }
        }

        // The listener captures this bind's position and keeps reporting it until the card is
        // bound again.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickView(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the list handed to the constructor was null.
        return mList.size();
    }

    class BookViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_iehL_content)
        ImageView ivIehLContent;
        @BindView(R.id.cv_ietG_pic)
        CardView cvIetGPic;
        @BindView(R.id.tv_ietG_title)
        TextView tvIetGTitle;
        @BindView(R.id.tv_ietG_authorName)
        TextView tvIetGAuthorName;
        @BindView(R.id.tv_ietG_totalClass)
        TextView tvIetGTotalClass;
        @BindView(R.id.tv_ietG_classPayStatus)
        TextView tvIetGClassPayStatus;
        /**
         * Hides RecyclerView.ViewHolder's public itemView field and points to the same view.
         */
        View itemView ;
        public BookViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView ;
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Receives the adapter position of the tapped card.
     */
    public interface OnItemHomeClick {
        public void onItemClickView(int position);
    }
}
