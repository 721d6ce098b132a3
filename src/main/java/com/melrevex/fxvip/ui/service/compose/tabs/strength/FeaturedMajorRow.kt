/*
 * Holds one featured major's name and level, both as text.
 */
package com.melrevex.fxvip.ui.service.compose.tabs.strength

data class FeaturedMajorRow(
    val name: String,
    val level: String,
)
