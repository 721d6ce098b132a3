/*
 * Declares an empty final class that holds no members.
 */
package com.melrevex.fxvip.widget.newplayer;

public final class NewPlayerConstants {
}
