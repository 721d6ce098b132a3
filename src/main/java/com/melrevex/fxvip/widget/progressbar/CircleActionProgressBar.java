/*
 * Custom view that draws a circular progress ring. It draws a full background circle, then a
 * coloured arc whose sweep is progress over maxProgress, then an icon bitmap scaled inside the
 * ring. Size, colours, starting progress, maximum and start direction come from styled attributes
 * read once in the constructor. Each public show* method sets progress through setProgress, which
 * schedules a redraw, and also sets the icon, and for two of them the arc colour; onDraw then
 * paints from those shared fields.
 */
package com.melrevex.fxvip.widget.progressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.melrevex.fxvip.R;
import com.melrevex.common.commonutils.DisplayUtil;

public class CircleActionProgressBar extends View {
    /**
     * Icons in the order the show* methods index them: 0 for arrow and warning, 1 for progress, 2
     * for clock, 3 for cycle, 4 for complete.
     */
    private int[] iconResIds = new int[]{R.mipmap.ic_progress_bar_arrow,
            R.mipmap.ic_progress_bar_ll,
            R.mipmap.ic_progress_bar_clock,
            R.mipmap.ic_progress_bar_cycle,
            R.mipmap.ic_progress_bar_complete};
    /**
     * Arc colour read by onDraw. Only showProgress and showWarning switch it between themeColor
     * and warningColor, so the other show* methods keep whichever colour was last set.
     */
    private int currentColor;
    private int themeColor;
    private int warningColor;
    private int backgroundColor;

    //进度条画笔
    private Paint paint;

    private float radius;
    private float progress;
    private int maxProgress;
    /**
     * Attribute code that DirectionEnum.angleOf turns into the arc's start angle.
     */
    private int direction;
    private int iconRes;

    private float strokeWidth;

    public CircleActionProgressBar(Context context) {
        this(context, null);
    }

    public CircleActionProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleActionProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleActionProgressBar, defStyleAttr, 0);
        // Defaults when attributes are absent: 12dp radius, 2dp stroke, progress 0 of 100,
        // direction 3 (BOTTOM, 90 degrees), arrow icon.
        radius = a.getDimension(R.styleable.CircleActionProgressBar_capbRadius, DisplayUtil.dip2px(getContext(), 12f));
        strokeWidth = a.getDimension(R.styleable.CircleActionProgressBar_capbStrokeWidth, DisplayUtil.dip2px(getContext(), 2f));
        themeColor = a.getColor(R.styleable.CircleActionProgressBar_capbThemeColor, ContextCompat.getColor(getContext(), R.color.color_theme));
        currentColor = themeColor;
        warningColor = a.getColor(R.styleable.CircleActionProgressBar_capbWarningColor, ContextCompat.getColor(getContext(), R.color.color_warning));
        backgroundColor = a.getColor(R.styleable.CircleActionProgressBar_capbBackgroundColor, ContextCompat.getColor(getContext(), R.color.color_background_trans));
        progress = a.getFloat(R.styleable.CircleActionProgressBar_capbProgress, 0);
        maxProgress = a.getInt(R.styleable.CircleActionProgressBar_capbMaxProgress, 100);
        direction = a.getInt(R.styleable.CircleActionProgressBar_capbDirection, 3);
        iconRes = iconResIds[0];
        a.recycle();
        paint = new Paint();
    }

    /**
     * Rejects negative values and clamps anything above maxProgress, so 150 with the default
     * maximum of 100 is stored as 100. postInvalidate lets callers use it off the UI thread.
     */
    private synchronized void setProgress(float progress) {
        if (progress < 0)
            throw new IllegalArgumentException("progress should not be less than 0");
        if (progress > maxProgress)
            progress = maxProgress;
        this.progress = progress;
        postInvalidate();
    }

    public synchronized void showComplete() {
        setProgress(0);
        iconRes = iconResIds[4];
    }

    public synchronized void showCycle() {
        setProgress(0);
        iconRes = iconResIds[3];
    }

    public synchronized void showWarning(float progress) {
        setProgress(progress);
        currentColor = warningColor;
        iconRes = iconResIds[0];
    }

    public synchronized void showProgress(float progress) {
        setProgress(progress);
        currentColor = themeColor;
        iconRes = iconResIds[1];
    }

    public synchronized void showArrow() {
        setProgress(0);
        iconRes = iconResIds[0];
    }

    public synchronized void showClock() {
        setProgress(0);
        iconRes = iconResIds[2];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Both circle coordinates use half the width.
        int centerX = getWidth() / 2;
        //设置画笔相关属性
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);

        //绘制整个圆环
        canvas.drawCircle(centerX, centerX, radius, paint);

        //设置画笔颜色
        paint.setColor(currentColor);
        //制定圆环的位置
        RectF oval = new RectF(centerX - radius, centerX - radius, centerX + radius, centerX + radius);
        //绘制圆弧
        canvas.drawArc(oval, DirectionEnum.angleOf(direction), progress / maxProgress * 360, false, paint);
        //绘制图片
        canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), iconRes), null,
                new RectF(centerX - radius + strokeWidth, centerX - radius + strokeWidth, centerX + radius - strokeWidth, centerX + radius - strokeWidth),
                paint);
    }


    /**
     * Keeps sizes the parent fixes exactly. Otherwise it asks for the diameter plus one stroke
     * width, so that half a stroke fits on each side of the ring; a 12dp radius and 2dp stroke
     * give 26dp.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int resultWidth = MeasureSpec.getSize(widthMeasureSpec);
        int resultHeight = MeasureSpec.getSize(heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int measureSpecWidth = resultWidth;
        int measureSpecHeight = resultHeight;
        if (widthSpecMode != MeasureSpec.EXACTLY) {
            measureSpecWidth = (int) (radius * 2 + strokeWidth);
        }

        if (heightSpecMode != MeasureSpec.EXACTLY) {
            measureSpecHeight = (int) (radius * 2 + strokeWidth);
        }
        setMeasuredDimension(measureSpecWidth, measureSpecHeight);
    }
}
