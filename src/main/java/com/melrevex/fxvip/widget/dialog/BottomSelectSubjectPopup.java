/*
 * Bottom popup that shows subject options in a three-column grid and returns the chosen ones
 * through a listener. The constructor builds the grid and its adapter from the given list and caps
 * the list height for long lists. It also makes a tap on the outer frame dismiss the popup. The
 * filter button hands the adapter's selected items to the listener and then closes. updateSubjects
 * pushes a list back into the existing adapter's selection state.
 */
package com.melrevex.fxvip.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.common.commonwidget.basepopup.BasePopup;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.SubjectFilterBean;
import com.melrevex.fxvip.widget.adapter.ApplySubjectTabAdapter;

import java.util.List;

public class BottomSelectSubjectPopup extends BasePopup {

    private final SubjectFilterListener listener;
    private ApplySubjectTabAdapter adapter;

    public BottomSelectSubjectPopup(Activity activity,
                                    @NonNull List<SubjectFilterBean> subjects,
                                    SubjectFilterListener listener) {
        // findViewById is called straight after the base constructor, so the layout from
        // onCreatePopupView must already be inflated by then.
        super(activity);
        this.setDismissWhenTouchOutside(true);
        this.listener = listener;
        findViewById(R.id.fl_parent).setOnClickListener(view -> this.onParentClick(view));
        RecyclerView subjectsRv = findViewById(R.id.rv_subject);
        // Three columns here match the divisor 3 that adjustListHeight uses to count rows.
        subjectsRv.setLayoutManager(new GridLayoutManager(activity, 3));
        adapter = new ApplySubjectTabAdapter(subjects);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> this.onItemClick(quickAdapter, view, position));
        subjectsRv.setAdapter(adapter);
        adjustListHeight(subjects);
    }

    private void onParentClick(View view) {
        dismiss();
    }

    private static void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
    }

    // Fixes the list height when there are at least six rows and the last row is incomplete
    private void adjustListHeight(List<SubjectFilterBean> subjects) {
        if (subjects == null) return;
        int itemCount = subjects.size();
        // Needs at least 18 items and a count not divisible by 3. With 19 items, 19 / 3 = 6 and 19
        // % 3 = 1, so the height is fixed at 370 dp. With 18 items (remainder 0) or 17 items (17 /
        // 3 = 5), the layout height stays as it is.
        if (itemCount / 3 < 6 || itemCount % 3 == 0) return;
        RecyclerView subjectsRv = findViewById(R.id.rv_subject);
        ViewGroup.LayoutParams layoutParams = subjectsRv.getLayoutParams();
        layoutParams.height = DisplayUtil.dp2px(370.0F);
    }

    /**
     * Passes the caller's list to the existing adapter's restoreSelection instead of building a
     * new adapter, so the grid keeps its layout manager and item click listener.
     */
    public void updateSubjects(List<SubjectFilterBean> subjects) {
        if (adapter != null) {
            adapter.restoreSelection(subjects);
        }

    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_bottom_living_subject_select);
    }

    public View createLoadingView() {
        return null;
    }

    public View createAnchorView() {
        return null;
    }


    /**
     * Giving the content container a click listener makes it consume taps, so they never fall
     * through to fl_parent and dismiss the popup.
     */
    @OnClick(R.id.ll_content)
    @SuppressLint("NonConstantResourceId")
    public void clickContent() {

    }

    /**
     * Close and cancel share this handler, and both only dismiss without notifying the listener.
     */
    @OnClick({R.id.iv_dialog_close, R.id.tv_cancel})
    public void onViewClicked() {
        dismiss();
    }

    @OnClick(R.id.tv_filter)
    @SuppressLint("NonConstantResourceId")
    public void filter() {
        // With no listener the button does nothing and the popup stays open; otherwise the
        // selection is reported before dismissing.
        if (listener != null) {
            listener.onFilter(adapter.getSelectedItems());
            dismiss();
        }
    }

    /**
     * Callback that receives the adapter's selected subjects when the filter button is pressed.
     */
    public interface SubjectFilterListener {

        void onFilter(List<SubjectFilterBean> subjects);
    }
}
