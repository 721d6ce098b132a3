// Stand-ins for the player SDK's business listener registry: where the app hands in the listener
// that supplies a VOD video's play token, and a delegate that passes it on to the current player.
package net.torlevo.android.player.business.scene.common.player.listener

import com.pelrinex.foundationsdk.component.exts.MutableValue
import net.torlevo.android.player.business.scene.common.model.vo.PLVVodMediaResource
import net.torlevo.android.player.business.scene.vod.model.vo.PLVVodVideoTokenVO

fun interface IPLVVodTokenRequestListener {
    fun onRequestToken(resource: PLVVodMediaResource, callback: (PLVVodVideoTokenVO) -> Unit)
}

interface IPLVMediaPlayerBusinessListenerRegistry {
    var vodTokenRequestListener: IPLVVodTokenRequestListener?
}

class PLVMediaPlayerBusinessListenerRegistryDelegate : IPLVMediaPlayerBusinessListenerRegistry {
    val delegate = MutableValue<IPLVMediaPlayerBusinessListenerRegistry>()

    override var vodTokenRequestListener: IPLVVodTokenRequestListener? = null
        set(value) {
            field = value
            delegate.current?.vodTokenRequestListener = value
        }

    init {
        delegate.onMutate { it?.vodTokenRequestListener = vodTokenRequestListener }
    }

    fun resetListeners() {
        vodTokenRequestListener = null
    }

    fun destroy() {
        delegate.set(null)
    }
}
