/*
 * Binds the views of a ranking-style fragment layout to the fragment's fields and later clears
 * them. The constructor looks up twenty-three views in the given root view and assigns each one,
 * cast to its expected type, to a field of the target. unbind must then be called at most once,
 * when the fragment's views go away. It nulls every one of those fields so the fragment keeps no
 * references to the discarded view tree.
 */
package com.video.yx.trtc.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.yx.R;

import pl.droidsonroids.gif.GifImageView;

public class ZhenaiBangFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private ZhenaiBangFragment target;

  /**
   * source must be the inflated root that contains every id below. ButterKnife's
   * findRequiredViewAsType throws if an id is absent or the view has another type, and the quoted
   * field description ends up in that error message.
   */
  public ZhenaiBangFragment_ViewBinding(ZhenaiBangFragment target, View source) {
    this.target = target;

    // The podium views come in three parallel sets numbered 1 to 3. The order of assignment has no
    // effect, since each lookup is independent.
    target.imgHeadIcon2 = Utils.findRequiredViewAsType(source, R.id.head_icon2, "field 'imgHeadIcon2'", ImageView.class);
    target.imgHeadIcon1 = Utils.findRequiredViewAsType(source, R.id.head_icon1, "field 'imgHeadIcon1'", ImageView.class);
    target.imgHeadIcon3 = Utils.findRequiredViewAsType(source, R.id.head_icon3, "field 'imgHeadIcon3'", ImageView.class);
    target.tvNickName2 = Utils.findRequiredViewAsType(source, R.id.tv_nickname2, "field 'tvNickName2'", TextView.class);
    target.tvNickName1 = Utils.findRequiredViewAsType(source, R.id.tv_nickname1, "field 'tvNickName1'", TextView.class);
    target.tvNickName3 = Utils.findRequiredViewAsType(source, R.id.tv_nickname3, "field 'tvNickName3'", TextView.class);
    target.tvAiSDou2 = Utils.findRequiredViewAsType(source, R.id.tv_aisdou2, "field 'tvAiSDou2'", TextView.class);
    target.tvAiSDou1 = Utils.findRequiredViewAsType(source, R.id.tv_aisdou1, "field 'tvAiSDou1'", TextView.class);
    target.tvAiSDou3 = Utils.findRequiredViewAsType(source, R.id.tv_aisdou3, "field 'tvAiSDou3'", TextView.class);
    target.tvGuiZu2 = Utils.findRequiredViewAsType(source, R.id.tv_gui_2, "field 'tvGuiZu2'", TextView.class);
    target.tvGuiZu1 = Utils.findRequiredViewAsType(source, R.id.tv_gui_1, "field 'tvGuiZu1'", TextView.class);
    target.tvGuiZu3 = Utils.findRequiredViewAsType(source, R.id.tv_gui_3, "field 'tvGuiZu3'", TextView.class);
    // The list under the podium and the pull-to-refresh container that wraps it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_live_bang, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Each podium slot has two text views, guanzhu and yiguanzhu, and they are bound as separate
    // views.
    target.guanzhu1 = Utils.findRequiredViewAsType(source, R.id.guanzhu1, "field 'guanzhu1'", TextView.class);
    target.guanzhu2 = Utils.findRequiredViewAsType(source, R.id.guanzhu2, "field 'guanzhu2'", TextView.class);
    target.guanzhu3 = Utils.findRequiredViewAsType(source, R.id.guanzhu3, "field 'guanzhu3'", TextView.class);
    target.yiguanzhu1 = Utils.findRequiredViewAsType(source, R.id.yiguanzhu1, "field 'yiguanzhu1'", TextView.class);
    target.yiguanzhu2 = Utils.findRequiredViewAsType(source, R.id.yiguanzhu2, "field 'yiguanzhu2'", TextView.class);
    target.yiguanzhu3 = Utils.findRequiredViewAsType(source, R.id.yiguanzhu3, "field 'yiguanzhu3'", TextView.class);
    // One GIF view per podium slot, typed as the GifImageView library class rather than a plain
    // ImageView.
    target.gf_2 = Utils.findRequiredViewAsType(source, R.id.gf_2, "field 'gf_2'", GifImageView.class);
    target.gf_1 = Utils.findRequiredViewAsType(source, R.id.gf_1, "field 'gf_1'", GifImageView.class);
    target.gf_3 = Utils.findRequiredViewAsType(source, R.id.gf_3, "field 'gf_3'", GifImageView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local first lets the method clear the shared field before it touches
    // the views.
    ZhenaiBangFragment target = this.target;
    // A second unbind call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here. A field added there must also be
    // added here, or the fragment keeps a reference to the old view.
    target.imgHeadIcon2 = null;
    target.imgHeadIcon1 = null;
    target.imgHeadIcon3 = null;
    target.tvNickName2 = null;
    target.tvNickName1 = null;
    target.tvNickName3 = null;
    target.tvAiSDou2 = null;
    target.tvAiSDou1 = null;
    target.tvAiSDou3 = null;
    target.tvGuiZu2 = null;
    target.tvGuiZu1 = null;
    target.tvGuiZu3 = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.guanzhu1 = null;
    target.guanzhu2 = null;
    target.guanzhu3 = null;
    target.yiguanzhu1 = null;
    target.yiguanzhu2 = null;
    target.yiguanzhu3 = null;
    target.gf_2 = null;
    target.gf_1 = null;
    target.gf_3 = null;
  }
}
