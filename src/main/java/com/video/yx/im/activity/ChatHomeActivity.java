/*
 * Hosts a single QuChatFragment in the ll_ach_content container. initFragment first looks for one
 * already attached there, for example a fragment the FragmentManager restored after the activity
 * was recreated. It adds a new fragment only when none is found, so two copies never stack in the
 * container.
 */
package com.video.yx.im.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.im.fragment.QuChatFragment;

public class ChatHomeActivity extends BaseActivity {

    @Override
    protected void initView() {
        initFragment();
    }


    private FragmentManager fm;
    private FragmentTransaction transaction;
    private QuChatFragment quchatFragment;

    private void initFragment() {
        fm = getSupportFragmentManager();
        // Reusing an attached fragment avoids putting a second QuChatFragment on top of a restored
        // one.
        if (fm.findFragmentById(R.id.ll_ach_content) instanceof QuChatFragment) {
            quchatFragment = (QuChatFragment) fm.findFragmentById(R.id.ll_ach_content);
            return;
        }
        quchatFragment = new QuChatFragment();

        try {
            if (null == fm) {
                fm = getSupportFragmentManager();
            }
            transaction = fm.beginTransaction();

            // Adds a new QuChatFragment into ll_ach_content when none is attached there yet.
            transaction.add(R.id.ll_ach_content, quchatFragment);
            transaction.show(quchatFragment);
            // This commit goes through even after the activity state has been saved, but the
            // transaction may be lost if that state is later restored.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_home;
    }


}
