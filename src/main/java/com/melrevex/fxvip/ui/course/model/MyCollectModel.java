/*
 * Builds the observables behind the collection screen: fetching the user's collected items,
 * fetching video info for a chosen item, adding or removing a collection entry, and recording
 * watch time. The add, remove and watch-time requests carry SensorsDataUtil's preset and common
 * properties alongside their own arguments. Every chain, including both branches of
 * reqCollectVideo, ends in compose(RxSchedulers.ioMain()).
 */
package com.melrevex.fxvip.ui.course.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CollectBean;
import com.melrevex.fxvip.bean.VideoInfoBean;
import com.melrevex.fxvip.bean.body.CollectBody;
import com.melrevex.fxvip.bean.body.VideoBody;
import com.melrevex.fxvip.ui.course.contract.MyCollectContract;
import com.melrevex.fxvip.utils.SensorsDataUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class MyCollectModel implements MyCollectContract.Model {
    /**
     * Looked up once when the model is constructed and shared by every request it makes.
     */
    private ApiService mApiService = Api.getService(ApiService.class);

    @Override
    public Observable<List<CollectBean>> getMyCollectList() {
        // The list request always sends an empty string as its single argument. The map unwraps
        // the envelope to the list of collected items.
        return mApiService.getCollectList("")
                .map(new Func1<BaseBean<List<CollectBean>>, List<CollectBean>>() {

                    @Override
                    public List<CollectBean> call(BaseBean<List<CollectBean>> data) {
                        return data.getData();
                    }
                }).compose(RxSchedulers.ioMain());
    }

    @Override
    public Observable<VideoInfoBean> getVideoInfo(String course_id, String chapter_id, String section_id, String course_section_id, String subject_id, String school_id, String course_frame_id,String user_id, String source) {
        // The nine caller ids go through in the order received, followed by two empty strings for
        // the service's last two parameters. Only the VideoInfoBean payload is emitted.
        return mApiService.getCourseVideoInfo(course_id,chapter_id,section_id,course_section_id,subject_id,school_id,course_frame_id,user_id,source,"","")
                .map(new Func1<BaseBean<VideoInfoBean>, VideoInfoBean>() {

                    @Override
                    public VideoInfoBean call(BaseBean<VideoInfoBean> data) {
                        return data.getData();
                    }
                }).compose(RxSchedulers.ioMain());
    }

    @Override
    public Observable<BaseBean> reqCollectVideo(CollectBody collectBody, boolean isCollect) {
        // isCollect picks the endpoint. True posts the whole CollectBody to addCollect. False
        // sends removeCollect the body's six id fields separately: course, chapter, section,
        // course_section, subject and school. Neither branch unwraps the BaseBean.
        if (isCollect)
            return mApiService.addCollect(SensorsDataUtil.getPresetPropertiesJson(),SensorsDataUtil.getCommonProperties(),collectBody)
                    .compose(RxSchedulers.ioMain());
        else {
            return mApiService.removeCollect(SensorsDataUtil.getPresetPropertiesJson(),SensorsDataUtil.getCommonProperties(),collectBody.course,
                    collectBody.chapter, collectBody.section, collectBody.course_section, collectBody.subject, collectBody.school)
                    .compose(RxSchedulers.ioMain());
        }
    }


    @Override
    public Observable<BaseBean> uploadVideoTime(String course_id, String chapter_id, String section_id
            , VideoBody body, String source) {
        // Watch time is reported with the VideoBody, the analytics properties and source. The map
        // passes the response through unchanged.
        return mApiService.recordCourseWatch(course_id, chapter_id, section_id, body,SensorsDataUtil.getPresetPropertiesJson(),SensorsDataUtil.getCommonProperties(), source)
                .map(new Func1<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean call(BaseBean response) {
                        return response;
                    }
                }).compose(RxSchedulers.ioMain());
    }
}
