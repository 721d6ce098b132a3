// Stand-in for SmartRefreshLayout 1.x's SmartRefreshLayout: a frame around the served 2.x
// SmartRefreshLayout (io.github.scwang90:refresh-layout-kernel), which does the pulling, refreshing
// and loading. This frame offers the 1.x calls and turns the 1.x listeners, headers, footers and
// states into the 2.x ones.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Unlike 1.x's SmartRefreshLayout, which itself takes the touches and moves its header, content
 * and footer, this frame does none of that. Its only direct child is the 2.x kernel, which fills
 * it inside its padding, and each RefreshLayout call is passed on to that kernel.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private final com.scwang.smart.refresh.layout.SmartRefreshLayout mKernel;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The kernel reads the srl* attributes of the element; what the View constructor also took
        // from them (id, background, padding, visibility, alpha) belongs to this frame alone.
        mKernel = new com.scwang.smart.refresh.layout.SmartRefreshLayout(context, attrs);
        mKernel.setId(View.NO_ID);
        mKernel.setBackground(null);
        mKernel.setPadding(0, 0, 0, 0);
        mKernel.setVisibility(View.VISIBLE);
        mKernel.setAlpha(1f);
        super.addView(mKernel, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static void setDefaultRefreshHeaderCreator(@NonNull DefaultRefreshHeaderCreator creator) {
        // This sets the 2.x kernel's process-wide default creator. So unlike 1.x, whose default
        // served only 1.x layouts, the creator also gives a header to any 2.x SmartRefreshLayout
        // that is attached without one.
        com.scwang.smart.refresh.layout.SmartRefreshLayout.setDefaultRefreshHeaderCreator(
                (context, layout) -> toKernel(creator.createRefreshHeader(context, outer(layout))));
    }

    public static void setDefaultRefreshFooterCreator(@NonNull DefaultRefreshFooterCreator creator) {
        // Like the header creator above, this replaces the 2.x kernel's process-wide default
        // footer creator.
        com.scwang.smart.refresh.layout.SmartRefreshLayout.setDefaultRefreshFooterCreator(
                (context, layout) -> toKernel(creator.createRefreshFooter(context, outer(layout))));
    }

    // Children inflated inside this element go to the kernel: a header or footer as such, any
    // other view as the content that is pulled.
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mKernel == null || child == mKernel) {
            super.addView(child, index, params);
        } else if (child instanceof RefreshHeader) {
            child.setLayoutParams(params);
            setRefreshHeader((RefreshHeader) child);
        } else if (child instanceof RefreshFooter) {
            child.setLayoutParams(params);
            setRefreshFooter((RefreshFooter) child);
        } else {
            mKernel.addView(child, index, params);
        }
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return mKernel.generateLayoutParams(attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(mKernel, widthMeasureSpec, heightMeasureSpec);
        int width = mKernel.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
        int height = mKernel.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mKernel.layout(getPaddingLeft(), getPaddingTop(),
                r - l - getPaddingRight(), b - t - getPaddingBottom());
    }

    @Override
    public RefreshLayout setHeaderMaxDragRate(float rate) {
        mKernel.setHeaderMaxDragRate(rate);
        return this;
    }

    @Override
    public RefreshLayout setHeaderTriggerRate(float rate) {
        mKernel.setHeaderTriggerRate(rate);
        return this;
    }

    @Override
    public RefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        mKernel.setRefreshHeader(toKernel(header));
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(@NonNull RefreshFooter footer) {
        mKernel.setRefreshFooter(toKernel(footer));
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mKernel.setEnableRefresh(enabled);
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mKernel.setEnableLoadMore(enabled);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mKernel.setOnRefreshListener(listener == null ? null : layout -> listener.onRefresh(this));
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mKernel.setOnLoadMoreListener(listener == null ? null : layout -> listener.onLoadMore(this));
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mKernel.setOnRefreshLoadMoreListener(listener == null ? null
                : new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
                    @Override
                    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                        listener.onRefresh(SmartRefreshLayout.this);
                    }

                    @Override
                    public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                        listener.onLoadMore(SmartRefreshLayout.this);
                    }
                });
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        mKernel.finishRefresh();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mKernel.finishLoadMore();
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mKernel.setNoMoreData(noMoreData);
        return this;
    }

    @Override
    public RefreshHeader getRefreshHeader() {
        com.scwang.smart.refresh.layout.api.RefreshHeader header = mKernel.getRefreshHeader();
        Object own = header instanceof KernelHeader ? ((KernelHeader) header).header : header;
        return own instanceof RefreshHeader ? (RefreshHeader) own : null;
    }

    @Override
    public RefreshState getState() {
        return RefreshState.valueOf(mKernel.getState().name());
    }

    @Override
    public boolean autoRefresh() {
        return mKernel.autoRefresh();
    }

    @Override
    public boolean autoRefreshAnimationOnly() {
        return mKernel.autoRefreshAnimationOnly();
    }

    /** The 1.x layout around the kernel that calls back. */
    static RefreshLayout outer(com.scwang.smart.refresh.layout.api.RefreshLayout kernel) {
        return (RefreshLayout) kernel.getLayout().getParent();
    }

    static com.scwang.smart.refresh.layout.api.RefreshHeader toKernel(RefreshHeader header) {
        if (header instanceof com.scwang.smart.refresh.layout.api.RefreshHeader) {
            return (com.scwang.smart.refresh.layout.api.RefreshHeader) header;
        }
        return new KernelHeader((InternalAbstract) header);
    }

    static com.scwang.smart.refresh.layout.api.RefreshFooter toKernel(RefreshFooter footer) {
        return (com.scwang.smart.refresh.layout.api.RefreshFooter) footer;
    }

    /** Hands a 1.x header (an InternalAbstract) to the 2.x kernel, turning each call into 1.x terms. */
    private static final class KernelHeader extends SimpleComponent
            implements com.scwang.smart.refresh.layout.api.RefreshHeader, RefreshKernel {

        final InternalAbstract header;

        KernelHeader(InternalAbstract header) {
            super(header);
            this.header = header;
        }

        @NonNull
        @Override
        public View getView() {
            return header.getView();
        }

        @NonNull
        @Override
        public com.scwang.smart.refresh.layout.constant.SpinnerStyle getSpinnerStyle() {
            return com.scwang.smart.refresh.layout.constant.SpinnerStyle.values[header.getSpinnerStyle().ordinal];
        }

        @Override
        public void setPrimaryColors(int... colors) {
            header.setPrimaryColors(colors);
        }

        @Override
        public void onInitialized(@NonNull com.scwang.smart.refresh.layout.api.RefreshKernel kernel,
                                  int height, int maxDragHeight) {
            // The 1.x header gets this wrapper as its RefreshKernel in place of the kernel's own.
            // The stub RefreshKernel offers none of the calls 1.x's kernel has, such as
            // moveSpinner.
            header.onInitialized(this, height, maxDragHeight);
        }

        @Override
        public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
            header.onMoving(isDragging, percent, offset, height, maxDragHeight);
        }

        @Override
        public void onReleased(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout,
                               int height, int maxDragHeight) {
            header.onReleased(outer(layout), height, maxDragHeight);
        }

        @Override
        public void onStartAnimator(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout,
                                    int height, int maxDragHeight) {
            header.onStartAnimator(outer(layout), height, maxDragHeight);
        }

        @Override
        public int onFinish(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout, boolean success) {
            return header.onFinish(outer(layout), success);
        }

        @Override
        public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
            header.onHorizontalDrag(percentX, offsetX, offsetMax);
        }

        @Override
        public boolean isSupportHorizontalDrag() {
            return header.isSupportHorizontalDrag();
        }

        @Override
        public void onStateChanged(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout,
                                   @NonNull com.scwang.smart.refresh.layout.constant.RefreshState oldState,
                                   @NonNull com.scwang.smart.refresh.layout.constant.RefreshState newState) {
            header.onStateChanged(outer(layout), RefreshState.valueOf(oldState.name()),
                    RefreshState.valueOf(newState.name()));
        }
    }
}
