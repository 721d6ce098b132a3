/*
 * Draws group header bars for a vertical RecyclerView whose items implement ISuspensionInterface,
 * where neighbouring items with equal tags form one group. getItemOffsets reserves
 * suspensionHeight of empty space above the first item of each group. onDraw paints the header bar
 * and tag text into that gap. onDrawOver paints a pinned header for the first visible item at the
 * top and pushes it up as the next group's item arrives. All three subtract offset from the
 * adapter position before indexing items, and they share one Paint and one Rect for measuring.
 */
package com.melrevex.fxvip.widget.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * <p>描述：悬停的decoration</p>
 * 注意，本装饰暂无法适配横向的recycleview<br>
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    /**
     * Both colors are static, so a value set through setBackgroundColor or setTextColor on any
     * instance is the one every instance paints with.
     */
    private static int backgroundColor = Color.parseColor("#fff7f8fc");//背景颜色
    private static int textColor = Color.parseColor("#1d252c");//字体颜色
    private static int textSize;//字体大小

    private List<? extends ISuspensionInterface> items;

    private Paint paint;
    private Rect bounds;

    /**
     * 悬浮高度
     */
    private int suspensionHeight;

    private LayoutInflater inflater;

    /**
     * Number of leading adapter positions, such as header views, that have no entry in items; it
     * is subtracted from each layout position before indexing.
     */
    private int offset = 0;

    public int getOffset() {
        return offset;
    }

    public SuspensionDecoration(Context context, List<? extends ISuspensionInterface> items) {
        this.items = items;
        paint = new Paint();
        bounds = new Rect();
        suspensionHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());//悬停布局一般用用固定高度
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, context.getResources().getDisplayMetrics());//字体大小
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        inflater = LayoutInflater.from(context);
    }

    public SuspensionDecoration setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public SuspensionDecoration setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    /**
     * 设置偏移量---针对headerview的情况;
     */
    @SuppressWarnings("unused")
    public SuspensionDecoration setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    @SuppressWarnings("unused")
    public SuspensionDecoration setTextSize(int textSize) {
        paint.setTextSize(textSize);
        return this;
    }

    @SuppressWarnings("unused")
    public SuspensionDecoration setItems(List<? extends ISuspensionInterface> items) {
        this.items = items;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Example: with offset 1, the view at layout position 3 maps to items.get(2), while a
        // header at position 0 becomes -1 and gets no space.
        int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() - getOffset();
        if (items == null || items.isEmpty() || pos > items.size() - 1 || pos <= -1)//最后的index也满足
            return;
        ISuspensionInterface current = items.get(pos);
        if (current.isShowSuspension()) {//根据参数设置显示悬停，这里可以控制不同的条目显示不同的效果
            // The first item always starts a group, so it gets the gap whenever it wants a header.
            // Later items get it only when their non-null tag differs from the previous item's
            // tag, so an item with a null tag past index 0 never gets space.
            if (pos == 0) {//第一个是否显示
                outRect.set(0, suspensionHeight, 0, 0);
            } else {//后面的是否和前面的tag相同
                if (current.getSuspensionTag() != null) {
                    if (!(current.getSuspensionTag().equals(items.get(pos - 1).getSuspensionTag()))) {
                        outRect.set(0, suspensionHeight, 0, 0);
                    }
                }
            }
        }
    }

    /**
     * 设置悬停的高度
     */
    @SuppressWarnings("unused")
    public SuspensionDecoration setSuspensionHeight(int suspensionHeight) {
        this.suspensionHeight = suspensionHeight;
        return this;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();//recyclerview左padding
        int right = parent.getWidth() - parent.getPaddingRight();//recyclerview右padding
        int childCount = parent.getChildCount();
        //循环所有显示到界面上的view
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int pos = params.getViewLayoutPosition() - getOffset();//获取当前条目的位置---如果有头部局这里减去头部局等
            if (items == null || items.isEmpty() || pos > items.size() - 1 || pos < 0)
                continue;
            if (!items.get(pos).isShowSuspension()) {//判断是否绘制
                continue;
            }

            if (pos > -1) {
                // Uses the same conditions as getItemOffsets, so a bar is painted only where space
                // was reserved.
                if (pos == 0) {//绘制view范围
                    drawSuspension(c, left, right, view, params, pos);
                } else {
                    if (items.get(pos).getSuspensionTag() != null)//只要getSuspensionTag相同就不移动
                        if (!(items.get(pos).getSuspensionTag().equals(items.get(pos - 1).getSuspensionTag()))) {
                            drawSuspension(c, left, right, view, params, pos);
                        }
                }
            }
        }
    }

    /**
     * 绘制悬浮
     */
    private void drawSuspension(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int position) {
        paint.setColor(backgroundColor);
        // The bar fills the gap reserved by getItemOffsets: it ends at the child's top minus its
        // top margin, starts suspensionHeight above that, and spans the parent's inner width.
        c.drawRect(left, child.getTop() - params.topMargin - suspensionHeight, right, child.getTop() - params.topMargin, paint);
        //进行绘制文本
        paint.setColor(textColor);
        if (items.get(position).getSuspensionTag() == null)
            return;
        paint.getTextBounds(items.get(position).getSuspensionTag(), 0, items.get(position).getSuspensionTag().length(), bounds);
        // The baseline sits (suspensionHeight / 2 - textHeight / 2) above the bar's bottom, which
        // centers the measured text. For example, a 90px bar and 40px-tall text give 45 - 20 =
        // 25px above the bottom. The text is inset by the child's left padding, not the parent's.
        c.drawText(items.get(position).getSuspensionTag(), child.getPaddingLeft(), child.getTop() - params.topMargin - (suspensionHeight / 2 - bounds.height() / 2), paint);
    }

    /**
     * Calls findFirstVisibleItemPosition, so the layout manager must be a LinearLayoutManager. The
     * pinned header shows the tag of whichever item is first visible, even when that item is in
     * the middle of its group.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        //第一个可见view的position(不一定是position=0的view)
        int pos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition() - getOffset();
        if (items == null || items.isEmpty() || pos > items.size() - 1 || pos < 0)
            return;
        if (items.get(pos).isShowSuspension()) {
            String tag = items.get(pos).getSuspensionTag();
            View child = parent.findViewHolderForLayoutPosition(pos + getOffset()).itemView;
            boolean canvasSaved = false;
            if ((pos + 1) < items.size() && tag != null) {
                //判断是否将要切换时候的特殊处理,这段逻辑主要是解决悬停在切换时候的效果
                if (!tag.equals(items.get(pos + 1).getSuspensionTag())) {
                    Log.d("SuspensionDecoration", "onDrawOver() called with: c = [" + child.getTop());
                    // When the first visible item is the last of its group and its bottom edge
                    // (top + height) has risen above the header height, the canvas shifts up by
                    // the overlap. For example, a 90px header and a child bottom of 60 give a
                    // shift of -30, so the incoming group's header appears to push this one out.
                    if (child.getHeight() + child.getTop() < suspensionHeight) {
                        c.save();//save配合restore使用----画布平移比较好用
                        canvasSaved = true;
                        c.translate(0, child.getHeight() + child.getTop() - suspensionHeight);//关键代码;平移画布，把悬停布局顶上去
                    }
                }
            }
            //进行canvas重新绘制的处理
            paint.setColor(backgroundColor);
            // Drawn from the parent's top padding down suspensionHeight, in shifted coordinates
            // when the canvas was translated.
            c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + suspensionHeight, paint);//不留下间隙
            paint.setColor(textColor);
            if (tag != null) {
                paint.getTextBounds(tag, 0, tag.length(), bounds);
                c.drawText(tag, child.getPaddingLeft(), parent.getPaddingTop()+suspensionHeight - (suspensionHeight / 2 - bounds.height() / 2), paint);//进行绘制
            }
            // Restores only when save was called, keeping the canvas save count balanced.
            if (canvasSaved)
                c.restore();//restore配合save一起使用.--画布回到正确的位置
        }
    }
}
