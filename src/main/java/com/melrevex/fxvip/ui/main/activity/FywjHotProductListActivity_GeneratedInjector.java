/*
 * Hilt entry point installed in the activity component. The generated base class casts its
 * component to this type and calls inject to fill FywjHotProductListActivity's injected members.
 */
package com.melrevex.fxvip.ui.main.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FywjHotProductListActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface FywjHotProductListActivity_GeneratedInjector {
  void inject(FywjHotProductListActivity fywjHotProductListActivity);
}
