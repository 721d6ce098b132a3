/*
 * Timed hide step posted by PopupShowTask that slides the popup away unless its activity is
 * finishing or the popup is already gone.
 */
package com.melrevex.fxvip.widget;

import android.app.Activity;
import android.view.View;

class PopupHideTask implements Runnable {
    final PopupShowTask showTask;

    PopupHideTask(PopupShowTask showTask) {
        this.showTask = showTask;
    }

    @Override
    public void run() {
        if (((Activity) showTask.popView.getContext()).isFinishing()) return;
        // Skips the hide animation when a touch has already dismissed the popup.
        if (showTask.popView.popupView.getVisibility() == View.VISIBLE) {

            showTask.popView.popupView.startAnimation(showTask.popView.hideAnimation);
            showTask.popView.popupView.setVisibility(View.GONE);
        }
    }
}
