/*
 * Lists activities as cards, each with a QR image for check-in or for settlement. The mode string
 * passed to the constructor is fixed for the adapter's life, so every row takes the same branch in
 * onBindViewHolder. Each bind draws a fresh QR bitmap that encodes the mode digit and the activity
 * id. Tapping the QR opens a large-picture screen with the activity id, name and mode. Row clicks
 * go to the item listener through the position tag.
 */
package com.video.yx.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.constant.AccountConstants;
import com.video.yx.listener.OnItemClickListener;
import com.video.yx.mine.activity.LookBigPictureActivity;
import com.video.yx.mine.activity.SignInToListActivity;
import com.video.yx.mine.model.bean.respond.CheckInAndSettlementResult;
import com.video.yx.util.GlideUtil;
import com.video.yx.zixing.activity.CodeUtils;

import java.util.List;

public class CheckInAndSettlementAdapter extends RecyclerView.Adapter<CheckInAndSettlementAdapter.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private List<CheckInAndSettlementResult.ActivityStatusVoListBean> mDatas;
    /**
     * Expected values are "check_in_manager" and "settlement_manager". Any other value leaves the
     * QR image, tips and label as the layout has them. The switch needs a non-null value.
     */
    String type;

    public CheckInAndSettlementAdapter(Context mContext, List<CheckInAndSettlementResult.ActivityStatusVoListBean> mDatas, String type) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.type = type;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_check_in_manager_layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Root clicks go to onClick, which reports the position stored in the tag.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // The position is stored so onClick can pass it back as an int.
        viewHolder.itemView.setTag(i);
        final CheckInAndSettlementResult.ActivityStatusVoListBean item = mDatas.get(i);
        GlideUtil.setRoundImg(mContext, item.getImgUrl(), R.mipmap.default_bg, viewHolder.ivUserPhoto);
        viewHolder.myPublishTitle.setText(item.getActivityTitle());
        viewHolder.tvMyPublishDes.setText(item.getActivityDate());

        // Opens the sign-in list screen with no extras, so the row's activity is not passed on.
        viewHolder.rl_ckqd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SignInToListActivity.class);
                mContext.startActivity(intent);
            }
        });

        // The time view is hidden on every bind; the description view shows the activity date
        // instead.
        viewHolder.tvMyPublishTime.setVisibility(View.GONE);
        // A new Intent is built for each bind, and the QR click handler below adds the mode extra
        // only when the QR is tapped, so rows never share extras.
        final Intent intent = new Intent(mContext, LookBigPictureActivity.class);
        intent.putExtra("active_id", item.getActivityId());
        intent.putExtra("active_name", item.getActivityTitle());
        switch (type) {
            case "check_in_manager":  //二维码签到
                // The QR text is the mode digit, "&", then the id. For example, activity id 42
                // gives "1&42", drawn at 400 by 400 pixels with the white-background logo.
                viewHolder.ivQrCode.setImageBitmap(CodeUtils.createImage("1&" + item.getActivityId(), 400, 400,
                        BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.logo_white_bg)));
                viewHolder.tvMyPublishTips.setText(APP.getContext().getString(R.string.str_adapter_yr_confirm_sign));
                viewHolder.tvQrCodeType.setText(APP.getContext().getString(R.string.str_lba_qd_scan));
                viewHolder.ivQrCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // "1" marks check-in for the large-picture screen, matching the digit
                        // inside the QR text.
                        intent.putExtra(AccountConstants.QR_ACTIVE_TYPE, "1");
                        mContext.startActivity(intent);
                    }
                });
                break;
            case "settlement_manager": // 二维码结算
                // Same layout as check-in, but the text starts with "2&", so id 42 gives "2&42".
                viewHolder.ivQrCode.setImageBitmap(CodeUtils.createImage("2&" + item.getActivityId(), 400, 400,
                        BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.logo_white_bg)));

                viewHolder.tvMyPublishTips.setText(APP.getContext().getString(R.string.str_adapter_activity_complete_js));
                viewHolder.tvQrCodeType.setText(APP.getContext().getString(R.string.str_lba_js_scan));
                viewHolder.ivQrCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // "2" marks settlement, matching the digit inside the QR text.
                        intent.putExtra(AccountConstants.QR_ACTIVE_TYPE, "2");
                        mContext.startActivity(intent);
                    }
                });
                break;
            default:
                break;
        }
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * ButterKnife.bind fills these fields through
     * CheckInAndSettlementAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_user_photo)
        ImageView ivUserPhoto;
        @BindView(R.id.my_publish_title)
        TextView myPublishTitle;
        @BindView(R.id.tv_my_publish_des)
        TextView tvMyPublishDes;
        @BindView(R.id.tv_my_publish_time)
        TextView tvMyPublishTime;
        @BindView(R.id.iv_qr_code)
        ImageView ivQrCode;
        @BindView(R.id.tv_my_publish_tips)
        TextView tvMyPublishTips;
        @BindView(R.id.tv_qr_code_type)
        TextView tvQrCodeType;
        @BindView(R.id.cv_check_in_settlement)
        CardView cvCheckInSettlement;
        @BindView(R.id.rl_ckqd)
        RelativeLayout rl_ckqd;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
