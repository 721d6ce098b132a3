/*
 * A bottom-anchored dialog that lists refund steps in a RecyclerView; the list starts empty and is
 * filled later through setProgressData.
 */
package com.melrevex.fxvip.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.RefundProgressBean;
import com.melrevex.fxvip.databinding.PopupRefundProgressBinding;
import com.melrevex.fxvip.ui.order.adapter.RefundProgressAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款进度弹框：自底部弹出，按时间线列出退款各步骤。
 */
public class RefundProgressDialog extends Dialog {

    private final RefundProgressAdapter adapter;

    public RefundProgressDialog(Context context) {
        super(context, R.style.BaseDialogStyle);
        PopupRefundProgressBinding binding = PopupRefundProgressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.rvList.setLayoutManager(new LinearLayoutManager(context));
        // Starts with an empty list so the dialog can be shown before any data arrives.
        adapter = new RefundProgressAdapter(R.layout.item_refund_progress, new ArrayList<>());
        binding.rvList.setAdapter(adapter);
        // Window settings come after setContentView; full width with wrap-content height makes the
        // sheet span the screen and grow with the list at the bottom.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setProgressData(List<RefundProgressBean> progressList) {
        // Replaces the whole list rather than appending to it.
        adapter.setNewData(progressList);
    }
}
