/*
 * Landscape form of the end panel; it only supplies the layout that AbsCourseHasExerciseView
 * inflates, and every behaviour is inherited.
 */
package com.melrevex.fxvip.ui.course.activity.player.widget;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.ui.course.activity.player.CoursePlayerContract;

/**
 * 有练习时结束页,横屏
 */
public class CourseHasExerciseLandView extends AbsCourseHasExerciseView{
    public CourseHasExerciseLandView(ConstraintLayout parentLayout, CoursePlayerContract.View view) {
        super(parentLayout, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_course_has_exercise_land;
    }
}
