/*
 * Shows a share-success message with caller-supplied body and submit text. iv_close dismisses it.
 * tv_left and tv_right both hand the tapped view to the caller's Callback and do not dismiss the
 * popup. It provides no outside-tap view, no animation view and no dismiss animation.
 */
package com.melrevex.fxvip.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrevex.common.commonwidget.basepopup.BasePopup;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.utils.Callback;

/**
 * 拼团分享成功弹窗
 */
public class PieceGroupShareSuccessPopup extends BasePopup {


    @BindView(R.id.tv_title)
    TextView mTvTip;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    private Callback mCallback;
    public PieceGroupShareSuccessPopup(Activity mContext, String content,String submitTips,Callback  callback) {
        super(mContext);
        // The views are used right after super(), so the BasePopup constructor must have bound
        // them by then.
        mTvTip.getPaint().setFakeBoldText(true);
        mTvContent.setText(content);
        mTvSubmit.setText(submitTips);
        mCallback = callback;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_share_success);
    }

    @OnClick({R.id.iv_close, R.id.tv_left, R.id.tv_right})
    void viewClick(View v){
        // tv_left and tv_right run the same callback, which can tell them apart by v.getId(). With
        // a null callback, those taps do nothing and the popup stays open.
        if(v.getId() == R.id.tv_left){
            if(mCallback != null){
                mCallback.todo(v);
            }
        }else  if(v.getId() == R.id.iv_close){
           dismiss();
        } else  if(v.getId() == R.id.tv_right){
            if(mCallback != null){
                mCallback.todo(v);
            }
        }
    }

    @Override
    public View getAnimationView() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return null;
    }
}
