/*
 * Shows and deletes a single note by id. Both methods follow the same path: the model call's
 * subscription is kept in rxManager, success goes to one view callback, and failure only shows a
 * toast. The view therefore hears nothing else when a request fails.
 */
package com.melrevex.fxvip.ui.course.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.NoteDetailBean;
import com.melrevex.fxvip.bean.PolQuestionBean;
import com.melrevex.fxvip.ui.course.contract.NoteDetailContract;

public class NoteDetailPresenter extends NoteDetailContract.Presenter {

    @Override
    public void getNoteDetail(String id) {
        rxManager.addSubscription(model.getNoteDetail(id)
                .subscribe(new RxSubscriber<NoteDetailBean>(this) {
                    @Override
                    protected void handleResult(NoteDetailBean noteDetailBean) {
                        view.showNoteDetail(noteDetailBean);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }

    @Override
    public void deleteNote(String id) {
        // A delete answers with a PolQuestionBean.NoteDataBean rather than a NoteDetailBean, and
        // that bean is passed to onNoteDeleted unchanged. A failed delete leaves the view with
        // only the toast.
        rxManager.addSubscription(model.deleteDetail(id)
                .subscribe(new RxSubscriber<PolQuestionBean.NoteDataBean>(this) {
                    @Override
                    protected void handleResult(PolQuestionBean.NoteDataBean note) {
                        view.onNoteDeleted(note);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }
}
