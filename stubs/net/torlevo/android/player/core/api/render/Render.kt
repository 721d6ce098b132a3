// Stand-ins for the player SDK's render view interface and aspect ratios. Nothing is rendered here.
package net.torlevo.android.player.core.api.render

import android.view.View

interface IPLVMediaPlayerRenderView {
    fun getRenderView(): View
}

enum class PLVMediaPlayerAspectRatio {
    AR_ASPECT_FIT_PARENT,
    AR_ASPECT_FILL_PARENT,
    AR_ASPECT_WRAP_CONTENT,
    AR_MATCH_PARENT,
    AR_16_9_FIT_PARENT,
    AR_4_3_FIT_PARENT
}
