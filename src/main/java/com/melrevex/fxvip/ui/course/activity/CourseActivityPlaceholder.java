/*
 * Empty final class with no members or behavior.
 */
package com.melrevex.fxvip.ui.course.activity;

public final class CourseActivityPlaceholder {
}
