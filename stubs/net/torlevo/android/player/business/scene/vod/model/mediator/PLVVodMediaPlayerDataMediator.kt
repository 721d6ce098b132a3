// Stand-in for the player SDK's VOD data mediator: the shared state of one VOD player that its
// data sources and use cases read and write (resource, video JSON, token, bit rates, routes, output
// modes, play id, domain, data source, registries, options).
package net.torlevo.android.player.business.scene.vod.model.mediator

import net.torlevo.android.common.libs.lang.state.MutableState
import net.torlevo.android.player.business.scene.common.model.api.vo.PLVVodVideoJsonVO
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaBitRate
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaOutputMode
import net.torlevo.android.player.business.scene.common.model.vo.PLVMediaRoute
import net.torlevo.android.player.business.scene.common.model.vo.PLVVodMediaResource
import net.torlevo.android.player.business.scene.common.player.listener.IPLVMediaPlayerBusinessListenerRegistry
import net.torlevo.android.player.business.scene.vod.model.vo.PLVVodVideoTokenVO
import net.torlevo.android.player.core.api.listener.IPLVMediaPlayerEventListenerRegistry
import net.torlevo.android.player.core.api.option.PLVMediaPlayerOptionStorage
import net.torlevo.android.player.core.api.vo.PLVVodMediaDataSource

class PLVVodMediaPlayerDataMediator {
    var vodMediaResource: PLVVodMediaResource? = null
    var currentVideoJson: MutableState<PLVVodVideoJsonVO?>? = MutableState(null)
    var currentVideoToken: PLVVodVideoTokenVO? = null
    var targetMediaBitRate: MutableState<PLVMediaBitRate?>? = MutableState(null)
    var currentMediaBitRate: MutableState<PLVMediaBitRate?>? = MutableState(null)
    var supportMediaBitRates: MutableState<List<PLVMediaBitRate>?>? = MutableState(null)
    var currentMediaRoute: MutableState<PLVMediaRoute?>? = MutableState(null)
    var supportMediaRoutes: MutableState<List<PLVMediaRoute>?>? = MutableState(null)
    var currentMediaOutputMode: MutableState<PLVMediaOutputMode?>? = MutableState(null)
    var supportMediaOutputModes: MutableState<List<PLVMediaOutputMode>?>? = MutableState(null)
    var currentPlayId: String? = null
    var currentDomain: String? = null
    var currentDataSource: PLVVodMediaDataSource? = null
    var eventListenerRegistry: IPLVMediaPlayerEventListenerRegistry? = null
    var businessListenerRegistry: IPLVMediaPlayerBusinessListenerRegistry? = null
    var getPlayerOptions: (() -> PLVMediaPlayerOptionStorage)? = null
}
