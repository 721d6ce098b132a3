/*
 * A single stateless policy object that decides whether an API status code counts as a blocking
 * error.
 */
package com.melrevex.fxvip.ui.wechat;

import androidx.compose.runtime.internal.StabilityInferred;

import com.melrevex.fxvip.app.AppConstant;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class QwCustomerAcquisitionErrorPolicy {
   public static final int $stable = 0;
   @NotNull
   public static final QwCustomerAcquisitionErrorPolicy INSTANCE = new QwCustomerAcquisitionErrorPolicy();

   private QwCustomerAcquisitionErrorPolicy() {
   }

   /**
    * Returns true only for code50015, code50021 and code50022 from AppConstant.ApiStatus. A code
    * that matches none of the three gives false.
    */
   public final boolean isBlockingError(int code) {
      if (code != AppConstant.ApiStatus.code50015 && code != AppConstant.ApiStatus.code50021
            && code != AppConstant.ApiStatus.code50022) {
         return false;
      } else {
         return true;
      }
   }
}
