/*
 * Adds a lazy list item holding an empty spacer as wide as ComposeScreenUtil makes 16; it needs a
 * LazyListScope receiver to call.
 */
package com.melrevex.fxvip.ui.service.compose.tabs.strength

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier

import com.melrevex.common.utils.ComposeScreenUtil

object StrengthCardsSpacerItem {
    internal fun LazyListScope.spacerItem() {
        item {
            Spacer(Modifier.width(ComposeScreenUtil.intToDp(16)))
        }
    }
}
