/*
 * Package-private choice between the MINUS and PLUS stepper icons; getEntries returns both in
 * declaration order from a list built once.
 */
package com.melrevex.fxvip.widget.compose;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum StepperIconType {
    MINUS,
    PLUS;

    private static final EnumEntries<StepperIconType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<StepperIconType> getEntries() {
        return $ENTRIES;
    }
}
