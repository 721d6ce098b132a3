/*
 * Checks and trims user nicknames by counting visible glyphs rather than chars, so an emoji built
 * from several code points counts once. Input is split into code points. countGlyphs and
 * truncateGlyphs share one rule for when a code point starts a new glyph. validate runs the
 * character check in isValid before the glyph length check on trimmed text.
 */
package com.melrevex.fxvip.ui.mine.validation

object NicknameValidator {
    const val MIN_LENGTH = 2
    const val MAX_LENGTH = 10
    private const val ZERO_WIDTH_JOINER = 0x200D
    private const val VARIATION_SELECTOR_TEXT = 0xFE0E
    private const val VARIATION_SELECTOR_EMOJI = 0xFE0F
    private const val KEYCAP_COMBINING_MARK = 0x20E3

    enum class Error {
        INVALID_LENGTH,
        INVALID_CHARACTER
    }

    fun trim(value: String): String = value.trim()

    /**
     * A joiner makes the next base code point part of the current glyph, and marks and modifiers
     * never start one. Regional indicators start a glyph only at even positions in a run. For
     * example, "ab" gives 2, two regional indicators give 1, and "x", joiner, "y" gives 1.
     */
    fun countGlyphs(value: String): Int {
        var count = 0
        var pendingJoiner = false
        var pendingRegionalIndicators = 0

        toCodePoints(value).forEach { codePoint ->
            when {
                codePoint == ZERO_WIDTH_JOINER -> {
                    pendingJoiner = true
                }

                // This branch leaves pendingJoiner set, so a joiner followed by a modifier still
                // attaches the next base code point.
                isIgnorableCodePoint(codePoint) -> {
                    return@forEach
                }

                isRegionalIndicator(codePoint) -> {
                    if (!pendingJoiner && pendingRegionalIndicators % 2 == 0) {
                        count += 1
                    }
                    pendingRegionalIndicators += 1
                    pendingJoiner = false
                }

                else -> {
                    if (!pendingJoiner) {
                        count += 1
                    }
                    pendingJoiner = false
                    pendingRegionalIndicators = 0
                }
            }
        }

        return count
    }

    /**
     * Every code point must pass. Letters, digits and listed symbols always do, and combining
     * marks pass only when the text holds a letter, digit or symbol. Joiners and modifiers pass
     * only with a symbol or the keycap mark, and '#' or '*' only with the keycap mark. Spaces and
     * other punctuation fail, so "a b" is rejected.
     */
    fun isValid(value: String): Boolean {
        if (value.isEmpty()) return true

        val codePoints = toCodePoints(value)
        val hasGraphicOrEmoji = codePoints.any { codePoint ->
            isSymbolOrEmoji(codePoint)
        }
        val hasKeycapBase = codePoints.contains(KEYCAP_COMBINING_MARK)
        val hasLetterOrDigit = codePoints.any { codePoint ->
            Character.isLetterOrDigit(codePoint)
        }

        return codePoints.all { codePoint ->
            when {
                Character.isLetterOrDigit(codePoint) -> true
                isSymbolOrEmoji(codePoint) -> true
                isCombiningMark(codePoint) && (hasLetterOrDigit || hasGraphicOrEmoji) -> true
                isJoinerOrModifier(codePoint) && (hasGraphicOrEmoji || hasKeycapBase) -> true
                hasKeycapBase && (codePoint == '#'.code || codePoint == '*'.code) -> true
                else -> false
            }
        }
    }

    fun truncateGlyphs(value: String, maxGlyphs: Int): String {
        if (maxGlyphs <= 0) return ""

        var glyphCount = 0
        var pendingJoiner = false
        var pendingRegionalIndicators = 0
        var endIndex = 0

        while (endIndex < value.length) {
            val codePoint = value.codePointAt(endIndex)
            val startsGlyph = when {
                codePoint == ZERO_WIDTH_JOINER -> false
                isIgnorableCodePoint(codePoint) -> false
                isRegionalIndicator(codePoint) -> !pendingJoiner && pendingRegionalIndicators % 2 == 0
                else -> !pendingJoiner
            }

            // Stops before the code point that would start glyph maxGlyphs+1, so trailing marks or
            // joiners of the last kept glyph stay. For example, "abc" with 2 gives "ab", while
            // "ab" plus a combining mark plus "c" keeps the mark.
            if (startsGlyph && glyphCount == maxGlyphs) {
                break
            }

            if (startsGlyph) {
                glyphCount += 1
            }

            when {
                codePoint == ZERO_WIDTH_JOINER -> pendingJoiner = true
                isIgnorableCodePoint(codePoint) -> Unit
                isRegionalIndicator(codePoint) -> {
                    pendingRegionalIndicators += 1
                    pendingJoiner = false
                }

                else -> {
                    pendingJoiner = false
                    pendingRegionalIndicators = 0
                }
            }

            // charCount advances two chars for a surrogate pair, keeping endIndex on code-point
            // boundaries so substring never splits one.
            endIndex += Character.charCount(codePoint)
        }

        return value.substring(0, endIndex)
    }

    fun validate(value: String): Error? {
        val trimmed = trim(value)
        if (!isValid(trimmed)) {
            return Error.INVALID_CHARACTER
        }

        // Length is checked only after characters pass, so text failing both reports
        // INVALID_CHARACTER. Empty trimmed text counts 0 and gives INVALID_LENGTH, since the
        // accepted range is 2 through 10 inclusive.
        val glyphCount = countGlyphs(trimmed)
        return if (glyphCount in MIN_LENGTH until (MAX_LENGTH + 1)) {
            null
        } else {
            Error.INVALID_LENGTH
        }
    }

    /**
     * codePointAt makes a surrogate pair one entry, and an unpaired surrogate becomes its own
     * entry.
     */
    private fun toCodePoints(value: String): List<Int> {
        val codePoints = ArrayList<Int>(value.length)
        var index = 0
        while (index < value.length) {
            val codePoint = value.codePointAt(index)
            codePoints.add(codePoint)
            index += Character.charCount(codePoint)
        }
        return codePoints
    }

    private fun isRegionalIndicator(codePoint: Int): Boolean {
        return codePoint in 0x1F1E6..0x1F1FF
    }

    /**
     * ZERO_WIDTH_JOINER also matches here, which is why it is tested first in countGlyphs and
     * truncateGlyphs.
     */
    private fun isIgnorableCodePoint(codePoint: Int): Boolean {
        return isCombiningMark(codePoint) || isJoinerOrModifier(codePoint)
    }

    private fun isCombiningMark(codePoint: Int): Boolean {
        return when (Character.getType(codePoint)) {
            Character.NON_SPACING_MARK.toInt(),
            Character.COMBINING_SPACING_MARK.toInt(),
            Character.ENCLOSING_MARK.toInt() -> true

            else -> false
        }
    }

    private fun isJoinerOrModifier(codePoint: Int): Boolean {
        return codePoint == ZERO_WIDTH_JOINER ||
            codePoint == VARIATION_SELECTOR_TEXT ||
            codePoint == VARIATION_SELECTOR_EMOJI ||
            codePoint == KEYCAP_COMBINING_MARK ||
            codePoint in 0x1F3FB..0x1F3FF ||
            codePoint in 0xE0020..0xE007F
    }

    private fun isSymbolOrEmoji(codePoint: Int): Boolean {
        return codePoint in 0x1F000..0x1FAFF ||
            codePoint in 0x2600..0x27BF ||
            codePoint in 0x2300..0x23FF ||
            codePoint in 0x2B00..0x2BFF ||
            isRegionalIndicator(codePoint) ||
            codePoint == 0x00A9 ||
            codePoint == 0x00AE ||
            codePoint == 0x203C ||
            codePoint == 0x2049 ||
            codePoint == 0x2122 ||
            codePoint == 0x2139 ||
            codePoint == 0x3030 ||
            codePoint == 0x303D ||
            codePoint == 0x3297 ||
            codePoint == 0x3299
    }
}
