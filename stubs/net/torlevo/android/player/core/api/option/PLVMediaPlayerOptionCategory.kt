// Stand-in for the player SDK's option categories, as the ijk player numbers them, and the
// SDK's own business options.
package net.torlevo.android.player.core.api.option

enum class PLVMediaPlayerOptionCategory(val value: Int) {
    CATEGORY_FORMAT(1),
    CATEGORY_CODEC(2),
    CATEGORY_SWS(3),
    CATEGORY_PLAYER(4),
    CATEGORY_BUSINESS(-1)
}
