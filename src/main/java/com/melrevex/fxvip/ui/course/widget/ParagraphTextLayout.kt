/*
 * Shows a block of paragraph text, or a centered placeholder tip when the text is blank. Non-blank
 * content is split on newline characters and blank pieces are dropped. Each remaining paragraph is
 * drawn as its own Text, with a first-line indent, in a column with a fixed gap between items. All
 * sizes come from dimension resources through dimenSp and dimenDp.
 */
package com.melrevex.fxvip.ui.course.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextIndent
import com.melrevex.common.ext.dimenDp
import com.melrevex.common.ext.dimenSp
import com.melrevex.fxvip.R
import com.melrevex.fxvip.ui.compose.emptyTipColor
import com.melrevex.fxvip.ui.compose.theme.localExtendedColors

/**
 * Desc：段落文本展示
 */
@Composable
fun ParagraphTextLayout(
    content: String,
    emptyTip: String,
    // 空内容时的最小高度，单位 px
    minHeight: Int = 0,
    modifier: Modifier = Modifier,
) {
    // isBlank treats whitespace-only content as empty, so such content shows the tip instead of an
    // empty column.
    if (content.isBlank()) {
        // minHeight is given in pixels, so it is converted with the current density. At density
        // 2.0, 200 px becomes 100 dp. The default of 0 sets no minimum height.
        val minHeightDp = with(LocalDensity.current) { minHeight.toDp() }
        Box(
            modifier = modifier
                .fillMaxWidth()
                .heightIn(min = minHeightDp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = emptyTip,
                style = TextStyle(
                    color = emptyTipColor(),
                    fontSize = dimenSp(R.dimen.dp_16),
                    textAlign = TextAlign.Center,
                )
            )
        }
    } else {
        // Blank pieces are removed, so "a\n\nb" yields two paragraphs and empty lines never add
        // space beyond the column's fixed spacing.
        val lines = content.split("\n").filter {
            it.isNotBlank()
        }
        // The caller's modifier is passed to the column unchanged. Unlike the empty branch, this
        // branch does not add fillMaxWidth.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(dimenDp(R.dimen.dp_12)),
            horizontalAlignment = Alignment.Start
        ) {
            lines.forEach {
                // TextIndent with only firstLine set indents just the first line of each Text, so
                // every paragraph gets its own indent.
                Text(
                    text = it,
                    style = TextStyle(
                        color = localExtendedColors.current.audioPageText,
                        fontSize = dimenSp(R.dimen.dp_18),
                        lineHeight = dimenSp(R.dimen.dp_36),
                        textIndent = TextIndent(firstLine = dimenSp(R.dimen.dp_40)),
                    )
                )
            }
        }
    }
}
