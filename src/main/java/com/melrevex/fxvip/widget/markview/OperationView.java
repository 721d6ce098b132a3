/*
 * Floating menu bar shown over selected text, with copy, underline or remove-underline, and
 * annotate entries. buildMenu fills a rounded horizontal container with inflated items and thin
 * dividers, appends a triangle arrow, then caches the screen size. setIsShowDelete rebuilds
 * everything to switch the second entry's label and icon. anchorAt waits for the next layout pass,
 * when the view's size is known, then places the menu above the selection, or below it near the
 * top of the screen, and points the arrow at the selection. Clicks go to the listener from
 * setOperationClickListener, which is read at click time.
 */
package com.melrevex.fxvip.widget.markview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrevex.fxvip.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * @explain pop menu
 * 依赖于用户选取的文本
 */
public class OperationView extends LinearLayout {
    private final String LOG_TAG = OperationView.class.getSimpleName();
    private Context context;
    /**
     * Rebuilt on every buildMenu call; list order is display order.
     */
    private List<MenuItem> menuItems = new ArrayList<>();

    /**
     * In pixels: the container's left and right padding and the margin on each side of a divider.
     */
    private final int menuMargin = 20;

    /**
     * Filled in buildMenu from the activity's display and used by anchorAt to keep the menu on
     * screen.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Vertical gap from CursorView.getFixHeight(), kept between the selection points and the menu.
     */
    private final int fixHeight = CursorView.getFixHeight();
    private View arrowView;
    private LinearLayout menuContainer;


    /**
     * Picks the second entry: false offers adding an underline, true offers removing it.
     */
    private boolean showDelete = false;

    public OperationView(Context context) {
        super(context);
        initMenu(context);
    }

    public OperationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMenu(context);
    }

    public OperationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMenu(context);
    }


    /**
     * Every constructor ends here. The context must be an Activity because buildMenu casts it to
     * read the window metrics.
     */
    void initMenu(Context context) {
        this.context = context;
        setOrientation(VERTICAL);
        buildMenu(context);
    }


    @SuppressLint("ResourceAsColor")
    public void buildMenu(Context context) {
        // Cleared first so a rebuild through setIsShowDelete does not append a second set of
        // items.
        menuItems.clear();
        final MenuItem coopy = new MenuItem();
        coopy.type = 1;
        coopy.title = "复制";
        coopy.iconRes = R.mipmap.icon_note_pop_copy;

        MenuItem delete = new MenuItem();
        // Both branches keep type 2, so only the title and icon distinguish an add-underline
        // request from a removal.
        if (showDelete) {
            delete.type = 2;
            delete.title = "删除划线";
            delete.iconRes = R.mipmap.icon_note_pop_delete;
        } else {
            delete.type = 2;
            delete.title = "划线";
            delete.iconRes = R.mipmap.icon_note_pop_add_line;
        }

        MenuItem remark = new MenuItem();
        remark.type = 3;
        remark.title = "标注";
        remark.iconRes = R.mipmap.icon_note_pop_mark;

        menuItems.add(coopy);
        menuItems.add(delete);
        menuItems.add(remark);

        setBackgroundColor(Color.TRANSPARENT);
        menuContainer = new LinearLayout(context);
        menuContainer.setOrientation(LinearLayout.HORIZONTAL);
        menuContainer.setBackgroundResource(R.drawable.shape_solid_434649_r10);
        menuContainer.setPadding(menuMargin, 10, menuMargin, 10);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        menuContainer.setLayoutParams(layoutParams);
        menuContainer.removeAllViews();
        for (int i = 0; i < menuItems.size(); i++) {
            final MenuItem item = menuItems.get(i);
            View view = LayoutInflater.from(context).inflate(R.layout.item_menu, null);
            TextView tvMenu = view.findViewById(R.id.tv_menu);
            ImageView ivMenu = view.findViewById(R.id.iv_menu);
            tvMenu.setText(item.title);
            ivMenu.setImageResource(item.iconRes);
            // item is captured per iteration, so each listener reports its own entry. Without a
            // listener, the click is only tracked.
            view.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onItemClick(item, view);
                    }
                    // Reported to the Sensors Data helper after the listener has run.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            menuContainer.addView(view);
            // Dividers go only between items, so three items get two dividers.
            if (i != menuItems.size() - 1) {
                // 加入分割线
                View driver = new View(context);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(1, LayoutParams.MATCH_PARENT);
                lp.setMargins(menuMargin, 0, menuMargin, 0);
                driver.setLayoutParams(lp);
                menuContainer.addView(driver);
            }
        }

        // 加入提示箭头
        arrowView = new View(context);
        arrowView.setBackgroundResource(R.drawable.triangle_down);
        // 17 by 17 pixels; its horizontal position is set later by updateArrow.
        RelativeLayout.LayoutParams arrLayoutParams = new RelativeLayout.LayoutParams(17, 17);
        arrowView.setLayoutParams(arrLayoutParams);

        // Replaces any earlier container and arrow. The menu comes first, with the arrow below it,
        // until updateArrow reorders them.
        removeAllViews();
        addView(menuContainer);
        addView(arrowView);
        WindowManager wm = ((Activity) this.context).getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
    }

    /**
     * Arrow added last sits under the menu and points down at text below it; added first it sits
     * above and points up. arrowX is measured from this view's left edge.
     */
    public void updateArrow(boolean showOnTop, int arrowX) {
        if (showOnTop) {
            arrowView.setBackgroundResource(R.drawable.triangle_down);
            // Removed before re-adding because a view that already has a parent cannot be added
            // again.
            removeView(arrowView);
            addView(arrowView);
        } else {
            arrowView.setBackgroundResource(R.drawable.triangle_up);
            removeView(arrowView);
            addView(arrowView, 0);
        }
        arrowView.setX(arrowX);
        invalidate();
    }

    public void anchorAt(Point startPoint, Point endPoint) {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the placement runs a single time; width and height are only
                // valid after layout.
                OperationView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Log.d(LOG_TAG, "update:" + startPoint + "  " + endPoint);

                // Midpoint of the two x values unless it falls left of start. For example, start
                // 100 and end 300 give 200, but start 300 and end 100 give 300.
                int anchorX = (startPoint.x + endPoint.x) / 2 >= startPoint.x ? (startPoint.x + endPoint.x) / 2 : startPoint.x;
                int x = anchorX - OperationView.this.getWidth() / 2;
                // Keeps a 20 px margin at both edges. With screen width 1080 and menu width 400,
                // anchor 1000 gives 800, which is moved to 660; anchor 100 gives -100, which is
                // moved to 20.
                if (x + getWidth() > screenWidth - 20) {
                    x = screenWidth - 20 - OperationView.this.getWidth();
                } else if (x < 20) {
                    x = 20;
                }

                int y = startPoint.y - fixHeight - OperationView.this.getHeight();
                boolean showOnTop = true;
                // Too close to the top, so the menu moves below the end point and the arrow points
                // up.
                if (y < screenHeight / 5) {//小于五分之一
                    y = endPoint.y + fixHeight;
                    showOnTop = false;
                }
                // If that lands in the bottom fifth, try above again; if above is still in the top
                // fifth, centre the menu between the points. With height 2000, start.y 300 and
                // end.y 1650 end centred at 975, and showOnTop stays false.
                if (y > screenHeight / 5 * 4) {
                    y = startPoint.y - fixHeight - OperationView.this.getHeight();
                    if (y < screenHeight / 5) {
                        y = (startPoint.y + endPoint.y) / 2;
                    } else showOnTop = true;
                }
                OperationView.this.setX(x);
                OperationView.this.setY(y);
                // getX now returns the x just set, so the arrow lands at anchorX within the menu.
                updateArrow(showOnTop, (int) (anchorX - OperationView.this.getX()));
            }
        });
    }

    public interface OnMenuItemClickListener {
        void onItemClick(MenuItem itemId, View view);
    }

    private OnMenuItemClickListener clickListener;

    /**
     * The rebuild also recreates the arrow with its default down shape and no offset until
     * anchorAt runs again.
     */
    public void setIsShowDelete(boolean isShowDelete) {
        this.showDelete = isShowDelete;
        if (context != null) {
            buildMenu(context);
        }
    }

    public void setOperationClickListener(OnMenuItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
