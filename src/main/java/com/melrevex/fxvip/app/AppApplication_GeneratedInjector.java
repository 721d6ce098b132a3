package com.melrevex.fxvip.app;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entrypoint for Hilt's Android code generation. Do not use.
 */
@OriginatingElement(
    topLevelClass = AppApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface AppApplication_GeneratedInjector {
  /**
   * Called by Hilt to inject the application. SingletonC implements this interface, so the
   * singleton component performs the injection.
   */
  void injectAppApplication(AppApplication appApplication);
}
