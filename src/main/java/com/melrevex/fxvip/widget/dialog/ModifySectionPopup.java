/*
 * Lists course sections in a popup and scrolls to the current section, which is also passed to
 * SectionAdapter by its index. Tapping a different row posts that section on RxBus under
 * AppConstant.eventPopupSection. Tapping any row, or the close icon, dismisses. Views are bound in
 * onCreatePopupView(). The constructor then sets the layout manager, adapter, title and scroll
 * position, in that order.
 */
package com.melrevex.fxvip.widget.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevex.common.adapter.OnItemClickListener;
import com.melrevex.common.baserx.RxBus;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.bean.CourseStepBean;
import com.melrevex.fxvip.databinding.PopupSectionLayoutBinding;
import com.melrevex.fxvip.ui.course.adapter.SectionAdapter;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.List;

public class ModifySectionPopup extends com.melrevex.common.commonwidget.basepopup.BasePopupWindow {
    View rootView;
    RecyclerView recyclerView;
    private String title;
    TextView titleView;
    // Declared for ModifySectionPopup_ViewBinding; nothing runs that binder, so these stay null.
    View mClickToDismiss;
    RecyclerView mRecyclerView;
    TextView mTvSectionName;
    private SectionAdapter adapter;

    public ModifySectionPopup(Activity activity, CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean operatingSectionBean, List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean> mData, String title, boolean isPolitics) {
        super(activity);
        setDismissWhenTouchOutside(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // indexOf matches by equals and returns -1 when the bean is absent. In that case no row
        // equals currentSelectPosition, so every tap posts an event.
        int currentSelectPosition = mData.indexOf(operatingSectionBean);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SectionAdapter(activity, mData, R.layout.item_section, currentSelectPosition, isPolitics);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the current section only dismisses and does not post it again.
                if (currentSelectPosition != position) {
                    //播放点击的section
                    RxBus.getInstance().postEventWithName(AppConstant.eventPopupSection, mData.get(position));
                }
                dismiss();
            }
        });
        this.title = title;
        // titleView exists only after onCreatePopupView(), which runs inside the super constructor.
        titleView.setText(title);

        // Searches by uuid, separately from indexOf, and stops at the first match. If nothing
        // matches there is no scroll. Every bean and operatingSectionBean need a non-null uuid for
        // this comparison.
        int i = 0;
        for (CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean sectionsBean : mData) {
            if (sectionsBean.getUuid().equals(operatingSectionBean.getUuid())) {
                scrollTo(layoutManager, i);
                break;
            }
            i++;
        }
    }

    private static void scrollTo(LinearLayoutManager mTools, int position) {
        // Puts the target row at offset 0 from the top, then sets stack-from-end layout. For
        // example, a match at index 7 scrolls to row 7.
        mTools.scrollToPositionWithOffset(position, 0);
        mTools.setStackFromEnd(true);
    }

    @QtDataInstrumented
    private void onClose(View v) {
        dismiss();
        ClickTracker.trackViewOnClick(v);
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
        View view = createPopupById(R.layout.popup_section_layout);
        PopupSectionLayoutBinding mPageBind = PopupSectionLayoutBinding.bind(view);
        rootView = mPageBind.clickToDismiss;
        recyclerView = mPageBind.recyclerView;
        titleView = mPageBind.sectionNameView;
        // The close icon goes through onClose, which dismisses the popup and records the click.
        mPageBind.closeIcon.setOnClickListener(this::onClose);
        return view;
    }

    @Override
    public View getClickToDismissView() {
        // The list is given to the base popup as its click-to-dismiss view, and click_to_dismiss
        // as the animated root.
        return recyclerView;
    }

    @Override
    public View getAnimationView() {
        return rootView;
    }

}
