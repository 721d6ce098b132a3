/*
 * Builds a new bundled-rights dialog on every call, as a no-argument function object.
 */
package com.melrevex.fxvip.ui.order.activity

import com.melrevex.fxvip.ui.course.dialog.ProductBundledRightsDialog

object BundledRightsDialogFactory : () -> ProductBundledRightsDialog {
    override fun invoke(): ProductBundledRightsDialog = ProductBundledRightsDialog()
}
