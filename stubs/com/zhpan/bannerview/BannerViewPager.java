// Stand-in for zhpan BannerViewPager: a banner on androidx ViewPager2. It pages through the
// adapter's data, round and round when it loops, turns the page every interval while auto play is
// on (paused while touched, off the window or while the given lifecycle is paused), reports page
// clicks and page changes with data positions, and keeps an indicator up to date: the app's
// indicator view when one is given, else its own row of circles at the bottom.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.base.BaseIndicatorView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BannerViewPager<T> extends FrameLayout implements DefaultLifecycleObserver {

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 viewPager;
    private final List<ViewPager2.OnPageChangeCallback> callbacks = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener pageClickListener;
    private BaseIndicatorView indicatorView;
    private boolean autoPlay = true;
    private boolean canLoop = true;
    private int interval = 3000;
    private boolean looping;
    private int indicatorVisibility = VISIBLE;
    private int sliderRadius;
    private int marginLeft, marginRight, marginBottom;
    private int normalColor = 0x88FFFFFF;
    private int checkedColor = Color.WHITE;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int size = adapter == null ? 0 : adapter.getData().size();
            if (size > 1) {
                int next = viewPager.getCurrentItem() + 1;
                if (adapter.loops()) {
                    viewPager.setCurrentItem(next, true);
                } else {
                    viewPager.setCurrentItem(next % size, next < size);
                }
            }
            postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        sliderRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        marginBottom = sliderRadius * 2;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (ViewPager2.OnPageChangeCallback callback : callbacks) {
                    callback.onPageScrolled(realPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int real = realPosition(position);
                if (indicatorView != null) {
                    indicatorView.onPageSelected(real);
                }
                invalidate();
                for (ViewPager2.OnPageChangeCallback callback : callbacks) {
                    callback.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (ViewPager2.OnPageChangeCallback callback : callbacks) {
                    callback.onPageScrollStateChanged(state);
                }
            }
        });
    }

    private int realPosition(int position) {
        return adapter == null ? position : adapter.realPosition(position);
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return adapter;
    }

    public List<T> getData() {
        return adapter == null ? Collections.emptyList() : adapter.getData();
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setUserInputEnabled(boolean enabled) {
        viewPager.setUserInputEnabled(enabled);
        return this;
    }

    /** Milliseconds between automatic page turns. */
    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    /** Shows the given view as the indicator instead of the banner's own circles. */
    public BannerViewPager<T> setIndicatorView(BaseIndicatorView indicatorView) {
        this.indicatorView = indicatorView;
        return this;
    }

    /** Visibility of the banner's own indicator. */
    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        indicatorVisibility = visibility;
        invalidate();
        return this;
    }

    /** The own indicator draws circles, the one style the app asks for. */
    public BannerViewPager<T> setIndicatorStyle(int style) {
        // The style argument is ignored and every style gives the same circles, unlike the
        // library, whose own indicator draws the chosen circle, dash or rounded-rectangle style.
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderRadius(int radius) {
        sliderRadius = radius;
        invalidate();
        return this;
    }

    /** The own indicator sits marginBottom above the bottom, centred between the side margins. */
    public BannerViewPager<T> setIndicatorMargin(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginRight = right;
        marginBottom = bottom;
        invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
        if (adapter != null) {
            adapter.setPageClickListener(listener);
        }
        return this;
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    /** Pauses auto play while the lifecycle is paused and stops it when destroyed. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
        return this;
    }

    public void create() {
        create(getData());
    }

    public void create(List<? extends T> data) {
        if (adapter == null) {
            throw new IllegalStateException("Set the banner's adapter before create");
        }
        adapter.setCanLoop(canLoop);
        adapter.setPageClickListener(pageClickListener);
        viewPager.setAdapter(adapter);
        refreshData(data);
    }

    public void refreshData(List<? extends T> data) {
        if (adapter == null) {
            return;
        }
        adapter.setData(data);
        adapter.notifyDataSetChanged();
        int size = adapter.getData().size();
        // A looping banner starts in the middle of its long row of pages, on the first page.
        int start = adapter.loops() ? BaseBannerAdapter.LOOP_COUNT / 2 - (BaseBannerAdapter.LOOP_COUNT / 2) % size : 0;
        viewPager.setCurrentItem(start, false);
        if (indicatorView != null) {
            indicatorView.setPageSize(size);
            indicatorView.onPageSelected(0);
            indicatorView.notifyDataChanged();
        }
        invalidate();
        stopLoop();
        startLoop();
    }

    /** Shows the page of the given data position. */
    public void setCurrentItem(int item) {
        int size = getData().size();
        if (size == 0) {
            return;
        }
        int current = viewPager.getCurrentItem();
        viewPager.setCurrentItem(current - adapter.realPosition(current) + item, true);
    }

    private void startLoop() {
        if (autoPlay && !looping && adapter != null && adapter.getData().size() > 1 && isAttachedToWindow()) {
            looping = true;
            postDelayed(turnPage, interval);
        }
    }

    private void stopLoop() {
        looping = false;
        removeCallbacks(turnPage);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopLoop();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startLoop();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        startLoop();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        stopLoop();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        stopLoop();
        owner.getLifecycle().removeObserver(this);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int size = getData().size();
        if (indicatorView != null || indicatorVisibility != VISIBLE || size <= 1) {
            return;
        }
        // A row of circles, one diameter apart.
        int gap = sliderRadius * 2;
        int width = size * sliderRadius * 2 + (size - 1) * gap;
        float x = marginLeft + (getWidth() - marginLeft - marginRight - width) / 2f + sliderRadius;
        float y = getHeight() - marginBottom - sliderRadius;
        int current = realPosition(viewPager.getCurrentItem());
        for (int i = 0; i < size; i++) {
            indicatorPaint.setColor(i == current ? checkedColor : normalColor);
            canvas.drawCircle(x, y, sliderRadius, indicatorPaint);
            x += sliderRadius * 2 + gap;
        }
    }
}
