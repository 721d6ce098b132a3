/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.melrevex.fxvip.widget;

public final class WidgetMarkerF {}
