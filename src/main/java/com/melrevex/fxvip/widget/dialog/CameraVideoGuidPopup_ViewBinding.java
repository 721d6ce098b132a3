/*
 * Connects CameraVideoGuidPopup to its layout. The video view, title and cover become plain
 * fields. The play icon, close icon and go button are stored in fields and also get debounced
 * clicks, which all call onViewClicked(View) and rely on it to switch on the view id. unbind
 * clears every field and listener, and it can run only once.
 */
package com.melrevex.fxvip.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.polyvplayer.TorlevoPlayerSimpleView;

public class CameraVideoGuidPopup_ViewBinding implements Unbinder {
    private CameraVideoGuidPopup target;

    /**
     * Kept apart from the popup's fields so unbind can still detach listeners after those fields
     * are nulled.
     */
    private View ivPlayView;
    private View ivVideoCloseView;
    private View tvGoView;

    @UiThread
    public CameraVideoGuidPopup_ViewBinding(final CameraVideoGuidPopup target, View source) {
        this.target = target;

        View view;
        // The video view must exist and be a TorlevoPlayerSimpleView. It gets no listener here,
        // because playback taps are wired through its controller in the popup.
        target.mTorlevoPlayerSimpleView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mTorlevoPlayerSimpleView'", TorlevoPlayerSimpleView.class);
        view = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onViewClicked'");
        // The view that receives the click listener is the same object stored in mIvPlay, so the
        // clicked view and the field are one instance.
        target.mIvPlay = Utils.castView(view, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
        ivPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_video_close, "field 'mIvClose' and method 'onViewClicked'");
        target.mIvClose = Utils.castView(view, R.id.iv_video_close, "field 'mIvClose'", ImageView.class);
        ivVideoCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_go, "field 'mTvGo' and method 'onViewClicked'");
        target.mTvGo = Utils.castView(view, R.id.tv_go, "field 'mTvGo'", TextView.class);
        tvGoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // mIvCover gets no listener; the popup only reads and changes its visibility.
        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CameraVideoGuidPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the popup's view fields are null. Its dismiss listener checks
        // mTorlevoPlayerSimpleView for null before destroying it.
        target.mTorlevoPlayerSimpleView = null;
        target.mIvPlay = null;
        target.mIvClose = null;
        target.mTvTitle = null;
        target.mTvGo = null;
        target.mIvCover = null;

        // The listeners capture target, so removing them stops the three views from keeping the
        // unbound popup reachable.
        ivPlayView.setOnClickListener(null);
        ivPlayView = null;
        ivVideoCloseView.setOnClickListener(null);
        ivVideoCloseView = null;
        tvGoView.setOnClickListener(null);
        tvGoView = null;
    }
}
