/*
 * Holds opaque white and opaque black as packed ARGB ints for QR code drawing: -1 is 0xFFFFFFFF
 * and -16777216 is 0xFF000000.
 */
package com.melrevex.fxvip.ui.course.share;

public final class ProductShareQrCodeKt {
    private static final int WHITE_ARGB = -1;
    private static final int BLACK_ARGB = -16777216;
}
