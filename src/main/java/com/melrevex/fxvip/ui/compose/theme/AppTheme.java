/*
 * Exposes the current Material3 color scheme and the project's extended colors to Compose code
 * written in Java, through the shared Instance. Each getter opens a replace group on the given
 * Composer, emits trace start and end events only while a trace is running, reads its value from
 * the composition, and closes the group before returning. The getters therefore only work when
 * called during composition.
 */
package com.melrevex.fxvip.ui.compose.theme;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.JvmName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 应用主题对象（Java 兼容层）
 * <p>
 * 作用：
 * 1. 为 Java Compose 页面提供颜色方案入口
 * 2. 让 Compose 页面统一通过 `AppTheme.getColorScheme()` 和
 *    `AppTheme.getExtendedColors()` 接入项目主题
 * <p>
 * 职责：
 * - 暴露当前 Compose 层正在使用的 Material3 颜色方案
 * - 暴露项目补充颜色扩展集合
 */
@StabilityInferred(parameters = 1)
public final class AppTheme {
    public static final int stability = 0;
    /**
     * 应用主题单例。
     */
    @NotNull
    public static final AppTheme Instance = new AppTheme();

    private AppTheme() {}

    @Composable
    @JvmName(name = "getColorScheme")
    @NotNull
    public final ColorScheme getColorScheme(@Nullable Composer composer, int $changed) {
        // The start and end group calls must stay paired, and no return may come between them, so
        // the composer's group stack stays balanced. A non-null composer is needed here.
        composer.startReplaceGroup(-544723574);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-544723574, $changed, -1, "com.melrevex.fxvip.ui.compose.theme.AppTheme.<get-colorScheme> (Theme.kt:132)");
        }
        // The result comes from the nearest enclosing MaterialTheme, not from any scheme held by
        // this class.
        ColorScheme colorScheme = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return colorScheme;
    }

    /**
     * 当前页面读取到的项目扩展颜色集合。
     */
    @Composable
    @JvmName(name = "getExtendedColors")
    @NotNull
    public final ExtendedColors getExtendedColors(@Nullable Composer composer, int $changed) {
        composer.startReplaceGroup(1985159831);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1985159831, $changed, -1, "com.melrevex.fxvip.ui.compose.theme.AppTheme.<get-extendedColors> (Theme.kt:136)");
        }
        // consume resolves LocalExtendedColors to the value given by the nearest enclosing
        // provider in the composition.
        ExtendedColors extendedColors = composer.consume(ExtendedColorsKt.getLocalExtendedColors());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return extendedColors;
    }
}
