/*
 * Shows a switch for background playback. The constructor sets the switch from
 * AppConstant.isPlayBackground. Each toggle writes the new value to that static flag and to
 * SPUtils under "isPlayBackground", then schedules a dismiss. The switch and both layouts are
 * bound in onCreatePopupView() from the land layout. rootLayout is the animated view and
 * targetLayout is the click-to-dismiss view.
 */
package com.melrevex.fxvip.widget.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrevex.common.commonutils.SPUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.databinding.PopupPlayBgLandLayoutBinding;
import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.fxvip.widget.SwitchButton;

public class ModifyPlayBackgroundPopup extends com.melrevex.common.commonwidget.basepopup.BasePopupWindow {

    ConstraintLayout rootLayout;
    ConstraintLayout targetLayout;
    SwitchButton switchButton;
    // Declared for ModifyPlayBackgroundPopup_ViewBinding; nothing runs that binder, so these stay null.
    ConstraintLayout mClickToDismiss;
    ConstraintLayout mAnimView;
    SwitchButton mSwBtn;

    public ModifyPlayBackgroundPopup(Activity activity) {
        super(activity, DisplayUtil.dip2px(activity, 198), ViewGroup.LayoutParams.MATCH_PARENT);
        setDismissWhenTouchOutside(true);
        // The state is set before the listener is attached, so this initial value triggers no save
        // and no dismiss.
        switchButton.setChecked(AppConstant.isPlayBackground);

        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked) {

                // The in-memory flag and the stored preference are updated together, so code
                // reading either one sees the same choice.
                AppConstant.isPlayBackground = isChecked;
                SPUtils.getInstance().put("isPlayBackground", isChecked);

                // The popup's dismiss() runs 400 ms after the toggle, not at once. The no-arg Handler
                // posts to the looper of the calling thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 400);
            }
        });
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
        // Always uses the land layout, whatever the orientation or mode.
        View view = createPopupById(R.layout.popup_play_bg_land_layout);
        PopupPlayBgLandLayoutBinding mPageBind = PopupPlayBgLandLayoutBinding.bind(view);
        rootLayout = mPageBind.rootLayout;
        targetLayout = mPageBind.conAnim;
        switchButton = mPageBind.switchButton;
        return view;
    }

    @Override
    public View getClickToDismissView() {
        // con_anim is the click-to-dismiss view; rootLayout below is the view the base popup
        // animates.
        return targetLayout;
    }

    @Override
    public View getAnimationView() {
        return rootLayout;
    }

}
