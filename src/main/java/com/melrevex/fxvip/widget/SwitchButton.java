/*
 * A drawn on/off switch. A click toggles the state; setChecked stores it, redraws and tells the
 * listener; onDraw paints a pill-shaped track with a white knob at the left or right end. The
 * two-argument setChecked lets callers change the state without the callback.
 */
package com.melrevex.fxvip.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.core.content.ContextCompat;

import com.melrevex.fxvip.R;

/**
 * 开关按钮：点击切换选中状态，选中时轨道为主题色、圆钮在右侧。
 */
public class SwitchButton extends View implements Checkable {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;
    private OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setOnClickListener(v -> toggle());
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        setChecked(checked, true);
    }

    /**
     * notify false sets the state without calling the listener (a screen restoring a state it
     * showed before).
     */
    public void setChecked(boolean checked, boolean notify) {
        // Setting the current state again does nothing, so the listener fires only on a real
        // change.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        // Requests a redraw so onDraw shows the new track colour and knob side.
        invalidate();
        if (notify && listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 44×26 dp, which resolveSize keeps unless the parent fixes or caps
        // the size; at density 2 that is 88×52 px.
        setMeasuredDimension(resolveSize((int) (44 * density), widthMeasureSpec),
                resolveSize((int) (26 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        // A corner radius of half the height gives the track round ends.
        float radius = height / 2f;
        track.set(0, 0, getWidth(), height);
        paint.setColor(checked ? ContextCompat.getColor(getContext(), R.color.color_theme) : Color.LTGRAY);
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(Color.WHITE);
        // The knob centre sits one radius in from either end, and its radius is smaller by a tenth
        // of the height: for a 52 px tall view, the centre is 26 px from an end and the radius is
        // 20.8 px.
        float inset = height * 0.1f;
        float cx = checked ? getWidth() - radius : radius;
        canvas.drawCircle(cx, radius, radius - inset, paint);
    }
}
