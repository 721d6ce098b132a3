/*
 * Asks about notification settings and reports the user's choice exactly once to a ResultListener
 * when the popup closes. A tap on go_setting records OPEN_NOTIFICATION_SETTINGS before dismissing;
 * any other way out, including the pause_start button or a tap on the mask, leaves the default
 * CONTINUE_TO_MESSAGES. onDismiss delivers the stored result.
 */
package com.melrevex.fxvip.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.databinding.PopupNotificationLayoutBinding;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

public class NotificationPopup extends com.melrevex.common.commonwidget.basepopup.BasePopupWindow {

    private View anchorView;
    /**
     * Default answer, reported whenever the settings button was not pressed.
     */
    private Result result = Result.CONTINUE_TO_MESSAGES;
    /**
     * Called without a null check in onDismiss, so a listener is required.
     */
    private final ResultListener listener;
    /**
     * Guards onDismiss so the listener gets one result even if dismissal fires more than once.
     */
    private boolean resultSent;

    public NotificationPopup(Activity activity, ResultListener listener) {
        super(activity);
        this.listener = listener;
        setDismissWhenTouchOutside(true);
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.popup_notification_layout);
        PopupNotificationLayoutBinding binding = PopupNotificationLayoutBinding.bind(view);
        // The mask view is returned by getClickToDismissView, so touching it closes the popup with
        // the default result.
        anchorView = binding.notificationMask;
        binding.goSetting.setOnClickListener(this::onButtonClick);
        binding.pauseStart.setOnClickListener(this::onButtonClick);
        return view;
    }

    @Override
    public View getAnimationView() {
        return null;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        if (!resultSent) {
            resultSent = true;
            listener.onResult(result);
        }
    }

    @Override
    public View getClickToDismissView() {
        return anchorView;
    }

    @QtDataInstrumented
    public void onButtonClick(View view) {
        int id = view.getId();
        if (id == R.id.go_setting) {
            // Set before dismiss() so onDismiss reports the settings choice.
            result = Result.OPEN_NOTIFICATION_SETTINGS;
            dismiss();
        } else if (id == R.id.pause_start) {
            dismiss();
        }
        ClickTracker.trackViewOnClick(view);
    }

    public enum Result {
        CONTINUE_TO_MESSAGES,
        OPEN_NOTIFICATION_SETTINGS,
    }

    public interface ResultListener {
        void onResult(Result result);
    }
}
