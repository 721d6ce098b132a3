/*
 * Landscape toolbar bound to views already in the activity layout under rl_toolbar_land. The
 * section, collection and wrong-question rows share this object as their click listener, and
 * onClick sends each tap by view id to PlayerToolbarListener. The state setters switch each row's
 * visibility and, when shown, its text and icon between the selected and unselected forms. The
 * back button finishes the activity directly.
 */
package com.melrevex.fxvip.ui.course.activity.player.widget;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevex.fxvip.R;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

public class LandToolbar extends AbsPlayerToolbar implements View.OnClickListener {

    private LinearLayout collectionLayout;
    private ImageView collectionIcon;
    private TextView collectionText;
    private LinearLayout wrongQuestionLayout;
    private ImageView wrongQuestionIcon;
    private TextView wrongQuestionText;
    private LinearLayout sectionView;

    /**
     * The activity's content must already include rl_toolbar_land and every child id looked up
     * here, because none of the lookups is null-checked.
     */
    public LandToolbar(Activity activity, PlayerToolbarListener listener) {
        this.listener = listener;
        rootView = activity.findViewById(R.id.rl_toolbar_land);
        sectionView = rootView.findViewById(R.id.ll_section);
        sectionView.setOnClickListener(this);
        collectionLayout = rootView.findViewById(R.id.ll_collection);
        collectionIcon = rootView.findViewById(R.id.iv_collection);
        collectionText = rootView.findViewById(R.id.tv_collection);
        collectionLayout.setOnClickListener(this);
        wrongQuestionLayout = rootView.findViewById(R.id.ll_wrong_question);
        wrongQuestionIcon = rootView.findViewById(R.id.iv_add_question);
        wrongQuestionText = rootView.findViewById(R.id.tv_add_question);
        wrongQuestionLayout.setOnClickListener(this);
        backButton = rootView.findViewById(R.id.tv_back);
        // Back finishes the activity directly instead of going through the listener.
        backButton.setOnClickListener(v -> onBackClick(activity, v));
    }

    @QtDataInstrumented
    private static void onBackClick(Activity activity, View view) {
        activity.finish();
        ClickTracker.trackViewOnClick(view);
    }

    /**
     * 设置收藏状态
     *
     * @param visible   是否可见
     * @param isChecked 是否选中
     */
    @Override
    public void setCollectionState(boolean visible, boolean isChecked) {
        // When shown, the row gets the "cancel" text and the selected icon if checked, or the
        // plain ones otherwise. When hidden, the row is only set GONE and keeps its last text and
        // icon.
        if (visible) {
            collectionLayout.setVisibility(View.VISIBLE);
            if (isChecked) {
                collectionText.setText(R.string.course_player_collection_cancel);
                collectionIcon.setImageResource(R.mipmap.ic_player_land_collect_select);
            } else {
                collectionText.setText(R.string.course_player_collection);
                collectionIcon.setImageResource(R.mipmap.ic_player_land_collect);
            }
        } else
            collectionLayout.setVisibility(View.GONE);
    }

    @Override
    public void setSectionVisible(boolean visible) {
        if (visible) sectionView.setVisibility(View.VISIBLE);
        else sectionView.setVisibility(View.GONE);
    }

    /**
     * 设置错题按钮可见性及状态
     *
     * @param isVisible 是否可见
     * @param isAdded   是否已加入错题本
     */
    @Override
    public void setWrongQuestionState(boolean isVisible, boolean isAdded) {
        // Added shows the "remove" text and the selected icon; not added shows "add". When hidden,
        // the row is only set GONE.
        if (isVisible) {
            wrongQuestionLayout.setVisibility(View.VISIBLE);
            if (isAdded) {
                wrongQuestionText.setText(R.string.course_player_remove_wrong_question);
                wrongQuestionIcon.setImageResource(R.mipmap.ic_add_wrong_question_select);
            } else {
                wrongQuestionText.setText(R.string.course_player_add_wrong_question);
                wrongQuestionIcon.setImageResource(R.mipmap.ic_add_wrong_question);
            }
        } else
            wrongQuestionLayout.setVisibility(View.GONE);
    }

    /**
     * Any id other than the three rows calls no listener method but is still tracked. The listener
     * is used without a null check.
     */
    @Override
    @QtDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.ll_collection) {
            listener.onCollectionClick();
        } else if (v.getId() == R.id.ll_section) {
            listener.onSectionClick();
        } else if (v.getId() == R.id.ll_wrong_question) {
            listener.onWrongQuestionClick();
        }
        ClickTracker.trackViewOnClick(v);
    }

}
