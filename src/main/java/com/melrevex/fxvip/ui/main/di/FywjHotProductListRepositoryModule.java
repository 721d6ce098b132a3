/*
 * Tells Hilt to supply RealFywjHotProductListRepository wherever FywjHotProductListRepository is
 * injected, in the application-wide SingletonComponent.
 */
package com.melrevex.fxvip.ui.main.di;

import com.melrevex.fxvip.ui.main.repository.FywjHotProductListRepository;
import com.melrevex.fxvip.ui.main.repository.RealFywjHotProductListRepository;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface FywjHotProductListRepositoryModule {
    @Binds
    @NotNull
    FywjHotProductListRepository bindRepository(@NotNull RealFywjHotProductListRepository repository);
    }
