/*
 * Lays out option beans as clickable tags in rows that wrap at the screen width, and tracks which
 * tags are selected. setTags stores the pre-checked names and the options, then refreshTags
 * rebuilds every row by calling addTagView for each option. addTagView inflates an item, sizes it
 * from its text width, places it in the current row or a new one, and attaches the click handling.
 * Selection is kept in selectedNames as text: maxCount 1 gives single choice, and any larger value
 * gives multi-choice up to that cap. Each change is reported to the item listener. The context
 * must be an Activity because the row width comes from the activity window.
 */
package com.melrevex.fxvip.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.SplashVideoBean;
import com.melrevex.common.commonutils.DisplayUtil;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.ArrayList;
import java.util.List;

public class MultiTagNewView extends LinearLayout {

    private Context context;
    /**
     * Row that receives new tags; currentRowWidth is the sum of the widths plus right margins
     * already placed in it.
     */
    private LinearLayout currentRow;
    private int currentRowWidth = 0;
    /**
     * Screen width minus 16 dp of padding on each side, fixed once in init.
     */
    private int rowMaxWidth;
    private ArrayList<SplashVideoBean.QuestionsBean.OptionsBean> options = new ArrayList<>();
    private ArrayList<String> tagNames;
    private boolean enabled;
    /**
     * Holds shown tag texts and option names; getSelected hands out this same list.
     */
    private ArrayList<String> selectedNames = new ArrayList<>();
    /**
     * A value of 1 switches clicks to single choice; MAX_VALUE leaves multi-choice uncapped.
     */
    private int maxCount = Integer.MAX_VALUE;//最大数量默认
    OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(String tag, boolean select);
    }

    private int normalTextColor = Color.parseColor("#434649");
    private int selectedTextColor = Color.parseColor("#ffffff");

    public MultiTagNewView(Context context) {
        this(context, null);
    }

    public MultiTagNewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiTagNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        this.context = context;
        init();
    }

    /**
     * One inflated item per option, in display order; single-choice clicks walk this list to
     * deselect the others.
     */
    List<View> tagViews = new ArrayList<>();

    /**
     * @param bean tag的内容
     */
    private void addTagView(SplashVideoBean.QuestionsBean.OptionsBean bean) {
        View itemView = View.inflate(context, R.layout.item_new_people_form, null);
        TextView v = itemView.findViewById(R.id.tv_content);
        TextView tvTag = itemView.findViewById(R.id.tv_tag);
        itemView.setTag(bean);
        tagViews.add(itemView);
        // Options with tips show name_v2 plus the tip, and the others show name, so the text
        // stored in selectedNames may be either.
        if (!TextUtils.isEmpty(bean.getTips())) {
            tvTag.setVisibility(VISIBLE);
            tvTag.setText(bean.getTips());
            v.setText(bean.getName_v2());
        } else {
            tvTag.setVisibility(GONE);
            v.setText(bean.getName());
        }
        // Preselection compares the option name, so an option showing name_v2 is drawn selected
        // only when its name was checked.
        if (selectedNames.indexOf(bean.getName()) != -1) {
            // Tag 1 on the text view marks it selected for multi-choice; null means not selected.
            v.setTag(1);
            v.setTextColor(selectedTextColor);
            v.setBackgroundResource(R.drawable.mine_focus_class_selected);
        } else {
            v.setTextColor(normalTextColor);
            v.setBackgroundResource(R.drawable.mine_focus_class_normal);
        }

        v.setOnClickListener(new OnClickListener() {
            @Override
            @QtDataInstrumented
            public void onClick(View v) {
                // Single choice: the clicked tag turns selected and is reported, while every other
                // tag turns normal and has both its shown text and its name removed. View tags are
                // not changed on this path. Clicking an already selected tag reports it again
                // without adding a duplicate.
                if (maxCount == 1) {//单选
                    for (View tagView : tagViews) {
                        TextView textView = tagView.findViewById(R.id.tv_content);
                        if (v == textView) {
                            textView.setTextColor(selectedTextColor);
                            textView.setBackgroundResource(R.drawable.mine_focus_class_selected);
                            if (!selectedNames.contains(textView.getText().toString())) {
                                selectedNames.add(textView.getText().toString());
                            }
                            if (null != itemClickListener) {
                                itemClickListener.onItemClick(textView.getText().toString(), true);
                            }
                        } else {
                            textView.setTextColor(normalTextColor);
                            textView.setBackgroundResource(R.drawable.mine_focus_class_normal);
                            selectedNames.remove(textView.getText().toString());
                            selectedNames.remove(((SplashVideoBean.QuestionsBean.OptionsBean) tagView.getTag()).getName());
                        }
                    }

                } else {
                    if (v.getTag() == null) {
                        //多选
                        if (selectedNames.size() >= maxCount) {
                            ToastUtils.show("最多只能选择" + maxCount + "个", 0);
                        } else {
                            TextView textView = (TextView) v;

                            textView.setTag(1);
                            textView.setTextColor(selectedTextColor);
                            textView.setBackgroundResource(R.drawable.mine_focus_class_selected);
                            selectedNames.add(textView.getText().toString());
                            if (null != itemClickListener) {
                                itemClickListener.onItemClick(textView.getText().toString(), true);
                            }
                        }

                    } else {
                        //反选
                        TextView textView = (TextView) v;
                        textView.setTag(null);
                        textView.setTextColor(normalTextColor);
                        textView.setBackgroundResource(R.drawable.mine_focus_class_normal);
                        // Both the shown text and the option name are removed, because a
                        // preselected entry was stored by name while a clicked one was stored by
                        // shown text.
                        selectedNames.remove(textView.getText().toString());
                        selectedNames.remove(bean.getName());
                        if (null != itemClickListener) {
                            itemClickListener.onItemClick(textView.getText().toString(), false);
                        }
                    }
                }
                // Reports the click to the analytics tracker after the selection state is updated.
                ClickTracker.trackViewOnClick(v);
            }
        });

        //是否可用 true:可用 false:不可用
        if (enabled) {//true:可用
            itemView.setEnabled(true);
        } else {//false:不可用
            itemView.setEnabled(false);
        }
        // 获取该字段的宽度
        TextPaint paint = v.getPaint();
        float textWidth = paint.measureText(v.getText().toString());
        //根据该字段的宽度，计算出整个扩张项的宽度
        int viewWidth = (int) (textWidth + dpToPx(10) * 2);
        LayoutParams params;
        if (TextUtils.isEmpty(bean.getTips())) {
            // 44 dp tall, or 54 dp when a tip line is shown.
            params = new LayoutParams(viewWidth, dpToPx(44));
        } else {
            params = new LayoutParams(viewWidth, dpToPx(54));
        }
        // 将该扩张项的实际宽度尺寸赋给新建的FrameLayout

        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(params);
        frameLayout.addView(itemView);


        int margin = dpToPx(12);
        params.rightMargin = margin;
        // 计算新增扩张项所占的宽度
        currentRowWidth += viewWidth + margin;
        // The margin is subtracted so the trailing margin of the last tag doesn't force a wrap.
        // With rowMaxWidth 688, a row at 600, a 100 px tag and a 24 px margin, 724 - 24 = 700
        // exceeds 688, so a new row starts with width 124.
        if (currentRowWidth - margin > rowMaxWidth) {
            currentRow = new LinearLayout(context);
            LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            currentRow.setLayoutParams(rowParams);
            this.addView(currentRow);
            currentRowWidth = viewWidth + margin;
        }
        //添加控件到当前行中
        currentRow.addView(frameLayout, params);
    }

    private int getDeviceWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        // Throws ClassCastException if the view was created with a non-Activity context.
        Activity activity = (Activity) context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * dp转pix
     */
    private int dpToPx(float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 1.33 gives
        // 13.3 + 0.5 = 13.8, which becomes 13.
        return (int) (dp * density + 0.5f);
    }

    private void init() {
        int padding = DisplayUtil.dip2px(getContext(), 16.0F);
        rowMaxWidth = getDeviceWidth() - padding * 2;
        tagNames = new ArrayList<>();

        currentRow = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        currentRow.setLayoutParams(params);
        this.addView(currentRow);
        enabled = true;
    }

    /**
     * Rebuilds from options every time, discarding all rows and tagViews. Every add or remove
     * redraws the whole set, and the selected look comes from selectedNames.
     */
    private void refreshTags() {
        this.removeAllViews();
        tagViews.clear();
        currentRow = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        currentRow.setLayoutParams(params);
        this.addView(currentRow);
        currentRowWidth = 0;
        for (SplashVideoBean.QuestionsBean.OptionsBean bean : options)
            addTagView(bean);
    }

    /**
     * 初始化tag
     *
     * @param newTags
     * @param checked
     */
    public void setTags(List<SplashVideoBean.QuestionsBean.OptionsBean> options, ArrayList<String> newTags, List<String> checked) {
        // Only checked names that appear in newTags are kept as selected. Options and names are
        // appended to what earlier calls stored, not replaced.
        if (checked != null) {

            for (String name : checked) {
                if (newTags.indexOf(name) != -1) {
                    selectedNames.add(name);
                }
            }
        }

        tagNames.addAll(newTags);
        this.options.addAll(options);
        refreshTags();
    }

    /**
     * 批量删除标签
     *
     * @param sources
     * @param tagNames
     */
    public void removeTags(ArrayList<SplashVideoBean.QuestionsBean.OptionsBean> sources, ArrayList<String> tagNames) {
        if (sources != null) {
            // Matching follows the beans' equals; null sources leave the options untouched.
            options.removeAll(sources);
        }
        this.tagNames.removeAll(tagNames);
        refreshTags();
    }

    public ArrayList<String> getSelected() {
        // Returns the internal list, so a caller's changes alter the view's selection state too.
        return selectedNames;
    }

    public List<View> getTagList() {
        return tagViews;
    }

    public void setMaxCount(int max) {
        // The tags are not rebuilt; the new limit applies from the next click.
        this.maxCount = max;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
