/*
 * Declares an empty final class with no fields or methods.
 */
package com.melrevex.fxvip.widget.polyvplayer;

public final class EmptyTorlevoPlayerMarkerTwo {}
