/*
 * Shows a popup listing group members in a vertical RecyclerView, with a close button that
 * dismisses it. The layout comes from onCreatePopupView, and mRecyclerView and mIvClose must
 * already be bound once super(context) returns, because setupRecyclerView and the close listener
 * use them straight away in the constructor. Showing uses the base class's default animator.
 * Because no click-to-dismiss view is given, dismissal by an outside touch is switched on in the
 * constructor instead.
 */
package com.melrevex.fxvip.widget.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrevex.common.commonwidget.basepopup.BasePopup;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.PieceGroupDetailBean;
import com.melrevex.fxvip.ui.course.adapter.AllMemberAdapter;

import java.util.List;

public class AllMemberPopup extends BasePopup {
    @BindView(R.id.recyclerView_member)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_close)
    ImageView mIvClose;

    private Activity activity;
    private List<PieceGroupDetailBean.MembersBean> members;

    public AllMemberPopup(Activity context, List<PieceGroupDetailBean.MembersBean> members) {
        super(context);
        setDismissWhenTouchOutside(true);
        this.activity = context;
        // members is handed straight to the adapter, so it has to be set before setupRecyclerView
        // runs.
        this.members = members;
        setupRecyclerView();
        mIvClose.setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Each member row is inflated from item_all_member by AllMemberAdapter, which gets the
        // same list the popup was built with.
        AllMemberAdapter adapter = new AllMemberAdapter(activity, members, R.layout.item_all_member);
        mRecyclerView.setAdapter(adapter);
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

        return createPopupById(R.layout.popup_all_member_layout);
    }

    @Override
    public View getAnimationView() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

}
