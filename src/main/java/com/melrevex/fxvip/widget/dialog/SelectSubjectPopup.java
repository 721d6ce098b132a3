/*
 * Shows a subject-selection popup that opens with a scale animation and has no dismiss animation
 * of its own. This constructor uses mTvTitle, mTvName and mRecyclerView straight after
 * super(context), so the BasePopup constructor must already have bound them. The list is a
 * vertical RecyclerView driven by a SubjectAdapter that starts with an empty list. Tapping an item
 * only asks the adapter to redraw all rows, and both the close view and the action view dismiss
 * the popup.
 */
package com.melrevex.fxvip.widget.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrevex.common.adapter.OnItemClickListener;
import com.melrevex.common.commonwidget.basepopup.BasePopup;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.CustomBean;
import com.melrevex.fxvip.ui.course.adapter.SubjectAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectSubjectPopup extends BasePopup {


    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.popup_anim)
    RelativeLayout mPopupAnim;
    @BindView(R.id.click_to_dismiss)
    FrameLayout mClickToDismiss;

    private SubjectAdapter adapter;
    private int selectedCount;

    public SelectSubjectPopup(Activity context, int selectedCount) {
        super(context);
        setOverlayStatusbar(true);
        mTvTitle.getPaint().setFakeBoldText(true);
        // The count fills the format argument of the sure_subject string; for a selectedCount of
        // 3, the shown text is that string with 3 substituted.
        mTvName.setText(context.getResources().getString(R.string.sure_subject,selectedCount));
        List<CustomBean> list = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            CustomBean bean = new CustomBean();
            bean.setName("英语"+i);
            list.add(bean);

        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The layout manager must be set before the adapter, otherwise the RecyclerView has
        // nothing to lay rows out with.
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new SubjectAdapter(context, new ArrayList<>(), R.layout.item_subject, false);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The clicked position is not read here, and the whole list is rebound on every
                // tap.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public View getClickToDismissView() {
        return mClickToDismiss;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_select_subject_layout);
    }

    @Override
    public View getAnimationView() {
        return mPopupAnim;
    }

    @Override
    protected Animator initShowAnimator() {
        return getScaleAnimator();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Returning null means this popup supplies no dismiss animation.
        return null;
    }

    @OnClick({R.id.iv_close, R.id.tv_action})
    public void onViewClicked(View v) {
        // Ids other than these two fall through and are ignored, and both listed ids end in
        // dismiss().
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_action:

                dismiss();
                break;

        }
    }


}
