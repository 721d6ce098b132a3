package com.melrevex.fxvip.ui.service.activity

import com.melrevex.fxvip.ui.service.activity.ServiceInputSchoolOrScoreActivity.ViewParams

/**
 * 上传成绩时的表单项：分数、位次和各科成绩。
 * 未传入的参数取默认值。
 */
private val ServiceInputSchoolOrScoreActivityViewInUploadScore2 = {
    listOf(
        ViewParams(
            titleText = "分数",
            titleRequired = true,
            mode = ViewParams.Mode.Input
        ),
        ViewParams(
            titleText = "位次",
            titleRequired = true,
            mode = ViewParams.Mode.Input
        ),
        ViewParams(
            titleText = "语文",
            titleRequired = false,
            mode = ViewParams.Mode.Input
        ),
        ViewParams(
            titleText = "数学",
            titleRequired = false,
            mode = ViewParams.Mode.Input
        ),
        ViewParams(
            titleText = "外语",
            titleRequired = false,
            mode = ViewParams.Mode.Input,
            true
        )
    )
}
