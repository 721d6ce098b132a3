/*
 * Hilt entry point in the activity component whose single inject method lets
 * Hilt_RefundConfirmActivity fill a RefundConfirmActivity's injectable fields.
 */
package com.melrevex.fxvip.ui.order.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RefundConfirmActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface RefundConfirmActivity_GeneratedInjector {
  void inject(RefundConfirmActivity refundConfirmActivity);
}
