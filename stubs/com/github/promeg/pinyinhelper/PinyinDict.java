// Stand-in for TinyPinyin's PinyinDict (com.github.promeg.pinyinhelper): words whose reading the
// app gives itself.
package com.github.promeg.pinyinhelper;

import java.util.Set;

public interface PinyinDict {
    Set<String> words();

    String[] toPinyin(String word);
}
