/*
 * Splits SRT text into SrtItem records line by line. A number line fills index, the next line is
 * matched as a timestamp, and the non-blank lines after it are joined with newlines as text until
 * a blank line closes the item. parseTimeLine turns the timestamp into start and end milliseconds.
 */
@file:JvmName("PLVPlaybackSubtitleFileKt")

package com.pelrinex.livescenes.playback.subtitle

import com.pelrinex.foundationsdk.utils.PLVTimeUnit

private val timeRegex = Regex("(\\d+):(\\d{2}):(\\d{2})[,.](\\d{3})\\s*-->\\s*(\\d+):(\\d{2}):(\\d{2})[,.](\\d{3})")

/**
 * 解析srt文本为 Item 形式
 */
internal fun String.parseSrtItems(): List<SrtItem> {
    val result = mutableListOf<SrtItem>()

    var currentItem = SrtItem()
    val lines = lines()

    // 每个 Item 首行为纯数字，次行为时间戳，之后为字幕，若出现空行，则结束此 Item
    for (line in lines) {
        // Lines that are not a number, including blank lines between items, leave index null and
        // are skipped.
        if (currentItem.index == null) {
            currentItem.index = line.trim().toIntOrNull()
            continue
        }
        // If the time line does not match, startTime stays null and every later line is tried as a
        // time line, so no text is collected for this item.
        if (currentItem.startTime == null) {
            currentItem.parseTimeLine(line.trim())
            continue
        }
        if (line.isNotBlank()) {
            val currentText = currentItem.text
            if (currentText == null) {
                currentItem.text = line
            } else {
                currentItem.text = "$currentText\n$line"
            }
            continue
        } else {
            // A blank line right after the time line saves an item with null text, which parseSrt
            // later drops.
            result.add(currentItem)
            currentItem = SrtItem()
        }
    }
    // 文本结尾兜底添加最后一个 Item
    if (currentItem.index != null && result.lastOrNull() !== currentItem) {
        result.add(currentItem)
    }

    return result
}

private fun SrtItem.parseTimeLine(timeText: String) {
    // matchEntire needs the whole trimmed line to match, and either a comma or a dot may come
    // before the milliseconds. Groups 1–4 give the start time and 5–8 the end time, with the
    // fourth group of each added as raw milliseconds.
    val result = timeRegex.matchEntire(timeText) ?: return
    val values = result.groupValues
    this.startTime = (
            PLVTimeUnit.hours(values[1].toLong()).toMillis() +
            PLVTimeUnit.minutes(values[2].toLong()).toMillis() +
            PLVTimeUnit.seconds(values[3].toLong()).toMillis() +
            values[4].toLong()
    )
    this.endTime = (
            PLVTimeUnit.hours(values[5].toLong()).toMillis() +
            PLVTimeUnit.minutes(values[6].toLong()).toMillis() +
            PLVTimeUnit.seconds(values[7].toLong()).toMillis() +
            values[8].toLong()
    )
}
