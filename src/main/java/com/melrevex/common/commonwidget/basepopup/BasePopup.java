package com.melrevex.common.commonwidget.basepopup;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

/**
 * BasePopupWindow whose content views are bound by ButterKnife ({@literal @}BindView /
 * {@literal @}OnClick through the popup's _ViewBinding class) as soon as the content view is
 * created, so getAnimationView and a subclass constructor can use them.
 */
public abstract class BasePopup extends BasePopupWindow {

    public BasePopup(Context context) {
        super(context);
    }

    public BasePopup(Context context, int width, int height) {
        super(context, width, height);
    }

    @Override
    protected void onPopupViewCreated(View contentView) {
        ButterKnife.bind(this, contentView);
    }
}
