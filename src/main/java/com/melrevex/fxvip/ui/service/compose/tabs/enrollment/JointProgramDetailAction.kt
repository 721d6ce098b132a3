/*
 * Turns a Sino-foreign program into a deferred callback that asks to view the joint-program
 * detail.
 */
package com.melrevex.fxvip.ui.service.compose.tabs.enrollment

import com.melrevex.fxvip.bean.vip.SinoForeignProgram
import com.melrevex.fxvip.ui.service.compose.CollegeDetailAction

/**
 * onAction runs only when the returned lambda is invoked, not when this function is called.
 */
internal fun jointProgramDetailAction(
    onAction: (CollegeDetailAction) -> Unit,
    program: SinoForeignProgram,
): () -> Unit = { onAction(CollegeDetailAction.ViewJointProgramDetail(program)) }
