/*
 * Registers the hot-product list view model with Hilt's view model map. BindsModule, in the view
 * model component, maps the class key to the injected instance as a ViewModel; KeyModule, in the
 * activity-retained component, puts the same class key into the key set so Hilt knows the view
 * model can be injected.
 */
package com.melrevex.fxvip.ui.main.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = FywjHotProductListViewModel.class
)
public final class FywjHotProductListViewModel_HiltModules {
  private FywjHotProductListViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds no code path of its own; the map entry just exposes the injected view model under its
     * class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(
        FywjHotProductListViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(FywjHotProductListViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        FywjHotProductListViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters; the value true carries no further meaning.
      return true;
    }
  }
}
