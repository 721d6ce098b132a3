// Stand-in for the player SDK's VOD view model: it holds the player's scope, repository, use cases
// and mediator together.
package net.torlevo.android.player.business.scene.vod.viewmodel

import net.torlevo.android.player.business.scene.vod.model.PLVVodMediaPlayerRepo
import net.torlevo.android.player.business.scene.vod.model.mediator.PLVVodMediaPlayerDataMediator
import net.torlevo.android.player.business.scene.vod.viewmodel.coroutine.PLVVodMediaPlayerCoroutineScope
import net.torlevo.android.player.business.scene.vod.viewmodel.usecase.PLVVodMediaPlayerViewModelUseCases

class PLVVodMediaPlayerViewModel(
    val coroutineScope: PLVVodMediaPlayerCoroutineScope,
    val repo: PLVVodMediaPlayerRepo,
    val useCases: PLVVodMediaPlayerViewModelUseCases,
    val mediator: PLVVodMediaPlayerDataMediator,
)
