/*
 * Defines top-level composable lambdas for a selectable-list bottom sheet: a close icon, a white
 * confirm-button label, and a sample year picker that always shows with a preset selection and
 * only prints selection and confirm events.
 */
package com.melrevex.fxvip.ui.main.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.melrevex.common.ext.fontSizeResource
import com.melrevex.fxvip.R

/**
 * Declared as var, so the close icon can be replaced before a sheet composes it; the content
 * description supplies the accessibility label.
 */
var closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.icon_home_location_dialog_close),
            contentDescription = "关闭",
        )
    }

/**
 * The RowScope receiver lets this lambda fill row-based slots such as button content; the font
 * size is read from a dimension resource.
 */
val buttonContent: @Composable RowScope.() -> Unit = { Text(text = "确 定",color= Color.White, fontSize = fontSizeResource(R.dimen.dp_18))}

/**
 * 示例：使用 SelectableListBottomSheet 展示一个年份选择器
 */
val  yearPickerContent: @Composable () -> Unit = {
        SelectableListBottomSheet(
            visible = true,
            onDismissRequest = {  },
            title = "选择高考年份",
            items = listOf("2022", "2023", "2024", "2025", "2026", "2027", "2028"),
            selected = "2025",
            onItemSelected = { selected ->
                // 这里处理选择变化
                println("Selected: $selected")
            },
            onConfirm = { println("Confirmed") }
        )
    }
