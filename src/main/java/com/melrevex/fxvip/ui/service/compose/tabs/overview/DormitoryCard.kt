/*
 * Renders a dormitory section card from a SchoolInfo, with the dorm introduction as subtitle and
 * up to two named dorms as item cards. DormitoryCard skips rendering entirely when there is
 * nothing to show. All taps go through one onAction callback: the section opens every dormitory,
 * an item opens its dorm, and an image opens the gallery.
 */
package com.melrevex.fxvip.ui.service.compose.tabs.overview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.bean.vip.SchoolDorm
import com.melrevex.fxvip.bean.vip.SchoolInfo
import com.melrevex.fxvip.ui.service.compose.CollegeDetailAction

@Composable
private fun DormItem(
    dorm: SchoolDorm,
    onAction: (CollegeDetailAction) -> Unit
) {
    val dormName = dorm.name.orEmpty()
    if (dormName.isBlank()) return

    // The gallery action gets this same filtered list, so the clicked index matches the images
    // shown.
    val imageList = dorm.images?.filterNotNull()?.filter { it.isNotBlank() } ?: emptyList()

    OverviewDetailItemCard(
        title = dormName,
        address = dorm.address,
        images = imageList,
        description = dorm.introduce,
        onImageClick = { index ->
            onAction(CollegeDetailAction.ViewGallery(imageList, index))
        },
        onClick = {
            onAction(CollegeDetailAction.ViewDormitoryDetail(dorm))
        }
    )
}

@Composable
fun DormitoryCard(
    schoolInfo: SchoolInfo,
    onAction: (CollegeDetailAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // Null entries and dorms with blank names are dropped first, so a list of only unnamed dorms
    // counts as empty.
    val dorms = schoolInfo.dorms?.filterNotNull()?.filter { it.name.orEmpty().isNotBlank() } ?: emptyList()
    val dormIntroduce = schoolInfo.dormIntroduce

    // 如果既没有宿舍列表也没有宿舍介绍,不显示整个卡片
    if (dorms.isEmpty() && dormIntroduce.isNullOrBlank()) return

    OverviewRichInfoSectionCard(
        title = "宿舍情况",
        subtitle = dormIntroduce,
        onClick = { onAction(CollegeDetailAction.ViewAllDormitories) },
        modifier = modifier,
        content = if (dorms.isNotEmpty()) {
            {
                Column(
                    verticalArrangement = Arrangement.spacedBy(ComposeScreenUtil.intToDp(12)),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Only the first two dorms are shown; for five named dorms, the other three
                    // are reached through ViewAllDormitories.
                    dorms.take(2).forEach { dorm ->
                        DormItem(
                            dorm = dorm,
                            onAction = onAction
                        )
                    }
                }
            }
        } else {
            null
        }
    )
}
