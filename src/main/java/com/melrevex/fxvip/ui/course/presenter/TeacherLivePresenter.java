/*
 * Keeps the recent-lives filters and builds every list request from them. Setters store type, time
 * range, selected subjects and the screen's subject codes, and update the filter labels where the
 * view shows one. refresh and loadMore read the same fields through subjectParam and
 * timeRangeParam, so a filter change takes effect on the next refresh. The subject list for the
 * picker is fetched once and cached in subjects. Bookings go through the same model call as the
 * series screen.
 */
package com.melrevex.fxvip.ui.course.presenter;

import android.text.TextUtils;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.PageBean;
import com.melrevex.fxvip.bean.SubjectFilterBean;
import com.melrevex.fxvip.bean.TeacherLiveBean;
import com.melrevex.fxvip.bean.entity.TagEntity;
import com.melrevex.fxvip.ui.course.contract.TeacherLiveContract;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import rx.functions.Action1;

/**
 * Recent lives with their filters. The filters live here, so the three lists and the next pages
 * are always asked for with the same type, time range and subjects.
 */
public class TeacherLivePresenter extends TeacherLiveContract.Presenter {

    /**
     * Filter type sent unchanged to both the preload and the next-page request.
     */
    private int type;
    /**
     * A range counts only when both ends are set; if either is null, no time filter is sent.
     */
    private Calendar startTime;
    private Calendar endTime;
    /**
     * Never null: the setter turns null into an empty list, so subjectParam can call isEmpty
     * without a check.
     */
    private List<SubjectFilterBean> selectedSubjects = new ArrayList<>();
    /**
     * Fallback codes used only while no subject is selected.
     */
    private String[] subjectCodes;
    /**
     * Cache of the subject list; it stays null until a request succeeds with data.
     */
    private List<SubjectFilterBean> subjects;

    @Override
    public void setType(int type) {
        this.type = type;
        view.setFilterType(type);
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setTimeRange(Calendar startTime, Calendar endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        // With both ends set, the label reads like "03.05-03.12"; otherwise the default label is
        // shown.
        view.setFilterTime(startTime == null || endTime == null ? "时间"
                : format("MM.dd", startTime) + "-" + format("MM.dd", endTime));
    }

    @Override
    public Calendar getStartTime() {
        return startTime;
    }

    @Override
    public Calendar getEndTime() {
        return endTime;
    }

    @Override
    public void setSelectedSubjects(List<SubjectFilterBean> subjects) {
        // The given list is stored as is, not copied, so getSelectedSubjects returns the caller's
        // own list.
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
        // A cached list answers at once without a request. Because only successful non-null data
        // is cached, a failed or empty response leads to a new request on the next call.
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

    @Override
    public void refresh(int year, RxSubscriber.LoadingCallBack callback) {
        // The preload stream delivers several TagEntity items, one per list, each routed by its
        // tag.
        rxManager.addSubscription(model.getPreloadData(type, year, subjectParam(), timeRangeParam())
                .subscribe(new RxSubscriber<TagEntity>(callback) {
                    @Override
                    @SuppressWarnings("unchecked")
                    protected void handleResult(TagEntity data) {
                        // Tag "2" holds the living list, "1" the upcoming list and "3" a page of
                        // recommendations. Any other tag is ignored, and the unchecked casts rely
                        // on each tag carrying that entity type.
                        if (TextUtils.equals("2", data.getTag())) {
                            view.showLiving((List<TeacherLiveBean>) data.getEntity());
                        } else if (TextUtils.equals("1", data.getTag())) {
                            view.showPrepare((List<TeacherLiveBean>) data.getEntity());
                        } else if (TextUtils.equals("3", data.getTag())) {
                            view.showRecommend((PageBean<TeacherLiveBean>) data.getEntity());
                        }
                    }

                    @Override
                    protected void showError(int code, String message) {
                        view.showShortToast(message);
                    }

                    // The empty view is updated once, after the whole stream has finished, so it
                    // sees all three lists rather than a partial set.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        view.updateEmptyView();
                    }
                }));
    }

    @Override
    public void loadMore(int nextCursor, int year, RxSubscriber.LoadingCallBack callback) {
        // Uses the same type, year, subjects and range as the refresh, so the next page continues
        // the same filtered list from nextCursor.
        rxManager.addSubscription(model.getTeacherLiveEndList(nextCursor, type, year, subjectParam(), timeRangeParam())
                .subscribe(new RxSubscriber<PageBean<TeacherLiveBean>>(callback) {
                    @Override
                    protected void handleResult(PageBean<TeacherLiveBean> data) {
                        view.showRecommend(data);
                        view.updateEmptyView();
                    }

                    @Override
                    protected void showError(int code, String message) {
                        view.showShortToast(message);
                    }
                }));
    }

    @Override
    public void reload(int year) {
        // Reloading passes a null loading callback, so the refresh runs without any loading
        // indicator tied to it.
        refresh(year, null);
    }

    @Override
    public void bookLive(TeacherLiveBean bean, String subjectNavigation) {
        // The booking sends the live's classroom and name with the subject navigation as the third
        // value. The raw result is received as Object because only success matters.
        @SuppressWarnings("unchecked")
        rx.Observable<Object> booking = model.reqLiveBooking(bean.getClassroom(), bean.getName(), subjectNavigation);
        rxManager.addSubscription(booking.subscribe(new RxSubscriber<Object>(null) {
            @Override
            protected void handleResult(Object data) {
                view.onBookSuccess(bean);
            }

            @Override
            protected void showError(int code, String message) {
                view.showShortToast(message);
            }
        }));
    }

    /**
     * The chosen subjects' codes, or the screen's own subjects when none is chosen, comma
     * separated.
     */
    private String subjectParam() {
        // Selected subjects win over the screen's codes. For example, two selected subjects with
        // codes "a" and "b" give "a,b"; with none selected and no codes, the result is empty.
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

    /**
     * "yyyy-MM-dd,yyyy-MM-dd", or empty while no range is chosen.
     */
    private String timeRangeParam() {
        // Both ends are needed; a single chosen end sends no range at all.
        if (startTime == null || endTime == null) {
            return "";
        }
        return format("yyyy-MM-dd", startTime) + "," + format("yyyy-MM-dd", endTime);
    }

    private static String format(String pattern, Calendar calendar) {
        // A new formatter per call keeps no shared SimpleDateFormat state. The fixed locale keeps
        // the text the same whatever the device's language.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }
}
