/*
 * Exposes login status as a static function that simply delegates to MyUtils.isLoggedIn().
 */
package com.melrevex.fxvip.app;

import com.melrevex.fxvip.utils.MyUtils;

public final class UserCacheKt {
   public static final boolean isLoggedIn() {
      return MyUtils.isLoggedIn();
   }
}
