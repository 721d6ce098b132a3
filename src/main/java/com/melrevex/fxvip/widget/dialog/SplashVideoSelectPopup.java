/*
 * Shows a question's options in a RecyclerView and reports the answer through a Callback in one of
 * two modes. In single choice, a tap answers and closes; in multi choice, taps toggle and the
 * confirm button answers and closes. The constructor binds the views and installs a spacing
 * decoration that checks the current layout manager on every layout pass. Each option setter
 * installs its own layout manager, adapter and confirm-button state, so the mode is whichever
 * setter ran last. setTitleAndStep fills the header, and all three setters return this for
 * chaining.
 */
package com.melrevex.fxvip.widget.dialog;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevex.common.commonutils.CollectionUtils;
import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.SplashVideoBean;
import com.melrevex.fxvip.utils.Callback;

import java.util.ArrayList;
import java.util.List;

import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;

public class SplashVideoSelectPopup<T extends SplashVideoBean.QuestionsBean.OptionsBean> extends BasePopupWindow {

    @BindView(R.id.rcv_content)
    RecyclerView mRcvContent;

    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    @BindView(R.id.tv_step)
    TextView mTvStep;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    public SplashVideoSelectPopup(Context context) {
        super(context);
        // Fields stay null until this bind, and mRcvContent is used a few lines below.
        ButterKnife.bind(this, getContentView());
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        // Outside taps and the back key do not close the popup. In this class, dismiss() is called
        // only after a single-choice tap or a confirm click.
        setOutSideDismiss(false);
        setOutSideTouchable(true);
        setBackPressEnable(false);
        mRcvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            // 8dp converted to pixels once, when the constructor creates this decoration.
            private final int itemSpacing;

            {
                this.itemSpacing = DisplayUtil.dp2px(8.0f);
            }

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // RecyclerView resets outRect to zero before each call, so any side not set here
                // stays 0.
                int itemPosition = parent.getChildAdapterPosition(view);
                // The grid branch assumes two columns with one cell per item, which matches every
                // GridLayoutManager this class creates. Even positions sit in the left column and
                // get 8dp on their right; odd ones get 8dp on their left, giving 16dp between
                // columns. Every row after the first also gets 8dp on top. For example, position 3
                // gets left 8dp, top 8dp, right 0.
                if (parent.getLayoutManager() instanceof GridLayoutManager) {
                    if (itemPosition == 0) {
                        outRect.top = 0;
                        outRect.left = 0;
                        outRect.right = this.itemSpacing;
                        return;
                    } else if (itemPosition == 1) {
                        outRect.right = 0;
                        outRect.top = 0;
                        outRect.left = this.itemSpacing;
                        return;
                    } else if (itemPosition % 2 == 0) {
                        outRect.left = 0;
                        outRect.top = this.itemSpacing;
                        outRect.right = this.itemSpacing;
                        return;
                    } else {
                        outRect.right = 0;
                        outRect.left = this.itemSpacing;
                        outRect.top = this.itemSpacing;
                        return;
                    }
                }
                // A vertical list only sets a top offset: 16dp above every item but the first. For
                // example, items 0, 1 and 2 get 0, 16dp and 16dp.
                outRect.top = itemPosition > 0 ? this.itemSpacing * 2 : 0;
            }
        });
    }

    /**
     * Applies only the two header texts and returns this so that an option setter can be chained
     * after it.
     */
    public SplashVideoSelectPopup<T> setTitleAndStep(String title, String step, boolean isMulti) {
        this.mTvTitle.setText(title);
        this.mTvStep.setText(step);
        return this;
    }

    public SplashVideoSelectPopup<T> setSingleSelectOptions(final List<T> options, final Callback<T> callback) {
        // A single choice commits on tap, so the confirm button is hidden and any earlier listener
        // is cleared.
        this.mTvConfirm.setVisibility(View.GONE);
        this.mTvConfirm.setOnClickListener(null);
        // More than three options use a two-column grid, and three or fewer a single column. For
        // example, 4 options lay out as two rows of two, and 3 options as three rows. A null list
        // throws here at size().
        if (options.size() > 3) {
            this.mRcvContent.setLayoutManager(new GridLayoutManager(getContext(), 2));
        } else {
            this.mRcvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        BaseQuickAdapter<T, BaseViewHolder> optionAdapter = new BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_splash_video_select, options) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                helper.setText(R.id.tv_option, item.getName());
            }
        };
        optionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback runs before the highlight and dismiss(). It gets the item the adapter
                // holds at the tapped position.
                callback.todo((T) adapter.getItem(position));
                // The highlight is painted directly onto the tapped row view, not through the
                // adapter, just before the popup closes.
                view.setBackgroundResource(R.drawable.shape_solid_blue_r4);
                ((TextView) view.findViewById(R.id.tv_option)).setTextColor(ContextCompat.getColor(SplashVideoSelectPopup.this.getContext(), R.color.white));
                SplashVideoSelectPopup.this.dismiss();
            }
        });
        this.mRcvContent.setAdapter(optionAdapter);
        return this;
    }

    public SplashVideoSelectPopup<T> setMultiSelectOptions(List<T> options, final Callback<List<T>> callback) {
        // selected is the state shared by row binding, the tap handler and the confirm button. It
        // keeps picks in tap order, and each call to this method starts a new empty list.
        final List<T> selected = new ArrayList<>();
        // Confirm stays disabled until at least one option is picked.
        this.mTvConfirm.setEnabled(false);
        this.mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives the live selected list itself, not a copy.
                callback.todo(selected);
                SplashVideoSelectPopup.this.dismiss();
            }
        });
        // Each mode sets the confirm button's visibility itself, so the result does not depend on
        // which setter ran before.
        this.mTvConfirm.setVisibility(View.VISIBLE);
        // Multi choice always uses the two-column grid, whatever the option count.
        this.mRcvContent.setLayoutManager(new GridLayoutManager(getContext(), 2));
        BaseQuickAdapter<T, BaseViewHolder> optionAdapter = new BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_splash_video_select, options) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                helper.setText(R.id.tv_option, item.getName());
                // A row's look depends only on whether its item is in selected, so the tap handler
                // just updates the list and asks for a rebind.
                if (selected.contains(item)) {
                    helper.itemView.setBackgroundResource(R.drawable.shape_solid_light_blue_r4);
                    helper.setTextColor(R.id.tv_option, ContextCompat.getColor(SplashVideoSelectPopup.this.getContext(), R.color.color_theme));
                    helper.setVisible(R.id.iv_check, true);
                    return;
                }
                helper.itemView.setBackgroundResource(R.drawable.shape_f7f8fc_r4);
                helper.setTextColor(R.id.tv_option, ContextCompat.getColor(SplashVideoSelectPopup.this.getContext(), R.color.color_title));
                helper.setVisible(R.id.iv_check, false);
            }
        };
        optionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                T item = (T) adapter.getItem(position);
                // Membership uses T's equals, and remove takes the Object overload here because
                // item is a T. Tapping A, then B, then A again leaves [B].
                if (selected.contains(item)) {
                    selected.remove(item);
                } else {
                    selected.add(item);
                }
                // Rebinding only this row lets convert repaint it from the updated list. Confirm
                // is then enabled exactly while something is picked, so undoing the last pick
                // disables it again.
                adapter.notifyItemChanged(position);
                SplashVideoSelectPopup.this.mTvConfirm.setEnabled(!CollectionUtils.isEmpty(selected));
            }
        });
        this.mRcvContent.setAdapter(optionAdapter);
        return this;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_splash_video_select);
    }

    @Override
    protected Animator onCreateDismissAnimator() {
        return AnimationHelper.asAnimator().withAlpha(AlphaConfig.OUT).toShow();
    }

    @Override
    protected Animator onCreateShowAnimator() {
        return AnimationHelper.asAnimator().withAlpha(AlphaConfig.IN).toShow();
    }
}
