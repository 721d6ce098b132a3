/*
 * Keeps the filter state of the live series list (the live type, the chosen subjects and a
 * fallback array of subject codes) and sends it with every page request. The subject list for the
 * filter is fetched through the model and cached in this presenter after a successful load.
 * Subscribing to a series and cancelling go to the model, and each reports to the view by a
 * success callback or a toast with the error message.
 */
package com.melrevex.fxvip.ui.course.presenter;

import android.text.TextUtils;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.PageBean;
import com.melrevex.fxvip.bean.SubjectFilterBean;
import com.melrevex.fxvip.bean.TeacherLiveBean;
import com.melrevex.fxvip.bean.TeacherLiveseriesBean;
import com.melrevex.fxvip.ui.course.contract.TeacherLiveSeriesContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

/**
 * Live series with their filters (type and subjects), and subscribing to a series.
 */
public class TeacherLiveSeriesPresenter extends TeacherLiveSeriesContract.Presenter {

    /**
     * Zero until setLiveType is called; it is read each time a page is requested.
     */
    private int liveType;
    /**
     * Never null, because setSelectedSubjects turns null into an empty list. The list is kept as
     * given, so later changes by the caller show in the next request.
     */
    private List<SubjectFilterBean> selectedSubjects = new ArrayList<>();
    /**
     * Used only when no subject is selected; it may stay null.
     */
    private String[] subjectCodes;
    /**
     * Null until a load succeeds; after that, loadSubjects serves it without a new request.
     */
    private List<SubjectFilterBean> subjects;

    @Override
    public void getSeriesList(int nextCursor, int year, RxSubscriber.LoadingCallBack callback) {
        // The subject filter is built at call time, so filter changes apply from the next page
        // request on. The caller's loading callback goes to the subscriber instead of this
        // presenter.
        rxManager.addSubscription(model.getLiveSeries(nextCursor, year, liveType, subjectParam())
                .subscribe(new RxSubscriber<PageBean<TeacherLiveseriesBean>>(callback) {
                    @Override
                    protected void handleResult(PageBean<TeacherLiveseriesBean> data) {
                        view.showSeriesPage(data);
                        // A null page shows a count of 0, while showSeriesPage still receives the
                        // null.
                        view.showCount(data == null ? 0 : data.getCount());
                    }

                    @Override
                    protected void showError(int code, String message) {
                        view.showShortToast(message);
                    }
                }));
    }

    @Override
    public void setLiveType(int type) {
        liveType = type;
        view.setFilterTypeText(type);
    }

    @Override
    public int getLiveType() {
        return liveType;
    }

    @Override
    public void setSelectedSubjects(List<SubjectFilterBean> subjects) {
        selectedSubjects = subjects == null ? new ArrayList<>() : subjects;
    }

    @Override
    public List<SubjectFilterBean> getSelectedSubjects() {
        return selectedSubjects;
    }

    @Override
    public void setSubjectCodes(String[] subjectCodes) {
        this.subjectCodes = subjectCodes;
    }

    /**
     * The subject list is asked for once; a failure hands null to the callback.
     */
    @Override
    public void loadSubjects(Action1<List<SubjectFilterBean>> callback) {
        // Only a successful result is cached, so after a failure or a null result the next call
        // asks the model again.
        if (subjects != null) {
            callback.call(subjects);
            return;
        }
        rxManager.addSubscription(model.getSubjectList()
                .subscribe(new RxSubscriber<List<SubjectFilterBean>>(null) {
                    @Override
                    protected void handleResult(List<SubjectFilterBean> data) {
                        subjects = data;
                        callback.call(data);
                    }

                    @Override
                    protected void showError(int code, String message) {
                        callback.call(null);
                    }
                }));
    }

    /**
     * A series is subscribed as a booking with an empty classroom and the series id.
     */
    @Override
    public void subscribeSeries(TeacherLiveBean bean, String subjectNavigation) {
        rxManager.addSubscription(model.reqLiveBooking("", bean.getName(), bean.getSeries_id(), subjectNavigation)
                .subscribe(new RxSubscriber<BaseBean>(null) {
                    @Override
                    protected void handleResult(BaseBean data) {
                        view.onBookingSuccess(bean);
                    }

                    @Override
                    protected void showError(int code, String message) {
                        view.showShortToast(message);
                    }
                }));
    }

    @Override
    public void cancelSubscribeSeries(HashMap<String, String> params, String seriesId, String subjectNavigation) {
        // The caller's params map goes to the model as is.
        rxManager.addSubscription(model.cancelBooking(params, seriesId, subjectNavigation)
                .subscribe(new RxSubscriber<BaseBean>(null) {
                    @Override
                    protected void handleResult(BaseBean data) {
                        view.onCancelSubscribeSuccess();
                    }

                    @Override
                    protected void showError(int code, String message) {
                        view.showShortToast(message);
                    }
                }));
    }

    /**
     * Joins subject codes with commas, and selected subjects win over subjectCodes. For example,
     * selected codes 3 and 7 give "3,7"; with nothing selected and subjectCodes {1, 2} the result
     * is "1,2"; with neither, no codes are joined.
     */
    private String subjectParam() {
        List<String> codes = new ArrayList<>();
        if (!selectedSubjects.isEmpty()) {
            for (SubjectFilterBean subject : selectedSubjects) {
                codes.add(subject.code);
            }
        } else if (subjectCodes != null) {
            for (String code : subjectCodes) {
                codes.add(code);
            }
        }
        return TextUtils.join(",", codes);
    }
}
