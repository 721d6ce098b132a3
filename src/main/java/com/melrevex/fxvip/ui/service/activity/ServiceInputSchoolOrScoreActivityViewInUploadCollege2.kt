package com.melrevex.fxvip.ui.service.activity

import com.melrevex.fxvip.ui.service.activity.ServiceInputSchoolOrScoreActivity.ViewParams

/**
 * 上传录取院校时的表单项：录取学校、录取专业、分数、位次。
 * 未传入的参数取默认值。
 */
private val ServiceInputSchoolOrScoreActivityViewInUploadCollege2 = {
    listOf(
        ViewParams(
            title = "录取学校",
            must = true,
            mode = ViewParams.Mode.Select
        ),
        ViewParams(
            title = "录取专业",
            must = true,
            mode = ViewParams.Mode.Select
        ),
        ViewParams(
            title = "分数",
            must = false,
            mode = ViewParams.Mode.Input
        ),
        ViewParams(
            title = "位次",
            must = false,
            mode = ViewParams.Mode.Input,
            true
        )
    )
}
