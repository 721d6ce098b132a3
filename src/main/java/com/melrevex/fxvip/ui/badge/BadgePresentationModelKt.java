/*
 * Maps BadgePresentationSource values to booleans through a switch table indexed by ordinal.
 * WhenMappings fills the table once, in its static initializer, with case 1, 2 or 3, and each
 * lookup in the two predicates reads it by ordinal. The two predicates agree on every constant and
 * differ only for null.
 */
package com.melrevex.fxvip.ui.badge;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.Nullable;

public final class BadgePresentationModelKt {

    public static final class WhenMappings {

        public static final int[] $SwitchMap$com$fxwl$fxvip$ui$badge$BadgePresentationSource;

        static {
            // Slots start at 0. If a constant is absent at run time, NoSuchFieldError is thrown
            // and caught, so its slot stays 0 and later reaches NoWhenBranchMatchedException.
            int[] caseByOrdinal = new int[BadgePresentationSource.values().length];
            try {
                caseByOrdinal[BadgePresentationSource.FRESH_SUCCESS.ordinal()] = 1;
            } catch (NoSuchFieldError unused) {
            }
            try {
                caseByOrdinal[BadgePresentationSource.RESTORED_PENDING.ordinal()] = 2;
            } catch (NoSuchFieldError unused) {
            }
            try {
                caseByOrdinal[BadgePresentationSource.EPHEMERAL_PREVIEW.ordinal()] = 3;
            } catch (NoSuchFieldError unused) {
            }
            $SwitchMap$com$fxwl$fxvip$ui$badge$BadgePresentationSource = caseByOrdinal;
        }
    }

    /**
     * FRESH_SUCCESS and RESTORED_PENDING give true; EPHEMERAL_PREVIEW and null give false.
     */
    public static final boolean isFreshOrRestored(@Nullable BadgePresentationSource badgePresentationSource) {
        if (badgePresentationSource == null) {
            return false;
        }
        int index = WhenMappings.$SwitchMap$com$fxwl$fxvip$ui$badge$BadgePresentationSource[badgePresentationSource.ordinal()];
        if (index == 1 || index == 2) {
            return true;
        }
        if (index == 3) {
            return false;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Uses the same table as isFreshOrRestored, except that null gives true.
     */
    public static final boolean isNotEphemeralPreview(@Nullable BadgePresentationSource badgePresentationSource) {
        if (badgePresentationSource == null) {
            return true;
        }
        int index = WhenMappings.$SwitchMap$com$fxwl$fxvip$ui$badge$BadgePresentationSource[badgePresentationSource.ordinal()];
        if (index == 1 || index == 2) {
            return true;
        }
        if (index == 3) {
            return false;
        }
        throw new NoWhenBranchMatchedException();
    }
}
