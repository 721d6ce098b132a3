/*
 * Shows a live-lesson preview screen where the user can link a WeChat account, subscribe through
 * WeChat, and add the lesson to the calendar. The screen is opened by startWithNotice or
 * startWithClassroom, and initView reads their extras, sets up the login listener and asks the
 * presenter for bind info and classroom data. The presenter reports back through the view
 * callbacks: onBindInfoLoaded, onBindSuccess, onUnbindSuccess and sendSubscribeMessage. Each bind
 * row's state is kept as a Boolean tag on its TextView, and the click handlers read that tag to
 * choose between binding and unbinding.
 */
package com.melrevex.fxvip.ui.mine.activity;

import com.melrevex.fxvip.app.AppConstant;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.melrevex.common.commonutils.LogUtils;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.BaseAppActivity;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.LiveNoticeBean;
import com.melrevex.fxvip.bean.MyCourseLivingBean;
import com.melrevex.fxvip.bean.WechatBindInfo;
import com.melrevex.fxvip.bean.WechatMessageBean;
import com.melrevex.fxvip.ui.mine.model.LivePreviewModel;
import com.melrevex.fxvip.ui.mine.presenter.LivePreviewPresenter;
import com.melrevex.fxvip.utils.CalendarUtil;
import com.melrevex.fxvip.utils.PermissionHelper;
import com.melrevex.fxvip.utils.MobUtils;
import com.melrevex.fxvip.utils.ValidateUtil;
import com.melrevex.fxvip.widget.dialog.CalendarTipDialog;
import com.melrevex.fxvip.widget.dialog.CommonDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.melrevex.fxvip.ui.mine.contract.LivePreviewContract;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 直播预览界面
 */
public class LivePreviewActivity extends BaseAppActivity<LivePreviewPresenter, LivePreviewModel> implements LivePreviewContract.View {

    /**
     * Assigned by LivePreviewActivity_ViewBinding. Besides showing the WeChat bind state, its view
     * tag holds that state as a Boolean, which handleBindClick reads.
     */
    @BindView(R.id.tv_bind_wechat)
    TextView mTvWechat;
    @BindView(R.id.tv_bind_public)
    TextView mTvPublic;
    /**
     * Classroom id from the "classroom" extra, which both start methods set; initView passes it to
     * presenter.loadClassroom.
     */
    private String classroom;
    /**
     * Latest WechatBindInfo from onBindInfoLoaded. It stays null until that callback runs, and the
     * callback can also set it to null.
     */
    private WechatBindInfo bindInfo;
    /**
     * Created in initView and handed to MobUtils.login, so a bind click must come after initView.
     */
    private PlatformActionListener shareListener;
    /**
     * Static, so it is shared by every instance. Each initView overwrites it, so opening through
     * startWithClassroom resets it to null and the calendar step in onViewClicked is then skipped.
     */
    private static LiveNoticeBean liveNotice;

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_tip_layout;
    }

    @Override
    public void initData() {
        // Connects the presenter to this view and its model before the presenter's callbacks can
        // reach the screen.
        presenter.attach(this, model);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .init();
        classroom = getIntent().getStringExtra("classroom");
        // Returns null when the screen was opened with startWithClassroom, because only
        // startWithNotice puts "livenotice".
        liveNotice = (LiveNoticeBean) getIntent().getSerializableExtra("livenotice");
        // Receives the results of MobUtils.login. A completed login becomes a bindAccount
        // request, an error is reported, and a cancel is ignored.
        shareListener = new cn.sharesdk.framework.PlatformActionListener() {
            @Override
            public void onComplete(final Platform platform, int action, final HashMap<String, Object> hashMap) {

                // Moves the presenter call onto the main thread, whatever thread delivers
                // onComplete.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // QQ and Weibo bind with the platform's stored user id; WeChat replaces it
                        // just below.
                        String uuid = platform.getDb().getUserId(); //获取平台数据DB
                        String provider = null;
                        if (TextUtils.equals(platform.getName(), QQ.NAME)) {
                            provider = "qq";
                        } else if (TextUtils.equals(platform.getName(), Wechat.NAME)) {
                            provider = "wechat";
                            try {
                                // A missing "unionid" key gives null. A value that is not a String
                                // fails the cast and falls to the catch, where uuid becomes "".
                                uuid = (String) hashMap.get("unionid");
                            } catch (Exception e) {
                                LogUtils.logErrorFormat(e, SafetySettingActivity.class.getSimpleName());
                                uuid = "";
                            }
                        } else if (TextUtils.equals(platform.getName(), SinaWeibo.NAME)) {
                            provider = "weibo";
                        }
                        // A platform other than QQ, WeChat or Weibo leaves provider null, so no
                        // bind request is sent.
                        if (provider != null) {
                            // The full login result map is sent along as JSON next to the id and
                            // provider.
                            presenter.bindAccount(uuid, provider, new Gson().toJson(hashMap));
                        }

                    }
                });
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                // Only logs the error; the bind row keeps its current state.
                LogUtils.logErrorFormat(throwable, platform.getName());
            }

            @Override
            public void onCancel(Platform platform, int action) {
            }
        };
        // Both requests are sent together, and their results arrive separately through the view
        // callbacks.
        presenter.getBindInfo();
        presenter.loadClassroom(classroom);
    }

    /**
     * Puts the whole notice in the extras, so the calendar entry can be built later; the classroom
     * id comes from the notice.
     */
    public static void startWithNotice(Activity context, LiveNoticeBean bean) {
        Intent intent = new Intent(context, LivePreviewActivity.class);
        intent.putExtra("classroom", bean.getClassroom());
        intent.putExtra("livenotice", bean);
        context.startActivity(intent);
    }

    /**
     * Opens the screen with only a classroom id, so no calendar entry can be made.
     */
    public static void startWithClassroom(Activity context, String classroom) {
        Intent intent = new Intent(context, LivePreviewActivity.class);
        intent.putExtra("classroom", classroom);
        context.startActivity(intent);
    }

    @Override
    public void sendSubscribeMessage(WechatMessageBean bean) {
        // Builds a WeChat API handle for the app id on each call, then sends a subscribe request
        // with the scene and template id from the presenter's bean.
        IWXAPI api = WXAPIFactory.createWXAPI(this, AppConstant.wxAppId, false);
        SubscribeMessage.Req req = new SubscribeMessage.Req();
        req.scene = bean.getScene();
        req.templateID = bean.getTemplate_id();
        api.sendReq(req);
    }

    @Override
    public void onUnbindSuccess(String type) {
        // findBindView maps only "wechat" to a view; for other types it returns null and
        // updateBindState does nothing, though the toast still shows.
        updateBindState(findBindView(type), false);
        showToast("解绑成功");
    }

    @OnClick({R.id.go_setting, R.id.iv_back, R.id.tv_bind_public, R.id.tv_bind_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_setting:
                // The calendar dialog and entry appear only after calendar permission is granted;
                // a denial does nothing.
                PermissionHelper.requestPermission(this, "CALENDAR", new com.blankj.utilcode.util.PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        CalendarTipDialog dialog = new CalendarTipDialog(LivePreviewActivity.this);
                        dialog.showPopupWindow();
                        // Needs a notice and API level 24 (N) or higher. The notice is copied into
                        // a one-item list of MyCourseLivingBean with uuid, start, end and name.
                        if (null != LivePreviewActivity.getLiveNotice() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            ArrayList<MyCourseLivingBean> livingBeans = new ArrayList<>();
                            MyCourseLivingBean bean = new MyCourseLivingBean();
                            bean.setUuid(LivePreviewActivity.getLiveNotice().getUuid());
                            bean.setStart_time(LivePreviewActivity.getLiveNotice().getStart_time());
                            bean.setEnd_time(LivePreviewActivity.getLiveNotice().getEnd_time());
                            bean.setName(LivePreviewActivity.getLiveNotice().getName());
                            livingBeans.add(bean);
                            CalendarUtil.addLivingToCalendar(livingBeans);
                        }
                    }

                    @Override
                    public void onDenied() {

                    }
                });
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_bind_public:
                if (!ValidateUtil.isWechatInstalled(this)) {
                    ToastUtils.showShort(getResources().getString(R.string.please_install_wechat));
                    return;
                }
                // Uses bindInfo without a null check, so it relies on onBindInfoLoaded having
                // given a non-null value. If the user is already subscribed, a tip is shown
                // instead of a new request.
                if (bindInfo.getIs_subscribe()) {
                    ToastUtils.showShort(getResources().getString(R.string.wechat_bind_tip));
                    return;
                }
                // The presenter is asked for the subscribe message data; sendSubscribeMessage is
                // the view callback that sends it to WeChat.
                presenter.requestSubscribeMessage("app");
                break;
            case R.id.tv_bind_wechat:
                if (!ValidateUtil.isWechatInstalled(this)) {
                    ToastUtils.showShort(getResources().getString(R.string.please_install_wechat));
                    return;
                }
                // The row's tag tells whether WeChat is already bound: true leads to the unbind
                // dialog, and null or false starts a login.
                handleBindClick(view.getTag(), "wechat");
                break;
        }
    }

    @Override
    public void onBaseResult(BaseBean bean) {

    }

    @Override
    public void onBaseFailed(BaseBean bean) {

    }

    @Override
    public void onBindInfoLoaded(WechatBindInfo bean) {
        // Stored even when null; the rows are redrawn only for a non-null bean.
        bindInfo = bean;
        if (null != bean) {
            updateBindState(mTvWechat, bean.getIs_bind_wechat());
            updateBindState(mTvPublic, bean.getIs_subscribe());
        }
    }

    private void handleBindClick(Object tag, final String type) {
        // A row that has never been drawn has a null tag, which counts as unbound. The cast
        // assumes updateBindState set a Boolean.
        boolean bound = null != tag && ((Boolean) tag).booleanValue();
        if (bound) {
            String title = null;
            // 解绑路径
            if (TextUtils.equals(type, "qq")) {
                title = getResources().getString(R.string.confirm_unbind_qq);
            } else if (TextUtils.equals(type, "wechat")) {
                title = getResources().getString(R.string.confirm_unbind_wechat);
            } else if (TextUtils.equals(type, "weibo")) {
                title = getResources().getString(R.string.confirm_unbind_sina);
            }
            // An unknown type has no confirm text, so nothing happens.
            if (TextUtils.isEmpty(title)) {
                return;
            }

            new CommonDialog.Builder(this)
                    .setMessage(title)
                    .setConfirmText(getResources().getString(R.string.yes_message)).setCancelText(getResources().getString(R.string.no_message))
                    .setListener(new CommonDialog.OnListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            // 解绑
                            presenter.unbind(type);
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }
                    }).show();
        } else {
            String platName = null;
            if (TextUtils.equals(type, "qq")) {
                platName = QQ.NAME;
            } else if (TextUtils.equals(type, "wechat")) {
                platName = Wechat.NAME;
            } else if (TextUtils.equals(type, "weibo")) {
                platName = SinaWeibo.NAME;
            }
            // An unknown type leaves platName null, and that is passed to MobUtils.login as it is.
            MobUtils.login(this, platName, shareListener);
        }
    }

    /**
     * Draws a bind row and stores its state in the tag. Example: with true, the tag is true, there
     * is no background, the text uses the theme colour with has_bind and there is no arrow. With
     * false, the row gets the pink rounded background, the forbidden colour, no_bind_message and a
     * red right arrow.
     */
    private void updateBindState(TextView textView, boolean isbind) {
        if (null == textView) {
            return;
        }

        textView.setTag(isbind);
        textView.setBackground(isbind ? null : getResources().getDrawable(R.drawable.shape_fff1f3_r15));
        textView.setTextColor(getResources().getColor(isbind ? R.color.color_theme : R.color.color_forbidden));
        textView.setText(isbind ? getResources().getText(R.string.has_bind) : getResources().getText(R.string.no_bind_message));
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, isbind ? null : ContextCompat.getDrawable(this, R.mipmap.ic_red_right), null);
        // Makes the row visible on every update, so a row appears once its state is first known.
        textView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBindSuccess(String platName) {
        // The platName given by the presenter is looked up the same way as in onUnbindSuccess:
        // only "wechat" updates a row.
        updateBindState(findBindView(platName), true);
        showToast("绑定成功");
    }

    /**
     * Package-level access to the static notice, used by the permission callback.
     */
    static LiveNoticeBean getLiveNotice() {
        return liveNotice;
    }

    private TextView findBindView(String type) {
        if (TextUtils.equals(type, "wechat")) {
            return mTvWechat;
        }
        return null;
    }
}
