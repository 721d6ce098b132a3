/*
 * Wraps a special class in a detail-viewing action and returns a callback that sends that action
 * to onAction each time it is invoked.
 */
package com.melrevex.fxvip.ui.service.compose.tabs.enrollment

import com.melrevex.fxvip.bean.vip.SpecialClass
import com.melrevex.fxvip.ui.service.compose.CollegeDetailAction

internal fun specialClassDetailAction(
    onAction: (CollegeDetailAction) -> Unit,
    sc: SpecialClass,
): () -> Unit = { onAction(CollegeDetailAction.ViewSpecialClassDetail(sc)) }
