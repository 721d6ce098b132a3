/*
 * Hilt module in the singleton component that makes Dagger supply RealCollegeDetailRepository
 * wherever CollegeDetailRepository is requested.
 */
package com.melrevex.fxvip.ui.service.di;

import com.melrevex.fxvip.ui.service.repository.CollegeDetailRepository;
import com.melrevex.fxvip.ui.service.repository.RealCollegeDetailRepository;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

/**
 * @description: Hilt 模块：绑定 [CollegeDetailRepository] 实现为 [RealCollegeDetailRepository]
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
public interface CollegeDetailRepositoryModule {
    /**
     * A Binds method needs no body; the parameter type names the implementation to hand out.
     */
    @Binds
    @NotNull
    CollegeDetailRepository bindRepository(@NotNull RealCollegeDetailRepository impl);
}
