/*
 * Renders a fixed empty-state card for special enrollment, with a hard-coded Chinese title and a
 * "no data" message.
 */
package com.melrevex.fxvip.ui.service.compose.tabs.enrollment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.renderSpecialEnrollmentEmpty() {
    specialEnrollmentEmptyCard(title = "特色招生", message = "暂无特色招生数据")
}
