/*
 * Extends the seek bar to draw chapter markers along the track, and lets a tap near a marker
 * select or deselect it instead of seeking. setMarkers filters and sorts the markers against a
 * duration. getMarkerX maps each position to a pixel across the padded width, and both drawing and
 * hit-testing use that mapping. On touch-down, onTouchEvent decides whether the gesture is a
 * marker tap or a seek. A marker press becomes a seek only after the finger passes a slop, at
 * which point a synthetic down is replayed to the base class. An externally toggled dragging style
 * draws a custom track, played part, thumb and larger markers.
 */
package com.melrevex.fxvip.widget.polyvplayer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.newplayer.marker.ChapterMarker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 在 SeekBar 上绘制章节标记，并支持点击选中标记。
 */
public class TorlevoTickSeekBar extends AppCompatSeekBar {
    public interface OnMarkerClickListener {
        void onMarkerClick(TorlevoTickSeekBar seekBar, ChapterMarker marker, boolean selected);
    }

    private OnMarkerClickListener markerClickListener;
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint playedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF trackRect = new RectF();
    private final List<ChapterMarker> markers = new ArrayList<>();
    private long durationMs;
    /**
     * When true, onDraw paints its own track, played part and thumb, and draws markers larger.
     * Touch up and cancel always reset it to false.
     */
    private boolean draggingStyle;
    /**
     * Written by drawProgress and read later in the same onDraw pass, so it is current only while
     * draggingStyle is on.
     */
    private float thumbX;
    /**
     * The selection is kept as a marker id, so a new marker list keeps it as long as a marker with
     * that id passes the filter.
     */
    private String selectedMarkerKey;
    private final float markerSize;
    private final float activeMarkerSize;
    private final float thumbSize;
    private final float trackHeight;
    private final float thumbRadius;

    /**
     * Horizontal hit distance of 16dp on each side of a marker's x; vertical position is never
     * checked.
     */
    private final float markerTouchRadius;
    private ChapterMarker pressedMarker;
    private float downX;
    private float downY;
    /**
     * True when the current gesture is being forwarded to the base seek bar; false while a marker
     * press is still pending.
     */
    private boolean seekDragging;

    private final int touchSlop;
    /**
     * Horizontal threshold that turns a marker press into a seek: the smaller of the system touch
     * slop and 4dp.
     */
    private final float minTouchSlop;
    /**
     * Set once movement passes the full touch slop, exposed through isMoved, and reset on up and
     * cancel.
     */
    private boolean moved;

    public TorlevoTickSeekBar(Context context) {
        this(context, null);
    }

    public TorlevoTickSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.seekBarStyle);
    }

    public TorlevoTickSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        markerSize = 2f * density;
        activeMarkerSize = 5f * density;
        thumbSize = 8f * density;
        // Track thickness equals thumbSize, so dragging-style markers, drawn at thumbSize height,
        // span the full track height.
        trackHeight = thumbSize;
        thumbRadius = 6f * density;
        markerTouchRadius = 16f * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        minTouchSlop = Math.min(touchSlop, 4f * density);
        markerPaint.setColor(ContextCompat.getColor(context, R.color.semantic_video_marker_dot));
        trackPaint.setColor(ContextCompat.getColor(context, R.color.semantic_video_seek_preview_track));
        playedPaint.setColor(ContextCompat.getColor(context, R.color.semantic_video_seek_preview_played));
    }

    public void setMarkers(List<ChapterMarker> markerList, long duration) {
        markers.clear();
        // Markers are dropped when null, untitled, or outside 0..duration. A duration of zero or
        // less leaves the list empty. Sorting by position means findNearestMarker, which replaces
        // only on a strictly smaller distance, picks the earlier of two equally distant markers.
        durationMs = Math.max(0L, duration);
        if (markerList != null && durationMs > 0) {
            for (ChapterMarker marker : markerList) {
                if (marker == null) continue;
                if (marker.getPositionMs() < 0 || marker.getPositionMs() > durationMs || TextUtils.isEmpty(marker.getTitle())) continue;
                markers.add(marker);
            }
            Collections.sort(markers, Comparator.comparingLong(ChapterMarker::getPositionMs));
        }
        // Clears a selection whose id is no longer in the list; a null key stays null.
        if (findMarkerById(selectedMarkerKey) == null) {
            selectedMarkerKey = null;
        }
        invalidate();
    }

    public void clearSelection() {
        selectedMarkerKey = null;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        // Drawing order matters: the track and played part come first, the markers next and the
        // thumb last, so the thumb covers any marker under it.
        if (draggingStyle) {
            drawProgress(canvas, centerY);
        }
        if (durationMs > 0 && !markers.isEmpty()) {
            // Example at density 2: a normal marker is 4px wide and 4px tall, while a
            // dragging-style marker is 10px wide and 16px tall.
            float size = draggingStyle ? activeMarkerSize : markerSize;
            float drawHeight = draggingStyle ? thumbSize : markerSize;
            for (ChapterMarker marker : markers) {
                float x = getMarkerX(marker);
                float left = x - size / 2f;
                float top = centerY - drawHeight / 2f;
                canvas.drawRoundRect(left, top, left + size, top + drawHeight, size / 2f, size / 2f, markerPaint);
            }
        }
        if (draggingStyle) {
            canvas.drawCircle(thumbX, centerY, thumbRadius, playedPaint);
        }
    }

    private void drawProgress(Canvas canvas, float centerY) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        if (right <= left) return;

        float radius = trackHeight / 2f;
        trackRect.set(left, centerY - radius, right, centerY + radius);
        canvas.drawRoundRect(trackRect, radius, radius, trackPaint);

        // Example: progress 30 of max 120 gives 0.25, so a 400px track starting at x 20 has its
        // played part end at x 120. A max of 0 draws no played part.
        float progress = getMax() > 0 ? Math.max(0f, Math.min(1f, getProgress() / (float) getMax())) : 0f;
        float progressRight = left + (right - left) * progress;
        thumbX = progressRight;
        if (progressRight > left) {
            trackRect.right = progressRight;
            canvas.drawRoundRect(trackRect, radius, radius, playedPaint);
        }
    }

    public float getMarkerX(ChapterMarker marker) {
        // Example: with left padding 10, usable width 300 and duration 60000, a marker at 15000
        // lands at 10 + 300 × 0.25 = 85.
        if (marker == null || durationMs <= 0) return getPaddingLeft();
        float pos = Math.max(0f, Math.min(1f, marker.getPositionMs() / (float) durationMs));
        return getPaddingLeft() + getUsableWidth() * pos;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moved = false;
                // A down near a marker is withheld from the base class so the thumb does not jump
                // there; any other down starts a normal seek.
                pressedMarker = findNearestMarker(downX);
                seekDragging = pressedMarker == null;
                return seekDragging ? super.onTouchEvent(event) : true;
            case MotionEvent.ACTION_MOVE:
                if (!moved && exceedsTouchSlop(event)) moved = true;
                // Replaying the original down point to the base class before this move lets the
                // seek begin where the finger first landed.
                if (pressedMarker != null && !seekDragging && exceedsDragSlop(event)) {
                    seekDragging = true;
                    MotionEvent down = MotionEvent.obtain(
                            event.getDownTime(), event.getEventTime(), MotionEvent.ACTION_DOWN,
                            downX, downY, event.getMetaState());
                    super.onTouchEvent(down);
                    down.recycle();
                }
                return seekDragging ? super.onTouchEvent(event) : true;
            case MotionEvent.ACTION_UP:
                ChapterMarker marker = pressedMarker;
                // A marker press that never became a seek counts as a click. Tapping the selected
                // marker deselects it, tapping any other marker selects it, and the listener
                // receives the new state.
                if (marker != null && !seekDragging) {
                    pressedMarker = null;
                    performClick();
                    if (TextUtils.equals(selectedMarkerKey, marker.getId())) {
                        selectedMarkerKey = null;
                    } else {
                        selectedMarkerKey = marker.getId();
                    }
                    invalidate();
                    if (markerClickListener != null) {
                        markerClickListener.onMarkerClick(this, marker, selectedMarkerKey != null);
                    }
                    return true;
                }
                pressedMarker = null;
                boolean consumed = super.onTouchEvent(event);
                // Every up that reaches this point ends dragging style, whoever enabled it.
                setDraggingStyle(false);
                moved = false;
                return consumed;
            case MotionEvent.ACTION_CANCEL:
                pressedMarker = null;
                // Cancel reaches the base class only if the base class already received this
                // gesture's down.
                boolean cancelled = seekDragging ? super.onTouchEvent(event) : true;
                setDraggingStyle(false);
                moved = false;
                return cancelled;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Returns the closest marker within markerTouchRadius horizontally, or null when none is that
     * close.
     */
    private ChapterMarker findNearestMarker(float x) {
        ChapterMarker nearest = null;
        float distance = Float.MAX_VALUE;
        for (ChapterMarker marker : markers) {
            float current = Math.abs(getMarkerX(marker) - x);
            if (current <= markerTouchRadius && current < distance) {
                distance = current;
                nearest = marker;
            }
        }
        return nearest;
    }

    private ChapterMarker findMarkerById(String id) {
        if (id == null) return null;
        for (ChapterMarker marker : markers) {
            if (TextUtils.equals(id, marker.getId())) return marker;
        }
        return null;
    }

    private boolean exceedsTouchSlop(MotionEvent event) {
        return distance(event.getX() - downX, event.getY() - downY) > touchSlop;
    }

    private float getUsableWidth() {
        return Math.max(0f, getWidth() - getPaddingLeft() - getPaddingRight());
    }

    private boolean exceedsDragSlop(MotionEvent event) {
        float dx = event.getX() - downX;
        float dy = event.getY() - downY;
        // Either a small horizontal move or any move beyond the full slop starts a seek, so
        // horizontal drags become seeks sooner than vertical ones.
        return Math.abs(dx) >= minTouchSlop || distance(dx, dy) > touchSlop;
    }

    private static float distance(float dx, float dy) {
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    @Override
    public boolean performClick() {
        // The base click handling still runs, but this method reports true whatever the base
        // returns.
        super.performClick();
        return true;
    }

    public void setDraggingStyle(boolean dragging) {
        // Skips the redraw when the style is unchanged.
        if (draggingStyle == dragging) return;
        draggingStyle = dragging;
        invalidate();
    }

    public boolean isDraggingStyle() {
        return draggingStyle;
    }

    public boolean isMoved() {
        return moved;
    }

    public void setSelectedMarker(ChapterMarker marker) {
        // The selection is not checked against the current list; the next setMarkers clears it if
        // the id is absent.
        selectedMarkerKey = marker == null ? null : marker.getId();
        invalidate();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }
}
