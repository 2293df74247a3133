/*
 * Binds the views of HealthLbDhActivity's layout to its fields and routes clicks on seven views to
 * its onClickView. The second constructor looks up every view by id in a source view and stores it
 * in a target field. Views that take clicks are also kept in this class so their listeners can be
 * removed later. unbind undoes all of this and may run only once per instance.
 */
package com.video.yx.edu.common.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

/**
 * Holds the activity being bound, plus one reference to each clickable view, so that unbind can
 * detach the listeners it added.
 */
public class HealthLbDhActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind; a null value marks the bindings as
   * already cleared.
   */
  private HealthLbDhActivity target;

  /**
   * One field per view that got a click listener. Only these seven are kept, because plain
   * field-only views need no listener cleanup.
   */
  private View tvAdhDChangeClickView;
  private View tvAdhDLqOneClickView;
  private View tvAdhDLqTwoClickView;
  private View tvAdhDLqThreeClickView;
  private View tvAdhHBackHdPageClickView;
  private View tvAdhHLinkKeFuClickView;
  private View ivAahDBackClickView;

  public HealthLbDhActivity_ViewBinding(HealthLbDhActivity target) {
    // Uses the window's decor view as the lookup root, so every id searched below must exist
    // somewhere in the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public HealthLbDhActivity_ViewBinding(final HealthLbDhActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView. The quoted
    // text names the field in that error message.
    target.tvAdhDOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_adhD_orderNum, "field 'tvAdhDOrderNum'", TextView.class);
    // For views that act as both a field and a click source, the view is fetched once as a plain
    // View. It is then cast for the field and kept raw for the listener.
    view = Utils.findRequiredView(source, R.id.tv_adhD_change, "field 'tvAdhDChange' and method 'onClickView'");
    target.tvAdhDChange = Utils.castView(view, R.id.tv_adhD_change, "field 'tvAdhDChange'", TextView.class);
    tvAdhDChangeClickView = view;
    // The debouncing listener ignores a click that lands right after another one has been
    // dispatched. This stops double taps from calling onClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.tvAdhDOne = Utils.findRequiredViewAsType(source, R.id.tv_adhD_one, "field 'tvAdhDOne'", TextView.class);
    target.tvAdhDTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_adhD_titleOne, "field 'tvAdhDTitleOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_adhD_lqOne, "field 'tvAdhDLqOne' and method 'onClickView'");
    target.tvAdhDLqOne = Utils.castView(view, R.id.tv_adhD_lqOne, "field 'tvAdhDLqOne'", TextView.class);
    tvAdhDLqOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The rl-prefixed targets are checked as LinearLayout, so the layout must declare these ids
    // with that type or the lookup throws.
    target.rlAdhDOne = Utils.findRequiredViewAsType(source, R.id.rl_adhD_one, "field 'rlAdhDOne'", LinearLayout.class);
    target.tvAdhDTwo = Utils.findRequiredViewAsType(source, R.id.tv_adhD_two, "field 'tvAdhDTwo'", TextView.class);
    target.tvAdhDTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_adhD_titleTwo, "field 'tvAdhDTitleTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_adhD_lqTwo, "field 'tvAdhDLqTwo' and method 'onClickView'");
    target.tvAdhDLqTwo = Utils.castView(view, R.id.tv_adhD_lqTwo, "field 'tvAdhDLqTwo'", TextView.class);
    tvAdhDLqTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.rlAdhDTwo = Utils.findRequiredViewAsType(source, R.id.rl_adhD_two, "field 'rlAdhDTwo'", LinearLayout.class);
    target.tvAdhDThree = Utils.findRequiredViewAsType(source, R.id.tv_adhD_three, "field 'tvAdhDThree'", TextView.class);
    target.tvAdhDTitleThree = Utils.findRequiredViewAsType(source, R.id.tv_adhD_titleThree, "field 'tvAdhDTitleThree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_adhD_lqThree, "field 'tvAdhDLqThree' and method 'onClickView'");
    target.tvAdhDLqThree = Utils.castView(view, R.id.tv_adhD_lqThree, "field 'tvAdhDLqThree'", TextView.class);
    tvAdhDLqThreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.rlAdhDThree = Utils.findRequiredViewAsType(source, R.id.rl_adhD_three, "field 'rlAdhDThree'", LinearLayout.class);
    target.tvAdhHOther = Utils.findRequiredViewAsType(source, R.id.tv_adhH_other, "field 'tvAdhHOther'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_adhH_backHdPage, "field 'tvAdhHBackHdPage' and method 'onClickView'");
    target.tvAdhHBackHdPage = Utils.castView(view, R.id.tv_adhH_backHdPage, "field 'tvAdhHBackHdPage'", TextView.class);
    tvAdhHBackHdPageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_adhH_linkKeFu, "field 'tvAdhHLinkKeFu' and method 'onClickView'");
    target.tvAdhHLinkKeFu = Utils.castView(view, R.id.tv_adhH_linkKeFu, "field 'tvAdhHLinkKeFu'", TextView.class);
    tvAdhHLinkKeFuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // This view is only a click source with no target field, so it is looked up with
    // findRequiredView and never cast.
    view = Utils.findRequiredView(source, R.id.iv_aahD_back, "method 'onClickView'");
    ivAahDBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    HealthLbDhActivity target = this.target;
    // A second call to unbind fails here instead of clearing fields that a later binding may own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes below, so the instance counts as unbound from this point on.
    this.target = null;

    // Nulling the target's fields lets the views be collected once the activity drops its layout,
    // even while the activity object itself is still alive.
    target.tvAdhDOrderNum = null;
    target.tvAdhDChange = null;
    target.tvAdhDOne = null;
    target.tvAdhDTitleOne = null;
    target.tvAdhDLqOne = null;
    target.rlAdhDOne = null;
    target.tvAdhDTwo = null;
    target.tvAdhDTitleTwo = null;
    target.tvAdhDLqTwo = null;
    target.rlAdhDTwo = null;
    target.tvAdhDThree = null;
    target.tvAdhDTitleThree = null;
    target.tvAdhDLqThree = null;
    target.rlAdhDThree = null;
    target.tvAdhHOther = null;
    target.tvAdhHBackHdPage = null;
    target.tvAdhHLinkKeFu = null;

    // Each listener is removed before its reference is dropped. Otherwise the view would keep the
    // anonymous listener, and through it this binding and the target.
    tvAdhDChangeClickView.setOnClickListener(null);
    tvAdhDChangeClickView = null;
    tvAdhDLqOneClickView.setOnClickListener(null);
    tvAdhDLqOneClickView = null;
    tvAdhDLqTwoClickView.setOnClickListener(null);
    tvAdhDLqTwoClickView = null;
    tvAdhDLqThreeClickView.setOnClickListener(null);
    tvAdhDLqThreeClickView = null;
    tvAdhHBackHdPageClickView.setOnClickListener(null);
    tvAdhHBackHdPageClickView = null;
    tvAdhHLinkKeFuClickView.setOnClickListener(null);
    tvAdhHLinkKeFuClickView = null;
    ivAahDBackClickView.setOnClickListener(null);
    ivAahDBackClickView = null;
  }
}
