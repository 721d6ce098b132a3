package com.melrevex.fxvip.ui.course.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.MyNoteBean;

import java.util.HashMap;

import rx.Observable;

/**
 * My notes: the note list of a subject and its export.
 */
public interface MyNoteContract {

    interface Model extends BaseModel {

        Observable<MyNoteBean> reqNoteList(String subjectTypeId);

        Observable<BaseBean> exportNoteList(HashMap<String, Object> param);

    }

}
