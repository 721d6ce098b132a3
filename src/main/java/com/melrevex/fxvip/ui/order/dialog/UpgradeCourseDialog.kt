/*
 * A centered, fixed-size dialog that shows a course's price, name and number; its one button
 * closes it. setCourseInfo only writes into the views, so it can be called before or after show.
 * The gray-mode registration made in show is undone on cancel or dismiss.
 */
package com.melrevex.fxvip.ui.order.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.core.text.buildSpannedString
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.utils.AppGrayModeManager
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.DialogUpgradeCourseBinding
import com.melrevex.fxvip.utils.extensions.withAbsoluteSizeDp
import com.melrevex.fxvip.utils.extensions.viewBindingInflate

class UpgradeCourseDialog constructor(context: Context): Dialog(context, R.style.BaseDialogStyle) {

    private val binding: DialogUpgradeCourseBinding by viewBindingInflate(DialogUpgradeCourseBinding::inflate)

    init {
        binding.button.setOnClickListener {
            cancel()
        }
    }

    fun setCourseInfo(price: String?, name: String?, number: String?) {
        binding.priceText.apply {
            // The currency sign and a space are drawn at 12dp in front of the price. A null price
            // leaves just the sign.
            text = buildSpannedString {
                withAbsoluteSizeDp(12F) { append("¥ ") }
                append(price.orEmpty())
            }
        }
        binding.nameText.text = name
        binding.numberText.text = number
    }

    override fun show() {
        super.show()
        AppGrayModeManager.registerDialog(this)
    }

    override fun cancel() {
        AppGrayModeManager.unregisterDialog(this)
        super.cancel()
    }

    override fun dismiss() {
        AppGrayModeManager.unregisterDialog(this)
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.apply {
            setGravity(Gravity.CENTER)
            setCancelable(true)
            // The size comes from the dp_319 and dp_395 dimensions in pixels, whatever the
            // content.
            attributes.width = DisplayUtil.getDimensionPixelSize(context, R.dimen.dp_319)
            attributes.height = DisplayUtil.getDimensionPixelSize(context, R.dimen.dp_395)
        }
    }

}
