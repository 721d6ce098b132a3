// Stand-in for TinyPinyin's Pinyin (com.github.promeg.pinyinhelper), which no registry here serves:
// converts Chinese text to upper-case pinyin without tones (ü as V), handing each character on to
// the served pinyin4j. Words of the dictionaries set with init are read as they give them,
// longest match first; other characters stay as they are.
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.List;

public final class Pinyin {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();
    private static volatile List<PinyinDict> dicts = new ArrayList<>();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private Pinyin() {
    }

    public static Config newConfig() {
        return new Config();
    }

    public static void init(Config config) {
        dicts = new ArrayList<>(config.dicts);
    }

    /** The pinyin of each character of str, joined by separator. */
    public static String toPinyin(String str, String separator) {
        List<String> parts = new ArrayList<>();
        int i = 0;
        while (i < str.length()) {
            String word = longestWordAt(str, i);
            if (word != null) {
                for (String syllable : readingOf(word)) {
                    parts.add(syllable);
                }
                i += word.length();
            } else {
                parts.add(toPinyin(str.charAt(i)));
                i++;
            }
        }
        return String.join(separator, parts);
    }

    /** The first reading of a Chinese character, or the character itself. */
    private static String toPinyin(char c) {
        try {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            return readings == null || readings.length == 0 ? String.valueOf(c) : readings[0];
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return String.valueOf(c);
        }
    }

    private static String longestWordAt(String str, int start) {
        String longest = null;
        for (PinyinDict dict : dicts) {
            for (String word : dict.words()) {
                if (!word.isEmpty() && str.startsWith(word, start)
                        && (longest == null || word.length() > longest.length())) {
                    longest = word;
                }
            }
        }
        return longest;
    }

    private static String[] readingOf(String word) {
        for (PinyinDict dict : dicts) {
            String[] reading = dict.toPinyin(word);
            if (reading != null) {
                return reading;
            }
        }
        return new String[]{word};
    }

    public static final class Config {
        private final List<PinyinDict> dicts = new ArrayList<>();

        public Config with(PinyinDict dict) {
            if (dict != null) {
                dicts.add(dict);
            }
            return this;
        }
    }
}
