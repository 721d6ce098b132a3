/*
 * Lets the user choose a video download quality from three radio buttons and confirm it. initDate
 * preselects a button from the stored "select_video_download" preference. The radio listeners
 * track the choice in sel, and the confirm button writes sel back to that preference before
 * sending "imm_download" to the callback and dismissing. The chosen quality is carried only
 * through the preference, since the callback receives an empty string. type, given as "1" or "2",
 * picks the confirm button's label.
 */
package com.melrevex.fxvip.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrevex.common.commonutils.SPUtils;
import com.melrevex.common.commonwidget.basepopup.BasePopup;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.utils.ActionCallback;

/**
 * 底部选择下载清晰度弹窗
 */
public class BottomSelectDownloadPopup extends BasePopup {
    private String type = "0";
    private ActionCallback listener;
    @BindView(R.id.iv_dialog_close)
    ImageView mIvClose;
    @BindView(R.id.rb_360)
    RadioButton rb_360;
    @BindView(R.id.rb_720)
    RadioButton rb_720;
    @BindView(R.id.rb_1080)
    RadioButton rb_1080;
    @BindView(R.id.tv_save_or_down)
    TextView tv_save_or_down;

    /**
     * t must not be null, because equals is called on it. Any value other than "1" or "2" keeps
     * the label from the layout and leaves the confirm button doing nothing. The bound view fields
     * are used right after super(context), so they must already be set by then.
     */
    public BottomSelectDownloadPopup(Activity context, String t, ActionCallback callback) {
        super(context);
        setDismissWhenTouchOutside(true);
        this.type = t;
        this.listener = callback;
        if (t.equals("1")) {
            tv_save_or_down.setText("立即下载");
        } else if (t.equals("2")) {
            tv_save_or_down.setText("保存");
        }

        initDate();
        initListeners();
    }

    private String sel = "0";

    private void initListeners() {
        // Each listener checks its own button and records its code in sel: 360 maps to "1", 720 to
        // "2" and 1080 to "3".
        rb_360.setOnClickListener(view -> {
            sel = "1";
            rb_360.setChecked(true);
        });
        rb_720.setOnClickListener(view -> {
            sel = "2";
            rb_720.setChecked(true);
        });
        rb_1080.setOnClickListener(view -> {
            sel = "3";
            rb_1080.setChecked(true);
        });
        tv_save_or_down.setOnClickListener(view -> {
            if (type.equals("1")) {
                if (!TextUtils.isEmpty(sel) && !sel.equals("0")) {
                    SPUtils.getInstance().putString("select_video_download", sel);
                }
                listener.onAction("imm_download", "");
                dismiss();

            } else if (type.equals("2")) {
                if (!TextUtils.isEmpty(sel) && !sel.equals("0")) {
                    SPUtils.getInstance().putString("select_video_download", sel);
                }
                listener.onAction("imm_download", "");
                dismiss();
            }
        });
    }

    private void initDate() {
        // A stored "2" checks 720, and "3" checks 1080. An empty or any other value checks 360. In
        // every case sel ends as "1", "2" or "3", so it is never "0" after this runs.
        String download = SPUtils.getInstance().getString("select_video_download", "");
        if (TextUtils.isEmpty(download)) {
            rb_360.setChecked(true);
            sel = "1";
        } else {
            if (download.equals("2")) {
                rb_720.setChecked(true);
                sel = "2";
            } else if (download.equals("3")) {
                rb_1080.setChecked(true);
                sel = "3";
            } else {
                rb_360.setChecked(true);
                sel = "1";
            }
        }
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_bottom_download_select);
    }

    @Override
    public View getAnimationView() {
        return null;
    }

    @OnClick(R.id.iv_dialog_close)
    public void onViewClicked() {
        dismiss();
    }
}
