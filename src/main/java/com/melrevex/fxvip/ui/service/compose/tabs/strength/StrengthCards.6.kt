package com.melrevex.fxvip.ui.service.compose.tabs.strength

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

import com.melrevex.common.commonutils.ToastUtils
import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.vip.SchoolInfo
import com.melrevex.fxvip.ui.compose.theme.AppTheme
import com.melrevex.fxvip.ui.service.compose.CollegeDetailAction

/**
 * Shows the master/doctor summary metrics over a background image. Tapping a metric sends an
 * action to onAction.
 */
@Composable
fun MasterDoctorCard(
    schoolInfo: SchoolInfo,
    onAction: (CollegeDetailAction) -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = HEADER_SHAPE,
) {
    val metrics = strengthMetrics(schoolInfo = schoolInfo)
    val extendedColors = AppTheme.extendedColors
    val background = painterResource(id = R.drawable.college_strength_summary_bg)
    // The summary box keeps the background image's own proportions.
    val aspectRatio = background.intrinsicSize.width / background.intrinsicSize.height
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = shape)
            .background(color = extendedColors.cardBackground),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = ComposeScreenUtil.intToDp(16))
                .aspectRatio(ratio = aspectRatio),
        ) {
            Image(
                painter = painterResource(id = R.drawable.college_strength_summary_bg),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillWidth,
            )
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = ComposeScreenUtil.intToDp(12),
                        top = ComposeScreenUtil.intToDp(12),
                        end = ComposeScreenUtil.intToDp(12),
                    ),
            ) {
                Text(
                    text = "硕博点信息",
                    modifier = Modifier.heightIn(min = ComposeScreenUtil.intToDp(20)),
                    color = extendedColors.cardTitleText,
                    fontSize = ComposeScreenUtil.intToSp(14),
                    fontWeight = FontWeight.Bold,
                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
                )
                Spacer(modifier = Modifier.height(ComposeScreenUtil.intToDp(8)))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(ComposeScreenUtil.toDp(77.5))
                        .padding(bottom = ComposeScreenUtil.intToDp(2)),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Only metrics with showArrowFlag get a click handler. The others pass null
                    // and are not clickable.
                    metrics.forEach { metric ->
                        val metricClick: (() -> Unit)? = metric
                            .takeIf { target -> target.showArrowFlag }
                            ?.let { target ->
                                {
                                    // A placeholder metric still shows its arrow, but tapping it
                                    // shows a toast instead of opening the master/doctor points
                                    // view.
                                    if (target.isPlaceholderFlag) {
                                        ToastUtils.show("暂无硕博点信息")
                                    } else {
                                        onAction(CollegeDetailAction.ViewMasterDoctorPoints)
                                    }
                                }
                            }
                        summaryMetricItem(
                            metric = metric,
                            onClick = metricClick,
                            modifier = Modifier.weight(weight = 1f),
                        )
                    }
                }
            }
        }
    }
}

// Trims the level text and falls back to the unrated label when it is missing or blank.
private fun normalizeLevel(raw: String?): String {
    // For example, "  A+ " becomes "A+", while null or "  " becomes "未评级".
    return raw?.trim()
        ?.takeIf { value -> value.isNotBlank() }
        ?: "未评级"
}

/**
 * By default the text has no line limit and clips any overflow. Callers must pass maxLines to get
 * an ellipsis.
 */
@Composable
private fun MetaText(
    text: String,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    val extendedColors = AppTheme.extendedColors
    Text(
        text = text,
        color = extendedColors.metaText,
        fontSize = ComposeScreenUtil.intToSp(14),
        lineHeight = ComposeScreenUtil.intToSp(25),
        overflow = overflow,
        maxLines = maxLines,
        style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
    )
}
