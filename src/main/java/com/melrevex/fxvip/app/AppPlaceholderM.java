/*
 * Declares an empty final class that holds no data or behaviour.
 */
package com.melrevex.fxvip.app;

public final class AppPlaceholderM {
}
