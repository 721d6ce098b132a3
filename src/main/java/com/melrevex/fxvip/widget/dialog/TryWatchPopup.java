/*
 * Tells a user who has not bought a course how many of a fixed 5 free trial views remain. The
 * message and the confirm label are chosen once in the constructor from freeCount. Taps on
 * tv_confirm or tv_action go to the Callback before the popup closes, while iv_close only
 * dismisses.
 */
package com.melrevex.fxvip.widget.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrevex.common.commonwidget.basepopup.BasePopup;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.utils.Callback;
import com.melrevex.fxvip.utils.SpannableTextUtil;

public class TryWatchPopup extends BasePopup {
    private Callback callback;

    @BindView(R.id.click_to_dismiss)
    FrameLayout mClickToDismiss;

    @BindView(R.id.popup_anim)
    RelativeLayout mPopupAnim;

    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    @BindView(R.id.tv_content)
    TextView mTvContent;

    @BindView(R.id.tv_name)
    TextView mTvName;

    public TryWatchPopup(Activity context, int freeCount, Callback callback) {
        super(context);
        setDismissWhenTouchOutside(true);
        // freeCount counts trials already used. For example, 0 gives 5 with the first-time
        // wording, 3 gives 2 with the remaining wording, and 5 or more gives the used-up message.
        int remCount = 5 - freeCount;
        if (remCount > 0) {
            // Both texts place the count right after an 11-character prefix, which is what the
            // fixed 11 to 12 range below relies on.
            String content = remCount == 5 ? "您尚未购买该课程，送您" + remCount + "次免费试看机会" : "您尚未购买该课程，还剩" + remCount + "次免费机会";
            // These fields are read straight after super(context), and this class binds nothing
            // itself, so they must already be filled by then.
            this.mTvContent.setText(content);
            this.mTvConfirm.setText("立即试看");
            // highlight the remaining-count digit
            new SpannableTextUtil.Builder(context, this.mTvContent, this.mTvContent.getText().toString()).setForegroundColor(R.color.color_forbidden, 11, 12);
        } else {
            this.mTvContent.setText("您尚未购买该课程，且免费试看机会已经用完了哦");
            this.mTvConfirm.setText("我再想想");
        }
        this.callback = callback;
    }

    @Override
    protected Animator initShowAnimator() {
        return getDefaultAnimator();
    }

    @Override
    public View getAnimationView() {
        return this.mPopupAnim;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_modify_try_watch_info);
    }

    @OnClick({R.id.iv_close, R.id.tv_confirm, R.id.tv_action})
    public void onViewClicked(View view) {
        // The callback gets the clicked View, so it must check the id to tell tv_confirm from
        // tv_action. In the used-up case tv_confirm still calls it; only its label differs.
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_action) {
            if (callback != null) {
                callback.todo(view);
            }
            dismiss();
        } else if (id == R.id.tv_confirm) {
            if (callback != null) {
                callback.todo(view);
            }
            dismiss();
        }
    }

    @Override
    public View getClickToDismissView() {
        return this.mClickToDismiss;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return null;
    }
}
