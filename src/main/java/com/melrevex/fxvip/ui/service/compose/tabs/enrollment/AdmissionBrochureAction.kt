/*
 * Turns a major protection policy into a deferred callback for viewing the admission brochure.
 */
package com.melrevex.fxvip.ui.service.compose.tabs.enrollment

import com.melrevex.fxvip.bean.vip.MajorProtectionPolicy
import com.melrevex.fxvip.ui.service.compose.CollegeDetailAction

/**
 * Nothing reaches onAction until the returned lambda runs, and each run sends a new action
 * wrapping the same captured policy.
 */
internal fun admissionBrochureAction(
    onAction: (CollegeDetailAction) -> Unit,
    policy: MajorProtectionPolicy,
): () -> Unit = { onAction(CollegeDetailAction.ViewAdmissionBrochure(policy)) }
