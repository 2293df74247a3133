/*
 * AlertDialog made through a Builder that explains why a permission is needed and offers to open
 * this app's system details page. Create a Builder with an Activity, set the title and rationale,
 * call build(), then call show(). The positive button starts the settings activity, and the
 * negative button only closes the dialog.
 */
package com.video.yx.mine.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.video.yx.APP;
import com.video.yx.R;

/**
 * 权限被永久拒绝后的提示：说明原因，确定后打开本应用的系统设置页
 */
public class AppSettingsDialog {

    private final Activity mActivity;
    private final String mTitle;
    private final String mRationale;

    /**
     * Only reachable through Builder.build(). The final fields are copied once, so later Builder
     * changes do not affect a built dialog.
     */
    private AppSettingsDialog(Builder builder) {
        mActivity = builder.activity;
        mTitle = builder.title;
        mRationale = builder.rationale;
    }

    public void show() {
        new AlertDialog.Builder(mActivity)
                .setTitle(mTitle)
                .setMessage(mRationale)
                .setPositiveButton(APP.getContext().getString(R.string.mine_app_settings_go), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The package URI points the settings screen at this app's own details
                        // page.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", mActivity.getPackageName(), null));
                        mActivity.startActivity(intent);
                    }
                })
                .setNegativeButton(APP.getContext().getString(R.string.mine_app_settings_cancel), null)
                .show();
    }

    /**
     * Title and rationale stay null unless their setters are called before build().
     */
    public static class Builder {
        private final Activity activity;
        private String title;
        private String rationale;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(this);
        }
    }
}
