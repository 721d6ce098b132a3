/*
 * Binds the splash advertising activity's views by resource id. It looks up the jump text, the top
 * image and the jump frame in a source view, and stores the first two on the activity. Debounced
 * clicks on the image go to openAdvertisement, and clicks on the frame go to skipAd. The clickable
 * views are kept in fields so unbind can detach their listeners. Unbind may run only once, and it
 * leaves the activity's view fields null.
 */
package com.melrevex.fxvip.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;

public class SplashAdvertisingActivity_ViewBinding implements Unbinder {
    private SplashAdvertisingActivity target;

    private View ivTopView;
    private View flJumpView;

    @UiThread
    public SplashAdvertisingActivity_ViewBinding(SplashAdvertisingActivity target) {
        // With no explicit source, lookups run against the window's decor view, so the activity's
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashAdvertisingActivity_ViewBinding(final SplashAdvertisingActivity target, View source) {
        this.target = target;

        target.mTvJump = Utils.findRequiredViewAsType(source, R.id.tv_jump, "field 'mTvJump'",
                TextView.class);
        View view;
        // One lookup serves both the field and the click handler, so the view is found once and
        // then cast separately.
        view = Utils.findRequiredView(source, R.id.iv_top, "field 'mIvTop' and method 'openAdvertisement'");
        target.mIvTop = Utils.castView(view, R.id.iv_top, "field 'mIvTop'", ImageView.class);
        ivTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openAdvertisement();
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_jump, "method 'skipAd'");
        flJumpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.skipAd();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashAdvertisingActivity target = this.target;
        // The first unbind clears target, so a second call throws here instead of clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvJump = null;
        target.mIvTop = null;
        // Removing the listeners drops the anonymous handlers, which hold a reference to the
        // activity.
        ivTopView.setOnClickListener(null);
        ivTopView = null;
        flJumpView.setOnClickListener(null);
        flJumpView = null;
    }
}
