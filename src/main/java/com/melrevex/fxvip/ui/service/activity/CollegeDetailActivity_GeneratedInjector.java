/*
 * Hilt entry point installed in the activity component; its inject method fills the injected
 * members of a CollegeDetailActivity and is called from Hilt_CollegeDetailActivity.inject.
 */
package com.melrevex.fxvip.ui.service.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CollegeDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CollegeDetailActivity_GeneratedInjector {
  void inject(CollegeDetailActivity unsafeCasted);
}
