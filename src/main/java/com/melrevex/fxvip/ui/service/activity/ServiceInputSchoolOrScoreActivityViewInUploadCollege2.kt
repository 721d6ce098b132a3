package com.melrevex.fxvip.ui.service.activity

import com.melrevex.fxvip.ui.service.activity.ServiceInputSchoolOrScoreActivity.ViewParams

/**
 * 上传录取院校时的表单项：录取学校、录取专业、分数、位次。
 * 未传入的参数取默认值。
 */
private val ServiceInputSchoolOrScoreActivityViewInUploadCollege2 = {
    listOf(
        ViewParams(
            titleText = "录取学校",
            titleRequired = true,
            mode = ViewParams.Mode.Select
        ),
        ViewParams(
            titleText = "录取专业",
            titleRequired = true,
            mode = ViewParams.Mode.Select
        ),
        ViewParams(
            titleText = "分数",
            titleRequired = false,
            mode = ViewParams.Mode.Input
        ),
        ViewParams(
            titleText = "位次",
            titleRequired = false,
            mode = ViewParams.Mode.Input,
            true
        )
    )
}
