// Stand-in for the player SDK foundation's colour parsing: "#RRGGBB", "#AARRGGBB" and the named
// colours Android knows.
package net.torlevo.android.player.sdk.foundation.graphics

import android.graphics.Color

fun String.parseColor(): Int = Color.parseColor(trim())
