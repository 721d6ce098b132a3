/*
 * Fetches the coupons the user can claim, lists them, claims one on request, and signals the app
 * on close if a claim succeeded. loadCoupons starts the flow. Its network result fills the list
 * through showCoupons and only then opens the popup, so a failed load shows a toast and nothing
 * else. Each row's "receive" action calls receiveCoupon. On success that calls markReceived, which
 * updates the row and sets hasReceived for onDismiss to check. All requests share one RxManager
 * and the caller's loading callback.
 */
package com.melrevex.fxvip.widget.dialog;

import com.melrevex.fxvip.app.AppConstant;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrevex.common.baserx.RxManager;
import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CouponListBean;
import com.melrevex.fxvip.bean.DiscountBean;
import com.melrevex.fxvip.bean.body.ReceiveIdBody;
import com.melrevex.fxvip.ui.order.adapter.CouponListRcvAdapter;
import com.melrevex.fxvip.utils.ActionCallback;
import com.melrevex.fxvip.utils.SensorsDataUtil;

import java.util.HashMap;
import java.util.List;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

import rx.functions.Func1;

public class ReceiveCouponPopup extends BasePopupWindow {
    @BindView(R.id.rcv_content)
    RecyclerView mRcvContent;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Holds every subscription this popup starts, and also posts the event sent on dismissal.
     */
    private RxManager disposables = new RxManager();
    private ApiService api = Api.getService(ApiService.class);
    /**
     * Sent with each claim. The empty defaults are used unless setReceiveParams runs before a
     * coupon is claimed.
     */
    private String receiveEntrance = "";
    private String courseId = "";
    private String activityName = "";
    /**
     * Created on the first showCoupons call together with couponList. Both stay null until then,
     * and later loads reuse them.
     */
    private CouponListRcvAdapter couponAdapter;
    private RxSubscriber.LoadingCallBack listener;
    private CouponListBean couponList;
    /**
     * Set by the first successful claim. It is private and only ever assigned true, so it stays
     * set for this instance.
     */
    private boolean hasReceived;

    /**
     * These values are read each time receiveCoupon runs, so calling this after the popup is shown
     * still affects later claims.
     */
    public void setReceiveParams(String receiveEntrance, String courseId, String activityName) {
        this.receiveEntrance = receiveEntrance;
        this.courseId = courseId;
        this.activityName = activityName;
    }

    public ReceiveCouponPopup(Context mContext, RxSubscriber.LoadingCallBack listener) {
        super(mContext);
        this.listener = listener;
        ButterKnife.bind(this, getContentView());
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_receive_coupon);
    }

    public void loadCoupons() {
        disposables.addSubscription(api.getReceivableCoupons()
                .map(new Func1<BaseBean<List<DiscountBean>>, List<DiscountBean>>() {
                    @Override
                    public List<DiscountBean> call(BaseBean<List<DiscountBean>> discountBeanBaseBean) {
                        // Unwraps the response envelope so the subscriber gets only the coupon
                        // list.
                        return discountBeanBaseBean.getData();
                    }
                })
                .compose(RxSchedulers.ioMain())
                .subscribe(new RxSubscriber<List<DiscountBean>>(listener) {
                    @Override
                    protected void showError(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    protected void handleResult(List<DiscountBean> bean) {
                        showCoupons(bean);
                        // Shown only after the list is filled, so the popup opens only on success.
                        // An empty list still opens it, with count 0.
                        showPopupWindow();
                    }
                })
        );
    }

    private void showCoupons(List<DiscountBean> bean) {
        // The adapter was built with this same CouponListBean, so later loads refill its coupon
        // list in place and then notify the adapter.
        if (couponList != null && couponAdapter != null) {
            couponList.setCount(bean.size());
            couponList.getCoupons().clear();
            couponList.getCoupons().addAll(bean);
            couponAdapter.notifyDataSetChanged();
        } else {
            // First load: state is 0 and the count equals the list size, so 3 coupons give a count
            // of 3. The response list itself becomes the backing list.
            couponList = new CouponListBean();
            couponList.setState(0);
            couponList.setCount(bean.size());
            couponList.setCoupons(bean);

            mRcvContent.setLayoutManager(new LinearLayoutManager(getContext()));
            couponAdapter = new CouponListRcvAdapter(getContext(), couponList, new ActionCallback<String, DiscountBean>() {
                @Override
                public void onAction(String s, DiscountBean discountBean) {
                    // Only the "receive" action is handled; any other action string from the
                    // adapter is ignored.
                    if (TextUtils.equals(s, "receive")) {
                        receiveCoupon(discountBean);
                    }
                }
            });
            mRcvContent.setAdapter(couponAdapter);
        }
    }

    public void setTitleText(String title){
        mTvTitle.setText(title);
    }

    @Override
    protected Animator onCreateShowAnimator() {
        return AnimationHelper.asAnimator().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * 领取优惠券
     */
    private void receiveCoupon(DiscountBean discount) {
        // The map and flatMap run when this is subscribed. The receiveEntrance, courseId and
        // activityName in effect at that moment are the ones sent.
        disposables.addSubscription(rx.Observable.just(discount)
                .map(new Func1<DiscountBean, ReceiveIdBody>() {
                    @Override
                    public ReceiveIdBody call(DiscountBean discountBean) {
                        ReceiveIdBody receiveIdBody = new ReceiveIdBody();
                        // The claim body carries the coupon's uuid as coupon_id, plus the entrance
                        // string.
                        receiveIdBody.coupon_id = discountBean.uuid;
                        receiveIdBody.receive_entrance = receiveEntrance;
                        return receiveIdBody;
                    }
                })
                .flatMap(new Func1<ReceiveIdBody, rx.Observable<BaseBean>>() {
                    @Override
                    public rx.Observable<BaseBean> call(ReceiveIdBody receiveIdBody) {
                        // Course id and activity name go out as extra properties built by
                        // SensorsDataUtil, next to its preset properties.
                        HashMap<String, String> param = new HashMap<>();
                        param.put("course_id", courseId);
                        param.put("activity_name", activityName);
                        return api.receiveCouponById(receiveIdBody, SensorsDataUtil.getPresetPropertiesJson(),
                                SensorsDataUtil.buildPropertiesJson(param));
                    }
                })
                .compose(RxSchedulers.ioMain())
                .subscribe(new RxSubscriber<BaseBean>(listener) {
                    @Override
                    protected void showError(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    protected void handleResult(BaseBean bean) {
                        // Uses the uuid of the clicked coupon, not anything from the response
                        // body.
                        markReceived(discount.uuid);
                    }
                })
        );
    }

    /**
     * 将该优惠券标记记为已领取
     */
    private void markReceived(String uuid) {
        // Every entry with a matching uuid is marked, so duplicates are all updated. If the list
        // was never built, nothing changes and hasReceived stays false.
        if (couponList != null && couponList.getCoupons() != null) {
            for (DiscountBean item :
                    couponList.getCoupons()) {
                if (TextUtils.equals(item.uuid, uuid)) {
                    item.setAcquire(true);
                }
            }
            couponAdapter.notifyDataSetChanged();
            hasReceived = true;
        }
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // The status event is posted only if at least one claim succeeded during this instance's
        // life, even if the list was reloaded since.
        if (hasReceived) {
            disposables.postEvent(AppConstant.eventCouponStatusChanged, null);
        }
    }
}
