/*
 * Runs an SMS check in a popup. The send button requests a code for the number in the input and,
 * on success, starts a countdown that keeps the button disabled. The confirm button posts that
 * number with the typed code to the log-off endpoint. The two network calls share one subscription
 * field and the timer has its own field, so dismissing can cancel both before they touch the
 * views. A successful log-off dismisses first and then notifies the callback.
 */
package com.melrevex.fxvip.widget.dialog;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.api.AuthService;
import com.melrevex.fxvip.app.AppCache;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.body.CodeNewBody;
import com.melrevex.fxvip.databinding.PopupSmsVerifyBinding;
import com.melrevex.fxvip.utils.ICallBack1;

import java.util.HashMap;

import rx.Subscription;

/**
 * 注销账户前的短信验证：向当前账号的手机号发送验证码，填写验证码确定后提交注销，
 * 成功后关闭弹窗并回调（参数为 null）。
 */
public class SMSVerifyPopup extends BasePopupWindow {

    /**
     * The code type that proves the signed-in phone, as binding and quick login send it.
     */
    private static final int VALID_TYPE_VERIFY_PHONE = 3;
    /**
     * Length of the resend lock, ticking once a second.
     */
    private static final long COUNTDOWN_MILLIS = 60_000L;

    private final PopupSmsVerifyBinding binding;
    private final ICallBack1 callBack;
    private CountDownTimer countDownTimer;
    /**
     * Holds whichever request was started last, send or confirm; onDismiss unsubscribes it.
     */
    private Subscription request;

    public SMSVerifyPopup(Activity context, ICallBack1 callBack) {
        super(context);
        this.callBack = callBack;
        setContentView(R.layout.popup_sms_verify);
        binding = PopupSmsVerifyBinding.bind(getContentView());
        setPopupGravity(Gravity.CENTER);
        // The input starts with the cached mobile number but can be cleared and edited, and both
        // requests read the number from it at the moment of the click.
        binding.usernameInput.setText(AppCache.getInstance().getMobile());
        binding.closeImage.setOnClickListener(v -> dismiss());
        binding.clearPhoneImage.setOnClickListener(v -> binding.usernameInput.setText(""));
        binding.captchaSendText.setOnClickListener(this::onSendCode);
        binding.confirmText.setOnClickListener(this::onConfirm);
    }

    private void onSendCode(View view) {
        String mobile = binding.usernameInput.getPhoneText();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        CodeNewBody body = new CodeNewBody();
        body.mobile = mobile;
        body.valid_type = VALID_TYPE_VERIFY_PHONE;
        // Disabled before the request so repeated taps cannot send again; it comes back on error
        // or when the countdown ends.
        binding.captchaSendText.setEnabled(false);
        request = Api.getService(AuthService.class).getCode(body)
                .compose(RxSchedulers.ioMain())
                .subscribe(new RxSubscriber<BaseBean>(null) {
                    @Override
                    protected void handleResult(BaseBean bean) {
                        binding.tipText.setText("验证码已发送至 " + mobile);
                        // The countdown starts only after the server accepts the request, so a
                        // failed send leaves the button usable at once.
                        startCountDown();
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        binding.captchaSendText.setEnabled(true);
                        ToastUtils.showShort(msg);
                    }
                });
    }

    private void startCountDown() {
        countDownTimer = new CountDownTimer(COUNTDOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: 59,400 ms left shows 59s.
                binding.captchaSendText.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                binding.captchaSendText.setEnabled(true);
                // Restores the label and re-enables sending once the 60 seconds pass.
                binding.captchaSendText.setText("获取验证码");
            }
        }.start();
    }

    private void onConfirm(View view) {
        String code = binding.captchaInput.getText().toString().trim();
        // A blank or whitespace-only code is rejected with a toast, and no request is made.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        HashMap<String, String> body = new HashMap<>();
        // The number is re-read from the input at confirm time, so it is whatever the field holds
        // at that moment.
        body.put("mobile", binding.usernameInput.getPhoneText());
        body.put("code", code);
        request = Api.getService(ApiService.class).logoff(body)
                .compose(RxSchedulers.ioMain())
                .subscribe(new RxSubscriber<BaseBean>(null) {
                    @Override
                    protected void handleResult(BaseBean bean) {
                        // Dismissing first also runs onDismiss, which cancels the countdown before
                        // the callback is told.
                        dismiss();
                        if (callBack != null) {
                            callBack.todo(null);
                        }
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        // The popup stays open on failure so the code can be typed again.
                        ToastUtils.showShort(msg);
                    }
                });
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Stopping the timer and the pending request here keeps their callbacks from updating the
        // views of a closed popup.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (request != null) {
            request.unsubscribe();
        }
    }
}
