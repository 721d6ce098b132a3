package com.melrevex.fxvip.ui.service.compose.tabs.strength

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.bean.vip.Laboratory
import com.melrevex.fxvip.bean.vip.SubjectReviewBean
import com.melrevex.fxvip.ui.compose.defaultPlaceholder
import com.melrevex.fxvip.ui.compose.theme.AppTheme
import com.melrevex.fxvip.ui.service.compose.CollegeDetailAction

private const val LABS_PER_ROW = 5
private val DefaultCardShape = RoundedCornerShape(0.dp)
private val HEADER_SHAPE = RoundedCornerShape(0.dp)
private val largeCardShape = RoundedCornerShape(0.dp)

private fun normalizeLevel(s: String?): String {
    return when (s) {
        // Null shows as "--"; unknown codes are shown unchanged.
        null -> "--"
        "BK" -> "本科"
        "ZK" -> "专科"
        "SJ" -> "省级"
        "GJJ" -> "国家级"
        else -> s
    }
}


// 专业实验室卡片：标题在上，简介与右侧缩略图横排
@Composable
private fun StrengthLabItem(
    laboratory: Laboratory,
    onAction: (CollegeDetailAction) -> Unit
) {
    val colors = AppTheme.extendedColors
    // Takes the first non-blank image, or an empty string when there is none, which hides the
    // thumbnail and its gap.
    val firstImage = laboratory.images.orEmpty().firstOrNull { !it.isNullOrBlank() }.orEmpty()
    // The card takes clicks only when at least one of name, introduction or url has text.
    val clickable = !laboratory.name.isNullOrBlank() ||
        !laboratory.introduction.isNullOrBlank() ||
        !laboratory.url.isNullOrBlank()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(largeCardShape)
            .background(colors.s1())
            .then(
                if (clickable) {
                    Modifier.clickable {
                        onAction(CollegeDetailAction.ViewKeyLabDetail(laboratory))
                    }
                } else Modifier
            )
            .padding(
                horizontal = ComposeScreenUtil.intToDp(12),
                vertical = ComposeScreenUtil.intToDp(14)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 标题始终展示（无论简介是否存在）
        Text(
            text = laboratory.name.orEmpty(),
            color = colors.A1(),
            fontSize = ComposeScreenUtil.intToSp(16),
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        // The 12dp spacer and row appear only when there is an introduction or an image; otherwise
        // the title stands alone.
        if (!laboratory.introduction.isNullOrBlank() || firstImage.isNotBlank()) {
            Spacer(Modifier.height(ComposeScreenUtil.intToDp(12)))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                if (!laboratory.introduction.isNullOrBlank()) {
                    androidx.compose.material3.Text(
                        text = laboratory.introduction.orEmpty(),
                        modifier = Modifier.weight(1f),
                        color = colors.B1(),
                        fontSize = ComposeScreenUtil.intToSp(14),
                        lineHeight = ComposeScreenUtil.intToSp(24),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                } else {
                    // Keep layout spacing consistent when there is no introduction
                    Spacer(Modifier.weight(1f))
                }
                if (firstImage.isNotBlank()) {
                    Spacer(Modifier.width(ComposeScreenUtil.intToDp(12)))
                    val ctx = LocalContext.current
                    val req = coil.request.ImageRequest.Builder(ctx)
                        .data(firstImage)
                        .crossfade(true)
                        .defaultPlaceholder()
                        .build()
                    val painter = rememberAsyncImagePainter(req)
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                            .width(ComposeScreenUtil.intToDp(120))
                            .height(ComposeScreenUtil.intToDp(72))
                            .clip(RoundedCornerShape(ComposeScreenUtil.intToDp(4))),
                        contentScale = androidx.compose.ui.layout.ContentScale.Crop
                    )
                }
            }
        }
    }
}


// 按轮次分组，子筛选：全部 + 各评估等级
private fun toSubjectReviewWheelGroups(list: List<SubjectReviewBean>): List<SubjectReviewWheelGroup> {
    // Items with a blank major are dropped before grouping, so they appear in no tab or count; an
    // empty input gives an empty list.
    val all = list.filter { !it.major.isNullOrBlank() }
    // Entries with no wheel share the Int.MAX_VALUE key, so they form one group, and roundLabel
    // receives Int.MAX_VALUE for it.
    val byWheel = all.groupBy { it.wheel ?: Int.MAX_VALUE }
    // Wheels sort newest first, and the null-wheel group is ranked as Int.MIN_VALUE so it always
    // comes last: wheels 5, 3 and null give 5, 3, null.
    return byWheel.toList()
        .sortedByDescending { (wheel, _) -> if (wheel == Int.MAX_VALUE) Int.MIN_VALUE else wheel }
        .map { (wheel, itemsRaw) ->

            val allCount = itemsRaw.size
            val filterTabs = buildList {
                // The "全部" tab is always first and holds every item of the wheel, so its count
                // equals the sum of the level tab counts.
                add(SubjectReviewFilterTab(key = "__all__", label = "全部", count = allCount, items = itemsRaw))
                val byLevel = itemsRaw.groupBy { normalizeSubjectReview(it.subjectReview) }
                // False sorts before true, so the "--" level tab comes first and the other levels
                // follow in string order.
                val levelTabs = byLevel.toList()
                    .sortedWith(compareBy<Pair<String, List<SubjectReviewBean>>>({ it.first != "--" }, { it.first }))
                    .map { (level, list) -> SubjectReviewFilterTab(key = level, label = level, count = list.size, items = list) }
                addAll(levelTabs)
            }
            SubjectReviewWheelGroup(
                wheel = wheel,
                label = roundLabel(wheel),
                items = itemsRaw,
                filterTabs = filterTabs
            )
        }
}
