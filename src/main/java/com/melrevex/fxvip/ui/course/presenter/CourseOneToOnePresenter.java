/*
 * Fetches the one-to-one data of a course for one outline type. getOneToOneData passes both values
 * to the model unchanged and keeps the subscription in rxManager. On success the bean goes to
 * returnOneToOneData; on failure the server's message is shown as a toast.
 */
package com.melrevex.fxvip.ui.course.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.OneToOneBean;
import com.melrevex.fxvip.ui.course.contract.OneToOneContract;

public class CourseOneToOnePresenter extends OneToOneContract.Presenter {

    @Override
    public void getOneToOneData(String courseUuid, String outlineType) {
        rxManager.addSubscription(model.getOneToOneInfo(courseUuid, outlineType)
                .subscribe(new RxSubscriber<OneToOneBean>(this) {
                    @Override
                    protected void handleResult(OneToOneBean oneToOneBean) {
                        view.returnOneToOneData(oneToOneBean);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }
}
