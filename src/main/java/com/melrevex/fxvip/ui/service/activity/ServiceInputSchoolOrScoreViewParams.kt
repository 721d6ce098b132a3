/*
 * Supplies, as a callable object, the fixed list of five text input fields for the school-or-score
 * screen: total score, rank, Chinese, math and foreign language. The first two entries pass true
 * as the second argument and the three subject entries pass false. Only the foreign-language entry
 * sets the optional fourth argument.
 */
package com.melrevex.fxvip.ui.service.activity

internal object ServiceInputSchoolOrScoreViewParams :
    () -> List<ServiceInputSchoolOrScoreActivity.ViewParams> {
    override fun invoke(): List<ServiceInputSchoolOrScoreActivity.ViewParams> {
        // A new list and new ViewParams objects are built on every call, so callers can't rely on
        // getting the same instances across calls.
        return listOf(
            ServiceInputSchoolOrScoreActivity.ViewParams(
                "分数",
                true,
                ServiceInputSchoolOrScoreActivity.ViewParams.Mode.Text
            ),
            ServiceInputSchoolOrScoreActivity.ViewParams(
                "位次",
                true,
                ServiceInputSchoolOrScoreActivity.ViewParams.Mode.Text
            ),
            ServiceInputSchoolOrScoreActivity.ViewParams(
                "语文",
                false,
                ServiceInputSchoolOrScoreActivity.ViewParams.Mode.Text
            ),
            ServiceInputSchoolOrScoreActivity.ViewParams(
                "数学",
                false,
                ServiceInputSchoolOrScoreActivity.ViewParams.Mode.Text
            ),
            ServiceInputSchoolOrScoreActivity.ViewParams(
                "外语",
                false,
                ServiceInputSchoolOrScoreActivity.ViewParams.Mode.Text,
                true
            ),
        )
    }

}
