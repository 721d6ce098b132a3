/*
 * Renders one white rounded row where the user enters their most recent exam score. The field
 * reads the view model's score LiveData and sends each edit back through setScore. A global-layout
 * listener on the host view estimates whether the keyboard is showing from the visible window
 * frame, and it clears Compose focus when the keyboard closes, so the field does not stay focused
 * once the keyboard is gone. The field's focus changes are forwarded to the optional onFocusChange
 * callback.
 */
package com.melrevex.fxvip.ui.main.view

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.tooling.preview.Preview

import com.melrevex.common.ext.dimenToDp
import com.melrevex.common.ext.dimenToSp
import com.melrevex.fxvip.R
import com.melrevex.fxvip.ui.main.viewmodel.UserNCEEInfoInputViewModel
import com.melrevex.fxvip.utils.extensions.getColorCompose

/**
 * 最近一次考试分数输入视图
 */
@Composable
fun UserNCEEInputScoreView(
    viewModel: UserNCEEInfoInputViewModel,
    onFocusChange:((Boolean) -> Unit)? = null
) {
    // 获取 FocusManager 的实例
    val focusManager = LocalFocusManager.current

    val view = LocalView.current
    // 记录键盘是否可见的状态
    var isKeyboardVisible by remember { mutableStateOf(false) }

    // 监听全局布局变化
    DisposableEffect(view) {
        // Runs on every layout pass of the view tree, so it compares with the remembered flag and
        // acts only when visibility actually changes.
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            view.getWindowVisibleDisplayFrame(rect) // 获取可见区域的坐标
            val screenHeight = view.rootView.height // 获取根视图的高度
            // Gives the height hidden below the visible frame. For example, a 2000 px root with a
            // frame bottom of 1300 gives 700, which is above the 300 px threshold, so the keyboard
            // counts as shown. A 100 px navigation bar stays below the threshold.
            val keypadHeight = screenHeight - rect.bottom // 计算键盘的高度

            // 判断键盘是否显示，键盘高度大于屏幕高度的15%时认为键盘显示
            val isKeyboardShowing = keypadHeight > screenHeight * 0.15

            // 当键盘可见状态改变时更新状态，键盘收起时清除焦点
            if (isKeyboardVisible != isKeyboardShowing) {
                isKeyboardVisible = isKeyboardShowing
                if (!isKeyboardVisible) {
                    println("Keyboard hidden, attempting to clear focus.")
                    // Clearing focus also fires the field's onFocusChanged, so onFocusChange then
                    // receives false.
                    focusManager.clearFocus()
                }
            }
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // Removing the listener here keeps it from outliving this composition. Because the effect
        // is keyed on view, a different host view gets the listener registered again.
        onDispose {
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }

    // Is null until the LiveData holds a value, and it is passed unchanged to CustomNumericInput.
    val score by viewModel.scoreLiveData.observeAsState()

    // imePadding adds the keyboard inset to this column, which keeps the row above the keyboard.
    Column(
        modifier = Modifier
            .imePadding(), // 适配键盘高度

        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .background(
                getColorCompose(R.color.white),
                shape = RoundedCornerShape(dimenToDp(R.dimen.dp_12))
            )
            .height(dimenToDp(R.dimen.dp_60_5))
            .padding(
                start = dimenToDp(R.dimen.dp_14),
                end = dimenToDp(R.dimen.dp_14)
            ), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "最近一次考试分数",
                color = getColorCompose(R.color.color_title),
                fontSize = dimenToSp(R.dimen.dp_14)
            )
            Spacer(modifier = Modifier.width(dimenToDp(R.dimen.dp_24)))
            // Arguments are positional: the value comes first and the placeholder follows the
            // modifier. weight(1f) gives the field the width left after the label and the 24dp
            // spacer.
            CustomNumericInput(
                score,
                onValueChange = {
                    viewModel.setScore(it)
                },
                modifier = Modifier
                    .weight(1f)
                    .onFocusChanged {
                        onFocusChange?.invoke(it.isFocused)
                    },
                "请输入最近一次分数",
                textStyle = LocalTextStyle.current.copy(
                    color = getColorCompose(R.color.color_title),
                    fontSize = dimenToSp(R.dimen.dp_14)
                )
            )
        }
    }
}

@Preview
@Composable
fun UserNCEEInputScoreViewPreview() {
    // Builds a new view model with no arguments and passes no focus callback.
    UserNCEEInputScoreView(viewModel = UserNCEEInfoInputViewModel())
}
