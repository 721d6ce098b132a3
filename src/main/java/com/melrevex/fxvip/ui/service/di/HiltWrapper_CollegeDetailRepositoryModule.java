/*
 * Empty module that includes CollegeDetailRepositoryModule and installs it in the singleton
 * component, bringing that module's binding into the app graph.
 */
package com.melrevex.fxvip.ui.service.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = CollegeDetailRepositoryModule.class
)
@dagger.Module(
    includes = CollegeDetailRepositoryModule.class
)
@InstallIn(SingletonComponent.class)
public final class HiltWrapper_CollegeDetailRepositoryModule {
}
