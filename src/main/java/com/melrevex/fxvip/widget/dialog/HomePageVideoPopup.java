/*
 * Shows a promotional popup with a cover image, title and action text taken from an ad entry, and
 * an inline video player. The player is not set up until the first tap on the play button hides
 * the cover. After that, the play button and the player's own control toggle between play and
 * pause and keep the play icon in step. Dismissing the popup releases the controller and the
 * player. The action button dismisses the popup and then follows the ad's redirect.
 */
package com.melrevex.fxvip.widget.dialog;

import com.melrevex.fxvip.app.AppConstant;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.easefun.polyvsdk.video.listener.ITorlevoOnCompletionListener2;
import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.common.commonwidget.basepopup.BasePopup;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.HomeVideoBean;
import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlayerMediaSimpleController;
import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlayerSimpleView;

public class HomePageVideoPopup extends BasePopup {
    @BindView(R.id.video_view)
    TorlevoPlayerSimpleView mTorlevoPlayerSimpleView;
    @BindView(R.id.iv_play)
    ImageView mIvPlay;
    @BindView(R.id.iv_video_close)
    ImageView mIvClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_go)
    TextView mTvGo;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    /**
     * Kept because the redirect dispatch needs an Activity, not just a Context.
     */
    private Activity activity;
    private HomeVideoBean.AdBean adBean;
    private TorlevoPlayerMediaSimpleController controller;

    public HomePageVideoPopup(Activity context, HomeVideoBean.AdBean adBean) {
        super(context);
        this.activity = context;
        setDismissWhenTouchOutside(true);
        this.adBean = adBean;
        // Release runs on every dismiss; the controller is null if playback was never started.
        setOnDismissListener(new BasePopup.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (controller != null) {
                    controller.release();
                }
                if (mTorlevoPlayerSimpleView != null) {
                    mTorlevoPlayerSimpleView.releasePlayer();
                    // Nulling the field makes a later dismiss skip the release.
                    mTorlevoPlayerSimpleView = null;
                }
            }
        });
        bindData();
    }

    private void bindData() {
        // The cover is only loaded when the ad has an image URL; otherwise mIvCover shows whatever
        // the layout gives it.
        if (!TextUtils.isEmpty(adBean.getImage())) {
            ImageLoaderUtils.displayUrl(getContext(), mIvCover, adBean.getImage());
        }
        mTvTitle.setText(adBean.getName());
        mTvGo.setText(adBean.getRedirect_text());
    }

    /**
     * Runs only from the first play tap, so the video path and listeners are attached once per
     * popup.
     */
    private void setupPlayer() {
        mTorlevoPlayerSimpleView.setVideoPath(adBean.getVideo());
        controller = mTorlevoPlayerSimpleView.getControlView();
        mTorlevoPlayerSimpleView.setITorlevoOnCompletionListener2(new ITorlevoOnCompletionListener2() {
            @Override
            public void onCompletion() {
                // Showing the icon again lets the next tap take the isPlaying branch and start
                // playback from there.
                mIvPlay.setVisibility(View.VISIBLE);
            }
        });
        // The controller reports the mode it was in when tapped: PAUSE_MODE means paused, so the
        // tap resumes; PLAY_MODE means playing, so it pauses.
        controller.setOnPlayStateClickListener(new TorlevoPlayerMediaSimpleController.OnPlayStateClickListener() {
            @Override
            public void onPlayStateClick(AppConstant.TorlevoPlayMode playMode) {
                if (playMode == AppConstant.TorlevoPlayMode.PAUSE_MODE) {
                    mTorlevoPlayerSimpleView.startPlayback();
                    mIvPlay.setVisibility(View.GONE);
                } else if (playMode == AppConstant.TorlevoPlayMode.PLAY_MODE) {
                    mTorlevoPlayerSimpleView.pausePlayback();
                    mIvPlay.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_video_layout);
    }

    @Override
    public View getAnimationView() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @OnClick({R.id.iv_video_close, R.id.iv_play, R.id.tv_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_play:
                // mIvCover is hidden only here, so a visible cover means setupPlayer has not run
                // yet; later taps fall through to play or pause.
                if (mIvCover.getVisibility() == View.VISIBLE) {
                    mIvCover.setVisibility(View.GONE);
                    mIvPlay.setVisibility(View.GONE);
                    setupPlayer();
                } else {
                    if (mTorlevoPlayerSimpleView.isPlaying()) {
                        mTorlevoPlayerSimpleView.pausePlayback();
                        mIvPlay.setVisibility(View.VISIBLE);
                    } else {
                        mTorlevoPlayerSimpleView.startPlayback();
                        mIvPlay.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.iv_video_close:
                dismiss();
                break;
            case R.id.tv_go:
                // Dismissing first releases the player before the redirect opens another screen.
                dismiss();
                MyUtils.dispatchRedirect(activity,
                        RedirectBean.generate(adBean.getRedirect_tp(), adBean.getRedirect_args()));
                break;
        }
    }
}
