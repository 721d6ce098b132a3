/*
 * Holds two Chinese label strings meaning all subject categories and all batches.
 */
package com.melrevex.fxvip.bean.vip;

import org.jetbrains.annotations.NotNull;

public final class CollegeDetailFiltersKt {

    @NotNull
    public static final String ALL_SUBJECT_OPTION = "全部科类";
    @NotNull
    public static final String ALL_BATCH_OPTION = "全部批次";
}
