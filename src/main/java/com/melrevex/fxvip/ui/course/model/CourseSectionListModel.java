/*
 * Backs the course section and video player screen. It loads section lists, outlines, course
 * detail and video info, posts questions and follow-up additions, adds and removes favourites,
 * records watch time and reads whether comments are allowed. Most methods send one ApiService
 * request, usually unwrap the data from the response, and apply RxSchedulers.applySchedulers().
 * postFaq chains an image upload before its request, and getVideoInfoFromPolyvy parses a local
 * video file through the Polyv SDK instead of calling the network.
 */
package com.melrevex.fxvip.ui.course.model;

import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.vo.TorlevoVideoVO;
import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.baserx.ServerException;
import com.melrevex.common.commonutils.CollectionUtils;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.AllowCommentBean;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CourseStepBean;
import com.melrevex.fxvip.bean.MyCourseDetailBean;
import com.melrevex.fxvip.bean.VideoInfoBean;
import com.melrevex.fxvip.bean.body.CollectBody;
import com.melrevex.fxvip.bean.body.FaqPostBody;
import com.melrevex.fxvip.bean.body.VideoBody;
import com.melrevex.fxvip.ui.course.contract.CourseSectionListContract;
import com.melrevex.fxvip.utils.OSSWrapper;
import com.melrevex.fxvip.utils.SensorsDataUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class CourseSectionListModel implements CourseSectionListContract.Model {

    /**
     * Used only to turn the image list of a follow-up addition into a JSON string.
     */
    private Gson mGson = new Gson();

    private ApiService mApiService;

    public CourseSectionListModel() {
        mApiService = Api.getService(ApiService.class);
    }

    @Override
    public Observable<List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean>> getSectionListWithCollection(String course_id, String chapter_id, String section_id) {

        // Emits just the list of sections, without the response wrapper.
        return mApiService.getSectionListWithCollection(course_id, chapter_id, section_id)
                .map(listBaseBean -> {
                    return listBaseBean.getData();
                })
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean>> getSectionList(String course_id, String chapter_id, String section_id, String rewind, String parity) {
        return mApiService.getSectionList(course_id, chapter_id, section_id, rewind, parity)
                .map(listBaseBean -> {
                    return listBaseBean.getData();
                })
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseBean<MyCourseDetailBean>> getMyCourseDetail(String course_id) {
        // The identity map keeps the whole BaseBean, so callers get the status fields as well as
        // the detail.
        return mApiService.getMyCourseDetail(course_id)
                .map(bean -> bean)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<VideoInfoBean> getVideoInfo(String course_id, String chapter_id, String section_id, String video_id, String session_id, String from, String version, String users_id, String token) {
        // The two empty strings fill the collect book id and slice id, which only
        // getVideoInfoWithCollection supplies.
        return mApiService.getCourseVideoInfo(course_id, chapter_id, section_id, video_id, session_id, from, version, users_id, token, "", "")
                .map(new Func1<BaseBean<VideoInfoBean>, VideoInfoBean>() {
                    @Override
                    public VideoInfoBean call(BaseBean<VideoInfoBean> videoInfoBeanBaseBean) {
                        return videoInfoBeanBaseBean.getData();
                    }
                })
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<VideoInfoBean> getVideoInfoWithCollection(String course_id, String chapter_id, String section_id, String video_id, String session_id, String from, String version, String users_id,
                                                                String token, String collect_book_id, String slice_id) {
        return mApiService.getCourseVideoInfo(course_id, chapter_id, section_id, video_id, session_id, from, version, users_id, token, collect_book_id, slice_id)
                .map(new Func1<BaseBean<VideoInfoBean>, VideoInfoBean>() {
                    @Override
                    public VideoInfoBean call(BaseBean<VideoInfoBean> videoInfoBeanBaseBean) {
                        return videoInfoBeanBaseBean.getData();
                    }
                })
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<CourseStepBean> getOutlineList(String category_id, String god_record_id) {
        return mApiService.getOutlineList(category_id, god_record_id)
                .map(bean -> bean.getData())
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<CourseStepBean> getDirectionList(String course_id, String category_id) {
        return mApiService.getDirectionList(course_id, category_id)
                .map(bean -> bean.getData())
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * 提交提问
     */
    @Override
    public Observable<BaseBean> postFaq(FaqPostBody body) {

        // Without images the question is posted straight away; with images, they are uploaded
        // first and their returned strings replace the local list.
        if (CollectionUtils.isEmpty(body.images)) { // 没有图片
            return mApiService.addFaq(body.toHashMap(), SensorsDataUtil.getPresetPropertiesJson(), SensorsDataUtil.getCommonProperties())
                    .compose(RxSchedulers.applySchedulers());
        } else { // 有图片，先上传图片
            return OSSWrapper.getInstance().uploadFiles(body.images)
                    .flatMap(new Func1<List<String>, Observable<BaseBean>>() {
                        @Override
                        public Observable<BaseBean> call(List<String> strings) {
                            // An empty or null entry means an upload failed. Throwing inside
                            // flatMap turns into onError, so the question is not posted with a
                            // missing image.
                            if (strings.contains(null) || strings.contains("")) {
                                throw new ServerException(-999, "图片上传出错");
                            }
                            // Changes the caller's body in place, so after this step body.images
                            // holds the uploaded strings instead of the original entries.
                            body.images = strings;
                            return mApiService.addFaq(body.toHashMap(), SensorsDataUtil.getPresetPropertiesJson(), SensorsDataUtil.getCommonProperties());
                        }
                    })
                    .compose(RxSchedulers.applySchedulers());
        }
    }

    @Override
    public Observable<BaseBean> postCollect(CollectBody collectBody) {

        return mApiService.addCollect(SensorsDataUtil.getPresetPropertiesJson(), SensorsDataUtil.getCommonProperties(), collectBody)
                .map(new Func1<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean call(BaseBean baseBean) {
                        return baseBean;
                    }
                })
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseBean> cancelCollect(String uid, String type, String course_id, String category_id, String chapter_id, String section_id) {
        return mApiService.removeCollect(SensorsDataUtil.getPresetPropertiesJson(),
                        SensorsDataUtil.getCommonProperties(), uid, type, course_id, category_id, chapter_id, section_id)
                .map(new Func1<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean call(BaseBean baseBean) {
                        return baseBean;
                    }
                })
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseBean> postFagAddition(String faq_id, String contents, List<String> files) {
        // The server receives the images as one JSON array string under "images", next to the text
        // under "content".
        HashMap<String, String> params = new HashMap<>();
        params.put("content", contents);
        params.put("images", mGson.toJson(files));
        return mApiService.addFaqAddition(faq_id, params)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<TorlevoVideoVO> getVideoInfoFromPolyvy(String path) {
        // Parsing happens when the Observable is subscribed, and on the subscribing thread,
        // because no schedulers are applied here. It emits a single video and then completes, or
        // it reports the parse exception through onError.
        return Observable.create(subscriber -> {
            try {
                TorlevoVideoVO video = PolyvSDKUtil.loadVideoJSON2Video(path);
                subscriber.onNext(video);
            } catch (Exception e) {
                subscriber.onError(e);
                e.printStackTrace();
                // Returning early stops onCompleted from being called after onError.
                return;
            }
            subscriber.onCompleted();
        });
    }

    /**
     * 记录视频记录
     */
    @Override
    public Observable<BaseBean> uploadVideoTime(String faq_id, String chapter_id, String version, VideoBody cur_seconds, String session_id) {
        // Sends the watch record with the analytics properties and session id, and passes the
        // response through unchanged.
        return mApiService.recordCourseWatch(faq_id, chapter_id, version, cur_seconds, SensorsDataUtil.getPresetPropertiesJson(),
                        SensorsDataUtil.getCommonProperties(), session_id)
                .map(new Func1<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean call(BaseBean bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseBean> reqCollectQuestion(String qid, boolean collect, String tag) {
        // The collect flag picks the add or the remove endpoint. Both send the same fixed 1 and
        // the tag.
        return (collect ? mApiService.addPoliticsQuestionCollect(SensorsDataUtil.getPresetPropertiesJson(), SensorsDataUtil.getCommonProperties(), qid, 1, tag) :
                mApiService.removePoliticsQuestion(SensorsDataUtil.getPresetPropertiesJson(), SensorsDataUtil.getCommonProperties(), qid, 1, tag)
        ).compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<AllowCommentBean> getCommentState(String course_id) {
        // Emits only the comment-permission data object.
        return mApiService.getCommentState(course_id)
                .map(new Func1<BaseBean<AllowCommentBean>, AllowCommentBean>() {
                    @Override
                    public AllowCommentBean call(BaseBean<AllowCommentBean> listBaseBean) {
                        return listBaseBean.getData();
                    }
                })
                .compose(RxSchedulers.applySchedulers());
    }
}
