package com.melrevex.fxvip.ui.service.compose.tabs.strength

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.DoubleSubjectRound
import com.melrevex.fxvip.ui.compose.theme.AppTheme
import com.melrevex.fxvip.ui.service.compose.tabs.CollegeDetailHorizontalDivider
import com.melrevex.fxvip.utils.MyUtils

/** [StrengthPolicyItem] 卡片的圆角形状 */
private val largeCardShape = RoundedCornerShape(ComposeScreenUtil.scaleDp(32))

@Composable
private fun StrengthPickerTrigger(
    text: String,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // Clip comes before background and clickable so both the fill and the ripple stay inside the
    // 6dp rounded shape. Padding comes after clickable so the whole padded area takes taps.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(ComposeScreenUtil.scaleDp(6)))
            .background(AppTheme.extendedColors.r1())
            .border(
                width = ComposeScreenUtil.scaleDp(0.5),
                color = AppTheme.extendedColors.t1(),
                shape = RoundedCornerShape(ComposeScreenUtil.scaleDp(6))
            )
            .then(
                if (enabled) {
                    Modifier.clickable(onClick = onClick)
                } else {
                    Modifier
                }
            )
            .padding(
                horizontal = ComposeScreenUtil.scaleDp(12),
                vertical = ComposeScreenUtil.scaleDp(6)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            color = AppTheme.extendedColors.A1(),
            fontSize = ComposeScreenUtil.scaleSp(12),
            style = androidx.compose.ui.text.TextStyle(
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
        // The arrow is decorative, so the null description keeps accessibility services from
        // announcing it.
        Icon(
            painter = painterResource(R.drawable.icon_strength_dual_subject_arrow),
            contentDescription = null,
            modifier = Modifier
                .padding(start = ComposeScreenUtil.scaleDp(6))
                .size(ComposeScreenUtil.scaleDp(8)),
            tint = AppTheme.extendedColors.x1()
        )
    }
}

private fun roundLabel(round: Int): String {
    // Int.MAX_VALUE is the sentinel for "all rounds". Every other value, including 0 and
    // negatives, is passed to MyUtils.toChineseNumber as a round number.
    if (round == Int.MAX_VALUE) {
        return "全部轮次"
    }
    return "第${MyUtils.toChineseNumber(round)}轮"
}

/**
 * 列表项卡片（s1 背景、fillMaxWidth；标题与副标题最多两行，超出省略）。
 * [middleContent]：标题下分割线之后的槽位。
 */
@Composable
fun StrengthPolicyItem(
    title: String,
    subtitle: String? = null,
    onClick: (() -> Unit)? = null,
    middleContent: (@Composable ColumnScope.() -> Unit)? = null,
    bottomContent: (@Composable ColumnScope.() -> Unit)? = null
) {
    val extendedColors = AppTheme.extendedColors
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(largeCardShape)
            .background(extendedColors.s1())
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(
                horizontal = ComposeScreenUtil.scaleDp(12),
                vertical = ComposeScreenUtil.scaleDp(14)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = extendedColors.A1(),
            fontSize = ComposeScreenUtil.scaleSp(16),
            fontWeight = FontWeight.Bold,
            lineHeight = ComposeScreenUtil.scaleSp(22.5),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        val hasMiddle = middleContent != null
        // A whitespace-only subtitle counts as absent, so it adds neither a spacer nor a text
        // line.
        val subtitleNotBlank = subtitle != null && subtitle.isNotBlank()
        // With middle content, the divider's 12dp top and bottom padding separates the title from
        // it. Without it, only a non-blank subtitle needs a 12dp gap.
        if (hasMiddle) {
            CollegeDetailHorizontalDivider(
                modifier = Modifier.padding(
                    top = ComposeScreenUtil.scaleDp(12),
                    bottom = ComposeScreenUtil.scaleDp(12)
                ),
                color = extendedColors.t1()
            )
        } else if (subtitleNotBlank) {
            Spacer(modifier = Modifier.height(ComposeScreenUtil.scaleDp(12)))
        }
        if (middleContent != null) {
            middleContent()
        }
        if (subtitleNotBlank) {
            if (hasMiddle) {
                Spacer(modifier = Modifier.height(ComposeScreenUtil.scaleDp(12)))
            }
            Text(
                text = subtitle.orEmpty(),
                color = extendedColors.B1(),
                fontSize = ComposeScreenUtil.scaleSp(14),
                lineHeight = ComposeScreenUtil.scaleSp(25),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
        if (bottomContent != null) {
            // This 12dp gap is always added, even when only the title is shown above it.
            Spacer(modifier = Modifier.height(ComposeScreenUtil.scaleDp(12)))
            bottomContent()
        }
    }
}

private fun subjectNames(round: DoubleSubjectRound): List<String> {
    // A null list gives an empty result. Null subjects and null or blank names are dropped, while
    // order and duplicates are kept.
    return round.subjects.orEmpty().filterNotNull().mapNotNull { subject -> subject.name?.takeIf { it.isNotBlank() } }
}
