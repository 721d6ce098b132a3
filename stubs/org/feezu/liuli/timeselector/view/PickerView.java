// Stand-in for feezu TimeSelector's PickerView: a vertical list of texts with the chosen one in the
// middle, largest and darkest, the others smaller and fainter with distance. It is dragged (round
// and round when it loops), settles on the nearest text and reports it. All texts are drawn with
// the private field mPaint, whose colour the app sets by reflection.
package org.feezu.liuli.timeselector.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PickerView extends View {

    public interface OnSelectListener {
        void onSelect(String text);
    }

    private static final int VISIBLE_ROWS = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float maxTextSize;
    private final float minTextSize;
    private final float rowHeight;
    private List<String> data = new ArrayList<>();
    private int selected;
    /** How far the list is dragged from the chosen text's rest position, in pixels. */
    private float moveLen;
    private float lastY;
    private boolean loop = true;
    private boolean canScroll = true;
    private ValueAnimator settling;
    private OnSelectListener listener;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
        minTextSize = maxTextSize * 0.6f;
        rowHeight = maxTextSize * 2f;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(0xFF333333);
    }

    public void setData(List<String> data) {
        this.data = new ArrayList<>(data);
        selected = Math.max(0, Math.min(selected, this.data.size() - 1));
        invalidate();
    }

    public void setSelected(int index) {
        if (settling != null) {
            settling.cancel();
        }
        selected = Math.max(0, Math.min(index, data.size() - 1));
        moveLen = 0;
        invalidate();
    }

    public void setSelected(String text) {
        int index = data.indexOf(text);
        if (index >= 0) {
            setSelected(index);
        }
    }

    public void setIsLoop(boolean loop) {
        this.loop = loop;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (maxTextSize * 4), widthMeasureSpec),
                resolveSize((int) (rowHeight * VISIBLE_ROWS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = data.size();
        int color = mPaint.getColor();
        for (int row = -VISIBLE_ROWS / 2 - 1; row <= VISIBLE_ROWS / 2 + 1; row++) {
            int index = loop ? Math.floorMod(selected + row, Math.max(count, 1)) : selected + row;
            if (index < 0 || index >= count) {
                continue;
            }
            float y = getHeight() / 2f + row * rowHeight + moveLen;
            // 1 in the middle, falling to 0 at the top and bottom edges.
            float nearness = Math.max(0, 1 - Math.abs(y - getHeight() / 2f) / (getHeight() / 2f));
            mPaint.setTextSize(minTextSize + (maxTextSize - minTextSize) * nearness * nearness);
            mPaint.setAlpha((int) (255 * (0.25f + 0.75f * nearness)));
            Paint.FontMetrics metrics = mPaint.getFontMetrics();
            canvas.drawText(data.get(index), getWidth() / 2f, y - (metrics.ascent + metrics.descent) / 2, mPaint);
        }
        mPaint.setColor(color);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canScroll || data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (settling != null) {
                    settling.cancel();
                }
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                moveLen += event.getY() - lastY;
                lastY = event.getY();
                // Each half row dragged moves the choice one text on.
                while (moveLen > rowHeight / 2 && (loop || selected > 0)) {
                    selected = Math.floorMod(selected - 1, data.size());
                    moveLen -= rowHeight;
                }
                while (moveLen < -rowHeight / 2 && (loop || selected < data.size() - 1)) {
                    selected = Math.floorMod(selected + 1, data.size());
                    moveLen += rowHeight;
                }
                if (!loop) {
                    moveLen = Math.max(-rowHeight / 2, Math.min(rowHeight / 2, moveLen));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                break;
            default:
                break;
        }
        return true;
    }

    private void settle() {
        settling = ValueAnimator.ofFloat(moveLen, 0).setDuration(150);
        settling.addUpdateListener(animation -> {
            moveLen = (float) animation.getAnimatedValue();
            invalidate();
        });
        settling.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && listener != null) {
                    listener.onSelect(data.get(selected));
                }
            }
        });
        settling.start();
    }
}
