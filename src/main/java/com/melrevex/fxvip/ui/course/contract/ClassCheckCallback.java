package com.melrevex.fxvip.ui.course.contract;

/**
 * The answer of a class or membership check (CommonUtils.checkSocialGroup, checkCourseEntry, the
 * log upload): true when it passed.
 */
public interface ClassCheckCallback {

    void onResult(boolean passed);

}
