/*
 * Shows a privacy screen whose one wired control opens PrivacyRecommendActivity and reports the
 * tap to the analytics click tracker. There is nothing to load, so initData is empty.
 */
package com.melrevex.fxvip.ui.mine.activity;

import android.content.Context;
import android.content.Intent;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.BaseAppActivity;
import com.melrevex.fxvip.ui.mine.model.PrivacyModel;
import com.melrevex.fxvip.ui.mine.presenter.PrivacyPresenter;
import com.quick.qt.analytics.autotrack.ClickTracker;

public class PrivacyActivity extends BaseAppActivity<PrivacyPresenter, PrivacyModel> {

    public static void start(Context context) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_privacy;
    }

    @Override
    public void initView() {
        // The tap opens the next screen first, then reports the tapped view to the click tracker.
        findViewById(R.id.tv_privacy).setOnClickListener(v -> {
            PrivacyRecommendActivity.start(PrivacyActivity.this);
            ClickTracker.trackViewOnClick(v);
        });
    }

    @Override
    public void initData() {

    }
}
