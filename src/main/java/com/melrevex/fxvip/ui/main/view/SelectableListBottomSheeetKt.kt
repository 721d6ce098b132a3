/*
 * Shows a wheel-style picker inside a modal bottom sheet: a list of strings scrolls behind a
 * one-row highlight band, snaps so one row sits in that band, and the centered row becomes the
 * pending choice. Both functions share one LazyListState. SelectableListBottomSheet reads it to
 * work out which row is centered. Each SelectableItemRow reads it to scale and fade itself by its
 * distance from the viewport center. The choice is held in local selectedText and reported only
 * when the confirm button calls onItemSelected and then onConfirm.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.melrevex.fxvip.ui.main.view

import androidx.compose.material3.ExperimentalMaterial3Api
import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.airbnb.lottie.utils.MiscUtils
import com.melrevex.common.ext.getDimenDp
import com.melrevex.common.ext.getDimenSp
import com.melrevex.common.utils.AppGrayModeManager
import com.melrevex.fxvip.R
import com.melrevex.fxvip.utils.extensions.getColorCompose
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * 单个滚轮项
 */
@Composable
fun SelectableItemRow(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    listState: LazyListState,
    index: Int
) {
    // The selected row uses the theme title color and medium weight; every other row uses one
    // fixed color and normal weight.
    val textColor = if (selected) getColorCompose(R.color.color_title) else Color(0xCC0A0D0F)
    val fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal

    // 距离中心越远，缩小 + 淡化
    val distanceToCenter = remember {
        // derivedStateOf reads listState.layoutInfo, so it recomputes on every scroll frame, but
        // it triggers recomposition only when the resulting distance actually changes.
        derivedStateOf {
            // 安全地获取特定索引的项目
            val l = listState.layoutInfo
            val itemInfo = l.visibleItemsInfo.firstOrNull { it.index == index }

            // A row not in visibleItemsInfo gets Float.MAX_VALUE, so factor below clamps to 1 and
            // the row takes the smallest scale and lowest alpha.
            if (itemInfo == null) {
                // 为返回类型 Float 提供一个默认值
                Float.MAX_VALUE
            } else {
                // Pixel distance between the row's center and the viewport's center, both taken
                // from the same layout info. For example, with a viewport center of 200 and a row
                // at offset 150 with size 100, the row center is 200 and the distance is 0.
                val viewportCenter = l.viewportStartOffset + l.viewportSize.height / 2
                val itemCenter = itemInfo.offset + itemInfo.size / 2
                abs(itemCenter - viewportCenter).toFloat()
            }
        }
    }

    // factor is the distance as a fraction of half the viewport height, capped at 1. For example,
    // with a viewport height of 400 px and a distance of 100, the factor is 100 / 200 = 0.5.
    val maxDistance = listState.layoutInfo.viewportSize.height / 2f
    val factor = kotlin.math.min(1f, distanceToCenter.value / maxDistance)

    // Linear interpolation from full size toward 85 % and from full opacity toward 60 %. At factor
    // 0.5 this gives scale 0.925 and alpha 0.8.
    val scale = MiscUtils.lerp(1f, 0.85f, factor)
    val alpha = MiscUtils.lerp(1f, 0.6f, factor)

    // The remembered interaction source, together with indication = null, makes the row clickable
    // with no ripple.
    val interactionSource = remember {
        MutableInteractionSource()
    }

    // The row height must equal itemHeight in SelectableListBottomSheet, because the
    // centered-index math and the highlight band both assume that row size.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(getDimenDp(R.dimen.dp_54))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            ), contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            fontSize = getDimenSp(R.dimen.dp_16),
            color = textColor,
            fontWeight = fontWeight,
            textAlign = TextAlign.Center,
            modifier = Modifier.graphicsLayer {
                // Scale and alpha are applied in the graphics layer, so they change only drawing.
                // Layout size and offsets stay fixed, and the distance math above is not
                // disturbed.
                scaleX = scale
                scaleY = scale
                this.alpha = alpha
            }
        )
    }
}

@SuppressLint("RestrictedApi")
@Composable
fun SelectableListBottomSheet(
    visible: Boolean,
    onDismissRequest: () -> Unit,
    title: String,
    items: List<String>,
    selected: String?,
    onItemSelected: (String) -> Unit,
    onConfirm: () -> Unit,
) {
    // Holds the row currently in the center band. It is reset to selected whenever visible or
    // selected changes, and it is reported to the caller only by the confirm button.
    var selectedText by remember(visible, selected) { mutableStateOf(selected) }

    // 滚动状态控制列表滚动位置
    val listState = androidx.compose.foundation.lazy.rememberLazyListState()
    val scope = rememberCoroutineScope()
    // Every change to Hidden is refused, so dragging cannot hide the sheet. It leaves the screen
    // only when the caller passes visible = false.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = false,
        confirmValueChange = {
            // 禁止弹窗切换到隐藏状态
            it != SheetValue.Hidden
        }
    )

    // 使用 SnapFlingBehavior 让滚动后自动贴近中间项
    val snapFling = androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior(lazyListState = listState)

    // 打开 Sheet 时定位初始选中项
    val index = remember(items, selected) { items.indexOfFirst { it == selected }.coerceAtLeast(0) }

    // 计算一个项的像素高度用于根据 scroll offset 判断中间项
    val itemHeight = getDimenDp(R.dimen.dp_54)
    // Converts the row height to pixels with the current density, so it can be compared with
    // firstVisibleItemScrollOffset, which is in pixels.
    val itemHeightPx = with(LocalDensity.current) { itemHeight.toPx() }

    // 监听滚动状态，实时更新 selectedText（中间位置）
   // 2) 根据像素高度与滚动偏移获取中间项索引
   // 偏移量不足半项时向下取整，否则向上取整。
   val centerItemIndex by remember {
       // Adds the scrolled fraction of the first visible row to that row's index and rounds. For
       // example, index 3 with a 30 px offset and 54 px rows gives 3.56, so row 4 is centered;
       // with a 20 px offset it gives 3.37, so row 3 is centered.
       derivedStateOf {
           // A zero row height would make the division meaningless, so -1 is returned instead, and
           // the sync effect below ignores it.
           if (itemHeightPx != 0f) {
               // 以 scroll offset 判断
               if(listState.layoutInfo.visibleItemsInfo.firstOrNull() == null){
                   // Before the first layout, or with an empty list, nothing is visible yet, so
                   // the plain first visible index is used.
                   listState.firstVisibleItemIndex
               }else {
                   val fraction = listState.firstVisibleItemScrollOffset / itemHeightPx
                   val offsetIndex = listState.firstVisibleItemIndex + fraction
                   offsetIndex.roundToInt()
               }
           } else
               -1
       }
   }
// 2) 弹窗显示时滚动到初始选中项并同步 selectedText
   LaunchedEffect(visible, items) {
       if (visible && items.isNotEmpty()) {
           // scrollToItem jumps without animation. When selected is absent from items, index was
           // coerced to 0, so the first row is shown and chosen.
           listState.scrollToItem(index)
           // selectedText is set directly because the jump may leave centerItemIndex unchanged,
           // and then the effect below would not rerun.
           selectedText = items.getOrNull(index)
       }
   }
   // 3) 根据中间项索引同步到 selectedText（替代直接监听单个 state）
   LaunchedEffect(centerItemIndex) {
       // The effect restarts on each change of the centered index. getOrNull covers rounding past
       // the last row, and the comparison skips writing a value that is already held.
       if (centerItemIndex != -1) {
           val centerText = items.getOrNull(centerItemIndex)
           if (centerText != null && centerText != selectedText) {
               selectedText = centerText
           }
       }
   }

    // M3 ModalBottomSheet
    if (visible) {
        // The sheet is composed only while visible is true, so removing it is up to the caller.
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = getDimenDp(R.dimen.dp_18), topEnd = getDimenDp(R.dimen.dp_18)),
            containerColor = getColorCompose(R.color.white),
            dragHandle = null,
            contentWindowInsets = { WindowInsets(0) }
        ) {
            // 注册弹窗根视图到灰色模式管理器
            val view = LocalView.current
            // Keyed on the sheet's root view: the view is registered while the sheet is in
            // composition and unregistered when it leaves or the view changes, so every
            // registration is paired with a removal.
            DisposableEffect(view) {
                AppGrayModeManager.registerView(view)
                onDispose {
                    AppGrayModeManager.unregisterView(view)
                }
            }
            // 保持内容区域内边距
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .padding(bottom = getDimenDp(R.dimen.dp_20)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // 标题区
                androidx.compose.foundation.layout.Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(getDimenDp(R.dimen.dp_58))
                ) {
                    // The title is centered across the full header width, with horizontal padding
                    // keeping long text clear of the edges.
                    Text(
                        text = title,
                        // 全部基于 dp/sp 资源
                        style = MaterialTheme.typography.titleMedium.copy(
                            fontSize = getDimenSp(R.dimen.dp_16),
                            fontWeight = FontWeight.Medium,
                            color = getColorCompose(R.color.color_title)
                        ),
                        modifier = Modifier
                            // 居中
                            .align(Alignment.Center)
                            .padding(horizontal = getDimenDp(R.dimen.dp_18)),
                        textAlign = TextAlign.Center
                    )
                    // The close button calls onDismissRequest directly, because the sheet state
                    // itself refuses to hide.
                    IconButton(
                        onClick = onDismissRequest,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = getDimenDp(R.dimen.dp_16), end = getDimenDp(R.dimen.dp_14))
                            .size(getDimenDp(R.dimen.dp_16))
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_personal_cancellation_close),
                            contentDescription = "Close",
                            tint = Color.Unspecified
                        )
                    }
                }
                // Gap between the header and the wheel area.
                Spacer(Modifier.height(getDimenDp(R.dimen.dp_12)))

                // 滚轮选择区：高度 175.5dp
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(getDimenDp(R.dimen.dp_175_5))
                        .padding(horizontal = getDimenDp(R.dimen.dp_16)),
                    contentAlignment = Alignment.Center
                ) {
                    // 中间高亮背景（一个项高度），铺满Box

                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(itemHeight)
                            .background(
                                color = Color(0xFFF4F5FB),
                                shape = RoundedCornerShape(getDimenDp(R.dimen.dp_12))
                            )
                    )
                    // 字体颜色改透明效果，可以呈现选中的特效

                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth(),
                        state = listState,
                        // 让第一/最后一项也能正好对齐到中心，使用 (行高-项高)/2 的上下内边距以贴齐中心线
                        contentPadding = androidx.compose.foundation.layout.PaddingValues(
                            vertical = (getDimenDp(R.dimen.dp_175_5) - itemHeight) / 2
                        ),
                        // 使用 snap fling 使滚动停止时自动对齐到中间项
                        flingBehavior = snapFling

                    ) {
                        // A tap only animates the tapped row into the center band. The selection
                        // then follows from centerItemIndex rather than being set here. The
                        // LazyColumn's top and bottom padding of (area height − row height) / 2
                        // lets the first and last rows also reach that band.
                        itemsIndexed(items = items) { idx, item ->
                            SelectableItemRow(
                                text = item,
                                selected = item == selectedText,
                                onClick = {
                                    scope.launch { listState.animateScrollToItem(idx) }
                                },
                                listState = listState,
                                index = idx
                            )
                        }
                    }
                }

                // Gap between the wheel area and the confirm button.
                Spacer(Modifier.height(getDimenDp(R.dimen.dp_8)))

                // 底部主按钮：高度 44dp，左右 16dp 边距
                val enabled = selectedText != null && items.contains(selectedText!!)
                // Enabled only while selectedText is non-null and present in items. When pressed,
                // it reports the choice first and then calls onConfirm, so the caller already
                // holds the new value when it handles confirmation.
                Button(
                    onClick = {
                        // 选中后回调并确定
                        selectedText?.let(onItemSelected)
                        onConfirm()
                    },
                    shape = RoundedCornerShape(getDimenDp(R.dimen.dp_22)),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = getColorCompose(R.color.color_theme),
                        disabledContainerColor = getColorCompose(R.color.alpha_50_color_theme),
                        disabledContentColor = Color.White
                    ),
                    enabled = enabled,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = getDimenDp(R.dimen.dp_16))
                        .height(getDimenDp(R.dimen.dp_44)),
                ) {
                    // Button label; its size comes from the same dimension resource used for the
                    // row text.
                    Text(
                        text = "完成",
                        // 字号使用 dp 变量
                        fontSize = getDimenSp(R.dimen.dp_16)
                    )
                }
            }
        }
    }
}


/**
 * Renders the sheet already open with four entries and the second one preselected.
 */
@Preview(showBackground = true, name = "SelectableListBottomSheet Preview")
@Composable
fun SelectableListBottomSheetFinalPreview() {
    MaterialTheme {
        val months = listOf("2023年", "2024年", "2025年", "2026年")
        // Kept in state so that confirming feeds the choice back as selected, which in turn resets
        // selectedText inside the sheet.
        var selectedMonth by remember { mutableStateOf("2024年") }
        SelectableListBottomSheet(
            visible = true,
            onDismissRequest = {},
            title = "选择年份",
            items = months,
            selected = selectedMonth,
            onItemSelected = { selectedMonth = it },
            onConfirm = {}
        )
    }
}
