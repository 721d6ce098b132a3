/*
 * Pairs two PieceGroupSubView children from view_spell_member_double_sub_layout so a caller can
 * drive both with one call: setBeans gives each child its bean, setSubViewStates passes each its
 * button state, and reset cancels both children's countdowns. The first argument of each pair
 * always goes to spell_first_sub and the second to spell_second_sub.
 */
package com.melrevex.fxvip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.PieceGroupItemBean;

/**
 * 拼团双子控件
 */

public class PieceGroupDoubleSubView extends LinearLayout {

    /**
     * Non-private so the binding class can assign them; both are required lookups and are null
     * only after unbind.
     */
    @BindView(R.id.spell_first_sub)
    PieceGroupSubView mFirstView;
    @BindView(R.id.spell_second_sub)
    PieceGroupSubView mSecondView;

    public PieceGroupDoubleSubView(Context context) {
        super(context);
        initView();
    }

    public PieceGroupDoubleSubView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PieceGroupDoubleSubView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Attaches the layout to this view, so binding against view finds both children under the
        // container itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_spell_member_double_sub_layout,this);
        ButterKnife.bind(this,view);
    }

    /**
     * 重置状态
     */
    public void reset(){
        // reset null-checks each child so it can run after the bindings have been cleared;
        // setBeans and setSubViewStates have no such check and need the view still bound.
        if (mFirstView != null) {
            mFirstView.cancelCountDown();
        }

        if (mSecondView != null) {
            mSecondView.cancelCountDown();
        }
    }

    /**
     * 设置bean
     */
    public void setBeans(PieceGroupItemBean firstBean, PieceGroupItemBean secondBean) {
        // Both beans are passed through as given, first then second, and a null bean reaches
        // bindData unchanged.
        mFirstView.bindData(firstBean);
        mSecondView.bindData(secondBean);
    }

    /**
     * 设置状态
     */
    public void setSubViewStates(boolean firstState, boolean secondState) {
        mFirstView.updateButtonText(firstState);
        mSecondView.updateButtonText(secondState);
    }


}
