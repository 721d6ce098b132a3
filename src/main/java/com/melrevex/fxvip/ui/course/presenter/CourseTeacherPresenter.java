package com.melrevex.fxvip.ui.course.presenter;

import com.melrevex.fxvip.ui.course.contract.CourseTeacherContract;

/**
 * The teacher tab shows the teachers its host hands in; the presenter only holds the view and
 * model.
 */
public class CourseTeacherPresenter extends CourseTeacherContract.Presenter {
}
