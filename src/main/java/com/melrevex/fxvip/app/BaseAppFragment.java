/*
 * Deprecated fragment base that records page navigation for analytics-style tracking. Before the
 * view is built, onCreateView stores the page from getDefaultPageName as the current page and the
 * host's previous activity page as the last page. Subclasses supply their page by overriding
 * getDefaultPageName.
 */
package com.melrevex.fxvip.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.melrevex.common.base.BaseFragment;
import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.baseapp.AppManager;
import com.melrevex.fxvip.bean.entity.PageInfo;
import com.melrevex.fxvip.bean.entity.PageName;

/**
 * 类   名：BaseAppFragment<br>
 * 描   述：Fragment基类<br>
 */
@Deprecated
public abstract class BaseAppFragment<T extends BasePresenter, E extends BaseModel> extends BaseFragment<T, E> {

    /**
     * Created lazily by getPageInfo and replaced whole by setPageInfo, so getCurPage never sees a
     * null PageInfo.
     */
    private PageInfo pageInfo;

    /**
     * The last page comes from AppManager's previous activity, and only when it is a
     * BaseAppActivity; otherwise it is null.
     */
    protected void setCurrentPage(PageName curPage) {
        Activity preActivity = AppManager.getInstance().getPreviousActivity();
        PageName lastPage = preActivity instanceof BaseAppActivity ? ((BaseAppActivity) preActivity).getCurPage() : null;
        setPageInfo(lastPage, curPage);
    }

    //仅供内部使用。请使用setCurrentPage()
    @Deprecated
    protected void setPageInfo(PageName lastPage, PageName curPage) {
        pageInfo = new PageInfo(lastPage, curPage);
    }

    /**
     * Lazy creation means getCurPage works even before onCreateView has set real page info.
     */
    public PageInfo getPageInfo() {
        if (pageInfo == null) {
            pageInfo = new PageInfo();
        }
        return pageInfo;
    }

    public PageName getCurPage() {
        return getPageInfo().getCurPage();
    }

    //进入页面时设置默认页面信息
    protected PageName getDefaultPageName() {
        // The default of null leaves the current page unset unless a subclass overrides this.
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before the superclass builds the view, so page info is ready for any code that runs
        // during view creation.
        setCurrentPage(getDefaultPageName());
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
