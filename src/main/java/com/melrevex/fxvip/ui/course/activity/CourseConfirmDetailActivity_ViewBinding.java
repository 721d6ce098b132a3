/*
 * Binds the course-confirmation detail screen: section, teacher, time and class-count labels, the
 * feedback and handling panels, a rating view, a feedback text box with its size label, and three
 * clickable views. The sure, back and objection buttons all forward to the same onViewClicked,
 * passing the clicked view so one handler serves all three. Each clickable view is also kept in a
 * field of this binding, so unbind can null the activity's fields and then detach every listener.
 * unbind clears target first and throws if called again.
 */
package com.melrevex.fxvip.ui.course.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.FeedbackRatingView;

public class CourseConfirmDetailActivity_ViewBinding implements Unbinder {
    private CourseConfirmDetailActivity target;

    /**
     * One field per clickable view, kept for unbind; of these, only the sure button is also stored
     * on the activity.
     */
    private View objectionView;
    private View backView;
    private View sureView;

    @UiThread
    public CourseConfirmDetailActivity_ViewBinding(CourseConfirmDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseConfirmDetailActivity_ViewBinding(final CourseConfirmDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mTvSectionName = Utils.findRequiredViewAsType(source, R.id.tv_section_name, "field 'mTvSectionName'", TextView.class);
        target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
        target.mTvPlanTime = Utils.findRequiredViewAsType(source, R.id.tv_plan_time, "field 'mTvPlanTime'", TextView.class);
        target.student_online_time = Utils.findRequiredViewAsType(source, R.id.student_online_time, "field 'student_online_time'", TextView.class);
        target.teacher_online_time = Utils.findRequiredViewAsType(source, R.id.teacher_online_time, "field 'teacher_online_time'", TextView.class);
        target.confirm_class_count = Utils.findRequiredViewAsType(source, R.id.confirm_class_count, "field 'confirm_class_count'", TextView.class);
        // findRequiredView is called without a type, so the activity gets a plain View and no type
        // check is made, unlike the typed lookups around it.
        target.mLlFeedbackFrame = Utils.findRequiredView(source, R.id.ll_feedback_frame, "field 'mLlFeedbackFrame'");
        target.mFrvRatingView = Utils.findRequiredViewAsType(source, R.id.frv_rating_view, "field 'mFrvRatingView'", FeedbackRatingView.class);
        target.mTvFeedbackContent = Utils.findRequiredViewAsType(source, R.id.tv_feedback_content, "field 'mTvFeedbackContent'", TextView.class);
        target.mLlHandleContentFrame = Utils.findRequiredView(source, R.id.ll_handle_content_frame, "field 'mLlHandleContentFrame'");
        target.mTvHandleContent = Utils.findRequiredViewAsType(source, R.id.tv_handle_content, "field 'mTvHandleContent'", TextView.class);
        target.mLlSure = Utils.findRequiredView(source, R.id.ll_sure, "field 'mLlSure'");
        // The sure button goes both to the activity field and to sureView, and its description
        // names both uses for the error message if the id is missing.
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mButtonSure' and method 'onViewClicked'");
        target.mButtonSure = view;
        sureView = view;
        // Same debouncing pattern as the other buttons: repeat taps are dropped before the click
        // reaches onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mEtFeedbackContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'mEtFeedbackContent'", EditText.class);
        target.mTvFeedbackContentSize = Utils.findRequiredViewAsType(source, R.id.tv_feedback_content_size, "field 'mTvFeedbackContentSize'", TextView.class);
        // The local view variable is reused here, which is fine because the sure button was
        // already saved in sureView.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Like the back icon, the objection button is bound only as a click source and is not
        // stored on the activity.
        view = Utils.findRequiredView(source, R.id.btn_objection, "method 'onViewClicked'");
        objectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseConfirmDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before anything else makes a second unbind fail at the check above rather
        // than clearing fields twice.
        this.target = null;

        target.mTvSectionName = null;
        target.mTvTeacherName = null;
        target.mTvPlanTime = null;
        target.student_online_time = null;
        target.teacher_online_time = null;
        target.confirm_class_count = null;
        target.mLlFeedbackFrame = null;
        target.mFrvRatingView = null;
        target.mTvFeedbackContent = null;
        target.mLlHandleContentFrame = null;
        target.mTvHandleContent = null;
        target.mLlSure = null;
        // This only drops the activity's reference; the listener on the same view is removed below
        // through sureView.
        target.mButtonSure = null;
        target.mEtFeedbackContent = null;
        target.mTvFeedbackContentSize = null;

        // Listeners are detached after the activity's fields are cleared; each view field here is
        // set once in the constructor and reset only in this method.
        sureView.setOnClickListener(null);
        sureView = null;
        backView.setOnClickListener(null);
        backView = null;
        objectionView.setOnClickListener(null);
        objectionView = null;
    }
}
