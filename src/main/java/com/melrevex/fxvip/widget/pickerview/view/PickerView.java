/*
 * Shows up to three independent option columns and reports the chosen items, or a cancel, to a
 * PickerCallBack. The shorter constructors pass null for the unused lists. The full constructor
 * keeps all three lists and sets them as separate columns with setNPicker, so changing one column
 * does not refill another. The select methods translate items into indices in those same lists.
 */
package com.melrevex.fxvip.widget.pickerview.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.melrevex.common.commonutils.CollectionUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.pickerview.utils.PickerCallBack;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.List;

public class PickerView<T> {
    private OptionsPickerView pickerView;
    private List<T> firstOptions, secondOptions, thirdOptions;

    public PickerView(Context context, List<T> firstOptions, PickerCallBack<T> back, boolean cancelable) {
        this(context, firstOptions, null, null, back, cancelable);
    }

    public PickerView(Context context, List<T> firstOptions, List<T> secondOptions, PickerCallBack<T> back, boolean
            cancelable) {
        this(context, firstOptions, secondOptions, null, back, cancelable);
    }

    public PickerView(Context context, List<T> firstOptions, List<T> secondOptions, List<T> thirdOptions,
                      final PickerCallBack<T> back, boolean cancelable) {
        this.firstOptions = firstOptions;
        this.secondOptions = secondOptions;
        this.thirdOptions = thirdOptions;
        // cancelable goes to setOutSideCancelable and decides whether a tap outside dismisses the
        // picker.
        pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Each column maps its index back to its own list; a column whose list
                // CollectionUtils reports as empty gives null instead.
                back.onSelect(CollectionUtils.isEmpty(firstOptions) ? null : firstOptions.get(options1),
                        CollectionUtils.isEmpty(secondOptions) ? null : secondOptions.get(options2),
                        CollectionUtils.isEmpty(thirdOptions) ? null : thirdOptions.get(options3));
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onCancelClick(back, view);
                    }
                });
                v.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onConfirmClick(back, view);
                    }
                });
            }
        }).setContentTextSize(18).setTypeface(Typeface.DEFAULT).setDividerColor(context.getResources().getColor(R.color.color_rule_line))
                .setOutSideCancelable(cancelable).isCenterLabel(false).setLineSpacingMultiplier(2.5f)
                .build();
        pickerView.setNPicker(firstOptions, secondOptions, thirdOptions);
    }

    @QtDataInstrumented
    private void onCancelClick(PickerCallBack<T> back, View view) {
        // Cancel dismisses the picker, then calls onCancel; no selection is reported.
        if (pickerView != null) {
            pickerView.dismiss();
        }
        back.onCancel();
        ClickTracker.trackViewOnClick(view);
    }

    @QtDataInstrumented
    private void onConfirmClick(PickerCallBack<T> back, View view) {
        // returnData sends the current indices to the select listener, so onSelect runs before the
        // dismiss.
        pickerView.returnData();
        pickerView.dismiss();
        ClickTracker.trackViewOnClick(view);
    }

    /**
     * indexOf compares by equals; an option absent from the list yields -1, which is passed to the
     * picker unchanged.
     */
    public PickerView selectOption(T option) {
        pickerView.setSelectOptions(firstOptions.indexOf(option));
        return this;
    }

    /**
     * Only for pickers built with a second list.
     */
    public PickerView selectTwoOptions(T first, T second) {
        pickerView.setSelectOptions(firstOptions.indexOf(first), secondOptions.indexOf(second));
        return this;
    }

    /**
     * Only for pickers built with second and third lists.
     */
    public PickerView selectThreeOptions(T first, T second, T third) {
        pickerView.setSelectOptions(firstOptions.indexOf(first), secondOptions.indexOf(second), thirdOptions.indexOf(third));
        return this;
    }

    public void show() {
        pickerView.show();
    }
}
