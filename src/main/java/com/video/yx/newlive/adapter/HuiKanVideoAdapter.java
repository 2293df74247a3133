/*
 * Shows a list of replay lessons in a RecyclerView, one row per LiveHuiKanBean.ObjBean.
 * onBindViewHolder fills the cover, title, author line, entry-mode label, lesson type and viewer
 * count from the bean. It also hides the title block on every row. A tap on the row's top
 * container is passed, along with the row's position, to a CourseLiveAdapter.OnItemClickListener
 * set through setOnItemClickListener.
 */
package com.video.yx.newlive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.newlive.module.LiveHuiKanBean;
import com.video.yx.util.GlideUtil;

import java.util.List;

public class HuiKanVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<LiveHuiKanBean.ObjBean> mList;
    /**
     * Read when a tap happens; while it is null, taps are ignored.
     */
    private CourseLiveAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(CourseLiveAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The list is kept by reference and must stay non-null, since getItemCount and every bind read
     * it.
     */
    public HuiKanVideoAdapter(Context mContext, List<LiveHuiKanBean.ObjBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate
                (R.layout.layout_live_video_item, parent, false);

        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // Tags the row view with the bound position; the tag is overwritten each time the holder
        // is reused.
        viewHolder.itemView.setTag(position);
        final LiveHuiKanBean.ObjBean liveHuiKanBean = mList.get(position);
        // The cast holds because onCreateViewHolder creates only VideoViewHolder instances.
        VideoViewHolder llVIViewHolder = (VideoViewHolder) viewHolder;


        // The title block is hidden for every row, whatever the bean holds.
        llVIViewHolder.rll_LlVI_Title.setVisibility(View.GONE);

        // The cover URL goes to GlideUtil with ic_moren passed as the default resource.
        GlideUtil.setImgUrl(mContext, liveHuiKanBean.getCoverUrl(), R.mipmap
                .ic_moren, llVIViewHolder.riv_llVI_videoPic);
        llVIViewHolder.tv_LlVI_CourseTitle.setText(liveHuiKanBean.getLessonName());

        // A null nickname is appended as an empty string.
        llVIViewHolder.tv_LlVI_Author.setText(APP.getContext().getString(R.string.str_liv_qq_js) + (liveHuiKanBean.getNickName() == null ? "" : liveHuiKanBean.getNickName()));

        // An empty entryMode shows the free label. "0" to "3" map through anInt to the four
        // labels, while any other string leaves anInt at -1, so the label text is not changed on
        // this bind.
        if (!TextUtils.isEmpty(liveHuiKanBean.getEntryMode())) {

            String entryMode = liveHuiKanBean.getEntryMode();
            //入场方式: 0-免费进入 1-收费进入 2-密码进入 3-收费加密码
            int anInt = -1;

            switch (entryMode) {
                case "0":
                    anInt = 0;
                    break;
                case "1":
                    anInt = 1;
                    break;
                case "2":
                    anInt = 2;
                    break;
                case "3":
                    anInt = 3;
                    break;
                default:
                    break;
            }

            switch (anInt) {
                case 0:
                    llVIViewHolder.tv_LlVI_FeiYong.setText("免费");
                    break;
                case 1:
                    llVIViewHolder.tv_LlVI_FeiYong.setText("收费");
                    break;
                case 2:
                    llVIViewHolder.tv_LlVI_FeiYong.setText("密码");
                    break;
                case 3:
                    llVIViewHolder.tv_LlVI_FeiYong.setText("收费-密码");
                    break;
                default:
                    break;
            }

        } else {
            llVIViewHolder.tv_LlVI_FeiYong.setText("免费");
        }


        // The lesson type label is hidden when the name is empty and shown with the name
        // otherwise, so a recycled row never keeps an earlier row's value.
        if (TextUtils.isEmpty(liveHuiKanBean.getLessonTypeName())) {
            llVIViewHolder.tv_LlVI_JxLx.setVisibility(View.GONE);
        } else {
            llVIViewHolder.tv_LlVI_JxLx.setVisibility(View.VISIBLE);
            llVIViewHolder.tv_LlVI_JxLx.setText(liveHuiKanBean.getLessonTypeName());//上课类型
        }

        llVIViewHolder.tv_LlVI_StudyPerson.setText(liveHuiKanBean.getAudienceCount() + "人已看过");//上课人数

        // The listener captures position as it was at bind time; a click passes the tapped view
        // and that position.
        llVIViewHolder.rlLlvIHuiKanTopAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position);
                }


            }
        });
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_llVI_huiKanTopAll)
        RelativeLayout rlLlvIHuiKanTopAll;
        @BindView(R.id.rl_llVI_title)
        LinearLayout rll_LlVI_Title;


        @BindView(R.id.riv_llVI_videoPic)
        ImageView riv_llVI_videoPic;
        @BindView(R.id.tv_llVI_huiKan)
        TextView tv_LlVI_huiKan;
        @BindView(R.id.tv_llVI_courseTitle)
        TextView tv_LlVI_CourseTitle;
        @BindView(R.id.tv_llVI_courseAuthor)
        TextView tv_LlVI_Author;
        @BindView(R.id.tv_llVI_feiYong)
        TextView tv_LlVI_FeiYong;
        @BindView(R.id.tv_llVI_jxLx)
        TextView tv_LlVI_JxLx;
        @BindView(R.id.tv_llVI_studyPerson)
        TextView tv_LlVI_StudyPerson;

        VideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
