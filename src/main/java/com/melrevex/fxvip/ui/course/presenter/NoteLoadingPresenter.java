package com.melrevex.fxvip.ui.course.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.NoteLoadingBean;
import com.melrevex.fxvip.ui.course.contract.NoteLoadingContract;

import java.util.HashMap;
import java.util.List;

/**
 * Exported notes. A state update (deleted, downloaded) is followed by a fresh list, and a failed
 * update lets the view fetch the list again, so the list always shows the server's state.
 */
public class NoteLoadingPresenter extends NoteLoadingContract.Presenter {

    @Override
    public void requestNoteList() {
        rxManager.addSubscription(model.getNoteLoadingList()
                .subscribe(new RxSubscriber<List<NoteLoadingBean>>(null) {
                    @Override
                    protected void handleResult(List<NoteLoadingBean> list) {
                        if (list != null) {
                            view.onNoteListLoaded(list);
                        }
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }

    @Override
    public void updateNoteState(HashMap<String, Object> param) {
        rxManager.addSubscription(model.updateState(param)
                .subscribe(new RxSubscriber<BaseBean>(null) {
                    @Override
                    protected void handleResult(BaseBean bean) {
                        requestNoteList();
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.onRequestFailed();
                    }
                }));
    }
}
