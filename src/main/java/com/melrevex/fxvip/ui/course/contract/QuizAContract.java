package com.melrevex.fxvip.ui.course.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.SubjectBean;
import com.melrevex.fxvip.bean.body.FaqPostBody;

import java.util.List;

import rx.Observable;

/**
 * Asking a question: the subjects of a course, the question and its additions.
 */
public interface QuizAContract {

    interface Model extends BaseModel {

        Observable<List<SubjectBean>> getMyCourseSubjectList(String order_number);

        Observable<BaseBean> postFaq(FaqPostBody faq);

        Observable<BaseBean> postFagAddition(String faq_id, String content, List<String> images);

    }

}
