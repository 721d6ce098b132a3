/*
 * Lays out selectable text tags in horizontal rows, wrapping to a new row when the running row
 * width would pass the screen width less 10dp on each side, and tracks which tag texts are
 * selected. setTags and removeTags edit allTags and then call rebuildTags, which clears every row
 * and tagViews before calling addTagView once per tag in list order. addTagView measures each tag,
 * wraps it in a FrameLayout and places it in currentRow or in a new row. Clicks update
 * selectedTags, colors and backgrounds, and report to the listener. selectedTags is the same list
 * that getSelected hands out.
 */
package com.melrevex.fxvip.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.fxvip.R;
import com.melrevex.common.commonutils.DisplayUtil;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.ArrayList;
import java.util.List;

public class MultiTagView extends LinearLayout {

    private Context context;
    /**
     * Full list of tag texts in display order. rebuildTags redraws from this list, so it must be
     * changed before each rebuild.
     */
    private ArrayList<String> allTags;
    /**
     * Selection is keyed by text, not by view, so two tags with equal text share one selected
     * state.
     */
    private ArrayList<String> selectedTags = new ArrayList<>();
    /**
     * Integer.MAX_VALUE means no limit. A value of 1 switches clicks to single-choice handling.
     */
    private int maxCount = Integer.MAX_VALUE;
    private int normalTextColor = Color.parseColor("#434649");
    private int selectedTextColor = Color.parseColor("#ffffff");

    /**
     * Pixel width a row may fill, computed once in init from the screen width.
     */
    private int rowWidthLimit;
    /**
     * Running sum of tag width plus trailing spacing for the row being filled; rebuildTags resets
     * it to 0.
     */
    private int currentRowWidth = 0;
    private LinearLayout currentRow;
    //是否可用
    private boolean enabled;
    /**
     * Every TextView currently shown is kept here. Single-choice clicks walk this list to clear the
     * other tags.
     */
    List<TextView> tagViews = new ArrayList<>();

    public MultiTagView(Context context) {
        this(context, null);
    }

    public MultiTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        this.context = context;
        init();
    }

    /**
     * 动态实例化标签
     */
    private void addTagView(final String tag) {

        // Registered before layout so the single-choice loop can reach every tag built since the
        // last rebuild.
        TextView textView = new TextView(context);
        tagViews.add(textView);
        textView.setText(tag);
        textView.setTextSize(14);
        // A view tag of 1 marks a selected tag and null marks an unselected one; the multi-choice
        // click branch reads this mark.
        if (selectedTags.indexOf(tag) != -1) {
            //selected
            textView.setTag(1);
            textView.setTextColor(selectedTextColor);
            textView.setBackgroundResource(R.drawable.mine_focus_class_selected);
        } else {
            textView.setTextColor(normalTextColor);
            textView.setBackgroundResource(R.drawable.mine_focus_class_normal);
        }

        //动态设置padding
        textView.setPadding(dpToPx(23), dpToPx(7), dpToPx(23), dpToPx(7));
        textView.setOnClickListener(new OnClickListener() {
            @Override
            @QtDataInstrumented
            public void onClick(View v) {
                // Single-choice: the clicked view is selected and every other tag is cleared from
                // selectedTags. The listener hears only about the clicked tag, not about the ones
                // cleared.
                if (maxCount == 1) {//单选
                    for (TextView tv : tagViews) {
                        if (v == tv) {
                            tv.setTextColor(selectedTextColor);
                            tv.setBackgroundResource(R.drawable.mine_focus_class_selected);
                            if (!selectedTags.contains(tv.getText().toString())) {
                                selectedTags.add(tv.getText().toString());
                            }
                            if (listener != null) {
                                listener.onSelectChanged(tv.getText().toString(), true);
                            }
                        } else {
                            tv.setTextColor(normalTextColor);
                            tv.setBackgroundResource(R.drawable.mine_focus_class_normal);
                            selectedTags.remove(tv.getText().toString());
                        }
                    }
                } else {
                    if (v.getTag() == null) {//not selected
                        // Once maxCount tags are selected, further selections only show a toast
                        // with the limit and change nothing.
                        if (selectedTags.size() >= maxCount) {
                            //最多只能选择N个
                            ToastUtils.show("最多只能选择" + maxCount + "个", 0);
                        } else {
                            TextView tag = (TextView) v;
                            tag.setTag(1);
                            tag.setTextColor(selectedTextColor);
                            tag.setBackgroundResource(R.drawable.mine_focus_class_selected);
                            selectedTags.add(tag.getText().toString());
                            if (listener != null) {
                                listener.onSelectChanged(textView.getText().toString(), true);
                            }
                        }
                    } else {//selected
                        TextView tag = (TextView) v;
                        tag.setTag(null);
                        tag.setTextColor(normalTextColor);
                        tag.setBackgroundResource(R.drawable.mine_focus_class_normal);
                        selectedTags.remove(tag.getText().toString());
                        if (listener != null) {
                            listener.onSelectChanged(textView.getText().toString(), false);
                        }
                    }
                }
                // Click tracking runs after the selection update, whichever branch ran.
                ClickTracker.trackViewOnClick(v);
            }
        });

        // Applies the enabled flag set in init.
        textView.setEnabled(enabled);

        // Width is the measured text plus 23dp padding on each side. For example, at density 2 a
        // 100px text gives 100 + 46 * 2 = 192px.
        int viewWidth = (int) (textView.getPaint().measureText(textView.getText().toString()) + dpToPx(23) * 2);

        LinearLayout.LayoutParams tagViewParams = new LinearLayout.LayoutParams(viewWidth, dpToPx(34));
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(tagViewParams);
        frameLayout.addView(textView);

        int spacing = dpToPx(10);
        tagViewParams.rightMargin = spacing;

        // The width includes trailing spacing, so the last spacing is subtracted before comparing.
        // For example, with a limit of 1000, a row at 900 and a 192px tag with 20px spacing, the
        // total is 1112 and 1112 - 20 = 1092 > 1000. A new row opens and its width restarts at
        // 212.
        currentRowWidth += viewWidth + spacing;
        if (currentRowWidth - spacing > rowWidthLimit) {
            currentRow = new LinearLayout(context);
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Rows after the first are pushed 12dp below the previous one. The first row, created
            // in init or rebuildTags, has no top margin.
            layoutParams.topMargin = dpToPx(12);
            currentRow.setLayoutParams(layoutParams);
            addView(currentRow);
            currentRowWidth = viewWidth + spacing;
        }

        currentRow.addView(frameLayout, tagViewParams);

    }

    /**
     * Requires the view to be built with an Activity context; any other context fails the cast.
     */
    private int getDeviceWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Rounds to the nearest pixel. For example, 23dp at density 2.75 is 63.25 + 0.5, truncated to
     * 63.
     */
    private int dpToPx(float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Runs from the constructor, so the row limit reflects the screen width at creation time. The
     * first empty row is added so addTagView always has a currentRow to fill.
     */
    private void init() {
        int padding = DisplayUtil.dip2px(getContext(), 10);
        rowWidthLimit = getDeviceWidth() - padding * 2;
        allTags = new ArrayList<>();
        currentRow = new LinearLayout(context);
        currentRow.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(currentRow);
        enabled = true;
    }

    /**
     * Removing all views and clearing tagViews first keeps single-choice clicks from touching
     * views that are no longer shown. Resetting currentRowWidth makes the first tag start a fresh
     * row.
     */
    private void rebuildTags() {
        removeAllViews();
        tagViews.clear();
        currentRow = new LinearLayout(context);
        currentRow.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(currentRow);
        currentRowWidth = 0;
        for (String tag : allTags) {
            addTagView(tag);
        }
    }

    //添加标签
    public void setTags(ArrayList<String> tags, List<String> preselected) {
        // A null preselected list means no preselection. Entries not in tags are ignored, and
        // repeats are added again. Tags are appended to allTags, not replaced.
        if (preselected != null) {
            for (String sel : preselected) {
                if (tags.indexOf(sel) != -1) {
                    selectedTags.add(sel);
                }
            }
        }
        allTags.addAll(tags);
        rebuildTags();
    }

    /**
     * Removes every occurrence of each given text from allTags. selectedTags is left as it was.
     */
    public void removeTags(ArrayList<String> tags) {
        allTags.removeAll(tags);
        rebuildTags();
    }

    /**
     * Returns the live list, so callers see later clicks and any change they make affects this
     * view.
     */
    public ArrayList<String> getSelected() {
        return selectedTags;
    }

    /**
     * Takes effect on the next click; tags already selected stay selected even if there are more
     * than the new limit.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.listener = l;
    }

    /**
     * May be null; each callback site checks before calling.
     */
    OnItemClickListener listener;

    public interface OnItemClickListener {
        /**
         * content is the tag text and isSelect is its new state.
         */
        void onSelectChanged(String content, boolean isSelect);
    }

}
