/*
 * Shows a guide popup with a cover image and play icon over a video view, and sets up the player
 * only when the play icon is tapped while the cover is visible. Later taps toggle playback through
 * the view, and the controller's own play-state button does the same. When playback completes, the
 * cover and icon return, so the next play tap runs setup again. Dismissing records a flag in
 * SPUtils and releases the controller and player.
 */
package com.melrevex.fxvip.widget.dialog;

import com.melrevex.fxvip.app.AppConstant;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.easefun.polyvsdk.video.listener.ITorlevoOnCompletionListener2;
import com.melrevex.common.commonutils.SPUtils;
import com.melrevex.common.commonwidget.basepopup.BasePopup;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlayerMediaSimpleController;
import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlayerSimpleView;

public class CameraVideoGuidPopup extends BasePopup {
    private Activity mActivity;

    @BindView(R.id.video_view)
    TorlevoPlayerSimpleView mTorlevoPlayerSimpleView;
    @BindView(R.id.iv_play)
    ImageView mIvPlay;
    @BindView(R.id.iv_video_close)
    ImageView mIvClose;
    @BindView(R.id.tv_go)
    TextView mTvGo;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private TorlevoPlayerMediaSimpleController mController;

    /**
     * The dismiss listener is registered here, so the close icon and the go button, which both
     * call dismiss, trigger the cleanup.
     */
    public CameraVideoGuidPopup(Activity mActivity) {
        super(mActivity);
        this.mActivity = mActivity;
        setOverlayStatusbar(true);
        setOnDismissListener(new BasePopup.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Remember that the guide was shown, then release the player
                SPUtils.getInstance().putBoolean(AppConstant.cameraVideoGuideTip, true);
                // mController stays null until the first play tap runs initVideoPlayer, hence the
                // check.
                if (mController != null) {
                    mController.release();
                }
                if (mTorlevoPlayerSimpleView != null) {
                    mTorlevoPlayerSimpleView.releasePlayer();
                    // Nulling the field lets a repeated dismiss skip a second release.
                    mTorlevoPlayerSimpleView = null;
                }
            }
        });
    }

    /**
     * Sets the source, takes the controller from the view, then installs the completion and
     * play-state listeners. It runs again after each completion because the cover reappears,
     * re-setting the same source and listeners.
     */
    private void initVideoPlayer() {
        mTorlevoPlayerSimpleView.setVideoPath("https://media.example/attach/video.mp4");
        mController = mTorlevoPlayerSimpleView.getControlView();

        mTorlevoPlayerSimpleView.setITorlevoOnCompletionListener2(new ITorlevoOnCompletionListener2() {
            @Override
            public void onCompletion() {
                mIvCover.setVisibility(View.VISIBLE);
                mIvPlay.setVisibility(View.VISIBLE);
            }
        });
        mController.setOnPlayStateClickListener(new TorlevoPlayerMediaSimpleController.OnPlayStateClickListener() {
            @Override
            public void onPlayStateClick(AppConstant.TorlevoPlayMode playMode) {
                // PAUSE_MODE starts playback and hides the overlay icon, and PLAY_MODE pauses and
                // shows it, so the icon follows what the controller triggered. Any other mode does
                // nothing.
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
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_video_layout);
    }

    @OnClick({R.id.iv_play, R.id.iv_video_close, R.id.tv_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_play:
                // Cover visibility decides whether the player still needs setup. It becomes
                // visible again after playback completes.
                if (mIvCover.getVisibility() == View.VISIBLE) {
                    mIvCover.setVisibility(View.GONE);
                    mIvPlay.setVisibility(View.GONE);
                    initVideoPlayer();
                } else if (mTorlevoPlayerSimpleView.isPlaying()) {
                    mTorlevoPlayerSimpleView.pausePlayback();
                    mIvPlay.setVisibility(View.VISIBLE);
                } else {
                    mTorlevoPlayerSimpleView.startPlayback();
                    mIvPlay.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_video_close:
            // Both buttons only dismiss; the flag and player cleanup happen in the dismiss
            // listener.
            case R.id.tv_go:
                dismiss();
                break;
        }
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View getAnimationView() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }
}
