/*
 * Lays out a horizontal strip of course-module entries and routes a tap to a screen according to
 * each entry's numeric type. Every entry is sized to a fixed share of the screen width and shows a
 * label, an icon, an optional count badge and a red dot. The adapter keeps no course data of its
 * own. At click and bind time it reads the course id, social group, course detail and RxManager
 * from the ModuleHost, and it reports login needs, prepared clicks and redirects back to it.
 * Handouts and live entries outside live mode first go through a group-join check, whose result
 * reaches VerifyCallback or LivingVerifyCallback.
 */
package com.melrevex.fxvip.ui.course.adapter;

import com.melrevex.common.baseapp.BaseApplication;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevex.common.baserx.RxManager;
import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.common.commonutils.SPUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.CourseDetailBean;
import com.melrevex.fxvip.bean.MyCourseDetailBean;
import com.melrevex.fxvip.bean.OutlineBean;
import com.melrevex.fxvip.bean.ParamsInfoBean;
import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.bean.SocialBean;
import com.melrevex.fxvip.bean.TxtIconBean;
import com.melrevex.fxvip.ui.course.activity.CourseUpgradeListActivity;
import com.melrevex.fxvip.ui.course.activity.MyLivingActivity;
import com.melrevex.fxvip.ui.main.activity.WebViewActivity;
import com.melrevex.fxvip.ui.mine.activity.MyExpressageActivity;
import com.melrevex.fxvip.utils.ValidateUtil;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.widget.dialog.SocialGroupPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.List;
import java.util.Set;

import com.melrevex.fxvip.ui.course.contract.ClassCheckCallback;

public class MiddleModuleAdapter extends BaseQuickAdapter<TxtIconBean, BaseViewHolder> {

    /**
     * Supplies course data and receives events. It is read on every click and bind rather than
     * copied, so the host's current values are always the ones used.
     */
    private ModuleHost host;

    /**
     * Integer division by 4.5, truncated. For example, 1080 from ScreenUtils.getScreenWidth() gives 240 px per item.
     */
    private final int itemWidth = (int) (ScreenUtils.getScreenWidth() / 4.5);

    /**
     * When is_living is true, handout taps do nothing, live taps open the live list without the
     * group check, and the social module label is left unchanged.
     */
    public MiddleModuleAdapter(@Nullable List<TxtIconBean> data, @NonNull ModuleHost host, boolean is_living) {
        super(R.layout.item_middle, data);
        this.host = host;
        setOnItemClickListener((adapter, view, position) -> {
            // paramsInfo is fetched on every tap and dereferenced for types 2, 3 and 5, so the
            // host must return a non-null value for those types.
            ParamsInfoBean paramsInfo = host.getParamsInfo();
            SocialBean socialBean = host.getSocialBean();
            Object item = adapter.getItem(position);
            if (item instanceof TxtIconBean) {
                TxtIconBean bean = (TxtIconBean) item;
                if (bean.getType() == 2) { // 讲义
                    // VerifyCallback opens the handouts, or asks the host for login.
                    if (!is_living)
                        MyUtils.checkGroupJoinState(socialBean, paramsInfo.getCourseId(), new VerifyCallback(this, host)::onResult);
                } else if (bean.getType() == 3) { // 快递
                    MyExpressageActivity.start(mContext, paramsInfo.getCourseId());
                } else if (bean.getType() == 4) { // 课程社群
                    if (host.getSocialBean() != null) {
                        SocialBean social = host.getSocialBean();
                        if (!is_living)
                            social.setModule("课程学习页");
                        new SocialGroupPopup(mContext, social, host.getRxManager()).showPopupWindow();
                    }
                } else if (bean.getType() == 5) { // 直播
                    // hasOto becomes true if any outline entry is one-to-one. With no course
                    // detail or outline it stays false.
                    boolean hasOto = false;
                    if (host.getCourseDetail() != null && host.getCourseDetail().getOutline() != null) {
                        for (OutlineBean outlineBean : host.getCourseDetail().getOutline()) {
                            if (outlineBean.isIs_oto())
                                hasOto = true;
                        }
                    }
                    if (is_living) {
                        // This path needs getCourseDetail() to be non-null, because the null check
                        // above only guards the loop.
                        MyLivingActivity.start(mContext, host.getCourseDetail().getUuid(), hasOto);
                    } else {
                        MyUtils.checkGroupJoinState(socialBean, paramsInfo.getCourseId(), new LivingVerifyCallback(this, host, hasOto)::onResult);
                    }
                } else if (bean.getType() == 8) {
                    // Only upgrade states 1 and 2 act. State 1 with an empty link and any other
                    // state ignore the tap.
                    if (bean.getUpgrade_state() == 1) {
                        if (!TextUtils.isEmpty(bean.getUpgrade_link())) {
                            // The click id is the md5 of the analytics anonymous id joined with
                            // the current time in milliseconds, so two taps in different
                            // milliseconds give different ids. The id is appended to the link that
                            // opens.
                            String clickId = ValidateUtil.md5(SensorsDataAPI.sharedInstance().getAnonymousId() + System.currentTimeMillis());
                            WebViewActivity.start(mContext, MyUtils.appendSTextParam(bean.getUpgrade_link(), clickId), "");
                            new CourseDetailBean().click_id = clickId;
                        }
                    } else if (bean.getUpgrade_state() == 2) {//跳转列表
                        CourseUpgradeListActivity.start(mContext, host.getCourseDetail().getProduct_uuid());
                    }
                } else if (bean.getType() == 10) {
                    if (!TextUtils.isEmpty(bean.getUpgrade_link())) {
                        String clickId = ValidateUtil.md5(SensorsDataAPI.sharedInstance().getAnonymousId() + System.currentTimeMillis());
                        new CourseDetailBean().click_id = clickId;
                        // The host is told before the web page opens, which lets it record state
                        // tied to this click first.
                        host.onPrepareClick();
                        WebViewActivity.start(mContext, MyUtils.appendSTextParam(bean.getUpgrade_link(), clickId), "");
                    }
                } else if (bean.getType() == 12) {
                    // Without redirect arguments there is nowhere to go, so the tap is dropped
                    // before the host hears of it.
                    if (TextUtils.isEmpty(bean.getCustom_form_redirect_args())) return;
                    RedirectBean redirect = RedirectBean.generate(bean.getCustom_form_redirect_tp(),
                            bean.getCustom_form_redirect_args());
                    // The cast requires the adapter's context to be an Activity. The host is then
                    // given the entry's label and the same redirect object.
                    MyUtils.dispatchRedirect(((Activity) mContext), redirect);
                    host.onRedirect(bean.getTxt(), redirect);
                }
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TxtIconBean item) {
        // Every row is forced to itemWidth and wrap-content height, so about four and a half
        // entries fit across the screen.
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        helper.itemView.setLayoutParams(layoutParams);
        helper.setText(R.id.tv_notes_download, item.getTxt());
        // Type 12 entries load a remote image URL. All other types use a local icon resource.
        if (item.getType() == 12) {
            ImageLoaderUtils.displayWithOptionalCrop(mContext, helper.getView(R.id.iv_icon), item.getImage_url(), true);
        } else {
            ImageLoaderUtils.displayResource(mContext, helper.getView(R.id.iv_icon), item.getIcon());
        }
        // A badge of 1 to 99 shows its number, for example 7 shows "7" and 150 shows "99+". A
        // badge of zero or less hides the view.
        if (item.getBadge() > 0) {
            // In this adapter library, setGone with true makes the view visible and false makes it
            // gone.
            helper.setGone(R.id.tv_badge, true);
            helper.setText(R.id.tv_badge, item.getBadge() > 99 ? "99+" : String.valueOf(item.getBadge()));
        } else {
            helper.setGone(R.id.tv_badge, false);
        }

        /*
         * OCR 逻辑
         * */
        if (item.getType() == 7) {
            // A missing "ocr_notice" key yields null, and that counts as not yet seen.
            Set<String> ocr = SPUtils.getInstance().getStringSet("ocr_notice", null);
            // The red point shows for an OCR item when it was already set or the course id is not
            // in "ocr_notice" (or none was saved yet). The result is written back to the item, so
            // once true it stays true on later binds.
            item.setRedPoint(item.isRedPoint() || ocr == null || !ocr.contains(host.getParamsInfo().getCourseId()));
        }

        // The dot follows the item's flag for every type, not only OCR entries.
        helper.setGone(R.id.iv_download_dot, item.isRedPoint());
    }

    /**
     * Receives the group-join result for a live entry outside live mode. A member opens the live
     * list with the one-to-one flag computed at tap time, and a non-member sends the host to
     * login.
     */
    static class LivingVerifyCallback implements ClassCheckCallback {
        final MiddleModuleAdapter adapter;
        final MiddleModuleAdapter.ModuleHost host;
        final boolean hasOto;

        LivingVerifyCallback(MiddleModuleAdapter adapter, MiddleModuleAdapter.ModuleHost host, boolean hasOto) {
            this.adapter = adapter;
            this.host = host;
            this.hasOto = hasOto;
        }

        @Override
        public void onResult(boolean isVip) {
            if (isVip) {
                // getCourseDetail() must be non-null at callback time, not only when the tap
                // happened.
                MyLivingActivity.start(adapter.mContext, host.getCourseDetail().getUuid(), hasOto);
            } else {
                host.onLoginRequired();
            }
        }
    }

    /**
     * Callbacks and data the strip relies on. Both verify callbacks call onLoginRequired when the
     * check fails.
     */
    public interface ModuleHost {
        ParamsInfoBean getParamsInfo();

        SocialBean getSocialBean();

        MyCourseDetailBean getCourseDetail();

        RxManager getRxManager();

        void onLoginRequired();

        void onPrepareClick();

        void onRedirect(String item, RedirectBean bean);
    }
}
