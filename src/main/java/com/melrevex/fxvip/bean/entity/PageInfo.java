/*
 * Tracks the page navigated from and the current page. Both getters return PageName.EMPTY in place
 * of null, so callers never get null from them, even after the no-argument constructor or a null
 * setter.
 */
package com.melrevex.fxvip.bean.entity;

public class PageInfo {
    private PageName fromPage;
    private PageName curPage;

    public PageInfo() {
    }

    public PageName getCurPage() {
        return null == curPage ? PageName.EMPTY : curPage;
    }

    public PageName getFromPage() {
        return null == fromPage ? PageName.EMPTY : fromPage;
    }

    public void setCurPage(PageName curPage) {
        this.curPage = curPage;
    }

    public void setFromPage(PageName fromPage) {
        this.fromPage = fromPage;
    }

    public PageInfo(PageName fromPage, PageName curPage) {
        this.fromPage = fromPage;
        this.curPage = curPage;
    }

}
