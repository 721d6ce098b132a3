/*
 * Sets up a shared popup layout as a plain success notice. The subject list, name and action views
 * are hidden, leaving only a title, a message and one acknowledgement button. That button and the
 * close icon both dismiss the popup.
 */
package com.melrevex.fxvip.widget.dialog;

import android.app.Activity;
import android.view.View;

import com.melrevex.common.commonwidget.basepopup.BasePopup;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.databinding.PopupModifySubjectLayoutBinding;

/**
 * 修改科目成功提示弹框，点"我知道了"或关闭按钮关闭。
 */
public class ModifySubjectSuccessPopup extends BasePopup {

    private PopupModifySubjectLayoutBinding binding;

    public ModifySubjectSuccessPopup(Activity context) {
        // The body uses binding right after super(context), and binding is set only in
        // onCreatePopupView, so that call has to have happened by then. Because the field has no
        // initializer, a value set during the superclass constructor is kept.
        super(context);
        binding.tvTitle.setText("修改成功");
        binding.tvContent.setText("科目已修改，课程内容已按新科目更新");
        // Only the acknowledgement shows; the subject list and its actions belong to the picker.
        binding.recyclerView.setVisibility(View.GONE);
        binding.tvName.setVisibility(View.GONE);
        binding.tvAction.setVisibility(View.GONE);
        binding.tvConfirm.setVisibility(View.GONE);
        binding.tvIKnow.setVisibility(View.VISIBLE);
        binding.tvIKnow.setText("我知道了");
        binding.tvIKnow.setOnClickListener(v -> dismiss());
        binding.ivClose.setOnClickListener(v -> dismiss());
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.popup_modify_subject_layout);
        binding = PopupModifySubjectLayoutBinding.bind(view);
        return view;
    }

    @Override
    public View getClickToDismissView() {
        return binding.clickToDismiss;
    }

    @Override
    public View getAnimationView() {
        return binding.popupAnim;
    }
}
