/*
 * A JzvdStd video player that clips its drawing to a rounded rectangle, replaces the mobile-data
 * warning with a CommonDialog, and reports start-button clicks to an optional callback. A static
 * helper extracts a single video frame and delivers it through an Observable.
 */
package com.melrevex.fxvip.widget.jzvideo;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.utils.ICallBack1;
import com.melrevex.fxvip.widget.dialog.CommonDialog;

import java.util.HashMap;

import rx.Observable;

/**
 * description: 封面视频
 */
public class JzvdBanner extends JzvdStd {

    /**
     * Corner radius in pixels, read from the JzvdStdRound styleable's jzvdRadius. It defaults to 0.
     */
    private int radius;
    private ICallBack1 callback;

    /**
     * Does not read XML attributes, so radius stays 0 and nothing is clipped until setRadius is
     * called.
     */
    public JzvdBanner(Context context) {
        super(context);
    }

    public JzvdBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    /**
     * The frame is extracted inside map, so the work runs only when the Observable is subscribed,
     * on the schedulers that RxSchedulers.ioMain applies.
     */
    public static Observable<Bitmap> loadVideoFrame(String url) {
        return Observable.just(url)
                .map(s -> extractFrame(url, s))
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Opens the URL with an empty header map and returns the frame MediaMetadataRetriever chooses
     * when given no time. The retriever is released in every case, and any exception from release
     * is swallowed so it cannot replace the returned frame or an earlier exception.
     */
    private static Bitmap extractFrame(String url, String s) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(url, new HashMap());
            return mediaMetadataRetriever.getFrameAtTime();
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.JzvdStdRound);
        radius = array.getDimensionPixelSize(R.styleable.JzvdStdRound_jzvdRadius, 0);
        array.recycle();
    }

    @Override
    public void showWifiDialog() {
        new CommonDialog.Builder(jzvdContext)
                .setMessage(getResources().getString(R.string.net_4g_tip))
                .setConfirmText(getResources().getString(R.string.continue_play))
                .setCancelText(getResources().getString(R.string.cancel_play))
                .setListener(new CommonDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        // Sets the library-wide tip flag once the user accepts mobile data
                        // playback. A paused video resumes through the start button's click
                        // handling; in any other state the video starts through startVideo.
                        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
                        if (state == Jzvd.STATE_PAUSE) {
                            startButton.performClick();
                        } else {
                            startVideo();
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                        // Declining calls the library's release of all players, not just this one.
                        Jzvd.releaseAllVideos();
                    }
                })
                .show();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        Path clipPath = new Path();
        // The clip is applied before super draws the children, so every child is cut to the
        // rounded corners; a radius of 0 draws unclipped.
        if (radius > 0) {
            clipPath.addRoundRect(new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()), radius, radius, Path.Direction.CW);
            canvas.clipPath(clipPath);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    protected void clickStart() {
        // The callback fires after the player's own start handling and always receives null.
        super.clickStart();
        if (callback != null)
            callback.todo(null);
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void setSensorCallback(ICallBack1 callback) {
        this.callback = callback;
    }
}
