/*
 * Shows course tag strings as labels in item_course_tag rows. Each tag is styled by whether its
 * position in the data is even or odd, and an empty tag gets the same styling with blank text.
 */
package com.melrevex.fxvip.ui.course.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.utils.FeatureLabelUtils;

import java.util.List;

public class CourseTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public CourseTagAdapter(@Nullable List<String> data) {
        super(R.layout.item_course_tag, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        TextView mTextView = helper.getView(R.id.tv_content);
        // An empty tag is shown with no text.
        if (!TextUtils.isEmpty(item)) {
            mTextView.setText(item);
            // indexOf returns the first match. With tags [x, y, x] the third tag also gets parity
            // 0, while distinct tags alternate 0, 1, 0.
            int position = getData().indexOf(item)%2;
            FeatureLabelUtils.Companion.applyLabelStyle(mTextView, position);
        } else {
            mTextView.setText("");
            FeatureLabelUtils.Companion.applyLabelStyle(mTextView, getData().indexOf(item) % 2);
        }
    }
}
