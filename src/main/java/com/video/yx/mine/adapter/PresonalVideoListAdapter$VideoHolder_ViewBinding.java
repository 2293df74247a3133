/*
 * Binds every view field of PresonalVideoListAdapter.VideoHolder from one inflated row and
 * releases them again. The constructor looks up each resource id under source, checks the view's
 * type and writes it into the holder's field. unbind nulls those same fields and can run only once
 * per binding. ButterKnife.bind, called from the VideoHolder constructor, finds this class by the
 * holder's binary class name plus "_ViewBinding", so renaming either class breaks that lookup.
 */
package com.video.yx.mine.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.video.yx.R;
import com.video.yx.view.TagTextView;
import com.video.yx.zixing.view.Love;

/**
 * The holder's fields have no access modifier, so this class can assign them only because it sits
 * in the same package as the adapter.
 */
public class PresonalVideoListAdapter$VideoHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value here marks the bindings as
     * already released.
     */
    private PresonalVideoListAdapter.VideoHolder target;

    /**
     * Runs once per holder, from ButterKnife.bind inside the VideoHolder constructor, before the
     * adapter ever binds data into the row.
     */
    public PresonalVideoListAdapter$VideoHolder_ViewBinding(PresonalVideoListAdapter.VideoHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing under source
        // or the view has another type; the quoted text only names the field in that error
        // message.
        target.tvCommend = Utils.findRequiredViewAsType(source, R.id.tv_commend, "field 'tvCommend'", TextView.class);
        target.tvThumb = Utils.findRequiredViewAsType(source, R.id.tv_thumb, "field 'tvThumb'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'ivBack'", ImageView.class);
        target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
        target.commend = Utils.findRequiredViewAsType(source, R.id.layout_commend, "field 'commend'", LinearLayout.class);
        target.layoutShare = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'layoutShare'", LinearLayout.class);
        target.layoutThumb = Utils.findRequiredViewAsType(source, R.id.layout_thumb, "field 'layoutThumb'", LinearLayout.class);
        target.layoutReward = Utils.findRequiredViewAsType(source, R.id.layout_reward, "field 'layoutReward'", LinearLayout.class);
        target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TagTextView.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
        // Several ids differ from the field names: person fills isguan, name fills nickname and
        // love fills loveLayout, so a layout change must keep the id, not the field name.
        target.isguan = Utils.findRequiredViewAsType(source, R.id.person, "field 'isguan'", LinearLayout.class);
        target.levvip = Utils.findRequiredViewAsType(source, R.id.levvip, "field 'levvip'", TextView.class);
        target.nickname = Utils.findRequiredViewAsType(source, R.id.name, "field 'nickname'", TextView.class);
        target.liwu = Utils.findRequiredViewAsType(source, R.id.liwu, "field 'liwu'", TextView.class);
        target.shuo = Utils.findRequiredViewAsType(source, R.id.shuo, "field 'shuo'", EditText.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'content'", RelativeLayout.class);
        // Love is a custom view, so the row layout must declare exactly this class for the love id
        // or the type check fails.
        target.loveLayout = Utils.findRequiredViewAsType(source, R.id.love, "field 'loveLayout'", Love.class);
        target.liveTv = Utils.findRequiredViewAsType(source, R.id.tv_your_live, "field 'liveTv'", TextView.class);
        target.ic_shop = Utils.findRequiredViewAsType(source, R.id.ic_shop, "field 'ic_shop'", TextView.class);
        target.layoutUaiJuBao = Utils.findRequiredViewAsType(source, R.id.layout_uai_juBao, "field 'layoutUaiJuBao'", LinearLayout.class);
        target.llUniLink = Utils.findRequiredViewAsType(source, R.id.ll_uni_link, "field 'llUniLink'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the fields below can
        // still be reached through it.
        PresonalVideoListAdapter.VideoHolder target = this.target;
        // A second unbind call finds target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the row's views.
        target.tvCommend = null;
        target.tvThumb = null;
        target.ivBack = null;
        target.ivThumb = null;
        target.commend = null;
        target.layoutShare = null;
        target.layoutThumb = null;
        target.layoutReward = null;
        target.imgPlay = null;
        target.tvTitle = null;
        target.tvShare = null;
        target.isguan = null;
        target.levvip = null;
        target.nickname = null;
        target.liwu = null;
        target.shuo = null;
        target.content = null;
        target.loveLayout = null;
        target.liveTv = null;
        target.ic_shop = null;
        target.layoutUaiJuBao = null;
        target.llUniLink = null;
    }
}
