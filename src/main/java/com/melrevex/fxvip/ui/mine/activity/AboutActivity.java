/*
 * Shows the app's about screen: the installed version name, a long-press toast with the packaging
 * channel, and the WeChat and Weibo account names plus agreement links supplied by the presenter.
 * initData attaches this view and the model to the presenter, and initView fills in the version
 * and asks the presenter for the about info. The presenter reports back through showAboutInfo,
 * which keeps the bean that the click handlers read later. Until that bean arrives, the Weibo
 * action does nothing after the permission grant, and both agreement links fall back to
 * AppConstant.h5BaseUrl.
 */
package com.melrevex.fxvip.ui.mine.activity;

import com.melrevex.fxvip.app.AppConstant;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.BaseAppActivity;
import com.melrevex.fxvip.bean.entity.AboutBean;
import com.melrevex.fxvip.ui.main.activity.WebViewActivity;
import com.melrevex.fxvip.ui.mine.model.AboutModel;
import com.melrevex.fxvip.ui.mine.presenter.AboutPresenter;
import com.melrevex.fxvip.utils.PermissionHelper;
import com.melrevex.fxvip.utils.ValidateUtil;
import com.melrevex.fxvip.widget.MineItemView;
import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.WalleChannelReader;

import com.melrevex.fxvip.ui.mine.contract.AboutContract;

public class AboutActivity extends BaseAppActivity<AboutPresenter, AboutModel> implements AboutContract.AboutView {
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.wechat_view)
    MineItemView mWechatView;
    @BindView(R.id.sina_view)
    MineItemView mSinaView;
    @BindView(R.id.service_view)
    MineItemView mServiceView;

    /**
     * Null until showAboutInfo receives a non-null bean. The Weibo grant callback and both
     * agreement cases check it before reading it.
     */
    private AboutBean aboutBean;
    public static void start(Activity fromActivity) {
        Intent intent = new Intent(fromActivity, AboutActivity.class);
        fromActivity.startActivity(intent);
    }

    @Override
    public void showAboutInfo(AboutBean aboutBean) {
        // A null bean is ignored, so the earlier bean and the subtexts already shown stay in
        // place.
        if (aboutBean != null) {
            this.aboutBean = aboutBean;
            mWechatView.setSubTxt(aboutBean.getWechat_public_name());
            mSinaView.setSubTxt(this.aboutBean.getWeibo_name());
        }
    }

    /**
     * Chooses the Weibo app's own URI scheme when ValidateUtil reports the app as installed, and a
     * mobile web profile URL otherwise. The nick is appended to the query exactly as passed, so
     * the name "abc" gives "...userinfo?nick=abc" in either form.
     */
    public void openWeibo(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        Uri data;
        if (ValidateUtil.isWeiboInstalled(context)) {
            data = Uri.parse("sinaweibo://userinfo?nick=" + text);
        } else {
            data = Uri.parse("http://weibo.cn/qr/userinfo?nick=" + text);
        }
        intent.setData(data);
        context.startActivity(intent);
    }
    @Override
    public void initView() {
        PackageManager pm = getPackageManager();
        try {
            // Flags 0 fetch only the basic package info, and versionName is the only value read
            // from it.
            PackageInfo info = pm.getPackageInfo(getPackageName(), 0);
            String version = info.versionName;
            mTvVersion.setText("当前版本号V" + version);
            // 长按显示渠道信息
            mTvVersion.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The channel is read again from the installed package on each long press. A
                    // null result means no channel info could be read, which produces the error
                    // toast.
                    ChannelInfo info = WalleChannelReader.getChannelInfo(getApplicationContext());
                    if (info != null) {
                        ToastUtils.showShort("渠道号：" + info.getChannel());
                    } else {
                        ToastUtils.showShort("渠道信息异常");
                    }
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        presenter.getAboutInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_layout;
    }

    @Override
    public void initData() {
        presenter.attach(this, model);
    }

    @OnClick({R.id.wechat_view, R.id.sina_view, R.id.service_view, R.id.tv_service, R.id.tv_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wechat_view:
                // Copies only a non-empty subtext, which is normally the WeChat public account
                // name set in showAboutInfo.
                if (!TextUtils.isEmpty(mWechatView.getSubTxt())) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("text", mWechatView.getSubTxt());
                    cmb.setPrimaryClip(clipData);
                    showToast(getResources().getString(R.string.copy_success));
                }
                break;
            case R.id.sina_view:
                // A rapid second tap is dropped here, so the permission dialog is not stacked.
                if (ValidateUtil.isDoubleClick()) {
                    return;
                }
                // Weibo opens only from the grant callback, and only once the about bean has
                // loaded. A denial does nothing.
                PermissionHelper.showFirstTimeDialog(this, "新浪微博", new com.blankj.utilcode.util.PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        if (aboutBean != null) {
                            openWeibo(AboutActivity.this, aboutBean.getWeibo_name());
                        }
                    }

                    @Override
                    public void onDenied() {

                    }
                });
                break;
            // This view is bound for clicks, but tapping it has no effect.
            case R.id.service_view:
                break;
            case R.id.tv_service:
                // Until about info arrives, both agreement pages load AppConstant.h5BaseUrl.
                WebViewActivity.start(this, aboutBean == null ? AppConstant.h5BaseUrl:
                                aboutBean.getUser_agreement(),
                        "服务协议");
                break;
            case R.id.tv_privacy:
                WebViewActivity.start(this, aboutBean == null ? AppConstant.h5BaseUrl:
                                aboutBean.getPolicy(),
                        getString(R.string.secret_tip));
                break;
        }
    }


}
