package com.melrevex.common.commonwidget.basepopup;

import android.content.Context;

import butterknife.ButterKnife;

/**
 * BasePopupWindow whose content views are bound by ButterKnife ({@literal @}BindView /
 * {@literal @}OnClick through the popup's _ViewBinding class) right after construction, so a
 * subclass constructor can use them after super(context).
 */
public abstract class BasePopup extends BasePopupWindow {

    public BasePopup(Context context) {
        super(context);
        bindViews();
    }

    public BasePopup(Context context, int width, int height) {
        super(context, width, height);
        bindViews();
    }

    private void bindViews() {
        ButterKnife.bind(this, getContentView());
        bindClickToDismissView();
    }
}
