/*
 * Shows a country choice for verification, defaulting to the device locale's country, and lets the
 * user pick another through VerifiedSwitchCountryActivity. The picked name replaces the shown
 * text, and its code replaces countryCode.
 */
package com.video.yx.mine.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.yx.R;
import com.video.yx.base.BaseActivity;
import com.video.yx.view.EditClearText;

import java.util.Locale;

public class VerifiedNormalInternationActivity extends BaseActivity {

    @BindView(R.id.tv_country)
    TextView tvCountry;

    @BindView(R.id.rl_country)
    RelativeLayout rlCountry;

    @BindView(R.id.et_name)
    EditClearText etName;

    @BindView(R.id.et_card_number)
    EditClearText etCardNumber;

    @BindView(R.id.rl_wrz)
    RelativeLayout rlWrz;

    @BindView(R.id.tv_person_name)
    TextView tvPersonName;

    @BindView(R.id.tv_id_number)
    TextView tvIdNumber;

    @BindView(R.id.tv_state)
    TextView tvState;

    @BindView(R.id.rl_rzxx)
    RelativeLayout rlRzxx;

    private String countryCode;
    private Locale locale;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verified_normal_internation;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // getLocales() exists from API 24, and older versions read the configuration's single
        // locale field; index 0 is the user's first preference.
        if (Build.VERSION.SDK_INT >= 24) {
            locale = getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = getResources().getConfiguration().locale;
        }
        String country = locale.getDisplayCountry();
        tvCountry.setText(country);
        // Locale.getCountry() gives the region code, or an empty string when the locale has no
        // region.
        countryCode = locale.getCountry();

        getCertificationInfo();
    }

    @OnClick({R.id.ivBack, R.id.tv_switch, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tv_switch:
                Intent intent1 = new Intent(VerifiedNormalInternationActivity.this, VerifiedSwitchCountryActivity.class);
                // Request code 100; the answer is handled in onActivityResult.
                startActivityForResult(intent1, 100);
                break;
            case R.id.tv_commit:

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check is on the result code, not the request code, so the picker must finish with
        // result code 100 and put "name" and "code" extras. A missing extra yields null for the
        // text or for countryCode.
        if (resultCode == 100 && data != null) {
            String name = data.getStringExtra("name");
            String code = data.getStringExtra("code");
            tvCountry.setText(name);
            countryCode = code;
        }
    }

    public void getCertificationInfo() {
    }
}
