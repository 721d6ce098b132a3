/*
 * Suspending entry that builds the checkout template payload and then opens the confirm-order page
 * with it, passing null for both the source name and the extra JSON.
 */
package com.melrevex.fxvip.ui.order.activity

import android.content.Context
import com.melrevex.fxvip.bean.CheckOrderBean
import com.melrevex.fxvip.ui.order.template.CheckoutTemplateUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun launchConfirmOrderWithTemplate(
    context: Context,
    bean: CheckOrderBean,
    useTemplate: Boolean,
    page: ConfirmOrderActivity.SourcePage,
    salesLinkId: String?
) {
    // Payload preparation runs on the Default dispatcher, and the launch below resumes in the
    // caller's context only after it returns.
    val payload = withContext(Dispatchers.Default) {
        CheckoutTemplateUseCase.preparePayload(bean, useTemplate)
    }
    ConfirmOrderActivity.launchFromCompanion(
        context = context,
        bean = bean,
        useTemplate = useTemplate,
        page = page,
        sourceName = null,
        salesLinkId = salesLinkId,
        checkOutTemplate = payload,
        extraJson = null
    )
}
