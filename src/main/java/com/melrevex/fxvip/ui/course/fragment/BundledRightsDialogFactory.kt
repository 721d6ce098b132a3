/*
 * Supplies a fresh bundled-rights dialog on each call, usable wherever a no-argument factory
 * function is expected.
 */
package com.melrevex.fxvip.ui.course.fragment

import com.melrevex.fxvip.ui.course.dialog.ProductBundledRightsDialog

/**
 * 套课权益弹窗工厂
 */
object BundledRightsDialogFactory : () -> ProductBundledRightsDialog {
    override fun invoke(): ProductBundledRightsDialog = ProductBundledRightsDialog()
}
