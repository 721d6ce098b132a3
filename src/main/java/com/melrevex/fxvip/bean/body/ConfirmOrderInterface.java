/*
 * Exposes one shared Companion instance through the constant Companion_2. Its getPayType returns
 * the argument unchanged, and its getSubPayType returns null for every pay type.
 */
package com.melrevex.fxvip.bean.body;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ConfirmOrderInterface {

    @NotNull
    Companion Companion_2 = Companion.$$INSTANCE;

    final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }

        public final int getPayType(int payType) {
            return payType;
        }

        @Nullable
        public final Integer getSubPayType(int payType) {
            return null;
        }
    }
}
