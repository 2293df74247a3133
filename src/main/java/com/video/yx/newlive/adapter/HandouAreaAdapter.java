/*
 * Renders a chat-style list of messages in a RecyclerView, one row per HandouMsgBean.ObjBean in
 * mList. For each row, onBindViewHolder first decides whether a time header shows and fills in the
 * sender's name, role label and avatar. It then switches on the message type to show a text
 * bubble, a sized image, or a file name with an icon. The header choice reads createDate from
 * earlier rows through getReferenceTime, so rows are compared in list order. Taps on the bubble,
 * and on the image for image messages, go to the single OnViewClickListener set through
 * setOnViewClickListener.
 */
package com.video.yx.newlive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.video.yx.R;
import com.video.yx.newlive.module.HandouMsgBean;
import com.video.yx.shops.util.LKTimeUtil;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.StringUtils;
import com.video.yx.util.TimeUtils;
import com.video.yx.util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HandouAreaAdapter extends RecyclerView.Adapter<HandouAreaAdapter.HelpViewHolder> {
    private Context mContext;
    private List<HandouMsgBean.ObjBean> mList;

    /**
     * The listener is read when a tap happens, so setting it after rows are bound still takes
     * effect; while it is null, taps do nothing.
     */
    private OnViewClickListener onItemClick;
    /**
     * Timestamp of the last row that showed a time header. It is worked out again from the list
     * on each bind, so which headers appear does not depend on the order rows were bound.
     */
    private long currentTime;

    public void setOnViewClickListener(OnViewClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * The list is kept by reference, so later changes to it show only after the caller notifies
     * the adapter.
     */
    public HandouAreaAdapter(Context mContext, ArrayList<HandouMsgBean.ObjBean> pmList) {
        this.mContext = mContext;
        this.mList = pmList;
    }

    @Override
    public HelpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.handou_msg_item, parent, false);
        return new HelpViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HelpViewHolder holder, final int position) {

        // Row 0 always gets a header unless its createDate is below 1.
        final HandouMsgBean.ObjBean bean = mList.get(position);
        if (position == 0) {
            currentTime = bean.getCreateDate();
            // A createDate below 1 hides the header, but its text is still set below.
            if (bean.getCreateDate() < 1) {
                holder.mTime.setVisibility(View.GONE);
            } else {
                holder.mTime.setVisibility(View.VISIBLE);
            }
            // If LKTimeUtil.formatTimeB returns the literal compared here, the header leaves out
            // the year ("MM-dd HH:mm"). Any other result gives the full "yyyy-MM-dd HH:mm".
            if ("今天".equals(LKTimeUtil.getInstance().formatTimeB(bean.getCreateDate()))) {
                holder.mTime.setText(TimeUtils.longToString(bean.getCreateDate(), "MM-dd HH:mm"));
            } else {
                holder.mTime.setText(TimeUtils.longToString(bean.getCreateDate(), "yyyy-MM-dd HH:mm"));
            }
        } else {
            // Rebuilds the last header time from rows 0 to position − 1, then shows a header here
            // only when this row is more than 30 minutes (1,800,000 ms) earlier than that time.
            // Example: rows at 10:00, 9:50 and 9:20 give headers on rows 0 and 2, because 9:20 is
            // 40 minutes before 10:00 while 9:50 is only 10 minutes back.
            currentTime = getReferenceTime(position);
            // A row newer than the reference, or at most 30 minutes older, gives a negative or
            // small difference and so no header.
            if ((currentTime - bean.getCreateDate()) > 1000 * 60 * 30) {
                currentTime = bean.getCreateDate();
                if (bean.getCreateDate() < 1) {
                    holder.mTime.setVisibility(View.GONE);
                } else {
                    holder.mTime.setVisibility(View.VISIBLE);
                }
                if ("今天".equals(LKTimeUtil.getInstance().formatTimeB(bean.getCreateDate()))) {
                    holder.mTime.setText(TimeUtils.longToString(bean.getCreateDate(), "MM-dd HH:mm"));
                } else {
                    holder.mTime.setText(TimeUtils.longToString(bean.getCreateDate(), "yyyy-MM-dd HH:mm"));
                }
            } else {
                holder.mTime.setVisibility(View.GONE);
            }
        }

        holder.mName.setText(bean.getNickName());

        // A non-empty userType shows the role label. "1" and "2" each set their own text and
        // background, and any other value shows the label with empty text.
        if (!StringUtils.isEmpty(bean.getUserType())) {
            holder.mCharacter.setVisibility(View.VISIBLE);
            String ch = "";
            if (bean.getUserType().equals("1")) {
                ch = "主持人";
                holder.mCharacter.setBackground(mContext.getResources().getDrawable(R.drawable.handou_bg_shape1));
            } else if (bean.getUserType().equals("2")) {
                ch = "管理员";
                holder.mCharacter.setBackground(mContext.getResources().getDrawable(R.drawable.handou_bg_shape2));
            }
            holder.mCharacter.setText(ch);
        } else {
            holder.mCharacter.setVisibility(View.GONE);
        }


        // An empty avatar URL loads the default user image directly; otherwise GlideUtil gets the
        // URL together with that same default resource.
        if (StringUtils.isEmpty(bean.getUserImageUrl())) {
            Glide.with(mContext).load(R.mipmap.user).into(holder.mHeadIcon);
        } else {
            GlideUtil.setImgUrl(mContext, bean.getUserImageUrl(), R.mipmap.user, holder.mHeadIcon);
        }


        // Each case sets the visibility of the bubble, the file icon and the image together,
        // because a recycled holder may still show the views of another message type. A type
        // string outside "0" to "7" changes none of them.
        switch (bean.getType()) {
            case "0":  //文字
                holder.mLayMsg.setVisibility(View.VISIBLE);
                holder.mFileIcon.setVisibility(View.GONE);
                holder.mLayMsgImg.setVisibility(View.GONE);
                holder.mLayMsg.setBackground(mContext.getResources().getDrawable(R.drawable.msg_bg_shape_gray));
                holder.mMsgContent.setText(bean.getContent());
                break;
            case "1":   //文件图片格式
                holder.mLayMsg.setVisibility(View.GONE);
                holder.mFileIcon.setVisibility(View.GONE);
                holder.mLayMsgImg.setVisibility(View.VISIBLE);

                try {
                    String    width = getPicWidth(bean.getContent());
                    String    hight = getPicHigth(bean.getContent());
                    int ww = Utils.dip2px(mContext,150);
                    // Width is fixed at Utils.dip2px(mContext, 150), and height keeps the
                    // picture's aspect ratio. Example: with ww = 300 and a size of 1280*720, hh =
                    // (int)(300 / 1.777…) = 168.
                    int hh= (int)(ww/(Float.valueOf(width)/Float.valueOf(hight)));
                    ViewGroup.LayoutParams  layoutParams = holder.mLayMsgImg.getLayoutParams();
                    layoutParams.width = ww;
                    layoutParams.height = hh;
                    holder.mLayMsgImg.setLayoutParams(layoutParams);
                } catch (NumberFormatException | NullPointerException e) {
                    e.printStackTrace();
                }
                if (StringUtils.isEmpty(bean.getContent())){
                    Glide.with(mContext).load(R.mipmap.icon_photo_failure).into(holder.mLayMsgImg);
                }else {
                    String string = bean.getContent();
                    GlideUtil.setImgUrl(mContext, string, R.mipmap.icon_photo_failure,holder.mLayMsgImg);
                }
                // Image messages also take taps on the image itself, since the text bubble is
                // hidden for them.
                holder.mLayMsgImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClick != null) {
                            onItemClick.onItemClick(bean);
                        }
                    }
                });
                break;
            case "2": //word 文档
                holder.mLayMsg.setVisibility(View.VISIBLE);
                holder.mFileIcon.setVisibility(View.VISIBLE);
                holder.mLayMsgImg.setVisibility(View.GONE);
                holder.mLayMsg.setBackground(mContext.getResources().getDrawable(R.drawable.msg_bg_shape_gray));
                holder.mMsgContent.setText(bean.getFileName());
                holder.mFileIcon.setImageResource(R.mipmap.icon_doc);
                break;
            case "3": //excel文档
                holder.mLayMsg.setVisibility(View.VISIBLE);
                holder.mFileIcon.setVisibility(View.VISIBLE);
                holder.mLayMsgImg.setVisibility(View.GONE);
                holder.mLayMsg.setBackground(mContext.getResources().getDrawable(R.drawable.msg_bg_shape_gray));
                holder.mMsgContent.setText(bean.getFileName());
                holder.mFileIcon.setImageResource(R.mipmap.icon_xls);
                break;
            case "4": //ppt文档
                holder.mLayMsg.setVisibility(View.VISIBLE);
                holder.mFileIcon.setVisibility(View.VISIBLE);
                holder.mLayMsgImg.setVisibility(View.GONE);
                holder.mLayMsg.setBackground(mContext.getResources().getDrawable(R.drawable.msg_bg_shape_gray));
                holder.mMsgContent.setText(bean.getFileName());
                holder.mFileIcon.setImageResource(R.mipmap.icon_ppt);
                break;
            case "5": //pdf
                holder.mLayMsg.setVisibility(View.VISIBLE);
                holder.mFileIcon.setVisibility(View.VISIBLE);
                holder.mLayMsgImg.setVisibility(View.GONE);
                holder.mLayMsg.setBackground(mContext.getResources().getDrawable(R.drawable.msg_bg_shape_gray));
                holder.mMsgContent.setText(bean.getFileName());
                holder.mFileIcon.setImageResource(R.mipmap.icon_pdf);
                break;
            case "6": //mp3音频文件
                holder.mLayMsg.setVisibility(View.VISIBLE);
                holder.mFileIcon.setVisibility(View.VISIBLE);
                holder.mLayMsgImg.setVisibility(View.GONE);
                holder.mLayMsg.setBackground(mContext.getResources().getDrawable(R.drawable.msg_bg_shape_gray));
                holder.mMsgContent.setText(bean.getFileName());
                holder.mFileIcon.setImageResource(R.mipmap.icon_mp3);
                break;
            case "7": // wav音频
                holder.mLayMsg.setVisibility(View.VISIBLE);
                holder.mFileIcon.setVisibility(View.VISIBLE);
                holder.mLayMsgImg.setVisibility(View.GONE);
                holder.mLayMsg.setBackground(mContext.getResources().getDrawable(R.drawable.msg_bg_shape_gray));
                holder.mMsgContent.setText(bean.getFileName());
                holder.mFileIcon.setImageResource(R.mipmap.icon_wav);
                break;
            default:
                break;
        }
        // Every row, whatever its type, reports taps on the bubble with its own bean.
        holder.mLayMsg.setOnClickListener(view -> {
            if (onItemClick != null) {
                onItemClick.onItemClick(bean);
            }
        });
    }

    /**
     * 返回宽度  content 为 123m_1280*720.jpg类似
     *
     * @return 最后一个 _ 与最后一个 \* 之间的字符串 1280
     */
    private String getPicWidth(String content) {
        // Null or empty input is returned unchanged.
        if (content == null || content.length() <= 0) {
            return content;
        }
        int endIndex = content.lastIndexOf('*');
        int startIndex = content.lastIndexOf('_');
        // Without a '*' the whole string comes back. Without a '_', startIndex is -1 and the width
        // starts at index 0, so "1280*720.jpg" gives "1280".
        if (endIndex > -1 && endIndex < content.length()) {
            content = content.substring(startIndex + 1, endIndex);
        }
        return content;
    }

    /**
     * 返回高度  content 为123m_1280*720.jpg类似
     *
     * @return 最后一个 \* 与最后一个 . 之间的字符串 720
     */
    private String getPicHigth(String content) {
        if (content == null || content.length() <= 0) {
            return content;
        }
        // Height runs from just after the last '*' to the last '.'. Without a '.' the whole string
        // is returned, and without a '*' it starts at index 0.
        int endIndex = content.lastIndexOf('.');
        int startIndex = content.lastIndexOf('*');
        if (endIndex > -1 && endIndex < content.length()) {
            content = content.substring(startIndex + 1, endIndex);
        }
        return content;
    }


    /**
     * Starts from row 0's time and walks rows 1 to position − 1, moving the reference to each row
     * more than 30 minutes earlier than it. This matches the currentTime updates that
     * onBindViewHolder makes for those rows. For position 1 the loop does not run and row 0's time
     * is returned; for larger positions, each bind scans all earlier rows.
     */
    private long getReferenceTime(int position) {
        long ref = mList.get(0).getCreateDate();
        for (int i = 1; i < position; i++) {
            long t = mList.get(i).getCreateDate();
            if ((ref - t) > 1000 * 60 * 30) {
                ref = t;
            }
        }
        return ref;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class HelpViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.head_icon)
        CircleImageView mHeadIcon;


        @BindView(R.id.time)
        TextView mTime;

        @BindView(R.id.tv_Character)
        TextView mCharacter;

        @BindView(R.id.name_left)
        TextView mName;

        @BindView(R.id.msg_content_tv_left)
        TextView mMsgContent;

        @BindView(R.id.msg_content_file_left)
        ImageView mFileIcon;

        @BindView(R.id.lay_content)
        RelativeLayout mLayMsg;
        @BindView(R.id.lay_img)
        ImageView mLayMsgImg;


        public HelpViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Receives the whole bean of the tapped row rather than its position.
     */
    public interface OnViewClickListener {
        void onItemClick(HandouMsgBean.ObjBean bean);
    }

}
