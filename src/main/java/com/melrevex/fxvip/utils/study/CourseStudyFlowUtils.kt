/*
 * Routes the user after the course agreement according to its flow value. A value of 0 opens the
 * course study home with a course id built from uuid, and any other value opens the study-step web
 * page for uuid.
 */
package com.melrevex.fxvip.utils.study

import android.content.Context
import com.melrevex.fxvip.bean.IsAgreementBean
import com.melrevex.fxvip.ui.course.activity.CourseStudyHomeActivity
import com.melrevex.fxvip.ui.main.activity.WebViewActivity
import com.melrevex.fxvip.utils.DataTreatingUtil
import com.melrevex.fxvip.utils.WebRouterUtils

/**
 * 打开课程开课协议，用于跳转至学习流程页面或学程下主界面
 *
 * @param agreementBean 开课协议Bean
 * @param uuid 跳转参数，用于H5页面或学程主界面
 */
fun openStudyFlow(
    context: Context,
    agreementBean: IsAgreementBean,
    uuid: String
) {
    // A null flow opens nothing.
    agreementBean.flow?.let { flow ->
        when (flow) {
            0 -> {
                CourseStudyHomeActivity.startWithScroll(context, DataTreatingUtil.createForCourseId(uuid))
            }
            else -> {
                WebViewActivity.start(context, WebRouterUtils.getStudyStepUrl(uuid), "")
            }
        }
    }
}
