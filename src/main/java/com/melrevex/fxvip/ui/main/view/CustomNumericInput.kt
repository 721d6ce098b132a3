/*
 * A Compose text field that accepts only digits up to a length limit and draws a hint while it is
 * empty. The caller owns the value. Each edit is stripped of non-digit characters and passed to
 * onValueChange only if the result fits within maxLength; otherwise it is dropped, so the field
 * keeps showing the last accepted value. A preview shows two instances backed by local state.
 */
package com.melrevex.fxvip.ui.main.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melrevex.common.ext.dimenToSp
import com.melrevex.fxvip.utils.extensions.getColorCompose

/**
 * 自定义数字输入框，只能输入数字。
 * 字体粗细和大小外部可调整。
 * 支持设置 hint 靠左居中展示。
 *
 * @param value 当前输入的值
 * @param onValueChange 当值发生变化时的回调
 * @param modifier 应用于 BasicTextField 的 Modifier，用于设置宽度、填充等
 * @param hint 输入框的提示文本
 * @param maxLength 允许输入的最大长度
 * @param textStyle 文本的样式，包括字体大小和粗细
 * @param hintStyle hint 文本的样式
 */
@Composable
fun CustomNumericInput(
    value: String?,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    hint: String,
    maxLength: Int = 3,
    textStyle: TextStyle = LocalTextStyle.current.copy(
        color = getColorCompose(com.melrevex.fxvip.R.color.color_text),
        fontSize = dimenToSp(com.melrevex.fxvip.R.dimen.dp_14)
    ),
    hintStyle: TextStyle = LocalTextStyle.current.copy(
        color = getColorCompose(com.melrevex.fxvip.R.color.color_hint),
        fontSize = dimenToSp(com.melrevex.fxvip.R.dimen.dp_14)
    )
) {
    // 添加过滤逻辑，确保只包含数字字符
    // 通过 maxLength 限制位数
    val filterAndLimitInput = remember(onValueChange, maxLength) {
        { newValue: String ->
            val filteredDigits = newValue.filter { char -> char.isDigit() }

            // 检查过滤后的长度是否小于或等于允许的最大长度
            if (filteredDigits.length <= maxLength) {
                // With maxLength 3, the edited text "1a2" filters to "12" and is passed on. The
                // text "1234" filters to length 4 and is ignored, so a paste that goes over the
                // limit is rejected whole, not truncated. The caller must write the new value
                // back, or the field never changes.
                onValueChange(filteredDigits)
            }
            // 如果超过最大长度，则不更新值，有效地阻止了扩展的输入
        }
    }

    // A null value is shown as an empty field. The filter lambda is rebuilt only when
    // onValueChange or maxLength changes, so a caller passing a new lambda on every recomposition
    // rebuilds it each time.
    BasicTextField(
        value = value ?: "",
        onValueChange = filterAndLimitInput, // 使用过滤和限制函数
        modifier = modifier, // 应用传入的 modifier
        textStyle = textStyle, // 应用传入的文本样式
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), // 限制只能输入数字
        singleLine = true, // 限制为单行输入
        cursorBrush = SolidColor(MaterialTheme.colorScheme.primary), // 使用主题主色作为光标颜色
        decorationBox = { innerTextField ->
            // innerTextField 包含实际的输入文本
            Box(contentAlignment = Alignment.CenterStart) {
                // 如果 value 为空，则显示 hint 部分
                if (value.isNullOrEmpty()) {
                    // The hint depends on the caller's value, not on the typed text. Because it is
                    // drawn before innerTextField in the same CenterStart box, the cursor and text
                    // draw on top of it at the same start position.
                    Text(
                        text = hint,
                        style = hintStyle, // 使用传入的 hint 样式
                    )
                }
                // 显示实际文本（或光标）
                innerTextField()
            }
        }
    )
}

// 预览部分，演示 CustomNumericInput 的用法
@Preview(showBackground = true)
@Composable
fun CustomNumericInputPreview() {
    // Both preview states start empty, so each field first shows its hint.
    var otp by remember { mutableStateOf("") }
    var amount by remember { mutableStateOf("") }
    // The theme wrapper provides the primary colour used for the cursor and the typography styles
    // passed below.
    androidx.compose.material3.MaterialTheme { // 使用 Material3 主题
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp), // 增加垂直间距
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("Custom OTP Input (Max 6 digits):")
            // The six-digit limit rejects a seventh digit, so the hint "000000" matches the
            // longest accepted input.
            CustomNumericInput(
                value = otp,
                onValueChange = { otp = it },
                modifier = Modifier.width(200.dp), // 可以自定义宽度
                hint = "000000", // 类似 hint
                maxLength = 6, // OTP 示例，最大长度为 6
                textStyle = androidx.compose.material3.MaterialTheme.typography.headlineSmall // 可以自定义样式
            )
            // Echoing the state shows exactly what passed the filter, for example "12" after
            // typing "1a2".
            Text("Current OTP: $otp")

            // Arrangement.spacedBy also puts its 16dp on each side of this spacer, so this gap
            // totals 16 + 20 + 16 = 52dp.
            Spacer(modifier = Modifier.height(20.dp))

            // 另一个例子：一个普通的数字输入框，无明显边框
            Text("Normal Numeric Input (Max 4 digits, no obvious border):")
            // This field fills the column width and keeps the default hintStyle, since only
            // textStyle is overridden.
            CustomNumericInput(
                value = amount,
                onValueChange = { amount = it },
                modifier = Modifier.fillMaxWidth(), // 填满宽度
                hint = "Enter amount",
                maxLength = 4, // 示例，最大长度为 4
                textStyle = androidx.compose.material3.MaterialTheme.typography.bodyLarge
            )
            // At most four digits can appear here, because a fifth makes the filtered length 5 and
            // the edit is dropped.
            Text("Current Amount: $amount")
        }
    }
}
