/*
 * Extension helpers that pin Int, Long, Float and Double values into a range and format Float and
 * Double values with a fixed number of decimals.
 */
package net.torlevo.android.common.libs.lang

/**
 * Example: 5.0.clamp(0.0, 3.0) gives 3.0, and -1.0.clamp(0.0, 3.0) gives 0.0.
 */
fun Double.clamp(min: Double, max: Double): Double {
    return when {
        this < min -> min
        this > max -> max
        else -> this
    }
}

fun Float.toFixed(n: Int): String {
    require(n >= 0) { "toFixed n must be non-negative, but was $n." }
    // Formats in the default locale, so 1.5f.toFixed(2) may give "1.50" or "1,50".
    return String.format("%.${n}f", this)
}

fun Float.clamp(min: Float, max: Float): Float {
    return when {
        this < min -> min
        this > max -> max
        else -> this
    }
}

fun Int.clamp(min: Int, max: Int): Int {
    return when {
        this < min -> min
        this > max -> max
        else -> this
    }
}

fun Double.toFixed(n: Int): String {
    require(n >= 0) { "toFixed n must be non-negative, but was $n." }
    return String.format("%.${n}f", this)
}

fun Long.clamp(min: Long, max: Long): Long {
    return when {
        this < min -> min
        this > max -> max
        else -> this
    }
}
