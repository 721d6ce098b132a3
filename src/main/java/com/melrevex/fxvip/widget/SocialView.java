/*
 * Fills one inflated community card from a SocialBean, choosing its parts by social_tp. The QQ
 * block shows only for type 1, the QR block for every other type, and the WeChat ID block only for
 * type 3. copy puts the shown number on the clipboard and confirms with a toast. A null bean
 * leaves the view untouched.
 */
package com.melrevex.fxvip.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.melrevex.fxvip.bean.SocialBean;
import com.melrevex.fxvip.databinding.ViewSocialBinding;

/**
 * 社群信息：按社群类型显示 QQ 群号、微信号或二维码，号码可一键复制。
 * social_tp 1 QQ 群；2、4 纯二维码图片；3 个人微信（二维码加微信号）；5 二维码（tech_edux_qrcode）。
 */
public class SocialView extends FrameLayout {

    private final ViewSocialBinding binding;

    public SocialView(Context context) {
        this(context, null);
    }

    public SocialView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SocialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewSocialBinding.inflate(LayoutInflater.from(context), this);
    }

    public void setData(SocialBean social) {
        if (social == null) {
            return;
        }
        // A missing type counts as 0, which falls to the default branch like 2 and 4 and loads
        // social_source as a QR image.
        int type = social.getSocial_tp() == null ? 0 : social.getSocial_tp();
        binding.descText.setText(social.getGuide());
        // The loading placeholder and the group tip are hidden on every bind, whatever the type.
        binding.loadingLayout.setVisibility(View.GONE);
        binding.groupTipsText.setVisibility(View.GONE);
        binding.qqLayout.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        binding.qrCodeLayout.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        binding.groupCodeLayout.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
        switch (type) {
            case 1:
                binding.qqText.setText("QQ群号码：" + social.getSocial_source());
                // Each bind sets a new listener, replacing the one from an earlier bind.
                binding.copyQqText.setOnClickListener(v -> copy(social.getSocial_source()));
                break;
            case 3:
                binding.groupCodeText.setText("微信号：" + social.getService_source());
                binding.copyText.setOnClickListener(v -> copy(social.getService_source()));
                showQrCode(social.getSocial_source());
                break;
            case 5:
                showQrCode(social.getTech_edux_qrcode());
                break;
            default:
                showQrCode(social.getSocial_source());
                break;
        }
    }

    private void showQrCode(String url) {
        // An empty URL leaves the image view as it is, with no Glide request.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(url).into(binding.qrCodeImage);
        }
    }

    private void copy(String text) {
        ClipboardManager manager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service, or with empty text, nothing is copied and no toast shows.
        if (manager == null || TextUtils.isEmpty(text)) {
            return;
        }
        manager.setPrimaryClip(ClipData.newPlainText("social", text));
        Toast.makeText(getContext(), "已复制", Toast.LENGTH_SHORT).show();
    }
}
