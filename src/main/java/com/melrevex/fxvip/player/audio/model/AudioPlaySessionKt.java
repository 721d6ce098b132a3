/*
 * Empty final class with no members; it holds and does nothing.
 */
package com.melrevex.fxvip.player.audio.model;

public final class AudioPlaySessionKt {
}
