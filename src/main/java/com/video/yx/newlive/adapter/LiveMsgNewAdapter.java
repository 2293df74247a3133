/*
 * Renders a live room's chat messages in a ListView. Each PersonObj becomes either a one-line
 * system notice (msgType "0") or a sender line whose nickname is preceded by up to four badge
 * icons. The adapter works on the caller's own list and drops its oldest entry whenever
 * notifyDataSetChanged sees more than 200 entries. getView picks a layout through getItemViewType
 * and reuses rows through a holder stored as the view tag. For sender lines it builds one
 * SpannableString in which each badge takes two characters covered by CenterImageSpans, colors the
 * nickname by sex, and places the level-number view with setLevelPading.
 */
package com.video.yx.newlive.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.qcloud.uikit.greendao.PersonObj;
import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.newlive.server.LivingServer;
import com.video.yx.newlive.util.LKScreenUtil;
import com.video.yx.newlive.weight.CenterImageSpan;
import com.video.yx.newlive.weight.CustomBoldTextView;

import java.util.ArrayList;

public class LiveMsgNewAdapter extends BaseAdapter{
    /**
     * Used to inflate every row layout and to load the drawables and colors for the badges.
     */
    private Activity mActivity;
    /**
     * The same list object the caller passed in, not a copy. Entries the caller adds show up on
     * the next notifyDataSetChanged, and trimming there removes entries from the caller's list as
     * well.
     */
    private ArrayList<PersonObj> mObjList;

    /**
     * Pixel side of the square badge icons, converted from 15dp once in the constructor; the admin
     * icon uses this value plus 2 px.
     */
    private int widthOne = 0; //1的宽度高度
    /**
     * Pixel side of the small shape drawable drawn right after each badge, which leaves a gap
     * before the next one.
     */
    private int widthTwo = 0; //2的宽度高度


    public LiveMsgNewAdapter(Activity activity, ArrayList<PersonObj> arrayList) {
        mActivity = activity;
        mObjList = arrayList;
        this.widthOne = LKScreenUtil.dp2px(15);
        this.widthTwo = LKScreenUtil.dp2px(5);
    }

    @Override
    public int getCount() {
        // Null entries are counted too; getView turns each one into an empty audience row.
        return mObjList.size();
    }

    @Override
    public Object getItem(int position) {
        return mObjList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry, or any msgType other than "0" (null included), gives type 1, the
        // sender-line layout; only "0" gives type 0, the notice layout. ListView hands back as
        // convertView only a row of the same type, and the holder casts below depend on that.
        String type = null == mObjList.get(position) ? null : mObjList.get(position).getMsgType();

        if ("0".equals(type)) {
            return 0;
        }
        return 1;
    }

    @Override
    public void notifyDataSetChanged() {
        // Removes at most one entry, index 0, per call. With 201 entries this leaves 200, but a
        // list that grew to 205 between calls only drops to 204 and loses one more on each later
        // call. The trim happens before super so the ListView sees the reduced count.
        if (mObjList.size() > 200) {
            mObjList.remove(0);
        }
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PersonObj obj = mObjList.get(position);
        ViewHolder holder = null;
        ViewHolderOther otherHolder = null;
        // A null entry gets a freshly inflated audience layout with no holder tag and no text, and
        // convertView is not used.
        if (null == obj) {
            return View.inflate(mActivity, R.layout.layout_liv_adapter_audience_item, null);
        }
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                // First use of a notice row: inflate it and keep its TextView in a holder set as
                // the tag, so later reuse of the row skips findViewById.
                if (null == convertView) {
                    otherHolder = new ViewHolderOther();
                    convertView = View.inflate(mActivity, R.layout.layout_liv_adapter_text_item, null);
                    otherHolder.tvAllTextContent = convertView.findViewById(R.id.tv_llaT_content);
                    convertView.setTag(otherHolder);
                } else {
                    otherHolder = (ViewHolderOther) convertView.getTag();
                }
                // 复用的条目可能已被隐藏
                otherHolder.tvAllTextContent.setVisibility(View.VISIBLE);
                //设置文本的颜色
                    if ("2".equals(obj.getType())) {
                        // Types 2, 3, 6 and 8 use #FF4F64; 10, 13, 14, 17, 18, 19 and 100 use
                        // #FB697A; 12 uses #69EFFB. Types 9 and 11 keep whatever color a reused
                        // row had, since they are hidden below. Every other type is set back to
                        // white, so a recycled row never keeps an earlier color.
                        otherHolder.tvAllTextContent.setTextColor(Color.parseColor("#FF4F64"));
                    } else if ("3".equals(obj.getType())) {
                        otherHolder.tvAllTextContent.setTextColor(Color.parseColor("#FF4F64"));
                    } else if ("6".equals(obj.getType())) {
                        otherHolder.tvAllTextContent.setTextColor(Color.parseColor("#FF4F64"));
                    } else if ("8".equals(obj.getType())) {
                        otherHolder.tvAllTextContent.setTextColor(Color.parseColor("#FF4F64"));
                    } else if ("9".equals(obj.getType())) {
                        // 不改变颜色
                    } else if ("10".equals(obj.getType())) {
                        otherHolder.tvAllTextContent.setTextColor(Color.parseColor("#FB697A"));
                    } else if ("11".equals(obj.getType())) {
                        // 不改变颜色
                    } else if ("12".equals(obj.getType())) {
                        otherHolder.tvAllTextContent.setTextColor(Color.parseColor("#69EFFB"));
                    } else if ("13".equals(obj.getType())) {
                        otherHolder.tvAllTextContent.setTextColor(Color.parseColor("#FB697A"));
                    } else if ("14".equals(obj.getType())) {
                        otherHolder.tvAllTextContent.setTextColor(Color.parseColor("#FB697A"));
                    } else if ("17".equals(obj.getType())) {
                        otherHolder.tvAllTextContent.setTextColor(Color.parseColor("#FB697A"));
                    } else if ("18".equals(obj.getType())) {
                        otherHolder.tvAllTextContent.setTextColor(Color.parseColor("#FB697A"));
                    } else if ("19".equals(obj.getType())) {
                        otherHolder.tvAllTextContent.setTextColor(Color.parseColor("#FB697A"));
                    } else if ("100".equals(obj.getType())) {
                        otherHolder.tvAllTextContent.setTextColor(Color.parseColor("#FB697A"));
                    } else {
                        otherHolder.tvAllTextContent.setTextColor(Color.parseColor("#FFFFFF"));
                    }

                //设置文本
                    // Types 2, 3, 6 and 10 fall back to a fixed string after the nickname when
                    // content is empty; 12, 13 and 14 put the nickname between two fixed strings;
                    // 17 shows only the content; 18 and 19 show only a fixed string.
                    if ("2".equals(obj.getType())) {
                        if (!TextUtils.isEmpty(obj.getContent())) {
                            otherHolder.tvAllTextContent.setText(obj.getNickName() + " " + obj.getContent());
                        } else {
                            otherHolder.tvAllTextContent.setText(obj.getNickName() + " " + APP.getContext().getString(R.string.str_nla_zb_jc_jy));
                        }
                    } else if ("3".equals(obj.getType())) {
                        if (!TextUtils.isEmpty(obj.getContent())) {
                            otherHolder.tvAllTextContent.setText(obj.getNickName() + " " + obj.getContent());
                        } else {
                            otherHolder.tvAllTextContent.setText(obj.getNickName() + " " + APP.getContext().getString(R.string.str_la_zb_jy));
                        }
                    } else if ("6".equals(obj.getType())) {
                        if (!TextUtils.isEmpty(obj.getContent())) {
                            otherHolder.tvAllTextContent.setText(obj.getNickName() + " " + obj.getContent());
                        } else {
                            otherHolder.tvAllTextContent.setText(obj.getNickName() + " " + APP.getContext().getString(R.string.str_nla_zb_tc_room));
                        }
                    } else if ("9".equals(obj.getType())) {
                        // Types 9 and 11 keep their slot in the list but set the text view GONE.
                        // That is why every reused notice row is made VISIBLE again before this
                        // chain runs.
                        otherHolder.tvAllTextContent.setVisibility(View.GONE);
                    } else if ("10".equals(obj.getType())) {
                        if (!TextUtils.isEmpty(obj.getContent())) {
                            otherHolder.tvAllTextContent.setText(obj.getNickName() + " " + obj.getContent());
                        } else {
                            otherHolder.tvAllTextContent.setText(obj.getNickName() + " " + APP.getContext().getString(R.string.str_la_bla_zb));
                        }
                    } else if ("11".equals(obj.getType())) {
                        otherHolder.tvAllTextContent.setVisibility(View.GONE);
                    } else if ("12".equals(obj.getType())) {
                            // The fixed strings come from the application context returned by
                            // APP.getContext(), not from mActivity. No space is added after the
                            // leading string, only between the nickname and the trailing string.
                            otherHolder.tvAllTextContent.setText(APP.getContext().getString(R.string.str_adapter_rq_bp) + obj.getNickName() + " " + APP.getContext().getString(R.string.str_la_share_live_room));
                    } else if ("13".equals(obj.getType()) ) {
                            otherHolder.tvAllTextContent.setText(APP.getContext().getString(R.string.str_adapter_zb_yu) + obj.getNickName() + " " + APP.getContext().getString(R.string.str_adapter_de_lm_dk));
                    } else if ("14".equals(obj.getType()) ) {
                            otherHolder.tvAllTextContent.setText(APP.getContext().getString(R.string.str_adapter_zb_yq) + obj.getNickName() + " " + APP.getContext().getString(R.string.str_adapter_start_lm));
                    } else if ("17".equals(obj.getType())) {
                            otherHolder.tvAllTextContent.setText(obj.getContent());
                    } else if ("18".equals(obj.getType())) {
                        otherHolder.tvAllTextContent.setText(APP.getContext().getString(R.string.str_la_zb_set_room_admin));
                    } else if ("19".equals(obj.getType())) {
                        otherHolder.tvAllTextContent.setText(APP.getContext().getString(R.string.str_la_zb_cancel_room_admin));
                    } else {
                        // Types 8 and 100 and any type not listed, null included, show the
                        // nickname, a space and the content.
                        otherHolder.tvAllTextContent.setText(obj.getNickName() + " " + obj.getContent());
                    }
                break;
            case 1:
                if (null == convertView) {
                    holder = new ViewHolder();
                    // Sender-line row: the message TextView plus a separate level-number view,
                    // whose left padding is later matched to the badges in front of it.
                    convertView = View.inflate(mActivity,R.layout.layout_liv_adapter_audience_item, null);
                    holder.tvLlaASy = (TextView) convertView.findViewById(R.id.tv_llaA_Sy);
                    holder.tv_llaA_levelSy = convertView.findViewById(R.id.tv_llaA_levelSy);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                //判断是否显示您的 稻草人等级
                int mLevelSz = LivingServer.getInstance().brushTheMainLevel(obj.getGiftSenderGrade());
                Drawable mDrawSz = null;
                String wordNumSz = "";
                Drawable mDrawBack = null;
                // Each badge that is present adds a two-character string to the text prefix. The
                // first character is later covered by the icon span and the second by the gap
                // span, so the digits themselves are never drawn.
                if (0 != mLevelSz) {
                    //显示稻草人等级
                    mDrawSz = mActivity.getResources().getDrawable(shuaZhuLevel(mLevelSz));
                    mDrawBack = mActivity.getResources().getDrawable(R.drawable.shape_live_jj);
                    wordNumSz = "14";
                }
                //房管或超管
                Drawable mRoomAdmin = null;
                String wordNumRoom = "";
                Drawable mDrawableBack = null;
                // Super admin takes precedence over room admin: a sender flagged as both gets only
                // the super-admin icon, and either flag gives one badge.
                if (obj.getIsSuperAdmin() || obj.getIsRoomAdmin()) {
                    if (obj.getIsSuperAdmin()) {
                        mRoomAdmin = mActivity.getResources().getDrawable(R.mipmap.icon_liv_msg_super_admin);
                    } else {
                        mRoomAdmin = mActivity.getResources().getDrawable(R.mipmap.icon_liv_msg_room_admin);
                    }
                    mDrawableBack = mActivity.getResources().getDrawable(R.drawable.shape_live_jj);
                    wordNumRoom = "25";
                }
                //主播
                Drawable mStreamer = null;
                String wordNumZB = "";
                Drawable mDrawZbBack = null;
                // Anchor takes precedence over fan: a sender who is both gets only the anchor
                // icon.
                if (obj.getIsAnchor()) {
                    mStreamer = mActivity.getResources().getDrawable(R.mipmap.icon_liv_msg_zb);
                    mDrawZbBack =  mActivity.getResources().getDrawable(R.drawable.shape_live_jj);
                    wordNumZB = "25";
                } else if (obj.getIsAttention()) {//粉丝
                    mStreamer = mActivity.getResources().getDrawable(R.mipmap.icon_liv_msg_fs);
                    mDrawZbBack =  mActivity.getResources().getDrawable(R.drawable.shape_live_jj);
                    wordNumZB = "25";
                }
                //观众
                Drawable mStreamerRed = null;
                String wordNumRed = "";
                Drawable mDrawRedBack = null;
                // A nonzero audience level gets the wide badge that getPic picks for the tier
                // getGradeLevelByDuanWei returns. The level number itself is shown later by
                // tv_llaA_levelSy.
                if (obj.getAudienceLevel() != 0) {
                    int mLevelRed = obj.getAudienceLevel();
                    if (mLevelRed != 0) {
                        mStreamerRed = mActivity.getResources().getDrawable(getPic(LivingServer.getInstance().getGradeLevelByDuanWei(mLevelRed)));
                        mDrawRedBack =  mActivity.getResources().getDrawable(R.drawable.shape_live_jj);
                        wordNumRed = "36";
                    }
                }
                String SenderName = obj.getNickName() + "：";
                String AllContent  = SenderName + obj.getContent();
                // The prefix order is level, admin, anchor or fan, then audience. Each badge takes
                // two characters, so a badge starts at twice the number of badges before it.
                // Example: only level and audience badges gives "14" + "36" + "Ann：" + content,
                // with spans at 0–2 and 2–4 and the nickname starting at 4.
                String AllText = wordNumSz + wordNumRoom + wordNumZB + wordNumRed + AllContent;
                SpannableString ss = new SpannableString(AllText);
                //稻草人等级
                if (null != mDrawSz) {
                    // The level badge, when present, always comes first, so it always covers
                    // characters 0 and 1. Its icon is a widthOne square and its gap a widthTwo
                    // square.
                    mDrawSz.setBounds(0,0,widthOne,widthOne);
                    mDrawBack.setBounds(0,0,widthTwo,widthTwo);
                    CenterImageSpan imageSpanSz = new CenterImageSpan(mDrawSz);
                    CenterImageSpan imageSpanBackSz = new CenterImageSpan(mDrawBack);
                    ss.setSpan(imageSpanSz, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    ss.setSpan(imageSpanBackSz, 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    // The flags are (level, admin, anchor/fan, audience) present. Each later badge
                    // block calls setLevelPading again with the badges placed so far, so the last
                    // call made for the row decides the padding.
                    setLevelPading(holder.tv_llaA_levelSy,true,false,false,false);
                }
                //房管或超管
                if (null != mRoomAdmin) {
                    mRoomAdmin.setBounds(0,0,widthOne + 2,widthOne + 2);
                    mDrawableBack.setBounds(0,0,widthTwo,widthTwo);
                    CenterImageSpan imageSpanRoomAdmin = new CenterImageSpan(mRoomAdmin);
                    CenterImageSpan imageSpanBackRoomAdmin = new CenterImageSpan(mDrawableBack);
                    // The admin badge starts at 2 after a level badge, otherwise at 0.
                    if (null != mDrawSz) {
                        ss.setSpan(imageSpanRoomAdmin, 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ss.setSpan(imageSpanBackRoomAdmin, 3, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        setLevelPading(holder.tv_llaA_levelSy,true,true,false,false);
                    } else {
                        ss.setSpan(imageSpanRoomAdmin, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ss.setSpan(imageSpanBackRoomAdmin, 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.tv_llaA_levelSy.setPadding(60,17,0,0);
                        setLevelPading(holder.tv_llaA_levelSy,false,true,false,false);
                    }
                }
                //主播
                if (null != mStreamer) {
                    mStreamer.setBounds(0,0,widthOne,widthOne);
                    mDrawZbBack.setBounds(0,0,widthTwo,widthTwo);
                    CenterImageSpan imageSpanStreamer = new CenterImageSpan(mStreamer);
                    CenterImageSpan centerImageSpanZbBack = new CenterImageSpan(mDrawZbBack);
                    // The anchor or fan badge starts at 4 when both earlier badges exist, at 0
                    // when neither does, and at 2 when exactly one does.
                    if (null != mDrawSz && null != mRoomAdmin) {
                        ss.setSpan(imageSpanStreamer, 4, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ss.setSpan(centerImageSpanZbBack, 5, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        setLevelPading(holder.tv_llaA_levelSy,true,true,true,false);
                    } else if (null == mDrawSz && null == mRoomAdmin){
                        ss.setSpan(imageSpanStreamer, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ss.setSpan(centerImageSpanZbBack, 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        setLevelPading(holder.tv_llaA_levelSy,false,false,true,false);
                    } else if (null != mDrawSz){
                        ss.setSpan(imageSpanStreamer, 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ss.setSpan(centerImageSpanZbBack, 3, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        setLevelPading(holder.tv_llaA_levelSy,true,false,true,false);
                    } else {
                        ss.setSpan(imageSpanStreamer, 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ss.setSpan(centerImageSpanZbBack, 3, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        setLevelPading(holder.tv_llaA_levelSy,false,true,true,false);
                    }
                }
                //观众等级
                if (null != mStreamerRed) {
                    // The audience badge is 36dp wide by 15dp tall, wider than the square icons,
                    // while its gap stays widthTwo square.
                    mStreamerRed.setBounds(0,0, LKScreenUtil.dp2px(36),LKScreenUtil.dp2px(15));
                    mDrawRedBack.setBounds(0,0,widthTwo,widthTwo);
                    CenterImageSpan imageSpanStreamerRed = new CenterImageSpan(mStreamerRed);
                    CenterImageSpan centerImageSpanRedBack = new CenterImageSpan(mDrawRedBack);
                    // The audience badge starts at 6 when all three earlier badges exist, at 4
                    // when any two do, at 2 when exactly one does, and at 0 when none does.
                    if (null != mDrawSz && null != mRoomAdmin && null != mStreamer) {
                        ss.setSpan(imageSpanStreamerRed, 6, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ss.setSpan(centerImageSpanRedBack, 7, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        setLevelPading(holder.tv_llaA_levelSy,true,true,true,true);
                    } else if (null != mDrawSz && null != mRoomAdmin) {
                        ss.setSpan(imageSpanStreamerRed, 4, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ss.setSpan(centerImageSpanRedBack, 5, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        setLevelPading(holder.tv_llaA_levelSy,true,true,false,true);
                    } else if (null != mDrawSz && null != mStreamer) {
                        ss.setSpan(imageSpanStreamerRed, 4, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ss.setSpan(centerImageSpanRedBack, 5, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        setLevelPading(holder.tv_llaA_levelSy,true,true,false,true);
                    } else if (null != mRoomAdmin && null != mStreamer){
                        ss.setSpan(imageSpanStreamerRed, 4, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ss.setSpan(centerImageSpanRedBack, 5, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        setLevelPading(holder.tv_llaA_levelSy,true,true,false,true);
                    } else if (null == mDrawSz && null == mRoomAdmin && null == mStreamer) {
                        ss.setSpan(imageSpanStreamerRed, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ss.setSpan(centerImageSpanRedBack, 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        setLevelPading(holder.tv_llaA_levelSy,false,false,false,true);
                    } else if (null == mDrawSz && null == mRoomAdmin) {
                        ss.setSpan(imageSpanStreamerRed, 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ss.setSpan(centerImageSpanRedBack, 3, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        setLevelPading(holder.tv_llaA_levelSy,false,false,true,true);
                    } else if (null == mDrawSz && null == mStreamer) {
                        ss.setSpan(imageSpanStreamerRed, 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ss.setSpan(centerImageSpanRedBack, 3, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        setLevelPading(holder.tv_llaA_levelSy,false,true,false,true);
                    } else if (null == mStreamer && null == mRoomAdmin) {
                        ss.setSpan(imageSpanStreamerRed, 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ss.setSpan(centerImageSpanRedBack, 3, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        setLevelPading(holder.tv_llaA_levelSy,true,false,false,true);
                    } else {
                        ss.setSpan(imageSpanStreamerRed, 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ss.setSpan(centerImageSpanRedBack, 3, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        setLevelPading(holder.tv_llaA_levelSy,true,false,false,true);
                    }
                    // The level-number view appears only with an audience badge. Its text is the
                    // raw audience level, for example 37, not the tier used to pick the icon.
                    holder.tv_llaA_levelSy.setVisibility(View.VISIBLE);
                    holder.tv_llaA_levelSy.setText(""+ obj.getAudienceLevel());
                } else {
                    // Hidden otherwise, so any padding set for this row by the earlier badge
                    // blocks has no visible effect.
                    holder.tv_llaA_levelSy.setVisibility(View.GONE);
                }
                //性别
                if (1 == obj.getSenderSex()) {
                    // Sex 1 colors the nickname and its full-width colon #39E8FD; any other value
                    // gives #ED5151. The color range starts right after the badge prefix. Example:
                    // prefix "1436" is 4 characters and "Ann：" is 4, so the range is 4 to 8.
                    String width= wordNumSz + wordNumRoom + wordNumZB + wordNumRed;
                    // An empty prefix produces the same range as the else branch, because
                    // width.length() is then 0.
                    if (TextUtils.isEmpty(width)) {
                        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#39E8FD")), 0, SenderName.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#39E8FD")), width.length(), width.length()+SenderName.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    String width= wordNumSz + wordNumRoom + wordNumZB + wordNumRed;
                    if (TextUtils.isEmpty(width)) {
                        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ED5151")), 0, SenderName.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ED5151")), width.length(), width.length() + SenderName.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                // Set again on every bind, so the shadow (radius 1, offset 2,2) and the new
                // spanned text replace whatever a reused row was showing.
                holder.tvLlaASy.setVisibility(View.VISIBLE);
                holder.tvLlaASy.setShadowLayer(1F,2F,2F, mActivity.getResources().getColor(R.color.color_EEEEEE));
                holder.tvLlaASy.setText(ss);
                break;
        }

        return convertView;
    }

    /**
     * Tag of notice rows; it holds only the single text view.
     */
    private class ViewHolderOther {
        private TextView tvAllTextContent;
    }

    /**
     * Tag of sender rows; it holds the spanned message view and the level-number view that
     * setLevelPading positions.
     */
    private class ViewHolder {
        private TextView tvLlaASy;
        private CustomBoldTextView tv_llaA_levelSy;
    }

    /**
     * 根据段位等级返回对应的等级图标
     */
    private int getPic(int msgID) {
        int day = R.mipmap.icon_liv_1_9;

        // Tiers 0 and 1 share icon_liv_1_9, and tiers 2 to 19 each map to their own icon. Any
        // other value, negative or 20 and above, falls to the default icon_liv_491_500. Example:
        // tier 5 gives icon_liv_40_59. Every path assigns a value, so the initial one is always
        // replaced.
        switch (msgID) {
            default:
                day = R.mipmap.icon_liv_491_500;
                break;
            case 19:
                day = R.mipmap.icon_liv_450_490;
                break;
            case 18:
                day = R.mipmap.icon_liv_410_449;
                break;
            case 17:
                day = R.mipmap.icon_liv_370_409;
                break;
            case 16:
                day = R.mipmap.icon_liv_330_369;
                break;
            case 15:
                day = R.mipmap.icon_liv_300_329;
                break;
            case 14:
                day = R.mipmap.icon_liv_270_299;
                break;
            case 13:
                day = R.mipmap.icon_liv_240_269;
                break;
            case 12:
                day = R.mipmap.icon_liv_210_239;
                break;
            case 11:
                day = R.mipmap.icon_liv_180_209;
                break;
            case 10:
                day = R.mipmap.icon_liv_150_179;
                break;
            case 9:
                day = R.mipmap.icon_liv_120_149;
                break;
            case 8:
                day = R.mipmap.icon_liv_100_119;
                break;
            case 7:
                day = R.mipmap.icon_liv_80_99;
                break;
            case 6:
                day = R.mipmap.icon_liv_60_79;
                break;
            case 5:
                day = R.mipmap.icon_liv_40_59;
                break;
            case 4:
                day = R.mipmap.icon_liv_30_39;
                break;
            case 3:
                day = R.mipmap.icon_liv_20_29;
                break;
            case 2:
                day = R.mipmap.icon_liv_10_19;
                break;
            case 1:
            case 0:
                day = R.mipmap.icon_liv_1_9;
                break;
        }
        return day;
    }
    /**
     * Maps levels 1 to 11 to icon_liv_sz_1 through icon_liv_sz_11; any other value keeps
     * icon_liv_sz_1. getView calls this only for a nonzero level.
     */
    private int shuaZhuLevel(int leve) {
        int duo = R.mipmap.icon_liv_sz_1;
        switch (leve) {
            case 1:
                duo = R.mipmap.icon_liv_sz_1;
                break;
            case 2:
                duo = R.mipmap.icon_liv_sz_2;
                break;
            case 3:
                duo = R.mipmap.icon_liv_sz_3;
                break;
            case 4:
                duo = R.mipmap.icon_liv_sz_4;
                break;
            case 5:
                duo = R.mipmap.icon_liv_sz_5;
                break;
            case 6:
                duo = R.mipmap.icon_liv_sz_6;
                break;
            case 7:
                duo = R.mipmap.icon_liv_sz_7;
                break;
            case 8:
                duo = R.mipmap.icon_liv_sz_8;
                break;
            case 9:
                duo = R.mipmap.icon_liv_sz_9;
                break;
            case 10:
                duo = R.mipmap.icon_liv_sz_10;
                break;
            case 11:
                duo = R.mipmap.icon_liv_sz_11;
                break;
        }
        return duo;
    }

    /**
     * 根据 数值 设置对应的padding
     */
    private void setLevelPading(TextView tv, boolean sz,boolean fg,boolean zb,boolean cj) {
        // The flags say whether the level, admin, anchor/fan and audience badges are present. All
        // four give a left padding of 77dp. sz+fg+zb, sz+fg+cj or fg+zb+cj give 57dp; any other
        // pair of set flags gives 37dp; a single set flag gives 20dp. With no flag set the padding
        // is left unchanged. Top padding is always 6dp. The larger left padding shifts the level
        // number right as more badges come before it.
        int topDp = LKScreenUtil.dp2px(6);
        if (sz && fg && zb && cj ) {
            tv.setPadding(LKScreenUtil.dp2px(77),topDp,0,0);
        } else if (sz && fg && zb) {
            tv.setPadding(LKScreenUtil.dp2px(57),topDp,0,0);
        } else if (sz && fg && cj) {
            tv.setPadding(LKScreenUtil.dp2px(57),topDp,0,0);
        } else if (fg && zb && cj) {
            tv.setPadding(LKScreenUtil.dp2px(57),topDp,0,0);
        } else if (sz && fg) {
            tv.setPadding(LKScreenUtil.dp2px(37),topDp,0,0);
        } else if (sz && zb) {
            tv.setPadding(LKScreenUtil.dp2px(37),topDp,0,0);
        } else if (sz && cj) {
            tv.setPadding(LKScreenUtil.dp2px(37),topDp,0,0);
        }  else if (fg && zb) {
            tv.setPadding(LKScreenUtil.dp2px(37),topDp,0,0);
        } else if (fg && cj) {
            tv.setPadding(LKScreenUtil.dp2px(37),topDp,0,0);
        } else if (zb && cj) {
            tv.setPadding(LKScreenUtil.dp2px(37),topDp,0,0);
        } else if (sz) {
            tv.setPadding(LKScreenUtil.dp2px(20),topDp,0,0);
        } else if (fg) {
            tv.setPadding(LKScreenUtil.dp2px(20),topDp,0,0);
        } else if (zb) {
            tv.setPadding(LKScreenUtil.dp2px(20),topDp,0,0);
        } else if (cj) {
            tv.setPadding(LKScreenUtil.dp2px(20),topDp,0,0);
        }
    }

}
