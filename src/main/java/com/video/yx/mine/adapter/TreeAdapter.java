/*
 * Shows a two-level list through BaseMultiItemQuickAdapter. Each item's getItemType selects a row
 * layout registered in the constructor, and convert casts the item to the bean class for that
 * level. LEVEL_ONE rows show an actor type heading, while LEVEL_TWO rows show an actor's photo and
 * name.
 */
package com.video.yx.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.video.yx.R;
import com.video.yx.mine.model.bean.respond.ArtistRecommendResult;

import java.util.List;

public class TreeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * These values must equal what the bean classes return from getItemType, since convert picks
     * its cast from that value.
     */
    public static final int LEVEL_ONE = 0;
    public static final int LEVEL_TWO = 1;
    private Context mContext;

    public TreeAdapter(Context context, List<MultiItemEntity> objects) {
        super(objects);
        mContext = context;
        addItemType(LEVEL_ONE, R.layout.adapter_artist_recommend_layout);
        addItemType(LEVEL_TWO, R.layout.adapter_my_active_personal);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case LEVEL_ONE:
                // The cast holds only if level-one items are ActivityReleaseVoListBean instances.
                ArtistRecommendResult.ActivityReleaseVoListBean activity = (ArtistRecommendResult.ActivityReleaseVoListBean) item;
                helper.setText(R.id.tv_actor_type, activity.getActorType());
                break;
            case LEVEL_TWO:
                ArtistRecommendResult.ActivityReleaseVoListBean.ActorDisplayVosBean actor = (ArtistRecommendResult.ActivityReleaseVoListBean.ActorDisplayVosBean) item;
                ImageView ivPhoto = helper.getView(R.id.iv_personal_photo);
                Glide.with(mContext).load(actor.getHeadPortraitUrl()).into(ivPhoto);
                helper.setText(R.id.tv_person_name, actor.getActorName());
                // The sign-in time and confirm views are hidden on every bind, so level-two rows
                // never show them.
                helper.getView(R.id.tv_sign_in_time).setVisibility(View.GONE);
                helper.getView(R.id.tv_confirm).setVisibility(View.GONE);
                break;
        }

    }
}
