/*
 * A bottom sheet that asks the user to confirm receipt of an order. It shows the product image and
 * item count, and passes the order number back through a callback. Callers build it with
 * newInstance, which puts the order number, image URL and amount into the arguments and the
 * callback into the constructor, then call showDialog. onStart opens the sheet fully expanded.
 */
package com.melrevex.fxvip.ui.order.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.common.commonutils.displayRoundCorners
import com.melrevex.common.ext.dimenSize
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.DialogConfirmReceiptBinding
import com.melrevex.fxvip.utils.ViewTouchDelegateUtils
import com.melrevex.fxvip.utils.extensions.FragmentViewBindingDelegate
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The confirm button hands the order number from the arguments to onClick, then closes the dialog.
 * A sheet the system recreates (after a rotation or a process restore) has no onClick, which can't
 * be saved, so it closes at once and the order's confirm button opens it again.
 */
class ConfirmReceiptDialog(
    private val onClick: ((String) -> Unit)? = null
) : BottomSheetDialogFragment(R.layout.dialog_confirm_receipt) {
    private val binding: DialogConfirmReceiptBinding by FragmentViewBindingDelegate(
        DialogConfirmReceiptBinding::class.java
    )
    /**
     * Read lazily from the arguments the first time onViewCreated uses it. requireArguments throws
     * if no arguments were set, and a missing key falls back to an empty string.
     */
    private val orderNumber: String by lazy {
        requireArguments().getString(ARG_ORDER_NUMBER, "")
    }
    private val imageUrl: String by lazy {
        requireArguments().getString(ARG_IMAGE_URL, "")
    }
    /**
     * A missing key gives 1, the same default that newInstance uses.
     */
    private val amount: Int by lazy {
        requireArguments().getInt(ARG_AMOUNT, 1)
    }
    /**
     * Shows only while the fragment isn't attached, so a repeat call on a visible instance does
     * nothing instead of adding the same fragment twice.
     */
    fun showDialog(fm: FragmentManager) {
        if (!isAdded) {
            show(fm, TAG)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomDialogStyle)
        isCancelable = true
        if (onClick == null) dismiss()
    }
    override fun onStart() {
        super.onStart()
        // The sheet view exists only after the dialog is built, so this runs in onStart. If the
        // view isn't found, the method returns and the sheet keeps its default behaviour.
        dialog?.let { dialog ->
            val bottomSheet = dialog.findViewById<View>(
                com.melrevex.fxvip.R.id.design_bottom_sheet
            ) ?: return
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Swiping can't collapse or close the sheet, but the close icon, the confirm button
            // and back still close it.
            behavior.isDraggable = false
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            ViewTouchDelegateUtils.setViewDelegate(ivClose)
            ClickUtils.applySingleDebouncing(ivClose) {
                dismiss()
            }
            ivImage.displayRoundCorners(
                imageUrl,
                dimenSize(R.dimen.dp_7_5)
            )
            tvCountTip.text = "共${amount}件"
            // Debounced so a double tap fires once. The callback gets the order number before
            // dismiss runs.
            ClickUtils.applySingleDebouncing(tvConfirm) {
                onClick?.invoke(orderNumber)
                dismiss()
            }
        }
    }
    companion object {
        private const val TAG = "ConfirmReceiptDialog"
        private const val ARG_ORDER_NUMBER = "arg_order_number"
        private const val ARG_IMAGE_URL = "arg_image_url"
        private const val ARG_AMOUNT = "arg_amount"
        fun newInstance(
            orderNumber: String,
            imageUrl: String,
            amount: Int = 1,
            onClick: (String) -> Unit
        ): ConfirmReceiptDialog {
            return ConfirmReceiptDialog(onClick).apply {
                arguments = bundleOf(
                    ARG_ORDER_NUMBER to orderNumber,
                    ARG_IMAGE_URL to imageUrl,
                    ARG_AMOUNT to amount
                )
            }
        }
    }
}
