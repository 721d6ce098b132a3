/*
 * Simple notice popup with a bold title, a message (a fixed default when none is given), and a
 * close icon plus an action button that both just dismiss it. The layout comes from
 * onCreateContentView and is bound in the constructor after super(...) returns.
 */
package com.melrevex.fxvip.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.databinding.PopupNoPublishCourseSectionBinding;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

/**
 * 未发布弹窗。
 */
public class NoPublishPopup extends BasePopupWindow {

    TextView titleText;
    TextView messageText;

    @QtDataInstrumented
    void onConfirmClicked(View view) {
        dismiss();
        ClickTracker.trackViewOnClick(view);
    }

    /**
     * Uses the built-in default message.
     */
    public NoPublishPopup(Context activity) {
        this(activity, "Hi 同学们，视频还未发布喔~");
    }

    public NoPublishPopup(Context activity, String message) {
        super(activity);
        // Binds to getContentView(), which must already hold the view from onCreateContentView by the
        // time super(...) returns.
        PopupNoPublishCourseSectionBinding binding = PopupNoPublishCourseSectionBinding.bind(getContentView());
        titleText = binding.tvTitle;
        messageText = binding.tvContent;
        binding.ivClose.setOnClickListener(this::onConfirmClicked);
        binding.tvAction.setOnClickListener(this::onConfirmClicked);

        // Bolds the title through its Paint rather than a typeface change.
        titleText.getPaint().setFakeBoldText(true);
        messageText.setText(message);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_no_publish_course_section);
    }
}
