/*
 * Declares the server calls of the course-change screen: loading the change detail for an order,
 * confirming the change and submitting a reason, each as an RxJava 1 Observable the caller
 * subscribes to.
 */
package com.melrevex.fxvip.ui.order.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.ChangeCourseDetailBean;
import com.google.gson.JsonObject;

import rx.Observable;

/**
 * 更换课程 对应的 Contract
 */
public interface ChangeCourseDetailAContract {
    /**
     * Confirming and giving a reason both take a caller-built Gson JsonObject, so the caller
     * decides which fields are sent.
     */
    interface Model extends BaseModel {
        /**
         * 获取换课详情
         *
         * @param orderNum 订单号
         */
        Observable<ChangeCourseDetailBean> getChangeCourseDetail(String orderNum);

        /**
         * 确认换课
         */
        Observable<BaseBean> postConfirmChangeCourse(JsonObject jsonObject);

        /**
         * 提交换课原因
         */
        Observable<BaseBean> reqChangeReason(JsonObject jsonObject);
    }
}
