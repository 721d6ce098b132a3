/*
 * Shows a feedback popup where the user picks one option from a three-column grid and may type
 * advice up to a length limit, then submits both through a callback. The constructor binds the
 * views, builds the adapter and adds a text watcher. Item clicks and text changes both go through
 * refreshSubmitState, which enables the submit view once an option is chosen and updates the
 * character counter. The selected option is shared state that convert reads to highlight one cell.
 * The close icon dismisses the popup; submitting calls the callback without dismissing.
 */
package com.melrevex.fxvip.widget.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.OptionBean;
import com.melrevex.fxvip.utils.FeedbackCallback;

import java.util.List;


/**
 * <pre>
 * 功能：意见反馈弹窗
 * </pre>
 */
public class FeedbackPopup extends BasePopupWindow {

    @BindView(R.id.rcv_content)
    RecyclerView mRcvContent;
    @BindView(R.id.et_advice)
    EditText mEtAdvice;
    @BindView(R.id.tv_advice_num)
    TextView mTvAdviceNum;
    @BindView(R.id.tv_action)
    TextView mTvAction;
    /**
     * 回调
     */
    private FeedbackCallback<FeedbackPopup, OptionBean, String> submitCallback;
    /**
     * This is the chosen option, compared by reference in convert. It stays null until the first
     * item click, and while it is null refreshSubmitState keeps the submit view disabled.
     */
    private OptionBean selectedOption;

    public FeedbackPopup(Context context, List<OptionBean> mOptions, int adviceMax, FeedbackCallback<FeedbackPopup, OptionBean, String> submitCallback) {
        super(context);
        this.submitCallback = submitCallback;
        // Binding must happen before the code below, which uses the bound fields.
        ButterKnife.bind(this, getContentView());
        mRcvContent.setLayoutManager(new GridLayoutManager(context, 3));
        BaseQuickAdapter<OptionBean, BaseViewHolder> adapter = new BaseQuickAdapter<OptionBean, BaseViewHolder>(R.layout.item_feedback, mOptions) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, OptionBean item) {
                helper.setText(R.id.tv_content, item.getLabel());
                // Reference equality with selectedOption picks the theme color and outlined
                // background for the chosen cell, and the subtitle color and plain background for
                // every other cell.
                helper.setTextColor(R.id.tv_content, ContextCompat.getColor(FeedbackPopup.this.getContext(), selectedOption == item ? R.color.color_theme : R.color.color_subtitle));
                helper.setBackgroundRes(R.id.tv_content, selectedOption == item ? R.drawable.shape_hollow_blue_solid_light_blue_r5 : R.drawable.shape_solid_bg_r5);
            }
        };
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            onItemSelected(quickAdapter, view, position);
        });
        mRcvContent.setAdapter(adapter);
        // This is the counter before any typing: with adviceMax 200 it shows 0/200.
        mTvAdviceNum.setText("0/" + adviceMax);
        // The limit is stored as max ems so that refreshSubmitState can read it back with
        // getMaxEms for the counter's denominator. The LengthFilter on the next line caps the
        // number of characters.
        mEtAdvice.setMaxEms(adviceMax);
        mEtAdvice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(adviceMax)});
        mEtAdvice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void refreshSubmitState() {
        mTvAction.setEnabled(selectedOption != null);
        // The counter is built from the current length and the stored limit: 37 characters with a
        // limit of 200 gives 37/200.
        mTvAdviceNum.setText(String.format("%d/%d", mEtAdvice.getText().length(), mEtAdvice.getMaxEms()));
    }

    /**
     * 列表点击：记录选中项并刷新列表与提交状态
     *
     * @param adapter  列表适配器
     * @param view     被点击的条目
     * @param position 条目序号
     */
    private void onItemSelected(BaseQuickAdapter adapter, View view, int position) {
        // The option at the clicked position becomes the one that convert highlights.
        selectedOption = (OptionBean) adapter.getItem(position);
        refreshSubmitState();
        // A full refresh is needed because both the previously selected cell and the new one must
        // redraw.
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_feedback);
    }

    @OnClick({R.id.iv_close, R.id.tv_action})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_action:
                // The popup passes itself as the first argument and is not dismissed here, so
                // closing after a submit is left to the callback.
                if (submitCallback != null) {
                    submitCallback.onCallback(this, selectedOption, mEtAdvice.getText().toString());
                }
                break;
        }
    }
}
