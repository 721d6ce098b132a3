/*
 * Shows a square course prompt popup, popupSizeDp wide and high, filled from a CoursePopBean with
 * an avatar, a title and a subtitle. When shown it slides down from above into place, and when
 * dismissed it slides back up, each over 500 ms by the popup's own height. Outside taps do not
 * close it and no dismiss area is given; a tap on the popup_anim view calls dismiss.
 */
package com.melrevex.fxvip.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.common.commonwidget.basepopup.BasePopup;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.CoursePopBean;
import com.google.android.material.imageview.ShapeableImageView;

public class CourseAskPopup extends BasePopup {
    @BindView(R.id.popup_anim)
    RelativeLayout mPopupAnim;
    @BindView(R.id.tv_name)
    TextView mNameView;
    @BindView(R.id.tv_content)
    TextView mContentView;
    @BindView(R.id.iv_head)
    ShapeableImageView mHeadView;

    /**
     * Static and non-final, so a change affects the size and slide distance of every popup built
     * afterwards; both the constructor and the animations read it.
     */
    static int popupSizeDp = 112;

    public CourseAskPopup(Activity activity, CoursePopBean coursePopBean) {
        super(activity, DisplayUtil.dp2px(popupSizeDp), DisplayUtil.dp2px(popupSizeDp));
        setDismissWhenTouchOutside(false);
        // A null bean, or one whose isIs_show is false, leaves the views as inflated; getPopup is
        // read only when the bean is shown.
        if (coursePopBean != null) {
            if (coursePopBean.isIs_show()) {
                ImageLoaderUtils.displayUrl(getContext(), mHeadView, coursePopBean.getPopup().getFace());
                mNameView.setText(coursePopBean.getPopup().getTitle());
                mContentView.setText(coursePopBean.getPopup().getSub_title());
            }
        }
        setPopupFadeEnable(false);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Recomputed from popupSizeDp so the slide equals the popup height. For example, if dp2px
        // gives 336 px, the view moves from 0 to -336 px and ends fully above its resting
        // position.
        int popHeight = DisplayUtil.dp2px(popupSizeDp);
        // 整个popup 从正常位置到 top 位移为 0- - height
        TranslateAnimation animation = new TranslateAnimation(0f, 0f, 0f, -popHeight);
        animation.setDuration(500);

        return animation;
    }

    @Override
    protected Animation initShowAnimation() {
        int popHeight = DisplayUtil.dp2px(popupSizeDp);
        // 整个popup 从最顶部 0- - height 位移到 正常位置
        TranslateAnimation animation = new TranslateAnimation(0f, 0f, -popHeight, 0f);
        animation.setDuration(500);
        return animation;
    }

    @Override
    public View getAnimationView() {
        return mPopupAnim;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_course_ask);
    }

    @Override
    public View getClickToDismissView() {
        // With no dismiss view and outside touches disabled in the constructor, the popup_anim
        // click below is the only dismiss path here.
        return null;
    }

    @OnClick({R.id.popup_anim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.popup_anim:
                dismiss();
                break;
        }
    }

}
