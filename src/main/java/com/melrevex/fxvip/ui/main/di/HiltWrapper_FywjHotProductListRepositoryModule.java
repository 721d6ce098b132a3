package com.melrevex.fxvip.ui.main.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * This is a Hilt aggregating module for modules which should be installed in a Hilt component. Do not use.
 * @see FywjHotProductListRepositoryModule
 */
@OriginatingElement(
    topLevelClass = FywjHotProductListRepositoryModule.class
)
@dagger.Module(includes=FywjHotProductListRepositoryModule.class)
@InstallIn(SingletonComponent.class)
public final class HiltWrapper_FywjHotProductListRepositoryModule {
}
