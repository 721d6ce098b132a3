/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.melrevex.fxvip.bean.local.product;

public final class ProductMarker {
}
