/*
 * Fills eight view fields of ArtistRecommendationActivity (back button, title, recycler view and
 * the five header views) with required views found by id under a root view, and nulls them again
 * on unbind. Without a given root, the activity window's decor view is searched.
 * findRequiredViewAsType fails at bind time when an id is missing or the view has the wrong type,
 * so the layout must contain all eight.
 */
package com.video.yx.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;

public class ArtistRecommendationActivity_ViewBinding implements Unbinder {
  private ArtistRecommendationActivity target;

  public ArtistRecommendationActivity_ViewBinding(ArtistRecommendationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArtistRecommendationActivity_ViewBinding(ArtistRecommendationActivity target,
      View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_artist_recommendation, "field 'mRecyclerView'", RecyclerView.class);
    target.ivMyPublishActive = Utils.findRequiredViewAsType(source, R.id.iv_my_publish_active, "field 'ivMyPublishActive'", ImageView.class);
    target.tvMyPublishActiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_publish_active_title, "field 'tvMyPublishActiveTitle'", TextView.class);
    target.tvMyPublishActiveDes = Utils.findRequiredViewAsType(source, R.id.tv_my_publish_active_des, "field 'tvMyPublishActiveDes'", TextView.class);
    target.tvMyPublishActiveDate = Utils.findRequiredViewAsType(source, R.id.tv_my_publish_active_date, "field 'tvMyPublishActiveDate'", TextView.class);
    target.tvMyPublishActiveState = Utils.findRequiredViewAsType(source, R.id.tv_my_publish_active_state, "field 'tvMyPublishActiveState'", TextView.class);
  }

  @Override
  public void unbind() {
    ArtistRecommendationActivity target = this.target;
    // Clearing target first makes a second unbind throw. The fields below are nulled so the
    // activity no longer holds references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitleName = null;
    target.mRecyclerView = null;
    target.ivMyPublishActive = null;
    target.tvMyPublishActiveTitle = null;
    target.tvMyPublishActiveDes = null;
    target.tvMyPublishActiveDate = null;
    target.tvMyPublishActiveState = null;
  }
}
