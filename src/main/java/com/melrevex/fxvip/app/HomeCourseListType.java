/*
 * Three home course list kinds, each with a fixed int code of 0, 5 or 6; these are not their
 * ordinal positions.
 */
package com.melrevex.fxvip.app;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public enum HomeCourseListType {
   Recommend(0),
   Hot(5),
   Vip(6);

   private static final EnumEntries<HomeCourseListType> entries = EnumEntriesKt.enumEntries(values());
   /**
    * Exposed as a plain public field, so Java callers read value directly instead of through a
    * getter.
    */
   @JvmField
   public final int value;

   HomeCourseListType(int value) {
      this.value = value;
   }

   @NotNull
   public static EnumEntries<HomeCourseListType> getEntries() {
      return entries;
   }
}
