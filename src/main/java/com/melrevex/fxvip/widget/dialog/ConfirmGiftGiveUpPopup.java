/*
 * Asks the user to confirm giving up a gift, using a give-up button and a continue button. Either
 * tap dismisses the popup; only give-up then calls the registered OnGiveUpClickListener, and
 * continue just closes it.
 */
package com.melrevex.fxvip.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrevex.fxvip.R;


/**
 * Binds its views with ButterKnife against getContentView() in the constructor, after super(context) has
 * returned.
 */
public class ConfirmGiftGiveUpPopup extends BasePopupWindow {

    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_give_up)
    TextView mTvGiveUp;
    @BindView(R.id.tv_continue)
    TextView mTvContinue;

    OnGiveUpClickListener listener;

    public ConfirmGiftGiveUpPopup(Context context) {
        super(context);

        ButterKnife.bind(this, getContentView());
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_confirm_gift_give_up);
    }

    @OnClick({R.id.tv_give_up, R.id.tv_continue})
    public void onViewClicked(View view) {
        dismiss();
        // Only tv_give_up has a case here; tv_continue passes through the switch with nothing to
        // do after the dismiss.
        switch (view.getId()) {
            case R.id.tv_give_up:
                // The listener is optional; with none set, give-up only dismisses.
                if (listener != null) {
                    listener.onGiveUp();
                }
                break;
        }
    }

    /**
     * Replaces any earlier listener; pass null to make give-up only dismiss.
     */
    public void setOnGiveUpClickListener(OnGiveUpClickListener listener) {
        this.listener = listener;
    }

    public interface OnGiveUpClickListener {

        void onGiveUp();

    }
}
