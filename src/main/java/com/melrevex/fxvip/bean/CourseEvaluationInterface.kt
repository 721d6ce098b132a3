/*
 * Declares course evaluation fields for implementers; showEvaluation needs evaluate_button exactly
 * true (null counts as false) and a non-empty questionnaire_url.
 */
package com.melrevex.fxvip.bean

/**
 * 精选课评价公共接口
 */
interface CourseEvaluationInterface {

    /**
     * 是否展示评价
     */
    val evaluate_button: Boolean?

    /**
     * 评价入口跳转链接
     */
    val questionnaire_url: String?

    /**
     * 评价提示
     */
    val questionnaire_prompt: String?
}

fun CourseEvaluationInterface.showEvaluation(): Boolean {
    return evaluate_button == true && !questionnaire_url.isNullOrEmpty()
}
