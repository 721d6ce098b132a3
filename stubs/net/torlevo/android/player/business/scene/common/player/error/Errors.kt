// Stand-ins for the player SDK's business errors and their exception.
package net.torlevo.android.player.business.scene.common.player.error

enum class PLVMediaPlayerBusinessError(val code: Int) {
    ERROR_GET_VIDEO_JSON(1001),
    ERROR_GET_VIDEO_TOKEN(1002),
    ERROR_GET_VIDEO_PDX(1003),
    ERROR_GENERAL_PLAYER_ERROR(2001)
}

class PLVMediaPlayerBusinessException(
    val error: PLVMediaPlayerBusinessError,
    message: String? = null,
    cause: Throwable? = null
) : Exception(message ?: error.name, cause)
