/*
 * Shows a course guide in a plain PopupWindow sized to its content. Tapping the dismiss area
 * records true under courseHomeGuideTip through SPUtils and then closes the popup.
 */
package com.melrevex.fxvip.widget.dialog;

import com.melrevex.fxvip.app.AppConstant;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.melrevex.common.commonutils.SPUtils;
import com.melrevex.fxvip.R;

/**
 * 课程引导popup，点击关闭并记录已展示
 */
public class CourseGuidePopup extends PopupWindow {

    @BindView(R.id.click_to_dismiss)
    FrameLayout mClickToDismiss;

    public CourseGuidePopup(Activity activity) {
        super(activity);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Because the popup is neither focusable nor outside-touchable, touches outside it reach
        // the screen below and do not close it; the dismiss area is the popup's own way to close.
        setFocusable(false);
        setOutsideTouchable(false);
        setTouchable(true);
        // An empty ColorDrawable gives the popup a transparent background.
        setBackgroundDrawable(new ColorDrawable());
        initContentView(activity);
    }


    private void initContentView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.popup_course_guide, null, false);
        setContentView(inflate);
        inflate.findViewById(R.id.click_to_dismiss).setOnClickListener(v -> onDismissClicked(v));
    }

    private void onDismissClicked(View view) {
        // The flag is stored before dismiss, so it is saved even though the popup closes right
        // after.
        SPUtils.getInstance().put(AppConstant.courseHomeGuideTip, true);
        dismiss();
    }
}
