/*
 * Declares the server calls behind the order confirmation screen. These cover checking a course
 * before ordering, claiming and picking coupons, adding a jointly enrolled course, agreeing to a
 * protocol, and submitting the order to get payment parameters. Every method returns an RxJava 1
 * Observable for the caller to subscribe to.
 */
package com.melrevex.fxvip.ui.order.contract;

import com.melrevex.common.base.BaseModel;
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
import com.google.gson.JsonObject;

import java.util.List;

import rx.Observable;

/**
 * 确认订单 Activity 对应的 Contract
 */
public interface ConfirmOrderAContract {
    /**
     * oneKeyGet and selectCoupon both answer with CheckOrderBean.DetailBean, a type nested in
     * checkOrder's result type, not with a whole CheckOrderBean.
     */
    interface Model extends BaseModel {
        /**
         * 同意协议
         *
         * @param name 协议名称
         */
        Observable<BaseBean> agreeProtocol(String name);

        /**
         * 下单前校验
         *
         * @param id   课程ID
         * @param body 请求参数
         */
        Observable<CheckOrderBean> checkOrder(String id, JsonObject body);

        /**
         * 提交订单并获取支付参数
         *
         * @param orderNum 订单号
         * @param body     请求参数
         */
        Observable<CheckPaymentBean> checkPayment(String orderNum, ConfirmOrderBody body);

        /**
         * 查询未支付订单
         */
        Observable<UnpaidOrderBean> checkWaitPayOrder(String orderNum);

        /**
         * Takes both a type and a url; what either holds is decided by the caller.
         */
        Observable<IdentyOrAgreeBean> getModelUrl(String modelType, String url);

        /**
         * Same signature as getOrderSuccessInfo in PayResultAContract's Model.
         */
        Observable<OrderSuccessBean> getOrderSuccessInfo(String orderSn);

        /**
         * Unlike most calls here, the payload comes wrapped in BaseBean, so the caller unwraps the
         * list itself.
         */
        Observable<BaseBean<List<NewMemberSubjectBean>>> getSubjectData(String year);

        /**
         * Takes no argument, while getSubjectData needs a year.
         */
        Observable<BaseBean<NewMemberYearBean>> getYearData();

        /**
         * 一键领取优惠券
         */
        Observable<CheckOrderBean.DetailBean> oneKeyGet(JsonObject body, String courseID, String activityName);

        /**
         * 选择优惠券
         */
        Observable<CheckOrderBean.DetailBean> selectCoupon(String couponId, JsonObject body);

        /**
         * 选择联报课程
         */
        Observable<JointDiscountResultBean> selectJointCourse(String courseID, String mainCourseId);
    }
}
