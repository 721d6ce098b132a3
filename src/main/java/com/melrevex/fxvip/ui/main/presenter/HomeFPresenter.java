/*
 * Presenter for the home screen that turns model observables into view calls, each subscription
 * registered with rxManager. Most home data arrives as TagEntity items, and the tag string picks
 * the view method that gets the payload. loadData runs every item through both tag handlers, so
 * years, hotwords, banners, course pages and lives can come from one stream. refreshData and
 * loadProCourseList use the refresh handler alone for nonzero arguments and fall back to loadData
 * for zero. The popup and ad requests fail silently, while the tagged requests show errors as a
 * toast.
 */
package com.melrevex.fxvip.ui.main.presenter;

import android.text.TextUtils;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.app.AppCache;
import com.melrevex.fxvip.bean.AdsBean;
import com.melrevex.fxvip.bean.BannerBean;
import com.melrevex.fxvip.bean.HomeCategoryBean;
import com.melrevex.fxvip.bean.HomeLiveBean;
import com.melrevex.fxvip.bean.HomeShowPopupBean;
import com.melrevex.fxvip.bean.HomeYearBean;
import com.melrevex.fxvip.bean.HotwordBean;
import com.melrevex.fxvip.bean.PageBean;
import com.melrevex.fxvip.bean.ProCourseBean;
import com.melrevex.fxvip.bean.entity.TagEntity;
import com.melrevex.fxvip.ui.main.contract.HomeFContract;
import com.melrevex.fxvip.utils.ExamYearUtils;

import java.util.List;

public class HomeFPresenter extends HomeFContract.Presenter {
    public List<HomeCategoryBean> categories;

    @Override
    public void loadData() {
        // The presenter itself is the loading callback here, so the full load shows loading state,
        // unlike the nonzero refresh path, which passes null.
        rxManager.addSubscription(model.fetchData().subscribe(new RxSubscriber<TagEntity>(this) {
            @Override
            protected void handleResult(TagEntity tagEntity) {
                // Each tagged item goes to both handlers in turn, and each ignores tags it does
                // not know. With these distinct tag strings an item matches at most one branch,
                // and an item whose tag matches neither handler is dropped without any view call.
                handleYearsEntity(tagEntity);
                handleRefreshEntity(tagEntity);
            }

            @Override
            protected void showError(int code, String msg) {
                view.showShortToast(msg);
            }
        }));
    }


    @Override
    public void refreshData(int type) {
        // Zero means a full reload through loadData, which also brings back years and hotwords.
        // Any other value is sent to reqRefreshData, and only refresh tags are handled for its
        // items.
        if (type == 0) {
            loadData();
        } else {
            rxManager.addSubscription(model.reqRefreshData(type).subscribe(new RxSubscriber<TagEntity>(null) {
                @Override
                protected void handleResult(TagEntity tagEntity) {
                    handleRefreshEntity(tagEntity);
                }

                @Override
                protected void showError(int code, String msg) {
                    view.showShortToast(msg);
                }
            }));
        }
    }

    /**
     * Dispatches on the tag using TextUtils.equals, so a null tag matches no branch. Payloads are
     * cast unchecked, so a tag paired with a different payload type fails at the cast. The
     * "HOME_PRO_COURSE" tag and the PageBean tag both carry a PageBean, and only the tag decides
     * whether it reaches showProCourses or showOpenCourses.
     */
    private void handleRefreshEntity(TagEntity entity) {
        String tag = entity.getTag();
        Object payload = entity.getEntity();
        if (TextUtils.equals(tag, BannerBean.class.getSimpleName())) { // banner
            view.showBanners((List<BannerBean>) payload);
        } else if (TextUtils.equals(tag, "HOME_PRO_COURSE")) {
            view.showProCourses((PageBean) payload);
        } else if (TextUtils.equals(tag, PageBean.class.getSimpleName())) {
            view.showOpenCourses((PageBean) payload);
        } else if (TextUtils.equals(tag, HomeLiveBean.class.getSimpleName())) {
            // The live tag carries the HomeLiveBean that getHomeLive returns; its fm_livings are the
            // teacher lives the view shows.
            view.showTeacherLives(((HomeLiveBean) payload).getFm_livings());
        }
    }

    /**
     * Only the full load in loadData calls this handler. HOME_YEARS payloads are saved through
     * ExamYearUtils before the view is given them.
     */
    private void handleYearsEntity(TagEntity entity) {
        String tag = entity.getTag();
        Object payload = entity.getEntity();
        if (TextUtils.equals(tag, "HOME_YEARS")) {
            ExamYearUtils.saveYears((HomeYearBean) payload);
            view.showHomeYear((HomeYearBean) payload);
        } else if (TextUtils.equals(tag, HotwordBean.class.getSimpleName())) {
            view.showHotwords((List<HotwordBean>) payload);
        }
    }

    @Override
    public void loadProCourseList(int pageIndex, RxSubscriber.LoadingCallBack back) {
        // The page index is passed to reqRefreshData as its type argument. Page 0 reloads
        // everything through loadData, which always uses the presenter as callback and ignores
        // back. Otherwise back is used, or the presenter when back is null.
        if (pageIndex == 0) {
            loadData();
        } else {
            rxManager.addSubscription(model.reqRefreshData(pageIndex).subscribe(new RxSubscriber<TagEntity>(back == null ? HomeFPresenter.this : back) {
                @Override
                protected void handleResult(TagEntity tagEntity) {
                    handleRefreshEntity(tagEntity);
                }

                @Override
                protected void showError(int code, String msg) {
                    view.showShortToast(msg);
                }
            }));
        }
    }

    @Override
    public void loadOpenCourses(int pageNo, int pageSize, RxSubscriber.LoadingCallBack back) {
        // Fetches one page from getProCourseList with the given page number and size and hands it
        // to showProCourses. back is passed through even when null, and errors are dropped with no
        // toast.
        rxManager.addSubscription(model.getProCourseList(pageNo, pageSize).subscribe(new RxSubscriber<PageBean<ProCourseBean>>(back) {
            @Override
            protected void handleResult(PageBean<ProCourseBean> result) {
                view.showProCourses(result);
            }

            @Override
            protected void showError(int code, String msg) {
            }
        }));
    }

    @Override
    public void loadShowPopup() {
        // When the AppCache flag isNeverShowMemberInfo is set, no request is made and the view is
        // not called.
        if (AppCache.getInstance().isNeverShowMemberInfo()) return;
        rxManager.addSubscription(model.getIsShowPop().subscribe(new RxSubscriber<HomeShowPopupBean>(null) {
            @Override
            protected void handleResult(HomeShowPopupBean result) {
                view.showPopup(result);
            }

            @Override
            protected void showError(int code, String msg) {
            }
        }));
    }

    @Override
    public void loadPopupAds(int position) {
        // Fetches the popup ad for the given position with no loading callback. Failures leave the
        // view untouched.
        rxManager.addSubscription(model.getPopupAds(position).subscribe(new RxSubscriber<AdsBean>(null) {
            @Override
            protected void handleResult(AdsBean result) {
                view.showAds(result);
            }

            @Override
            protected void showError(int code, String msg) {
            }
        }));
    }
}
