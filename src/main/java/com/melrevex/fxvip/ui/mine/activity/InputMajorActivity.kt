/*
 * Screen that asks for a major name and returns it to the caller as an activity result. start
 * builds the intent and launches it either through a result launcher or through plain
 * startActivity. The debounced button rejects blank input with a toast; otherwise it puts the text
 * in the result intent, sets RESULT_OK and closes.
 */
package com.melrevex.fxvip.ui.mine.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.ActivityInputMajorBinding
import com.melrevex.fxvip.ui.base.activity.BaseAppVMActivity
import com.melrevex.fxvip.ui.mine.model.InputMajorViewModel
import com.melrevex.fxvip.utils.extensions.BaseVMActivityViewModelDelegate
import com.melrevex.fxvip.utils.extensions.activityViewBinding

class InputMajorActivity : BaseAppVMActivity() {
    private val binding by activityViewBinding(ActivityInputMajorBinding::inflate)

    private val viewModel: InputMajorViewModel by BaseVMActivityViewModelDelegate(InputMajorViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initIntentData()
        initView()
    }

    private fun initIntentData() {

    }

    private fun initView() {
        binding.titleBar.setTitleTxt("录取专业")
        // Debouncing ignores taps that come within the debounce window, so a fast double tap acts
        // once.
        ClickUtils.applySingleDebouncing(binding.button) {
            // Empty or whitespace-only text counts as missing, so "  " shows the toast and the
            // screen stays open.
            if (binding.majorNameInput.text.isNullOrBlank()) {
                showToast(getString(R.string.please_input_major_first))
                return@applySingleDebouncing
            }
            val intent = Intent()
            // The caller must read the result intent under this same key.
            intent.putExtra("KEY_MAJOR_INFO", binding.majorNameInput.text?.toString())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    companion object{
        /**
         * Launches through [launcher] when given, otherwise with a plain startActivity.
         * [intentModifier] may return a replacement intent; a null result keeps the original.
         */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context,
                  launcher : ActivityResultLauncher<Intent>? = null,
                  intentModifier : ((Intent) -> Intent?)? = null
        ){
            val intent = Intent(context, InputMajorActivity::class.java)
            // Only the launcher path can deliver the RESULT_OK intent back to a caller.
            launcher?.let {
                it.launch(intentModifier?.invoke(intent) ?: intent)
            } ?: run {
                context.startActivity(intentModifier?.invoke(intent) ?: intent)
            }
        }
    }

}
