/*
 * Covers a video view with an error overlay and passes its two buttons on to listeners. showError
 * turns a code into a message through TorlevoErrorMessageUtils and hands both to showCustomError.
 * showCustomError stores the code, pauses a playing video, sets the text, shows retry only for
 * codes that canRetry accepts, and makes the overlay visible. A retry tap hides the overlay and
 * then gives the stored code to the retry listener. The overlay starts hidden.
 */
package com.melrevex.fxvip.widget.polyvplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.video.TorlevoVideoView;
import com.melrevex.fxvip.R;

/**
 * Covers the player when a video cannot be played: the reason, a retry button (for errors that a
 * retry can mend) and a back button.
 */
public class TorlevoPlayerPlayErrorView extends FrameLayout {

    public interface IRetryPlayListener {
        void onRetryPlay(int errorReason);
    }

    public interface IShowBackViewListener {
        void onBack();
    }

    private final TextView contentView;
    private final TextView retryView;
    /**
     * Kept from the last showCustomError call, so the retry listener learns which error it is
     * retrying.
     */
    private int errorCode;
    private IRetryPlayListener retryPlayListener;
    private IShowBackViewListener showBackViewListener;

    public TorlevoPlayerPlayErrorView(Context context) {
        this(context, null);
    }

    public TorlevoPlayerPlayErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TorlevoPlayerPlayErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.torlevo_player_play_error_view, this);
        contentView = findViewById(R.id.video_error_content);
        retryView = findViewById(R.id.video_error_retry);
        retryView.setText("重试");
        retryView.setOnClickListener(v -> {
            // The overlay is hidden before the listener runs. If a listener fails again and calls
            // showCustomError, the overlay stays visible instead of being hidden afterwards.
            reset();
            if (retryPlayListener != null) {
                retryPlayListener.onRetryPlay(errorCode);
            }
        });
        // With no back listener set, the tap does nothing.
        findViewById(R.id.video_error_back).setOnClickListener(v -> {
            if (showBackViewListener != null) {
                showBackViewListener.onBack();
            }
        });
        setVisibility(GONE);
    }

    public void setRetryPlayListener(IRetryPlayListener retryPlayListener) {
        this.retryPlayListener = retryPlayListener;
    }

    /**
     * Sets the listener that the back button calls. Passing null turns the back tap off.
     */
    public void setShowRouteViewListener(IShowBackViewListener showBackViewListener) {
        this.showBackViewListener = showBackViewListener;
    }

    public void showError(int errorCode, TorlevoVideoView videoView) {
        showCustomError(errorCode, TorlevoErrorMessageUtils.getErrorMessage(errorCode), videoView);
    }

    /**
     * The video view stops, so its sound does not go on under the message.
     */
    public void showCustomError(int errorCode, String message, TorlevoVideoView videoView) {
        this.errorCode = errorCode;
        // A null video view is allowed, and then only the message and the buttons change.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
        contentView.setText(message);
        retryView.setVisibility(TorlevoErrorMessageUtils.canRetry(errorCode) ? View.VISIBLE : View.GONE);
        setVisibility(VISIBLE);
    }

    public void reset() {
        setVisibility(GONE);
    }
}
