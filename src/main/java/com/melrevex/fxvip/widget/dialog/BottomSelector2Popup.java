/*
 * Shows a bottom popup with a single-choice list and a note field of at most 50 characters with a
 * live counter, and hands the chosen item and the note to the caller on confirm. The constructor
 * binds the views from the content view and preselects the first item. It then wires the list
 * adapter, the counter watcher and both buttons. The adapter and the item click listener share the
 * selected field: a tap stores the tapped item and redraws the rows so the check mark follows it.
 * Cancel only closes; confirm closes first and then calls the callback.
 */
package com.melrevex.fxvip.widget.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevex.common.commonutils.CollectionUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.databinding.PopupBottomSelector2Binding;
import com.melrevex.fxvip.utils.ICallBack2;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.List;

/**
 * description: 底部悬浮框选择器
 */
public class BottomSelector2Popup<T extends BottomSelector2Popup.SelectorEntity> extends BasePopupWindow {

    /**
     * Applied to the note field through a LengthFilter and shown as the counter's denominator, for
     * example "12/50".
     */
    private final int maxLength = 50;

    /**
     * Items must supply the text shown on their row; the popup reads nothing else from them.
     */
    public interface SelectorEntity {

        String getContent();

    }

    /**
     * The item currently checked. It stays null when the data list is null or empty, and confirm
     * then passes null to the callback.
     */
    private T selected;

    private ICallBack2<T, String> callBack;

    TextView titleView;

    RecyclerView recyclerView;

    EditText editText;

    TextView countView;

    TextView cancelView;

    TextView confirmView;

    // Declared for BottomSelector2Popup_ViewBinding; the popup binds through its binding and runs no ButterKnife.bind, so these stay null.
    TextView mTvTitle;
    RecyclerView mRcvContent;
    EditText mEtContent;
    TextView mTvContentCounter;
    TextView mTvCancel;
    TextView mTvConfirm;

    public BottomSelector2Popup(Context context, List<T> data, ICallBack2<T, String> callBack) {
        super(context);
        this.callBack = callBack;

        PopupBottomSelector2Binding binding = PopupBottomSelector2Binding.bind(getContentView());
        titleView = binding.tvTitle;
        recyclerView = binding.rvContent;
        editText = binding.etContent;
        countView = binding.tvCount;
        cancelView = binding.tvCancel;
        confirmView = binding.tvConfirm;

        cancelView.setOnClickListener(this::onClick);
        confirmView.setOnClickListener(this::onClick);

        if (!CollectionUtils.isEmpty(data)) {
            selected = data.get(0);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        BaseQuickAdapter<T, BaseViewHolder> adapter = new BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_bottom_selector_2, data) {
            @Override
            protected void convert(BaseViewHolder holder, T t) {
                holder.setText(R.id.cb_content, t.getContent());
                // Uses reference equality, so an equal but distinct object is not drawn as
                // checked.
                holder.setChecked(R.id.cb_content, t == selected);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The raw adapter returns Object, so the item is cast back to T;
                // notifyDataSetChanged then rebinds every row so the old check clears.
                BottomSelector2Popup.this.selected = (T) adapter.getData().get(position);
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);

        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the trimmed text, so leading and trailing spaces are not counted: "  ab "
                // shows 2/50, while the callback still receives the untrimmed text.
                String countText = editText.getText().toString().trim().length() + "";
                SpannableStringBuilder builder = new SpannableStringBuilder(countText);
                // A zero count takes the border color and any other count the title color; only
                // the number is colored, because the "/50" suffix is appended after the span
                // range.
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), countText.equals("0") ? R.color.color_border : R.color.color_title)), 0, countText.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                builder.append("/" + maxLength);
                countView.setText(builder);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public android.view.View onCreateContentView() {
        return createPopupById(R.layout.popup_bottom_selector_2);
    }


    @Override
    public void dismiss() {
        // Hides the soft keyboard before closing; cancel and confirm both pass through here.
        KeyboardUtils.hideSoftInput(editText);
        super.dismiss();
    }

    @QtDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            // Dismiss runs before the callback, so the keyboard is already hidden when the caller
            // acts on the result.
            dismiss();
            callBack.onResult(selected, editText.getText().toString());
        }
        ClickTracker.trackViewOnClick(view);
    }

}
