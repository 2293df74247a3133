/*
 * Feeds a list widget with second-level comment replies: getView inflates or reuses a row, then
 * fills the avatar, nickname, like count, like icon and an HTML-styled reply line from the ObjBean
 * at that position, and shows or hides two author badges. The list is shared with the caller by
 * reference, and addList appends to it before asking the widget to redraw. A tap on a row's thumb
 * icon goes to the CommendListTwoZan set through setonItemLikeClick, together with the row
 * position, so that listener has to be set before any thumb is tapped.
 */
package com.video.yx.video.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.R;
import com.video.yx.util.GlideUtil;
import com.video.yx.video.base.CommendNewTwo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 评论二级列表适配器
 */
public class CommendTwoAdapter extends BaseAdapter {
    private List<CommendNewTwo.ObjBean> mList;
    private Context mContext;
    private  CommendListTwoZan commendListTwoZan;

    public CommendTwoAdapter(Context context, List<CommendNewTwo.ObjBean> list) {
        this.mList = list;
        this.mContext = context;
    }

    /**
     * Appends to the same list object passed to the constructor, so the caller's list grows too;
     * notifyDataSetChanged makes the visible rows bind again.
     */
    public void addList(List<CommendNewTwo.ObjBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertview, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Only a fresh row is inflated and has its child views looked up; the ViewHolder stored as
        // the tag lets a recycled row skip findViewById.
        if (convertview == null) {
            viewHolder = new ViewHolder();
            convertview = LayoutInflater.from(mContext).inflate(R.layout.comment_item_new_two, null);
            viewHolder.img = (CircleImageView) convertview.findViewById(R.id.img);
            viewHolder.nickname = (TextView) convertview.findViewById(R.id.name);
            viewHolder.context = (TextView) convertview.findViewById(R.id.content);
            viewHolder.num = (TextView) convertview.findViewById(R.id.tv_thumb_num);
            viewHolder.iv_thumb = (ImageView)convertview.findViewById(R.id.iv_thumb);
            viewHolder.zuozhe = (TextView)convertview.findViewById(R.id.zuozhe);
            viewHolder.zhuozhezan = (TextView)convertview.findViewById(R.id.zuozhezan);
            convertview.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertview.getTag();
        }

        GlideUtil.setImgUrl(mContext, mList.get(position).getCommentsUserPhoto(), R.mipmap.default_bg, viewHolder.img);
        viewHolder.nickname.setText(mList.get(position).getCommentsUserNickname());
        viewHolder.num.setText(mList.get(position).getGivelikeNum() + "");
        // A flag of 0 selects comment_no_zan and any other value selects comment_zan; both
        // branches set the background so a recycled row never keeps the previous item's icon.
        if (mList.get(position).getTfGiveLike() == 0){
            viewHolder.iv_thumb.setBackground(mContext.getResources().getDrawable(R.mipmap.comment_no_zan));
        }else{
            viewHolder.iv_thumb.setBackground(mContext.getResources().getDrawable(R.mipmap.comment_zan));
        }
        // The replied-to nickname and the content pass through htmlEncode, so a name such as A<b>
        // shows literally instead of being read as a tag; String.valueOf turns a null into the
        // text "null". The show time is inserted without encoding.
        String content = "回复" + "<font color='#999999' size='24px'>" + TextUtils.htmlEncode(String.valueOf(mList.get(position).getBeCommentsUserNickname())) + ":" + "</font>" + TextUtils.htmlEncode(String.valueOf(mList.get(position).getCommentsContent())) + "  <font color='#b6b6b6' size='20px'>" + mList.get(position).getShowTime() + "</font>";
        viewHolder.context.setText(Html.fromHtml(content));
        // Each badge is set explicitly to visible or gone on every bind, because a recycled row
        // keeps the visibility left by its previous item.
        if (mList.get(position).getTfAuthorComments() == 1){
            viewHolder.zuozhe.setVisibility(View.VISIBLE);
        }else{
            viewHolder.zuozhe.setVisibility(View.GONE);
        }
        if (mList.get(position).getTfAuthorLike() == 1){
            viewHolder.zhuozhezan.setVisibility(View.VISIBLE);
        }else{
            viewHolder.zhuozhezan.setVisibility(View.GONE);
        }
        // A new listener is attached on each bind so the captured position matches the item the
        // row now shows.
        viewHolder.iv_thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commendListTwoZan.zan(position);
            }
        });

        return convertview;
    }

    public void setonItemLikeClick(CommendListTwoZan commendListTwoZan) {
        this.commendListTwoZan = commendListTwoZan;
    }

    /**
     * 点赞接口
     */

    public interface CommendListTwoZan {
        public void zan(int position);
    }

    class ViewHolder {
        private CircleImageView img;
        private TextView nickname;
        private TextView context;
        private TextView num;
        private TextView zuozhe;
        private TextView zhuozhezan;
        private ImageView iv_thumb;

    }
}
