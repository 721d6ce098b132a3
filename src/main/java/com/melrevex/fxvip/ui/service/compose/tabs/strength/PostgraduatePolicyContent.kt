/*
 * Renders a policy card body inside a column with up to three parts: a yes/no GPA line, a
 * consultation phone line and a two-line remark. Each part is skipped when its source value is
 * missing.
 */
package com.melrevex.fxvip.ui.service.compose.tabs.strength

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.bean.vip.RfaPolicy
import com.melrevex.fxvip.ui.compose.theme.localExtendedColors

private class PostgraduatePolicyContent(
    private val policy: RfaPolicy,
    private val remark: String?,
) : (@Composable (ColumnScope) -> Unit) {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // A null isRecGpa writes nothing; true maps to 是 and false to 否 before it is added to the
        // label.
        policy.isRecGpa
            ?.let { if (it) "是" else "否" }
            ?.let { MetaText(text = "是否能通过刷绩点保研：$it") }
        // A phone that is null, empty or only whitespace is dropped along with its spacer.
        policy.phone
            ?.takeIf { it.isNotBlank() }
            ?.let { phone ->
                Spacer(Modifier.height(ComposeScreenUtil.intToDp(12)))
                MetaText(text = "咨询电话：$phone", maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        // Each later row brings its own 12dp spacer, so the phone or remark keeps a gap above it
        // even when the GPA line is absent. A non-null but blank remark still shows the bare
        // label.
        remark?.let { text ->
            Spacer(Modifier.height(ComposeScreenUtil.intToDp(12)))
            // Font padding is turned off and line height fixed at 25sp, so two remark lines take a
            // predictable height.
            Text(
                text = "备注：$text",
                color = localExtendedColors.current.collegeSecondaryText,
                fontSize = ComposeScreenUtil.intToSp(14),
                lineHeight = ComposeScreenUtil.intToSp(25),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
            )
        }
    }
}
