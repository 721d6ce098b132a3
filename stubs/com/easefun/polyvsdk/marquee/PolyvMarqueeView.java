// Stand-in for the video SDK's marquee view: the moving watermark text over the video. It shows
// its item's text in the item's size and colours, moving to a new place after each life time.
package com.easefun.polyvsdk.marquee;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Random;

public class PolyvMarqueeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private PolyvMarqueeItem item;
    private float x;
    private float y;
    private final Runnable move = new Runnable() {
        @Override
        public void run() {
            place();
            invalidate();
            if (item != null) postDelayed(this, Math.max(1000, item.getLifeTime() + item.getInterval()));
        }
    };

    public PolyvMarqueeView(Context context) {
        super(context);
    }

    public PolyvMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvMarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPolyvMarqueeItem(PolyvMarqueeItem item) {
        this.item = item;
        removeCallbacks(move);
        if (item != null) post(move);
        invalidate();
    }

    public PolyvMarqueeItem getPolyvMarqueeItem() {
        return item;
    }

    private void place() {
        if (item == null) return;
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, item.getSize(), getResources().getDisplayMetrics()));
        float width = Math.max(0f, getWidth() - paint.measureText(item.getText()));
        float height = Math.max(0f, getHeight() - paint.getTextSize());
        x = width * random.nextFloat();
        y = paint.getTextSize() + height * random.nextFloat();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(move);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (item == null || item.getText().isEmpty()) return;
        if (item.isHasStroke()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(item.getStrokeWidth());
            paint.setColor(item.getStrokeColor());
            paint.setAlpha(item.getStrokeAlpha() * 255 / 100);
            canvas.drawText(item.getText(), x, y, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(item.getColor() == 0 ? Color.WHITE : item.getColor());
        paint.setAlpha(item.getTextAlpha() * 255 / 100);
        canvas.drawText(item.getText(), x, y, paint);
    }
}
