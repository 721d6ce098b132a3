// Plain stand-in for QuickTracking's AutoTrackManager (com.quick.qt.analytics.autotrack): the
// fragments whose pages are not tracked. It keeps that list; nothing is collected or sent.
package com.quick.qt.analytics.autotrack;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class AutoTrackManager {
    private static final AutoTrackManager INSTANCE = new AutoTrackManager();

    private final Set<Class<?>> ignoredFragments = new CopyOnWriteArraySet<>();

    private AutoTrackManager() {
    }

    public static AutoTrackManager getInstance() {
        return INSTANCE;
    }

    public void ignoreAutoTrackFragments(List<Class<?>> fragments) {
        ignoredFragments.addAll(fragments);
    }

    public boolean isFragmentAutoTrackAppViewScreen(Class<?> fragment) {
        return !ignoredFragments.contains(fragment);
    }
}
