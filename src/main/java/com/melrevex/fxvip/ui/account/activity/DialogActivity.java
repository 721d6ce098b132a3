/*
 * A modal screen that shows a title and message passed as Intent extras and offers one confirm
 * button. It tells AuthSessionManager when it is shown and, on confirm, marks re-login as started.
 * It then posts the re-login event through rxManager and closes. Touching outside the window and
 * pressing back both leave it open, so the confirm button is the only way out. Orientation is
 * fixed to portrait except on one Android version, and it joins AppManager's activity stack before
 * its content is set.
 */
package com.melrevex.fxvip.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melrevex.common.baseapp.AppManager;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.app.BaseAppActivity;
import com.melrevex.fxvip.auth.AuthSessionManager;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

public class DialogActivity extends BaseAppActivity {

    TextView titleView, contentView, confirmView;
    String title;
    String message;

    /**
     * The extra keys "title" and "msg" must match the ones initView reads back.
     */
    public static void start(Activity activity, String title, String message){
        Intent intent = new Intent(activity, DialogActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("msg", message);
        activity.startActivity(intent);
    }


    @Override
    protected void initBeforeContent() {
        // The activity is registered with AppManager before the layout is applied, while
        // orientation, immersion bar and theme are being set up.
        AppManager.getInstance().pushActivity(DialogActivity.this);
        //判断当前Android 版本
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // Only API 26 (O) leaves orientation unspecified. Every other level, including 25 and
            // 27, is locked to portrait below.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            //设置当前activity 的方向
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        initImmersionBar();
        applyDayNightTheme();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dialog;
    }

    @Override
    public boolean isClipboardEnabled() {
        return false;
    }

    @Override
    public void initView() {
        AuthSessionManager.onDialogShown();
        // Together with the empty onBackPressed, this means only the confirm button can close the
        // dialog.
        setFinishOnTouchOutside(false);
        title = getIntent().getStringExtra("title");
        message = getIntent().getStringExtra("msg");
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        confirmView = findViewById(R.id.tv_confirm);
        // A missing or empty extra shows as blank text instead of "null".
        titleView.setText(TextUtils.isEmpty(title) ? "" : title);
        contentView.setText(TextUtils.isEmpty(message) ? "" : message);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            @QtDataInstrumented
            public void onClick(View v) {
                // Re-login is marked started before the event is posted, so anything reacting to
                // the event sees that state. The event carries true.
                AuthSessionManager.onReloginStarted();
                rxManager.postEvent(AppConstant.eventRelogin, true);
                // finish() only schedules the close, so the click tracking on the next line still
                // runs with the view.
                finish();
                ClickTracker.trackViewOnClick(v);
            }
        });
    }
    @Override
    public void initData() {

    }

    @Override
    public void onBackPressed() {
    }
}
