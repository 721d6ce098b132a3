/*
 * Declares a final view model that adds nothing to BaseViewModel but a static $stable constant set
 * to 0.
 */
package com.melrevex.fxvip.ui.mine.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.melrevex.common.base.BaseViewModel;

@StabilityInferred(parameters = 1)
public final class InputMajorViewModel extends BaseViewModel {
  public static final int $stable = 0;

}
