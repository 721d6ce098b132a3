/*
 * Hilt module pair that registers CollegeDetailViewModel for Hilt's view model lookup. KeyModule,
 * installed in the activity-retained component, adds the class to the key set. BindsModule,
 * installed in the view model component, maps the same class key to the instance bound as
 * ViewModel. Both modules must use the same class key, or the key set and the binding map will not
 * line up.
 */
package com.melrevex.fxvip.ui.service.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = CollegeDetailViewModel.class
)
public final class CollegeDetailViewModel_HiltModules {
  /**
   * Only holds the nested modules and is never instantiated.
   */
  private CollegeDetailViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CollegeDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The true value is only a marker; the class key is what places the view model in the set.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CollegeDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bind(CollegeDetailViewModel viewModel);
  }
}
