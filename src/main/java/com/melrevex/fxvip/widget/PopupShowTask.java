/*
 * Delayed step that fills the popup with the face image, title and subtitle, slides it into view,
 * posts PopupHideTask six seconds later and attaches the touch handler.
 */
package com.melrevex.fxvip.widget;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.fxvip.bean.CoursePopBean;
import com.melrevex.fxvip.utils.Callback;

class PopupShowTask implements Runnable {
    final AskPopView popView;
    final CoursePopBean popBean;
    final Callback callback;

    PopupShowTask(AskPopView popView, CoursePopBean popBean, Callback callback) {
        this.popView = popView;
        this.popBean = popBean;
        this.callback = callback;
    }

    @Override
    public void run() {
        //Activity页面关闭了 不弹出
        if (((Activity) popView.getContext()).isFinishing()) {
            return;
        }
        // Content is filled only when popup data exists and binding has run; otherwise the card
        // shows whatever text it already had.
        if (popBean != null && popBean.getPopup() != null && popView.mHeadView != null) {
            ImageLoaderUtils.displayUrl(Utils.getApp(), popView.mHeadView, popBean.getPopup().getFace());
            popView.mNameView.setText(popBean.getPopup().getTitle());
            popView.mContentView.setText(popBean.getPopup().getSub_title());
        }

        popView.popupView.startAnimation(popView.showAnimation);
        popView.popupView.setVisibility(View.VISIBLE);
        //6s 后无操作自动隐藏
        new Handler().postDelayed(new PopupHideTask(this), 6000);


        // A new listener is attached on each show, so drag state from an earlier showing is not
        // carried over.
        popView.popupView.setOnTouchListener(new PopupTouchListener(this));
    }
}
