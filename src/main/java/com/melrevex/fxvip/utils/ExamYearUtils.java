/*
 * Caches, in static fields, the exam years the server offers and the year the user picked, and
 * mirrors the pick in preferences under "home_selected_year". fetchYears loads the list once
 * through saveYears and reports the selected year to a callback. selectYear changes the pick and
 * falls back to the first listed year when the requested one is not offered.
 */
package com.melrevex.fxvip.utils;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.common.commonutils.CollectionUtils;
import com.melrevex.common.commonutils.SPUtils;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.HomeYearBean;

import java.util.List;

import rx.Subscription;

public class ExamYearUtils {
    private static List<Integer> years;
    private static int selectedYear;
    public static int getSelectedYear() {
        return ExamYearUtils.selectedYear;
    }
    public static Subscription fetchYears(ICallBack1<Integer> call, ICallBack2<Integer, String> errorCall){
        // Skips the network when a list is already cached or a year is set, even one set by
        // selectYear before any list arrived. The callback then runs synchronously and null is
        // returned, so callers must accept a null Subscription.
        if (!CollectionUtils.isEmpty(ExamYearUtils.years) || ExamYearUtils.selectedYear != 0 ) {
            if (call != null) {
                call.todo(getSelectedYear());
            }
            return null;
        }
        return Api.getService(ApiService.class)
                .getHomeYears()
                .map(BaseBean::getData)
                .compose(RxSchedulers.ioMain())
                .subscribe(new RxSubscriber<HomeYearBean>(null) {
                    @Override
                    protected void handleResult(HomeYearBean homeYearBean) {
                        // saveYears runs before the callback, so the year the callback reads
                        // already reflects the server's list.
                        saveYears(homeYearBean);
                        if (call != null) {
                            call.todo(getSelectedYear());
                        }
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        if (errorCall != null) {
                            errorCall.onResult(code, msg);
                        }
                    }
                });
    }

    public static List<Integer> getYears() {
        return years;
    }

    public static void saveYears(HomeYearBean homeYearBean) {
        // An empty or null list leaves both cached values unchanged.
        if (CollectionUtils.isEmpty(homeYearBean.getYears())) {
            return;
        }
        ExamYearUtils.years = homeYearBean.getYears();
        SPUtils spUtils = SPUtils.getInstance();
        // The stored year is kept if the server still offers it. A stored 0 or an unlisted year is
        // replaced by the first entry and persisted, so a stored 7 with the list [9, 8] becomes 9.
        ExamYearUtils.selectedYear = spUtils.getInt("home_selected_year", 0);

        if (ExamYearUtils.selectedYear == 0) {
            selectedYear = years.get(0);
            SPUtils.getInstance().putInt("home_selected_year", selectedYear);
        } else if (!years.contains(ExamYearUtils.selectedYear)) {
            selectedYear = years.get(0);
            SPUtils.getInstance().putInt("home_selected_year", selectedYear);
        }
    }

    public static int selectYear(int year) {
        // With no list yet, or with an empty list, the requested year is accepted as it is.
        if (ExamYearUtils.years == null) {
            ExamYearUtils.selectedYear = year;
        } else {
            if (ExamYearUtils.years.contains(year)) {
                ExamYearUtils.selectedYear = year;
            } else if (!ExamYearUtils.years.isEmpty()) {
                ExamYearUtils.selectedYear = ExamYearUtils.years.get(0);
            } else {
                ExamYearUtils.selectedYear = year;
            }
        }

        // The year is persisted even when unchanged. The value actually kept is returned, and it
        // may differ from the argument.
        SPUtils.getInstance().putInt("home_selected_year", ExamYearUtils.selectedYear);
        return selectedYear;
    }

}
