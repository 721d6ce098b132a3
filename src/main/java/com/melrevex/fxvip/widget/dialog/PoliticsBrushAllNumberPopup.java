/*
 * Shows every question number of a section in a six-column grid, optionally narrowed by
 * filterSections, and reports a tapped number through an ICallBack1 before closing.
 * onCreatePopupView binds the views during super(...), then the constructor sets the title, builds
 * the adapter with the selected uuid highlighted, and adds a one-shot layout listener. After the
 * first layout pass that listener caps the content height when the grid is taller than half the
 * screen. The root area and the close icon dismiss through onDismissClick, and a default exit
 * animator runs on dismiss.
 */
package com.melrevex.fxvip.widget.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.common.adapter.OnItemClickListener;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.CourseStepBean;
import com.melrevex.fxvip.databinding.PopupBrushAllNumberLayoutBinding;
import com.melrevex.fxvip.ui.mine.adapter.BrushNumGridAdapter;
import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.fxvip.utils.ICallBack1;
import com.melrevex.fxvip.widget.aliplayer.ScreenUtils;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * 政治刷题的全部题号弹窗
 */
public class PoliticsBrushAllNumberPopup extends com.melrevex.common.commonwidget.basepopup.BasePopupWindow {
    TextView titleText;
    RecyclerView recyclerView;
    ImageView closeButton;
    FrameLayout rootLayout;
    RelativeLayout contentLayout;
    // Declared for PoliticsBrushAllNumberPopup_ViewBinding; nothing runs ButterKnife.bind here, so these stay null.
    FrameLayout mClickToDismiss;
    RelativeLayout mPopupAnim;
    ImageView mIvClose;
    RecyclerView mRecyclerView;
    TextView mTvSectionName;
    private ICallBack1 callback;
    /**
     * Held for the popup's lifetime; the constructor reads its name and course sections.
     */
    private CourseStepBean.ChaptersBean.SectionsBean section;

    public PoliticsBrushAllNumberPopup(Activity activity,
                                       CourseStepBean.ChaptersBean.SectionsBean section,
                                       String selectedUuid,
                                       boolean needFilter,// true: 只显示筛选后的小节
                                       ICallBack1 callback) {
        super(activity);
        setDismissWhenTouchOutside(true);
        this.callback = callback;
        this.section = section;
        titleText.setText(section.getName());
        // Six numbers per row, so 14 questions take three rows.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 6);
        recyclerView.setLayoutManager(layoutManager);
        // getCourse_sections() is iterated unconditionally, so it must not be null.
        List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean> courseSections = filterSections(section.getCourse_sections(), needFilter);
        BrushNumGridAdapter adapter = new BrushNumGridAdapter(activity, courseSections, R.layout.item_grid_num);
        // The adapter uses this uuid to mark the current question.
        adapter.setSelectedUuid(selectedUuid);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (null != PoliticsBrushAllNumberPopup.this.callback) {
                    // The callback receives the clicked item view, not the section bean.
                    PoliticsBrushAllNumberPopup.this.callback.todo(view);
                }
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        // Runs after the grid is laid out, when its real height is known, and removes itself so
        // the sizing happens only once.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
                // 列表高于半屏时固定弹窗高度
                if (recyclerView.getHeight() > ScreenUtils.getScreenHeight(getContext()) / 2) {
                    layoutParams.height = DisplayUtil.dip2px(getContext(), 476f);
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                contentLayout.setLayoutParams(layoutParams);
                // Removed inside the callback so later layouts do not resize the popup again.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Keeps entries with publish status 0 or learning state 2; when needFilter is false the
     * unfiltered input list is returned as it is.
     */
    private List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean> filterSections(List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean> sections, boolean needFilter) {
        List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean> result = new ArrayList<>();
        for (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean section : sections) {
            if (section.getPublish_status() == 0 || section.getLearning_state() == 2) {
                result.add(section);
            }
        }
        if (needFilter) {
            return result;
        } else {
            return sections;
        }
    }

    @QtDataInstrumented
    public void onDismissClick(View view) {
        int id = view.getId();
        // Both the full-screen root and the close icon are wired here, so a tap on the dim area
        // closes the popup; other ids are only tracked.
        if (id == R.id.click_to_dismiss || id == R.id.iv_close) {
            dismiss();
        }
        ClickTracker.trackViewOnClick(view);
    }

    @Override
    protected Animator onCreateDismissAnimator() {
        return getDefaultExitAnimator();
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    protected Animator initShowAnimator() {
        return getDefaultAnimator();
    }


    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.popup_brush_all_number_layout);
        PopupBrushAllNumberLayoutBinding binding = PopupBrushAllNumberLayoutBinding.bind(view);
        rootLayout = binding.clickToDismiss;
        contentLayout = binding.rlContent;
        closeButton = binding.ivClose;
        recyclerView = binding.rvNumbers;
        titleText = binding.tvTitle;
        rootLayout.setOnClickListener(this::onDismissClick);
        closeButton.setOnClickListener(this::onDismissClick);
        return view;
    }

    @Override
    public View getAnimationView() {
        return contentLayout;
    }

    @Override
    public View getClickToDismissView() {
        // Returns null; root taps go through the listener set in onCreatePopupView instead.
        return null;
    }
}
