/*
 * Shows and deletes one note, both keyed by a String id. The detail answer has the type
 * showNoteDetail takes, and the delete answer is a NoteDataBean, the type onNoteDeleted takes.
 */
package com.melrevex.fxvip.ui.course.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.NoteDetailBean;
import com.melrevex.fxvip.bean.PolQuestionBean;

import rx.Observable;

/**
 * One note: showing it and deleting it.
 */
public interface NoteDetailContract {

    interface NoteDetailView extends BaseView {

        void showNoteDetail(NoteDetailBean noteBean);

        void onNoteDeleted(PolQuestionBean.NoteDataBean note);

    }

    interface Model extends BaseModel {

        Observable<NoteDetailBean> getNoteDetail(String id);

        Observable<PolQuestionBean.NoteDataBean> deleteDetail(String id);

    }

    abstract static class Presenter extends BasePresenter<NoteDetailView, Model> {

        public abstract void getNoteDetail(String id);

        /**
         * The presenter calls this deleteNote, while the model's call is named deleteDetail; both
         * take the same id.
         */
        public abstract void deleteNote(String id);

    }

}
