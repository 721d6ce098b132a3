package com.melrevex.fxvip.bean

import java.io.Serializable

/**
 * What the player keeps with a downloaded video's progress: the position reached and the furthest
 * position played, in seconds.
 */
data class ProgressExtraBean(
    var currentTime: Long = 0,
    var maxTime: Long = 0,
) : Serializable
