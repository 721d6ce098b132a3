/*
 * Empty final class with no members; nothing in it runs.
 */
package com.melrevex.fxvip.ui.main.activity;

public final class MainActivityMarker {}
