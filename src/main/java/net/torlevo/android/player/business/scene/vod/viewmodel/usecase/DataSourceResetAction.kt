/*
 * Performs the same suspending data source update as the refresh action.
 */
package net.torlevo.android.player.business.scene.vod.viewmodel.usecase

internal class DataSourceResetAction(
    private val useCase: VodMediaDataSourceUseCase
) {

    suspend operator fun invoke() {
        useCase.updateMediaDataSource()
    }
}
