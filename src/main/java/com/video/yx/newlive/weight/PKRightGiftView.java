/*
 * Shows the avatars of up to three gift senders for the right side of a PK in three fixed slots,
 * using the right-side slot layout. A container layout is inflated once at construction. Each
 * addShopImgView call empties it and adds a new slot row built from the given list, so only the
 * latest list is visible. Which slots appear depends on the list size and on the photo of the last
 * entry it counts.
 */
package com.video.yx.newlive.weight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.video.yx.R;
import com.video.yx.newlive.module.PKTopThreeObj;
import com.video.yx.util.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PKRightGiftView extends RelativeLayout {

    private Context mContext;
    public LinearLayout ll_llaV_root;

    /**
     * The shorter constructors chain to the three-argument one, which sets mContext before
     * initView uses it to inflate.
     */
    public PKRightGiftView(Context context) {
        this(context, null);
        mContext = context;
    }

    public PKRightGiftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public PKRightGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_liv_audience_view, null);
        ll_llaV_root = (LinearLayout) view.findViewById(R.id.ll_llaV_root);
        addView(view);
    }

    /**
     * Visible slots by list size: size 1 with a non-empty first photo shows slot one; size 2 shows
     * slots one and two only if the second photo is non-empty; size 3 or more shows all three only
     * if the third photo is non-empty, and later entries are ignored. For example, three entries
     * whose third photo is empty leave every slot hidden.
     */
    public void addShopImgView(List<PKTopThreeObj.RightGiftThreeObj> list) {
        // Emptying the container first keeps repeated updates from stacking rows.
        cleanAllViews();
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_liv_pk_right_gift, null);
        RelativeLayout rl_llpR_jin = inflate.findViewById(R.id.rl_llpR_jin);
        RelativeLayout rl_llpR_yin = inflate.findViewById(R.id.rl_llpR_yin);
        RelativeLayout rl_llpR_tong = inflate.findViewById(R.id.rl_llpR_tong);
        CircleImageView iv_llpR_jin = inflate.findViewById(R.id.iv_llpR_jin);
        CircleImageView iv_llpR_yin = inflate.findViewById(R.id.iv_llpR_yin);
        CircleImageView iv_llpR_tong = inflate.findViewById(R.id.iv_llpR_tong);
        // Every slot starts hidden, so a null or empty list adds a row with nothing visible.
        rl_llpR_jin.setVisibility(GONE);
        rl_llpR_yin.setVisibility(GONE);
        rl_llpR_tong.setVisibility(GONE);
        if (list != null) {
            if (list.size() == 1 && !TextUtils.isEmpty(list.get(0).getPhoto())) {
                rl_llpR_jin.setVisibility(VISIBLE);
                GlideUtil.setUserImgUrl(mContext, list.get(0).getPhoto(), iv_llpR_jin);
            }
            if (list.size() == 2 && !TextUtils.isEmpty(list.get(1).getPhoto())) {
                rl_llpR_jin.setVisibility(VISIBLE);
                rl_llpR_yin.setVisibility(VISIBLE);
                GlideUtil.setUserImgUrl(mContext, list.get(0).getPhoto(), iv_llpR_jin);
                GlideUtil.setUserImgUrl(mContext, list.get(1).getPhoto(), iv_llpR_yin);
            }
            if (list.size() >= 3 && !TextUtils.isEmpty(list.get(2).getPhoto())) {
                rl_llpR_jin.setVisibility(VISIBLE);
                rl_llpR_yin.setVisibility(VISIBLE);
                rl_llpR_tong.setVisibility(VISIBLE);
                GlideUtil.setUserImgUrl(mContext, list.get(0).getPhoto(), iv_llpR_jin);
                GlideUtil.setUserImgUrl(mContext, list.get(1).getPhoto(), iv_llpR_yin);
                GlideUtil.setUserImgUrl(mContext, list.get(2).getPhoto(), iv_llpR_tong);
            }
        }
        ll_llaV_root.addView(inflate);
    }

    /**
     * Removes only the slot rows; the inflated container stays attached to this view.
     */
    public void cleanAllViews() {
        ll_llaV_root.removeAllViews();
    }
}
