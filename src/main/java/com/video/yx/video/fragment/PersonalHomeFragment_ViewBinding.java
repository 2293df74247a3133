/*
 * Binds a PersonalHomeFragment's profile-header and pager views from its layout and wires seven of
 * them to one click handler. The constructor runs lookups in layout-field order, reusing the local
 * view variable for each clickable view. It stores the found view in both a fragment field and a
 * binding field, then sets a debounced listener that passes the clicked view to
 * target.onViewClicked. All seven listeners share that one method, so the fragment must tell them
 * apart by the view it receives, such as by its id. unbind nulls all thirty-three bound fields,
 * then removes each listener using the binding's own copies of the views.
 */
package com.video.yx.video.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.video.yx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalHomeFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, after which any further unbind throws.
     */
    private PersonalHomeFragment target;

    /**
     * Each of the seven view fields below mirrors one clickable fragment field. unbind needs them
     * because it nulls the fragment fields before it detaches the listeners.
     */
    private View viewIvChat;

    private View viewRelDianpu;

    private View viewGxqm;

    private View viewTvZp;

    private View viewTvLike;

    private View viewIvMore;

    private View viewTvGuanzhu;

    public PersonalHomeFragment_ViewBinding(final PersonalHomeFragment target, View source) {
        this.target = target;

        View view;
        // Every lookup is required: if a layout lacks one of these ids or holds a different widget
        // type, construction throws IllegalStateException naming that field, and no partial
        // binding is returned.
        target.mIvChangeBg = Utils.findRequiredViewAsType(source, R.id.iv_change_bg, "field 'mIvChangeBg'", ImageView.class);
        target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mIvHeadIcon'", CircleImageView.class);
        // The clickable views are found untyped and then cast, because the same view goes to both
        // the field and the listener. The description string names both so a failure points at
        // either use.
        view = Utils.findRequiredView(source, R.id.iv_chat, "field 'mIvChat' and method 'onViewClicked'");
        target.mIvChat = Utils.castView(view, R.id.iv_chat, "field 'mIvChat'", ImageView.class);
        viewIvChat = view;
        // The debounced listener drops clicks that come before its posted re-enable step runs.
        // Since that gate covers all debounced views, tapping two of these quickly triggers only
        // the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each of the seven listeners calls the same onViewClicked with the tapped view,
                // so the fragment gets no other hint of which one fired.
                target.onViewClicked(v);
            }
        });
        target.mRlHeadIcon = Utils.findRequiredViewAsType(source, R.id.rl_head_icon, "field 'mRlHeadIcon'", RelativeLayout.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        // view is reassigned here; the chat view it held earlier is already saved in viewIvChat,
        // so reusing the local variable loses nothing.
        view = Utils.findRequiredView(source, R.id.rel_dianpu, "field 'mRelDianpu' and method 'onViewClicked'");
        target.mRelDianpu = Utils.castView(view, R.id.rel_dianpu, "field 'mRelDianpu'", RelativeLayout.class);
        viewRelDianpu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // gxqm is clickable as well as displayed, so it goes through the same find, cast, store
        // and listen steps.
        view = Utils.findRequiredView(source, R.id.gxqm, "field 'mGxqm' and method 'onViewClicked'");
        target.mGxqm = Utils.castView(view, R.id.gxqm, "field 'mGxqm'", TextView.class);
        viewGxqm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
        target.mRlPersonalInfo = Utils.findRequiredViewAsType(source, R.id.rl_personal_info, "field 'mRlPersonalInfo'", LinearLayout.class);
        target.mTvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'mTvFans'", TextView.class);
        target.mFansText = Utils.findRequiredViewAsType(source, R.id.fans_text, "field 'mFansText'", TextView.class);
        target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
        target.mFollowText = Utils.findRequiredViewAsType(source, R.id.follow_text, "field 'mFollowText'", TextView.class);
        target.mTvThumb = Utils.findRequiredViewAsType(source, R.id.tv_thumb, "field 'mTvThumb'", TextView.class);
        target.mThumbText = Utils.findRequiredViewAsType(source, R.id.thumb_text, "field 'mThumbText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_zp, "field 'mTvZp' and method 'onViewClicked'");
        target.mTvZp = Utils.castView(view, R.id.tv_zp, "field 'mTvZp'", TextView.class);
        viewTvZp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_like, "field 'mTvLike' and method 'onViewClicked'");
        target.mTvLike = Utils.castView(view, R.id.tv_like, "field 'mTvLike'", TextView.class);
        viewTvLike = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The pager is only bound, with no listener, so nothing here reacts to page changes.
        target.mNewsMainPager = Utils.findRequiredViewAsType(source, R.id.news_main_pager, "field 'mNewsMainPager'", ViewPager.class);
        // mView and the other untyped lookups skip the type check and accept any View at their id.
        target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
        target.mTitleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'mTitleLl'", LinearLayout.class);
        // mIvBack is bound without a click listener, unlike the back views in the video fragments,
        // so any tap handling for it is set elsewhere or absent.
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        // The description spells the field as 'iv_more', matching the fragment's field name as it
        // stands, so error messages quote that name.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onViewClicked'");
        target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
        viewIvMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", LinearLayout.class);
        target.mInvitations = Utils.findRequiredViewAsType(source, R.id.Invitations, "field 'mInvitations'", TextView.class);
        // tv_guanzhu is the seventh and last clickable view; viewTvGuanzhu is the last entry
        // unbind detaches.
        view = Utils.findRequiredView(source, R.id.tv_guanzhu, "field 'tv_guanzhu' and method 'onViewClicked'");
        target.tv_guanzhu = Utils.castView(view, R.id.tv_guanzhu, "field 'tv_guanzhu'", TextView.class);
        viewTvGuanzhu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mViewZp = Utils.findRequiredView(source, R.id.view_zp, "field 'mViewZp'");
        target.mViewLike = Utils.findRequiredView(source, R.id.view_like, "field 'mViewLike'");
        target.tv_dengji = Utils.findRequiredViewAsType(source, R.id.tv_dengji, "field 'tv_dengji'", TextView.class);
        // appBarLayout is bound typed, so a layout that puts a different widget at this id fails
        // here.
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
        // the title id comes from the video-record module's resources
        target.tv_title = Utils.findRequiredViewAsType(source, com.tencent.liteav.demo.videorecord.R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the fragment usable for the nulling below while this.target is
        // already cleared.
        PersonalHomeFragment target = this.target;
        // A second unbind reaches this throw because the next line has already nulled this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All thirty-three fields bound in the constructor are cleared, including the seven
        // clickable ones, so the fragment keeps no reference to the old hierarchy.
        target.mIvChangeBg = null;
        target.mIvHeadIcon = null;
        target.mIvChat = null;
        target.mRlHeadIcon = null;
        target.mTvName = null;
        target.mTvId = null;
        target.mTvPhone = null;
        target.mRelDianpu = null;
        target.mGxqm = null;
        target.mTvSex = null;
        target.mRlPersonalInfo = null;
        target.mTvFans = null;
        target.mFansText = null;
        target.mTvFollow = null;
        target.mFollowText = null;
        target.mTvThumb = null;
        target.mThumbText = null;
        target.mTvZp = null;
        target.mTvLike = null;
        target.mNewsMainPager = null;
        target.mView = null;
        target.mTitleLl = null;
        target.mIvBack = null;
        target.iv_more = null;
        target.mRlTitle = null;
        target.mInvitations = null;
        target.tv_guanzhu = null;
        target.mViewZp = null;
        target.mViewLike = null;
        target.tv_dengji = null;
        target.appBarLayout = null;
        target.view_line = null;
        target.tv_title = null;

        // Listeners are removed through the binding's own view references because the fragment
        // fields were nulled above. Each reference is nulled straight after, so these views are
        // not kept alive by the binding either.
        viewIvChat.setOnClickListener(null);
        viewIvChat = null;
        viewRelDianpu.setOnClickListener(null);
        viewRelDianpu = null;
        viewGxqm.setOnClickListener(null);
        viewGxqm = null;
        viewTvZp.setOnClickListener(null);
        viewTvZp = null;
        viewTvLike.setOnClickListener(null);
        viewTvLike = null;
        viewIvMore.setOnClickListener(null);
        viewIvMore = null;
        // Last of the seven pairs; the count matches the seven setOnClickListener calls in the
        // constructor.
        viewTvGuanzhu.setOnClickListener(null);
        viewTvGuanzhu = null;
    }
}
