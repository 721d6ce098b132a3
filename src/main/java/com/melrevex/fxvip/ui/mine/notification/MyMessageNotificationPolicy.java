/*
 * Decides what happens when the user opens My Message, using three flags: whether the user is
 * logged in, whether the guide was already shown, and whether notifications are enabled. The same
 * stateless singleton also decides whether the header dot is visible, based on the guide flag.
 */
package com.melrevex.fxvip.ui.mine.notification;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class MyMessageNotificationPolicy {
    public enum Action {
        REQUIRE_LOGIN,
        OPEN_MESSAGES,
        SHOW_GUIDE;

        private static final EnumEntries<Action> ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        public static EnumEntries<Action> getEntries() {
            return ENTRIES;
        }
    }

    @NotNull
    public static final String GUIDE_SHOWN_KEY = "has_shown_my_message_notification_guide";

    public static final int STABLE = 0;

    @NotNull
    public static final MyMessageNotificationPolicy INSTANCE = new MyMessageNotificationPolicy();

    private MyMessageNotificationPolicy() {
    }

    /**
     * Resolves the action for opening My Message.
     */
    @NotNull
    public final Action resolveAction(
            boolean isLogin,
            boolean guideShown,
            boolean notificationsEnabled
    ) {
        // Login is checked first, so a logged-out user gets REQUIRE_LOGIN whatever the other two
        // flags are.
        if (!isLogin) {
            return Action.REQUIRE_LOGIN;
        }
        // Either flag skips the guide, so SHOW_GUIDE results only when the user is logged in, the
        // guide has not been shown and notifications are off.
        if (guideShown || notificationsEnabled) {
            return Action.OPEN_MESSAGES;
        }
        return Action.SHOW_GUIDE;
    }

    /**
     * Returns whether the header guide dot should be visible.
     */
    public final boolean shouldShowHeaderDot(boolean guideShown) {
        return !guideShown;
    }
}
