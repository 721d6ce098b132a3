package com.melrevex.fxvip.app

import java.io.Serializable

/**
 * 课程入口列表参数类：FyyxCourseListType
 */
sealed class FyyxCourseListType(var code: String, var title: String, var label: String) :
    Serializable {
    //粉丝专属福利试听课
    object FEATURED :
        FyyxCourseListType("1", "粉丝专属福利试听课", "粉丝专属福利试听课")

    //初中学习课程
    object MIDDLE : FyyxCourseListType("2", "初中学习课程", "初中课程")

    //高中学习课程
    object HIGH : FyyxCourseListType("3", "高中学习课程", "高中课程")

    //热门学习榜
    object HOT : FyyxCourseListType("4", "热门学习榜", "热门学习榜")
}
