/*
 * Fixed string keys, each equal to its constant's name in lower case, held on a class with a
 * private constructor and one shared instance. Four groups repeat the same pattern of year,
 * province, batch and subject keys.
 */
package com.melrevex.fxvip.event;

import org.jetbrains.annotations.NotNull;

public final class CollegeStrengthPickerSource {
    @NotNull
    public static final CollegeStrengthPickerSource INSTANCE = new CollegeStrengthPickerSource();

    /**
     * These first two keys stand alone and belong to no group.
     */
    @NotNull
    public static final String DUAL_FIRST_CLASS_ROUND = "dual_first_class_round";

    @NotNull
    public static final String SUBJECT_REVIEW_WHEEL = "subject_review_wheel";

    /**
     * School score keys: year, province, batch and subject, in that order.
     */
    @NotNull
    public static final String SCHOOL_SCORE_YEAR = "school_score_year";

    @NotNull
    public static final String SCHOOL_SCORE_PROVINCE = "school_score_province";

    @NotNull
    public static final String SCHOOL_SCORE_BATCH = "school_score_batch";

    @NotNull
    public static final String SCHOOL_SCORE_SUBJECT = "school_score_subject";

    /**
     * Major score keys repeat the school score pattern with a different prefix, so the two groups
     * never share a value.
     */
    @NotNull
    public static final String MAJOR_SCORE_YEAR = "major_score_year";

    @NotNull
    public static final String MAJOR_SCORE_PROVINCE = "major_score_province";

    @NotNull
    public static final String MAJOR_SCORE_BATCH = "major_score_batch";

    @NotNull
    public static final String MAJOR_SCORE_SUBJECT = "major_score_subject";

    /**
     * Enrollment keys use the same four parts, but subject is declared before batch.
     */
    @NotNull
    public static final String ENROLLMENT_YEAR = "enrollment_year";

    @NotNull
    public static final String ENROLLMENT_PROVINCE = "enrollment_province";

    @NotNull
    public static final String ENROLLMENT_SUBJECT = "enrollment_subject";

    @NotNull
    public static final String ENROLLMENT_BATCH = "enrollment_batch";

    /**
     * Callers use the constants or INSTANCE, since no other instance can be made.
     */
    private CollegeStrengthPickerSource() {
    }
}
