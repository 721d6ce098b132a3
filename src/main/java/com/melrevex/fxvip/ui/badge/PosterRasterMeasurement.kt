/*
 * Wraps possibly null ink bounds so a cache can store the no-ink result as a value.
 */
package com.melrevex.fxvip.ui.badge

internal data class PosterRasterMeasurement(
    val bounds: PosterRasterBounds?,
)
