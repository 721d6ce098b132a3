/*
 * Empty final class with no fields, methods or behavior.
 */
package com.melrevex.fxvip.utils;

public final class EmptyPlaceholder {
}
