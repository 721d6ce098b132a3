/*
 * Shows a full-screen password prompt whose submit button calls onSubmit only when the typed text
 * passes PublicLivePasswordPolicy's isSixDigitPassword check and no submission is in progress. The
 * caller gets the dialog back in onSubmit and uses setSubmitting around its own check, which locks
 * the field, the clear icon and the button. show attaches a pre-draw listener that rescales and
 * recenters the content before every frame so it fits the area the keyboard leaves visible.
 * dismiss and cancel detach that listener, unregister from AppGrayModeManager and report the close
 * through onClosed at most once.
 */
package com.melrevex.fxvip.ui.course.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import com.melrevex.common.utils.AppGrayModeManager
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.DialogPublicLivePasswordBinding
import com.melrevex.fxvip.ui.course.activity.PublicLivePasswordPolicy
import com.melrevex.fxvip.utils.extensions.viewBindingInflate

class PublicLivePasswordDialog(
    context: Context,
    private val onSubmit: (password: String, dialog: PublicLivePasswordDialog) -> Unit,
    private val onClosed: () -> Unit
) : Dialog(context, R.style.PublicLivePasswordDialogStyle) {
    private val binding by viewBindingInflate(DialogPublicLivePasswordBinding::inflate)
    /**
     * Changed only through setSubmitting; while true, both the click handler and updateButtonState
     * block another submission.
     */
    private var submitting = false
    /**
     * Never reset, so onClosed fires once per instance even when a cancel also passes through
     * dismiss or the dialog is shown again.
     */
    private var closeNotified = false
    /**
     * Stops the listener from being added twice when show runs again, and lets detach do nothing
     * when it was never added.
     */
    private var preDrawAttached = false
    /**
     * Reused by scaleDialogContent together with locationOnScreen, so the per-frame pass allocates
     * nothing.
     */
    private val visibleFrame = Rect()
    private val locationOnScreen = IntArray(2)
    /**
     * Returning true lets each draw go ahead after the scale and translation are updated.
     */
    private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        scaleDialogContent()
        true
    }

    init {
        setCancelable(true)
        // The back key still closes the dialog through cancel, but a tap outside the content does
        // not.
        setCanceledOnTouchOutside(false)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.ivClear.setOnClickListener { binding.etPassword.text?.clear() }
        binding.btnSubmit.setOnClickListener {
            val password = binding.etPassword.text?.toString().orEmpty()
            // The rule is checked again here, so the button's enabled state is not the only guard.
            if (!submitting && PublicLivePasswordPolicy.instance.isSixDigitPassword(password)) {
                onSubmit(password, this)
            }
        }
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // INVISIBLE keeps the icon's space, so the field does not shift when text appears
                // or clears.
                binding.ivClear.visibility = if ((s?.length ?: 0) > 0) View.VISIBLE else View.INVISIBLE
                updateButtonState()
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        // Done only hides the keyboard; it never submits, so the button is the only way to submit.
        binding.etPassword.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(v.windowToken, 0)
                true
            } else {
                false
            }
        }
        // Starts with the button disabled, because the field is empty before any text change.
        updateButtonState()
    }

    /**
     * Caller sets true before its verification and false after it fails, and the label swaps
     * between a busy text and an idle text.
     */
    fun setSubmitting(value: Boolean) {
        submitting = value
        updateButtonState()
        binding.btnSubmit.text = if (value) "验证中…" else "提交解锁"
    }

    override fun show() {
        super.show()
        AppGrayModeManager.registerDialog(this)
        // Attached after super.show so that the root belongs to the dialog's window and the view
        // tree observer is live.
        attachPreDrawListener()
        binding.etPassword.requestFocus()
        // Asks for insets again so the layout reacts to the keyboard that the always-visible soft
        // input mode opens.
        ViewCompat.requestApplyInsets(binding.root)
    }

    override fun dismiss() {
        // Detached before super.dismiss; the isAlive check in detach avoids touching an observer
        // that is already dead.
        detachPreDrawListener()
        AppGrayModeManager.unregisterDialog(this)
        super.dismiss()
        notifyClosed()
    }

    override fun cancel() {
        detachPreDrawListener()
        AppGrayModeManager.unregisterDialog(this)
        super.cancel()
        notifyClosed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.run {
            attributes = attributes.also {
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            // ADJUST_RESIZE shrinks the window for the keyboard, so the visible display frame read
            // in scaleDialogContent excludes it.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    private fun updateButtonState() {
        binding.etPassword.isEnabled = !submitting
        binding.ivClear.isEnabled = !submitting && !binding.etPassword.text.isNullOrEmpty()
        binding.btnSubmit.isEnabled = !submitting && PublicLivePasswordPolicy.instance.isSixDigitPassword(binding.etPassword.text)
        binding.btnSubmit.alpha = if (binding.btnSubmit.isEnabled) 1f else 0.5f
    }

    private fun attachPreDrawListener() {
        if (preDrawAttached) return
        binding.root.viewTreeObserver.addOnPreDrawListener(preDrawListener)
        preDrawAttached = true
    }

    private fun detachPreDrawListener() {
        if (!preDrawAttached) return
        if (binding.root.viewTreeObserver.isAlive) {
            binding.root.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        }
        preDrawAttached = false
    }

    // Scales the content to a 375dp design width and centers it in the visible area above the keyboard
    private fun scaleDialogContent() {
        val root = binding.root
        val content = binding.dialogContent
        // Skips the frames before the first layout, since zero sizes would produce a meaningless
        // scale.
        if (root.width == 0 || root.height == 0 || content.height == 0) return

        root.getWindowVisibleDisplayFrame(visibleFrame)
        root.getLocationOnScreen(locationOnScreen)
        if (visibleFrame.isEmpty) return
        // The insets are the parts of the root lying outside the visible frame on each side,
        // clamped at zero.
        val leftInset = (visibleFrame.left - locationOnScreen[0]).coerceAtLeast(0)
        val rightInset = (locationOnScreen[0] + root.width - visibleFrame.right).coerceAtLeast(0)
        val availableWidth = (root.width - leftInset - rightInset).coerceAtLeast(1)
        // Example: 1080 px available at density 3 gives 1080 / 1125 = 0.96 for both axes.
        val widthScale = availableWidth / (375f * context.resources.displayMetrics.density)
        content.scaleX = widthScale
        content.scaleY = widthScale
        // Shifts the center by half the difference of the insets, so the content sits in the
        // middle of the visible span.
        content.translationX = (leftInset - rightInset) / 2f

        val visibleTop = (visibleFrame.top - locationOnScreen[1]).coerceIn(0, root.height).toFloat()
        val visibleBottom = (visibleFrame.bottom - locationOnScreen[1]).coerceIn(0, root.height).toFloat()
        // Stops when the visible strip has no height, leaving the vertical offset from the
        // previous frame.
        if (visibleBottom <= visibleTop) return

        val scaledHeight = content.height * widthScale
        // With the default center pivot, the scaled top sits at top + (1 - s) * h / 2; with top
        // 500, h 1000 and s 0.96 that is 520.
        val baseTop = content.top + ((1f - widthScale) * content.height / 2f)
        // Visible 0..1200 with a scaled height of 960 gives 120, so translationY is 120 - 520 =
        // -400. Content taller than the strip is pinned to its top.
        val centeredTop = visibleTop + ((visibleBottom - visibleTop - scaledHeight) / 2f).coerceAtLeast(0f)
        content.translationY = centeredTop - baseTop
    }

    private fun notifyClosed() {
        if (closeNotified) return
        closeNotified = true
        onClosed()
    }
}
