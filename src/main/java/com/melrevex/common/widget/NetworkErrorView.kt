package com.melrevex.common.widget

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.melrevex.common.R
import com.melrevex.common.databinding.ViewNetwordErrorBinding

/**
 * The "no network" page laid over a screen's content (layout view_netword_error): hidden until
 * show or tryAgain, with a retry button and a button to the system's network settings.
 */
class NetworkErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewNetwordErrorBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.resultText.setText(R.string.net_error)
        binding.goSettingButton.setOnClickListener {
            val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            runCatching { context.startActivity(intent) }
        }
        visibility = View.GONE
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }

    /**
     * Shows the page; the retry button hides it again and then runs [listener].
     */
    fun tryAgain(listener: View.OnClickListener) {
        binding.tryAgainButton.setOnClickListener { view ->
            hide()
            listener.onClick(view)
        }
        show()
    }
}
