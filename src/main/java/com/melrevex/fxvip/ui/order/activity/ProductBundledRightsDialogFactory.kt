/*
 * Creates a new ProductBundledRightsDialog on every invoke, as a factory function value.
 */
package com.melrevex.fxvip.ui.order.activity

import com.melrevex.fxvip.ui.course.dialog.ProductBundledRightsDialog

internal object ProductBundledRightsDialogFactory : () -> ProductBundledRightsDialog {
    override fun invoke(): ProductBundledRightsDialog = ProductBundledRightsDialog()
}
