/*
 * Builds a white rounded card as a Compose column. The caller's modifier is extended with full
 * width, clipping, a white fill and inner padding. An optional title and then the caller's content
 * are stacked inside. Sizes go through ComposeScreenUtil.intToDp and intToSp rather than plain dp
 * literals.
 */
package com.melrevex.fxvip.widget.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.ui.compose.theme.localExtendedColors

/**
 * White card with a bold title line above its content. A blank title leaves out the title line
 * and its 12dp gap, so the content starts at the top padding.
 */
@Composable
fun ContentCard(
    title: String,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(ComposeScreenUtil.intToDp(18)),
    contentPadding: PaddingValues = PaddingValues(ComposeScreenUtil.intToDp(16)),
    content: @Composable ColumnScope.() -> Unit
) {
    // Order matters: clip comes before background so the white fill takes the rounded shape, and
    // padding comes last so it sits inside the white area rather than around it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(Color.White)
            .padding(contentPadding)
    ) {
        // isNotBlank treats an empty or whitespace-only title as absent, so a title of spaces also
        // drops the title line and its gap.
        if (title.isNotBlank()) {
            // includeFontPadding = false removes the extra font padding above and below, so the
            // title's first line sits right at the top padding edge.
            Text(
                text = title,
                color = localExtendedColors.current.collegePrimaryText,
                fontSize = ComposeScreenUtil.intToSp(16),
                fontWeight = FontWeight.Bold,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
            Spacer(modifier = Modifier.height(ComposeScreenUtil.intToDp(12)))
        }
        // Content runs in the ColumnScope, so its children stack below the gap, or from the top
        // when there is no title.
        content()
    }
}
