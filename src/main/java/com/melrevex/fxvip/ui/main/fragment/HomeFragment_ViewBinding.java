/*
 * Connects HomeFragment's layout to its fields and its click handler. The constructor looks up
 * each view by resource id under the given root, assigns it to the matching fragment field, and
 * attaches debounced click listeners that all forward to target.onViewClicked. The four views that
 * get listeners are also kept in private fields, because unbind needs them to detach those
 * listeners after it has nulled the fragment's own references. The fragment's bound fields are
 * usable only between the constructor and unbind, and unbind works once; a second call throws.
 */
package com.melrevex.fxvip.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.common.commonwidget.ControlViewPager;
import com.melrevex.fxvip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses a null value here to detect that
     * bindings were already cleared.
     */
    private HomeFragment target;

    /**
     * These four references exist only so unbind can remove the click listeners. Two of these
     * views, lin_subject and lin_search, have no field on the fragment at all.
     */
    private View viewIvCollegeApplicationCourse;
    private View viewIvRecommendCourse;
    private View viewLinSubject;
    private View viewLinSearch;

    /**
     * Runs on the UI thread with source as the inflated root. Any required id that is absent under
     * source, or bound to a view of the wrong class, makes the helper throw instead of leaving a
     * field null.
     */
    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // The quoted description is used only in the exception message when the lookup or the cast
        // fails, so it names the fragment field being filled.
        target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mTvSubject'", TextView.class);
        target.tv_remain_day = Utils.findRequiredViewAsType(source, R.id.tv_remain_day, "field 'tv_remain_day'", TextView.class);
        target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'mViewFlipper'", ViewFlipper.class);
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ControlViewPager.class);
        target.mLinDots = Utils.findRequiredViewAsType(source, R.id.lin_dots, "field 'mLinDots'", LinearLayout.class);
        target.ll_course_root = Utils.findRequiredViewAsType(source, R.id.ll_course_root, "field 'll_course_root'", LinearLayout.class);
        target.ll_choose_course_kind = Utils.findRequiredViewAsType(source, R.id.ll_choose_course_kind, "field 'll_choose_course_kind'", LinearLayout.class);
        // One local is reused for each view that needs both a field and a listener, or only a
        // listener.
        View view;
        // Found as a plain View first and cast separately, because the same instance is stored in
        // a fragment field, kept for unbind and given a listener. The description therefore names
        // both the field and the method.
        view = Utils.findRequiredView(source, R.id.iv_college_application_course, "field 'iv_college_application_course' and method 'onViewClicked'");
        target.iv_college_application_course = Utils.castView(view, R.id.iv_college_application_course, "field 'iv_college_application_course'", ImageView.class);
        viewIvCollegeApplicationCourse = view;
        // The debouncing listener drops a click that arrives while a previous click on any
        // debounced view is still being handled in the same main-thread turn, so a fast double tap
        // does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener passes the clicked view, so onViewClicked must tell the sources
                // apart by the view's id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_recommend_course, "field 'iv_recommend_course' and method 'onViewClicked'");
        target.iv_recommend_course = Utils.castView(view, R.id.iv_recommend_course, "field 'iv_recommend_course'", ImageView.class);
        viewIvRecommendCourse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRcvOpenCourses = Utils.findRequiredViewAsType(source, R.id.rcv_open_courses, "field 'mRcvOpenCourses'", RecyclerView.class);
        target.mRcvRecommendCourses = Utils.findRequiredViewAsType(source, R.id.rcv_recommend_courses, "field 'mRcvRecommendCourses'", RecyclerView.class);
        // Bound only for its click; the description mentions just the method because no fragment
        // field receives this view.
        view = Utils.findRequiredView(source, R.id.lin_subject, "method 'onViewClicked'");
        viewLinSubject = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_search, "method 'onViewClicked'");
        viewLinSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Must be called once the fragment's view is destroyed. Subclasses overriding it have to call
     * through because of CallSuper.
     */
    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind finds target already null and throws, so callers must not unbind twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later unbind call takes the throwing branch above.
        this.target = null;

        // After this block, fragment code that reads these fields gets null, so it must not touch
        // them once the view has been unbound.
        target.mTvSubject = null;
        target.tv_remain_day = null;
        target.mViewFlipper = null;
        target.mSmartRefresh = null;
        target.mScrollView = null;
        target.mViewpager = null;
        target.mLinDots = null;
        target.ll_course_root = null;
        target.ll_choose_course_kind = null;
        target.iv_college_application_course = null;
        target.iv_recommend_course = null;
        target.mRcvOpenCourses = null;
        target.mRcvRecommendCourses = null;

        // Each anonymous listener captured the constructor's final target parameter, so detaching
        // it stops the views from keeping the fragment reachable and from calling onViewClicked
        // after unbind.
        viewIvCollegeApplicationCourse.setOnClickListener(null);
        viewIvCollegeApplicationCourse = null;
        viewIvRecommendCourse.setOnClickListener(null);
        viewIvRecommendCourse = null;
        viewLinSubject.setOnClickListener(null);
        viewLinSubject = null;
        viewLinSearch.setOnClickListener(null);
        viewLinSearch = null;
    }
}
