/*
 * Enum of the two client targets, WeChat and QQ. getEntries() exposes them in declaration order
 * from a list built once.
 */
package com.melrevex.fxvip.ui.share;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 第三方分享唤起的目标客户端枚举。
 */
public enum ThirdPartyShareClient {
   WECHAT,
   QQ;

   @NotNull
   private static final EnumEntries<ThirdPartyShareClient> ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<ThirdPartyShareClient> getEntries() {
      return ENTRIES;
   }
}
