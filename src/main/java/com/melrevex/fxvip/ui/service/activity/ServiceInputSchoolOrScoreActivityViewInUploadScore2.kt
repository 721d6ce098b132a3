package com.melrevex.fxvip.ui.service.activity

import com.melrevex.fxvip.ui.service.activity.ServiceInputSchoolOrScoreActivity.ViewParams

/**
 * 上传成绩时的表单项：分数、位次和各科成绩。
 * 未传入的参数取默认值。
 */
private val ServiceInputSchoolOrScoreActivityViewInUploadScore2 = {
    listOf(
        ViewParams(
            title = "分数",
            must = true,
            mode = ViewParams.Mode.Input
        ),
        ViewParams(
            title = "位次",
            must = true,
            mode = ViewParams.Mode.Input
        ),
        ViewParams(
            title = "语文",
            must = false,
            mode = ViewParams.Mode.Input
        ),
        ViewParams(
            title = "数学",
            must = false,
            mode = ViewParams.Mode.Input
        ),
        ViewParams(
            title = "外语",
            must = false,
            mode = ViewParams.Mode.Input,
            true
        )
    )
}
