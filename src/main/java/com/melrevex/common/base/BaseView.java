/*
 * Toast and loading-dialog operations a presenter calls on its screen.
 */
package com.melrevex.common.base;

public interface BaseView {

    void showShortToast(String message);

    void stopLoading();

    void showLoading(String title);

}
