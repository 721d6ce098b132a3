/*
 * Holds a single selected flag with a getter and a setter; the field starts false and, being
 * transient, is left out of Java serialization.
 */
package com.melrevex.fxvip.bean.local;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public class ListSelectedRealBean {
    public static final int $stable = 8;
    private transient boolean selected;

    public final boolean getSelected() {
        return selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
