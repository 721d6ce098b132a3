/*
 * Base activity that tracks which page the user is on and offers clipboard-driven link handling.
 * onCreate records the current page, paired with the page of the previous activity from
 * AppManager, then titles the window from that page and registers on EventBus. onDestroy
 * unregisters it and clears its own RxManager. Each time the window regains focus, the clipboard
 * is scanned for a link code; a found code is cleared from the clipboard and passed to
 * salesLinkRequest.
 */
package com.melrevex.fxvip.app;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.easefun.polyv.livecommon.module.data.OnPolyvDestoryActivityEvent;
import com.melrevex.common.base.BaseActivity;
import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.baseapp.AppManager;
import com.melrevex.common.baserx.RxManager;
import com.melrevex.fxvip.bean.entity.PageInfo;
import com.melrevex.fxvip.bean.entity.PageName;
import com.melrevex.fxvip.ui.main.activity.SplashActivity;
import com.melrevex.fxvip.utils.ClipboardUtils;
import com.melrevex.fxvip.utils.extensions.AppActivityExtKt;
import com.melrevex.fxvip.utils.extensions.TextExfKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类   名：BaseAppActivity<br>
 * 描   述：Activity的基类 ————封装activity的一些操作<br>
 */
public abstract class BaseAppActivity<T extends BasePresenter, E extends BaseModel> extends BaseActivity<T, E> {

    /**
     * Created lazily by getPageInfo and replaced whole by setPageInfo, so getCurPage never sees a
     * null PageInfo.
     */
    private PageInfo pageInfo;

    /**
     * Separate RxManager owned by this activity and cleared in onDestroy.
     */
    private RxManager rxManager2 = new RxManager();

    /**
     * The splash screen never reacts to clipboard codes, whatever isClipboardEnabled returns.
     */
    private boolean shouldHandleClipboard() {
        return !(this instanceof SplashActivity);
    }

    /**
     * Subclasses return false to skip the clipboard check; it must pass along with
     * shouldHandleClipboard and window focus.
     */
    public boolean isClipboardEnabled() {
        return true;
    }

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
        return null;
    }

    /**
     * The previous page is read from the activity before this one, and only when that activity is
     * a BaseAppActivity; otherwise it is null. Going from a screen whose page is A to one
     * declaring B gives PageInfo(A, B).
     */
    public void setCurrentPage(PageName curPage) {
        Activity preActivity = AppManager.getInstance().getPreviousActivity();
        PageName lastPage = preActivity instanceof BaseAppActivity ? ((BaseAppActivity) preActivity).getCurPage() : null;
        setPageInfo(lastPage, curPage);
    }

    //仅供内部使用。请使用setCurrentPage()
    @Deprecated
    public void setPageInfo(PageName lastPage, PageName curPage) {
        pageInfo = new PageInfo(lastPage, curPage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setTitle, because the title is read from the PageInfo built here.
        setCurrentPage(getDefaultPageName());
        setTitle(getCurPage().pageName);
        // Registered for the activity's lifetime and paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        rxManager2.clear();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus returns each time the user comes back from another app or dialog. Clearing the
        // clipboard once a code is found keeps the same code from being handled again on the next
        // focus.
        if (shouldHandleClipboard() && hasFocus && isClipboardEnabled()) {
            String content = ClipboardUtils.INSTANCE.getClipboardText(this);
            String code = TextExfKt.extractUrlCode(content);
            if (!TextUtils.isEmpty(code)) {
                ClipboardUtils.INSTANCE.clearClipboard(this);

                AppActivityExtKt.salesLinkRequest(this, code);
            }
        }
    }

    /**
     * 视频页面关闭时发送刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshStatus(OnPolyvDestoryActivityEvent event) {
        // Turns the video-close event into the reload-my-course event, with an empty payload, sent
        // through a new RxManager.
        new RxManager().postEvent(AppConstant.eventReloadMyCourse, "");
    }

    /**
     * Empty handler that gives the class a subscriber method for the EventBus registration in
     * onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onlyForRegister(OnlyForEventBusRegisterEvent event) {
    }

}
