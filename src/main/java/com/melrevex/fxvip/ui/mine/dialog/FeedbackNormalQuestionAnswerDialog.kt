/*
 * A dialog that slides up from the bottom of the screen and shows one question with its answer.
 * One instance can be reused through `showAnswer`. When it is built, it sizes its background image
 * and its scroll area from the screen size. It registers with `AppGrayModeManager` after it is
 * shown, and unregisters before each cancel or dismiss.
 */
package com.melrevex.fxvip.ui.mine.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ClickUtils
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.utils.AppGrayModeManager
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.DialogFeedbackNormalQuestionAnswerBinding
import com.melrevex.fxvip.utils.ViewTouchDelegateUtils
import com.melrevex.fxvip.utils.extensions.viewBindingInflate

class FeedbackNormalQuestionAnswerDialog(context: Context) : Dialog(context, R.style.BaseDialogStyle) {

    private val binding by viewBindingInflate(DialogFeedbackNormalQuestionAnswerBinding::inflate)

    init {

        ViewTouchDelegateUtils.setViewDelegate(binding.ivClose)

        // Closing goes through `cancel()` so that the unregister step in the override below runs.
        ClickUtils.applySingleDebouncing(binding.ivClose) {
            cancel()
        }

        // The background must be at least screen width × 1.097 tall; a 1080 px wide screen gives
        // 1184 px after truncation. Any failure is only logged, so the dialog is still built.
        try {
            val lp = binding.ivBg.layoutParams
            if (lp is ConstraintLayout.LayoutParams) {
                lp.matchConstraintMinHeight = (DisplayUtil.getScreenWidth(context) * 1.097).toInt()
                binding.ivBg.layoutParams = lp
            } else {
                // 布局参数类型不符时通过反射新建
                ConstraintLayout.LayoutParams::class.java.getDeclaredConstructor().apply {
                    isAccessible = true
                }.newInstance().let {
                    it.matchConstraintMinHeight = (DisplayUtil.getScreenWidth(context) * 1.097).toInt()
                    binding.ivBg.layoutParams = it
                }
            }
        } catch (ex: Exception) {
            LogUtils.logDebugMessage(ex.message)
        }

        try {
            val lp = binding.scrollView.layoutParams
            if (lp is ConstraintLayout.LayoutParams) {
                // The maximum height is screen height × 0.85 minus `dp_90`. On a 2000 px screen
                // where `dp_90` is 270 px, that is 1700 − 270 = 1430 px.
                lp.matchConstraintMaxHeight = (DisplayUtil.getScreenHeight(context) * 0.85f - DisplayUtil.getDimension(R.dimen.dp_90)).toInt()
                binding.scrollView.layoutParams = lp
            } else {
                // 布局参数类型不符时通过反射新建
                ConstraintLayout.LayoutParams::class.java.getDeclaredConstructor().apply {
                    isAccessible = true
                }.newInstance().let {
                    it.matchConstraintMaxHeight = (DisplayUtil.getScreenHeight(context) * 0.85f - DisplayUtil.getDimension(R.dimen.dp_90)).toInt()
                    binding.scrollView.layoutParams = it
                }
            }
        } catch (ex: Exception) {
            LogUtils.logDebugMessage(ex.message)
        }
    }

    override fun show() {
        // Registration comes after `super.show()`, so it happens only once the dialog has been
        // asked to show.
        super.show()

        // 注册
        AppGrayModeManager.registerDialog(this)
    }

    override fun cancel() {

        // 注销
        AppGrayModeManager.unregisterDialog(this)

        // On Android, `Dialog.cancel()` goes on to call `dismiss()`, so a cancel runs the
        // unregister step twice.
        super.cancel()
    }

    override fun dismiss() {

        // 注销
        AppGrayModeManager.unregisterDialog(this)

        super.dismiss()
    }

    /**
     * This runs when the dialog is first shown. If there is no window, it returns before any
     * placement is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialogWindow = window ?: return
        // 设置dialog在屏幕底部
        dialogWindow.setGravity(Gravity.BOTTOM)
        dialogWindow.setWindowAnimations(R.style.SelectSubjectDialogStyle)
        setCancelable(true)
        dialogWindow.attributes.let {
            // The window uses the full screen width and is as tall as its content, up to the
            // scroll limit set in `init`.
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * It replaces the text on every call, even when the dialog is already open.
     */
    fun showAnswer(title: String?, answer: String?) {

        binding.titleText.text = title

        binding.answerText.text = answer

        // The scroll goes back to the top so a new answer never opens part-way down the previous
        // one.
        binding.scrollView.scrollTo(0, 0)

        // The guard stops `show()` from running again while the dialog is open, which would
        // register it a second time.
        if (!isShowing) {
            show()
        }
    }
}
