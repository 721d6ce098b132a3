/*
 * Touch handler for the shown popup. Dragging upward moves the card by changing its top margin,
 * and releasing after an upward drag of over 20 px dismisses it. A quick tap dismisses it and
 * fires the callback, and any other release snaps it back to originTopMargin.
 */
package com.melrevex.fxvip.widget;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

class PopupTouchListener implements View.OnTouchListener {
    final PopupShowTask showTask;
    int downY;
    long downTime;
    /**
     * The vertical distance from the down point, kept after the last move so the release branch
     * can judge the gesture.
     */
    int dragOffset;

    PopupTouchListener(PopupShowTask showTask) {
        this.showTask = showTask;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                downY = (int) event.getY();
                Log.d("AAA", "ACTION_DOWN:" + downY);
                // Consuming ACTION_DOWN is what lets the view receive the following move and up
                // events.
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = (int) event.getY() - downY;

                if (showTask.popView.popupView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) showTask.popView.popupView.getLayoutParams();
                    // min() keeps the card from moving below its resting position. With origin 60,
                    // a drag of +30 gives min(90, 60) = 60, while a drag of -40 gives 20.
                    int newTopMargin = Math.min(dragOffset + showTask.popView.originTopMargin, showTask.popView.originTopMargin);
                    // Changes of 5 px or less are ignored, which avoids a relayout for every small
                    // jitter.
                    if (newTopMargin != params.topMargin && Math.abs(params.topMargin - newTopMargin) > 5) {
                        Log.d("AAA", "ACTION_MOVE:" + Math.abs(params.topMargin - newTopMargin));
                        params.topMargin = newTopMargin;
                        showTask.popView.popupView.setLayoutParams(params);
                    } else {
                        return true;
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Log.d("AAA", "ACTION_UP:" + dragOffset);
                // An upward drag of more than 20 px dismisses the card without calling the
                // callback.
                if (dragOffset < -20) {
                    showTask.popView.popupView.startAnimation(showTask.popView.hideAnimation);
                    showTask.popView.popupView.setVisibility(View.GONE);
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP
                        && System.currentTimeMillis() - downTime < 500) {
                    showTask.popView.popupView.startAnimation(showTask.popView.hideAnimation);
                    showTask.popView.popupView.setVisibility(View.GONE);
                    // Only an up event within 500 ms of the down that is not a swipe counts as a
                    // tap and triggers the callback.
                    showTask.callback.todo(null);
                    return true;
                } else {
                    if (showTask.popView.popupView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) showTask.popView.popupView.getLayoutParams();
                        // Any other release, including a cancel, restores the resting margin.
                        params.topMargin = showTask.popView.originTopMargin;
                        showTask.popView.popupView.setLayoutParams(params);
                        return true;
                    } else {
                        return true;
                    }
                }
        }
        return true;
    }
}
