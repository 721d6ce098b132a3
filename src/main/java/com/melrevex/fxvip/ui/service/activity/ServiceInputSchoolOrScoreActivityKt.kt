/*
 * Declares three constant string keys used by the school-or-score input code.
 */
package com.melrevex.fxvip.ui.service.activity

const val KEY_ADMITTED_COLLEGE = "admittedCollege"

const val KEY_IS_MANUAL = "isManual"

const val KEY_MAJOR_INFO = "KEY_MAJOR_INFO"
