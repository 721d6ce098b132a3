/*
 * Loads the subjects of an order and posts a faq or an addition to one, uploading any images
 * before the post. postFaq and postFagAddition both branch on whether images exist. With none they
 * send the request directly; otherwise uploadImages runs first and its url list feeds the post
 * through flatMap. A failed image upload surfaces as a ServerException, so the post is never sent.
 * mGson serves only to write the image urls of an addition as JSON.
 */
package com.melrevex.fxvip.ui.course.model;

import com.melrevex.common.baserx.ServerException;
import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.commonutils.CollectionUtils;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.SubjectBean;
import com.melrevex.fxvip.bean.body.FaqPostBody;
import com.melrevex.fxvip.utils.OSSWrapper;
import com.melrevex.fxvip.utils.SensorsDataUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import com.melrevex.fxvip.ui.course.contract.QuizAContract;

import rx.Observable;
import rx.functions.Func1;

public class QuizAModel implements QuizAContract.Model {

    /**
     * Set in the constructor; every request in this class goes through it.
     */
    private ApiService mApiService;
    private Gson mGson;

    public QuizAModel() {
        mApiService = Api.getService(ApiService.class);
        mGson = new Gson();
    }

    @Override
    public Observable<List<SubjectBean>> getMyCourseSubjectList(String order_number) {
        // The order_number string is passed through unchanged, and the subject list payload is
        // emitted.
        return mApiService.getMyCourseSubjects(order_number)
                .map(new Func1<BaseBean<List<SubjectBean>>, List<SubjectBean>>() {
                    @Override
                    public List<SubjectBean> call(BaseBean<List<SubjectBean>> bean) {
                        return bean.getData();
                    }
                })
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseBean> postFaq(FaqPostBody faq) {
        if (CollectionUtils.isEmpty(faq.images)) {//不带图片的如数上传
            return mApiService.addFaq(faq.toHashMap(), SensorsDataUtil.getPresetPropertiesJson(), SensorsDataUtil.getCommonProperties())
                    .compose(RxSchedulers.applySchedulers());
        } else {
            // Before toHashMap runs, the upload's url list replaces faq.images on the caller's
            // FaqPostBody. The map sent therefore holds the urls rather than the original entries,
            // and the caller's object keeps the urls afterwards.
            return uploadImages(faq.images)
                    .flatMap(new Func1<List<String>, Observable<BaseBean>>() {
                        @Override
                        public Observable<BaseBean> call(List<String> imagesList) {
                            faq.images = imagesList;
                            return mApiService.addFaq(faq.toHashMap(), SensorsDataUtil.getPresetPropertiesJson(), SensorsDataUtil.getCommonProperties());
                        }
                    })
                    .compose(RxSchedulers.applySchedulers());
        }
    }

    @Override
    public Observable<BaseBean> postFagAddition(final String faq_id, final String content, List<String> images) {
        // With no images the params hold only content, so no images key is sent at all.
        if (CollectionUtils.isEmpty(images)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("content", content);
            return mApiService.addFaqAddition(faq_id, params)
                    .compose(RxSchedulers.applySchedulers());
        } else {
            return uploadImages(images)
                    .flatMap(new Func1<List<String>, Observable<BaseBean>>() {
                        @Override
                        public Observable<BaseBean> call(List<String> list) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("content", content);
                            // The url list is sent as one JSON array string; for example, urls u1
                            // and u2 become the text ["u1","u2"]. faq_id goes separately as the
                            // first argument.
                            params.put("images", mGson.toJson(list));
                            return mApiService.addFaqAddition(faq_id, params).compose(RxSchedulers.applySchedulers());
                        }
                    }).compose(RxSchedulers.applySchedulers());
        }
    }

    /**
     * Both post methods call this only with a non-empty list, after their isEmpty check.
     */
    private Observable<List<String>> uploadImages(List<String> images) {
        // Any null or empty url makes the check throw ServerException with code -999. A list that
        // passes is returned just as the upload produced it.
        return OSSWrapper.getInstance()
                .uploadFiles(images).filter(new Func1<List<String>, Boolean>() {
                    @Override
                    public Boolean call(List<String> urls) {
                        // A null or empty url means one of the images failed to upload
                        if (urls.contains(null) || urls.contains("")) {
                            // Thrown inside filter, this reaches the subscriber as onError, so
                            // flatMap never runs and no faq or addition is posted.
                            throw new ServerException(-999, "图片上传出错");
                        }
                        return true;
                    }
                });
    }
}
