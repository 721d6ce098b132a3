/*
 * Supplies the checkout screen's network calls: creating a checkout, selecting coupons and joint
 * courses, checking payment and unpaid orders, and fetching agreement URLs, success info, and
 * new-member year and subject lists. One ApiService is obtained in the constructor and shared by
 * most methods. Most calls unwrap BaseBean to its data before applying RxSchedulers.ioMain(),
 * while agreeProtocol, getSubjectData and getYearData keep the wrapper. The payment, success-info
 * and one-key calls add a timestamp and a signature from RequestParamUtils.
 */
package com.melrevex.fxvip.ui.order.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CheckOrderBean;
import com.melrevex.fxvip.bean.CheckPaymentBean;
import com.melrevex.fxvip.bean.IdentyOrAgreeBean;
import com.melrevex.fxvip.bean.JointDiscountResultBean;
import com.melrevex.fxvip.bean.NewMemberSubjectBean;
import com.melrevex.fxvip.bean.NewMemberYearBean;
import com.melrevex.fxvip.bean.OrderSuccessBean;
import com.melrevex.fxvip.bean.UnpaidOrderBean;
import com.melrevex.fxvip.bean.body.ConfirmOrderBody;
import com.melrevex.fxvip.utils.RequestParamUtils;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;

import com.melrevex.fxvip.ui.order.contract.ConfirmOrderAContract;

import rx.Observable;
import rx.functions.Func1;

/**
 * Description : 确认订单
 */
public class ConfirmOrderAModel implements ConfirmOrderAContract.Model {

    /**
     * Set once in the constructor; every method except getOrderSuccessInfo and selectJointCourse
     * uses it.
     */
    private ApiService mApiService;

    public ConfirmOrderAModel() {
        mApiService = Api.getService(ApiService.class);
    }

    /**
     * Emits the raw BaseBean, leaving result checks to the caller.
     */
    @Override
    public rx.Observable<BaseBean> agreeProtocol(String name) {
        return mApiService.agreeProtocol(name).compose(RxSchedulers.ioMain());
    }

    @Override
    public Observable<CheckOrderBean> checkOrder(String id, JsonObject body) {
        return mApiService
                .createCheckout(id, body)
                .map((Func1<BaseBean<CheckOrderBean>, CheckOrderBean>) checkOrderBean -> checkOrderBean.getData())
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Timestamp and signature are computed when this method is called, not at subscription, and
     * sent alongside the order number and body.
     */
    @Override
    public rx.Observable<CheckPaymentBean> checkPayment(String orderNum, ConfirmOrderBody body) {
        return mApiService.checkPayment(orderNum, body, RequestParamUtils.getTimestamp(),
                RequestParamUtils.getSign())
                .map((Func1<BaseBean<CheckPaymentBean>, CheckPaymentBean>) checkPaymentBeanBaseBean -> checkPaymentBeanBaseBean.getData())
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Here map follows ioMain, so the unwrap is applied downstream of the scheduler transformer
     * instead of before it as in the other methods.
     */
    @Override
    public Observable<UnpaidOrderBean> checkWaitPayOrder(String orderNum) {
        return mApiService.getUnpaidOrder(orderNum)
                .compose(RxSchedulers.ioMain())
                .map(unpaidOrderBeanBaseBean -> unpaidOrderBeanBaseBean.getData());
    }

    @Override
    public rx.Observable<IdentyOrAgreeBean> getModelUrl(String modelType, String url) {
        return mApiService.getModelUrl(modelType, url)
                .map((Func1<BaseBean<IdentyOrAgreeBean>, IdentyOrAgreeBean>) teacherBeanBaseBean -> teacherBeanBaseBean.getData())
                .compose(RxSchedulers.ioMain());
    }

    @Override
    public rx.Observable<OrderSuccessBean> getOrderSuccessInfo(String orderSn) {
        return Api.getService(ApiService.class)
                .getOrderSuccessInfo(orderSn,RequestParamUtils.getTimestamp(), RequestParamUtils.getSign())
                .map((Func1<BaseBean<OrderSuccessBean>, OrderSuccessBean>) orderSuccessBeanBaseBean -> orderSuccessBeanBaseBean.getData()).
                        compose(RxSchedulers.ioMain());
    }

    /**
     * Returns the wrapper itself, so the caller reads getData on its own; getYearData below
     * behaves the same way.
     */
    @Override
    public Observable<BaseBean<List<NewMemberSubjectBean>>> getSubjectData(String year) {
        return mApiService.getSubjectList(year).compose(RxSchedulers.ioMain());

    }

    @Override
    public Observable<BaseBean<NewMemberYearBean>> getYearData() {
       return mApiService.getNewMemberYears().compose(RxSchedulers.ioMain());
    }

    /**
     * Only course_id and activity_name are signed through signParams, not the JSON body; a fresh
     * map is built on every call.
     */
    @Override
    public rx.Observable<CheckOrderBean.DetailBean> oneKeyGet(JsonObject body, String courseID,
                                                                     String activityName) {
        HashMap<String,String> map=new HashMap<>();
       map.put("course_id",courseID);
       map.put("activity_name",activityName);
        return mApiService.oneKeyGet(body,RequestParamUtils.getTimestamp(), RequestParamUtils.signParams(map))
       .map((Func1<BaseBean<CheckOrderBean.DetailBean>, CheckOrderBean.DetailBean>) detailBean -> detailBean.getData())
       .compose(RxSchedulers.ioMain());
    }

    @Override
    public Observable<CheckOrderBean.DetailBean> selectCoupon(String couponId, JsonObject body) {
        return mApiService
                .selectCheckoutCoupon(couponId, body)
                .map((Func1<BaseBean<CheckOrderBean.DetailBean>, CheckOrderBean.DetailBean>)
                             detailBean -> detailBean.getData())
                .compose(RxSchedulers.ioMain());
    }


    /**
     * Fetches a new ApiService instead of using the shared field, then emits only the joint
     * discount payload.
     */
    @Override
    public rx.Observable<JointDiscountResultBean> selectJointCourse(String courseID,
                                                                    String mainCourseId) {
       return Api.getService(ApiService.class)
        .getJointDiscountResult(courseID,mainCourseId).map((Func1<BaseBean<JointDiscountResultBean>, JointDiscountResultBean>) baseBean -> baseBean.getData())
               .compose(RxSchedulers.ioMain());
    }
}
