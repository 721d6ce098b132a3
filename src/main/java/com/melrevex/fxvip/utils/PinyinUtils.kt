/*
 * Converts Chinese text to uppercase pinyin joined without separators. init registers a custom
 * dictionary so one two-character word gets the fixed reading CHONG QING; it must run before
 * toPinyin3 for that mapping to apply.
 */
package com.melrevex.fxvip.utils

import com.github.promeg.pinyinhelper.Pinyin
import com.github.promeg.pinyinhelper.PinyinMapDict
import java.util.HashMap
import java.util.Locale
import kotlin.jvm.JvmStatic

class PinyinUtils private constructor() {

    companion object {
        val instance: PinyinUtils by lazy { PinyinUtils() }

        @JvmStatic
        fun toPinyin3(name: String): String {
            // The "" separator joins syllables directly, so the result is one uppercase run of
            // letters.
            return Pinyin.toPinyin(name, "").uppercase(Locale.getDefault()).trim()
        }

        @JvmStatic
        fun init() {
            Pinyin
                .newConfig()
                .with(
                    object : PinyinMapDict() {
                        // Each key maps to one syllable per character, in order.
                        override fun mapping(): MutableMap<String, Array<String>> {
                            val map = HashMap<String, Array<String>>()
                            map["重庆"] = arrayOf("CHONG", "QING")
                            return map
                        }
                    },
                ).also { Pinyin.init(it) }
        }
    }
}
