/*
 * Enumerates where a product share can be sent, three messaging targets plus saving the image
 * locally, each tagged with a fixed integer code.
 */
package com.melrevex.fxvip.ui.course.share;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 商品分享入口。
 */
public enum ProductShareChannel {
    WECHAT(0),
    MOMENTS(1),
    QQ(2),
    SAVE_IMAGE(3);

    private static final EnumEntries<ProductShareChannel> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int code;

    /**
     * Codes run 0 to 3 in declaration order, matching the ordinals.
     */
    ProductShareChannel(int code) {
        this.code = code;
    }

    @NotNull
    public static EnumEntries<ProductShareChannel> getEntries() {
        return $ENTRIES;
    }

    public final int getCode() {
        return code;
    }
}
