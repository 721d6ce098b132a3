/*
 * Fetches and changes the exam-related data used by one screen: gift and coupon checks, coupon and
 * gift claims, years, grades and the user's exam info. Every method builds its request from
 * ApiService or OpenService, both obtained in the constructor, and ends with the shared
 * RxSchedulers.ioMain() transformer. checkCouponCourse, getGiftCourse, getYears and
 * modifyUserExamInfo map the BaseBean wrapper down to its data. getCoupon, getCourse and
 * giveUpCouponCourse keep the wrapper. getPreloadInfo is the only method that combines two
 * requests, pairing exam info with the grade list in a Container.
 */
package com.melrevex.fxvip.ui.mine.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.api.OpenService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.ExamCompleteGiftCourseBean;
import com.melrevex.fxvip.bean.GradeWrapperBean;
import com.melrevex.fxvip.bean.OwnedBean;
import com.melrevex.fxvip.bean.UserExamInfoBean;
import com.melrevex.fxvip.bean.body.CourseBody;
import com.melrevex.fxvip.bean.body.ReceiveIdBody;
import com.melrevex.fxvip.bean.entity.Container;
import com.melrevex.fxvip.ui.mine.contract.ExamInfoAContract;
import com.melrevex.fxvip.utils.SensorsDataUtil;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class ExamInfoAModel implements ExamInfoAContract.Model {

  private ApiService mApiService;
  /**
   * Used only for the year and grade lookups; every other request goes through mApiService.
   */
  private OpenService mOpenService;

  public ExamInfoAModel() {
    mApiService = Api.getService(ApiService.class);
    mOpenService = Api.getService(OpenService.class);
  }

  @Override
  public Observable<OwnedBean> checkCouponCourse() {
    return mApiService.checkCouponCourse().map(new Func1<BaseBean<OwnedBean>, OwnedBean>() {
      @Override
      public OwnedBean call(BaseBean<OwnedBean> listBaseBean) {
        return listBaseBean.getData();
      }
    }).compose(RxSchedulers.ioMain());
  }

  @Override
  public Observable<BaseBean> getCoupon(String uuid) {
    // The coupon id is sent as coupon_id with a fixed receive_entrance string, alongside the
    // preset and common property payloads taken from SensorsDataUtil.
    ReceiveIdBody body = new ReceiveIdBody();
    body.coupon_id = uuid;
    body.receive_entrance = "考研目标页礼包";

    return mApiService.receiveCoupon(SensorsDataUtil.getPresetPropertiesJson(),
        SensorsDataUtil.getCommonProperties(),
        body).map(
        new Func1<BaseBean, BaseBean>() {
          @Override
          public BaseBean call(BaseBean stringBaseBean) {
            // The response's data is overwritten with the requested uuid, so the subscriber gets
            // back the coupon id it asked for and can match the result to it; whatever data the
            // server sent is discarded.
            stringBaseBean.setData(uuid);
            return stringBaseBean;
          }
        }).compose(RxSchedulers.ioMain());
  }

  @Override
  public Observable<BaseBean> getCourse(String uuid) {
    CourseBody courseBody = new CourseBody();
    courseBody.uuid = uuid;
    return mApiService.receiveSchoolGiftProduct(SensorsDataUtil.getPresetPropertiesJson(),
        SensorsDataUtil.getCommonProperties(), courseBody).map(
        new Func1<BaseBean, BaseBean>() {
          @Override
          public BaseBean call(BaseBean baseBean) {
            // As in getCoupon, the response data is replaced by the course uuid before it reaches
            // the subscriber.
            baseBean.setData(uuid);
            return baseBean;
          }
        }).compose(RxSchedulers.ioMain());
  }

  @Override
  public Observable<ExamCompleteGiftCourseBean> getGiftCourse() {
    return mApiService.getGiftCourse()
        .map(new Func1<BaseBean<ExamCompleteGiftCourseBean>, ExamCompleteGiftCourseBean>() {
          @Override
          public ExamCompleteGiftCourseBean call(BaseBean<ExamCompleteGiftCourseBean> bean) {
            return bean.getData();
          }
        }).compose(RxSchedulers.ioMain());
  }

  @Override
  public Observable<Container> getPreloadInfo() {
    // zip waits for one item from each request and pairs them in order; if either request errors,
    // the combined Observable errors and no Container is emitted.
    return Observable.zip(mApiService.getUserExamInfo(), mOpenService.getGrades(),
        new Func2<BaseBean<UserExamInfoBean>, BaseBean<List<GradeWrapperBean.GradeBean>>, Container>() {

          @Override
          public Container call(BaseBean<UserExamInfoBean> examInfoBean,
              BaseBean<List<GradeWrapperBean.GradeBean>> gradesBean) {
            // slot 0 holds the grades, slot 1 the user's exam info
            Container container = new Container();
            // Note the parameter order: the exam info comes first and the grades second, so each
            // slot is filled from the opposite parameter.
            container.putValue(0, gradesBean.getData());
            container.putValue(1, examInfoBean.getData());
            return container;
          }
        }).compose(RxSchedulers.ioMain());
  }

  @Override
  public Observable<List<String>> getYears() {
    return mOpenService.getYears().map(new Func1<BaseBean<List<String>>, List<String>>() {
      @Override
      public List<String> call(BaseBean<List<String>> listBaseBean) {
        return listBaseBean.getData();
      }
    }).compose(RxSchedulers.ioMain());
  }

  @Override
  public Observable<BaseBean> giveUpCouponCourse() {
    // Calls claimSchoolGift and hands back its full response bean.
    return mApiService.claimSchoolGift().map(new Func1<BaseBean, BaseBean>() {
      @Override
      public BaseBean call(BaseBean booleanBaseBean) {
        return booleanBaseBean;
      }
    }).compose(RxSchedulers.ioMain());
  }

  @Override
  public Observable<UserExamInfoBean> modifyUserExamInfo(HashMap<String, Object> params) {
    // params is sent as given, and only the UserExamInfoBean from the response data reaches the
    // subscriber.
    return mApiService.modifyUserExamInfo(params).map(
        new Func1<BaseBean<UserExamInfoBean>, UserExamInfoBean>() {
          @Override
          public UserExamInfoBean call(BaseBean<UserExamInfoBean> userExamInfoBeanBaseBean) {
            return userExamInfoBeanBaseBean.getData();
          }
        }).compose(RxSchedulers.ioMain());
  }

}
