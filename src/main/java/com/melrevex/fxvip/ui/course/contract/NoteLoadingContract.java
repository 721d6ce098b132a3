/*
 * Lists exported notes and updates their state. requestNoteList has no parameters, and its list
 * matches onNoteListLoaded. updateNoteState passes a free-form parameter map with the model's
 * updateState signature.
 */
package com.melrevex.fxvip.ui.course.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.NoteLoadingBean;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * Exported notes that are being generated or are ready to download, and their state updates.
 */
public interface NoteLoadingContract {

    interface NoteLoadingView extends BaseView {

        void onNoteListLoaded(List<NoteLoadingBean> list);

        /**
         * Carries no code or message, so the view cannot tell one failure from another.
         */
        void onRequestFailed();

    }

    interface Model extends BaseModel {

        Observable<List<NoteLoadingBean>> getNoteLoadingList();

        Observable<BaseBean> updateState(HashMap<String, Object> param);

    }

    abstract static class Presenter extends BasePresenter<NoteLoadingView, Model> {

        public abstract void requestNoteList();

        /**
         * The contract fixes no keys for this map; the caller builds it.
         */
        public abstract void updateNoteState(HashMap<String, Object> param);

    }

}
