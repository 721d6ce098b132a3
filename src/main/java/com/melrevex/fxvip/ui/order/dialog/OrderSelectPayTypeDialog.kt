/*
 * A bottom dialog that lists the pay types an order supports and reports the one the user taps.
 * The constructor wires up the close icon and caps the list height. showPayTypes then fills the
 * list and shows the dialog if it isn't already visible. show registers the dialog with
 * AppGrayModeManager, and both cancel and dismiss unregister it, so the registration follows the
 * dialog's visible lifetime.
 */
package com.melrevex.fxvip.ui.order.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.ext.setItemDecoration
import com.melrevex.common.utils.AppGrayModeManager
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.PayTypeBean
import com.melrevex.fxvip.databinding.DialogOrderSelectPayTypeBinding
import com.melrevex.fxvip.ui.order.adapter.OrderSelectPayTypeAdapter
import com.melrevex.fxvip.utils.ViewTouchDelegateUtils
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.utils.extensions.viewBindingInflate
import com.melrevex.fxvip.widget.itemdecoration.MarginDividerItemDecoration
import java.lang.ref.WeakReference

/**
 * 订单支持的支付方式选择列表
 */
class OrderSelectPayTypeDialog constructor(
    context: Context,
    private val onSelectPayType: (PayTypeBean) -> Unit
): Dialog(context, R.style.BottomDialogStyle) {

    private val binding by viewBindingInflate(DialogOrderSelectPayTypeBinding::inflate)

    private val horizonGridDivide by lazy {
        (DisplayUtil.getScreenWidth(context) - DisplayUtil.getDimenPx(R.dimen.dp_364)) / 2
    }

    init {
        // ViewTouchDelegateUtils gets the close icon wrapped in a WeakReference. The click is
        // debounced, so a fast double tap cancels only once.
        ViewTouchDelegateUtils.setReferenceDelegate(WeakReference(binding.ivClose))
        ClickUtils.applySingleDebouncing(binding.ivClose) {
            cancel()
        }
        // Caps the list at 85% of the screen height minus the pixel size of dp_141. On a screen
        // 2000 px tall, the cap is 1700 px less that dimension.
        binding.rcvPayType.setNewMaxHeight(
            (DisplayUtil.getScreenHeight(context) * 0.85F).toInt() - DisplayUtil.getDimenPx(R.dimen.dp_141)
        )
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
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.SelectSubjectDialogStyle)
            setCancelable(true)
            // The window fills the screen, while the root view below wraps its content and sits at
            // the bottom. As a result, the visible sheet hugs the bottom edge.
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
            val dialogRoot = binding.root
            // A root whose params are null or aren't FrameLayout params gets new MATCH_PARENT by
            // WRAP_CONTENT params. Any exception here is only logged, and the dialog keeps the
            // layout it already has.
            try {
                val params = dialogRoot.layoutParams as? FrameLayout.LayoutParams
                if (params != null) {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    params.gravity = Gravity.BOTTOM
                    dialogRoot.layoutParams = params
                } else {
                    // No usable params yet: build a fresh instance
                    val newParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    newParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    newParams.gravity = Gravity.BOTTOM
                    dialogRoot.layoutParams = newParams
                }
            } catch (e: Exception) {
                LogUtils.logDebugMessage(e.message)
            }
        }
    }

    /**
     * Each call builds a new adapter over a copy of data, so later changes to the caller's list
     * don't reach the dialog. An empty list shows a sheet with no rows.
     */
    fun showPayTypes(data: List<PayTypeBean>) {
        binding.rcvPayType.apply {
            adapter = OrderSelectPayTypeAdapter(
                data.toMutableList()
            ) { payType ->
                onSelectPayType(payType)
                cancel()
            }
            layoutManager = LinearLayoutManager(this.context)
            setItemDecoration(
                MarginDividerItemDecoration(
                    endMargin = 0,
                    color = getColor(R.color.alpha_50_color_border)
                )
            )
        }
        // If the dialog is already open, a repeat call only swaps the list.
        if (!isShowing) {
            show()
        }
    }
}
