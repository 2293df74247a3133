/*
 * Shows the examine-state screen by giving the base banner activity its layout and a title taken
 * from string resources; the click handler is bound to no ids and ignores every view.
 */
package com.video.yx.help.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.base.BaseBannerActivity;

public class ExamineStateActivity extends BaseBannerActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setBaseContextView(R.layout.activity_examine_state);
    setColumnText(APP.getContext().getString(R.string.examine_state));
  }

  @OnClick({})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      default:
        break;
    }
  }
}
