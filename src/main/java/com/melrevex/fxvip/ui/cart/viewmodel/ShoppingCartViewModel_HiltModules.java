/*
 * Registers ShoppingCartViewModel with Hilt's view model lookup in two parts. One binding supplies
 * the instance inside ViewModelComponent. A key entry in ActivityRetainedComponent marks the class
 * as injectable, so the class can be recognized without building the view model.
 */
package com.melrevex.fxvip.ui.cart.viewmodel;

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
        topLevelClass = ShoppingCartViewModel.class
)
public final class ShoppingCartViewModel_HiltModules {
    /**
     * Private constructor, because only the nested modules are used.
     */
    private ShoppingCartViewModel_HiltModules() {
    }

    @dagger.Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {
        private BindsModule() {
        }

        // Maps ShoppingCartViewModel's class key to the injected instance, widened to ViewModel
        // for the shared map.
        @Binds
        @IntoMap
        @LazyClassKey(ShoppingCartViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(ShoppingCartViewModel viewModel);
    }

    @dagger.Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(ShoppingCartViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provideViewModelKey() {
            // Only presence in the key set matters, so the value is always true.
            return true;
        }
    }
}
