package com.melrevex.fxvip.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.databinding.PopupBottomSelectorBinding;
import com.melrevex.fxvip.utils.ICallBack1;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.List;

/**
 * description: 底部悬浮框选择器
 */
public class BottomSelectorPopup<T> extends BasePopupWindow {

    /**
     * Combines the result callback with the item-to-text conversion, so one object drives both
     * rendering and selection.
     */
    public interface ICallBack<T> extends ICallBack1<T> {

        String toText(T e);

    }

    LinearLayout container;
    // Declared for BottomSelectorPopup_ViewBinding; the popup binds its views through PopupBottomSelectorBinding and runs no ButterKnife.bind, so this stays null.
    LinearLayout mLinRoot;

    private List<T> items;

    private ICallBack<T> callBack;

    public BottomSelectorPopup(Context context, List<T> items, ICallBack<T> callBack) {
        super(context);

        PopupBottomSelectorBinding binding = PopupBottomSelectorBinding.bind(getContentView());
        container = binding.llContainer;
        binding.tvCancel.setOnClickListener(this::onCloseClick);

        this.callBack = callBack;
        this.items = items;
        addItemViews();
    }

    private void addItemViews() {
        LinearLayout.LayoutParams itemLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(50f));
        LinearLayout.LayoutParams sepalineLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(1f));
        // A null list leaves the container with only the children its layout already holds.
        if (items == null) {
            return;
        }
        // Walks backwards and inserts each pair at index 0, so items end up in list order above
        // any existing children: for [A, B] the first pass gives B, line and the second gives A,
        // line, B, line.
        for (int i = items.size() - 1; i >= 0; i--) {
            View sepalineView = new View(getContext());
            sepalineView.setLayoutParams(sepalineLp);
            sepalineView.setBackgroundColor(getContext().getResources().getColor(R.color.color_rule_line));
            container.addView(sepalineView, 0);

            TextView itemView = new TextView(getContext());
            itemView.setLayoutParams(itemLp);
            itemView.setTextSize(16);
            itemView.setGravity(Gravity.CENTER);
            itemView.setTextColor(getContext().getResources().getColorStateList(R.color.selector_actiontext_black));
            itemView.setText(callBack.toText(items.get(i)));
            // Copies the loop index into an effectively final local so the click listener can
            // capture it.
            int index = i;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @QtDataInstrumented
                public void onClick(View v) {
                    // The callback runs before the popup closes.
                    callBack.todo(items.get(index));
                    BottomSelectorPopup.this.dismiss();
                    ClickTracker.trackViewOnClick(v);
                }
            });
            container.addView(itemView, 0);
        }
    }

    @QtDataInstrumented
    void onCloseClick(View view) {
        close();
        ClickTracker.trackViewOnClick(view);
    }


    @Override
    public android.view.View onCreateContentView() {
        return createPopupById(R.layout.popup_bottom_selector);
    }


    public void close() {
        dismiss();
    }

}
