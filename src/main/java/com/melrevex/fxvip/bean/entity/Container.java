/*
 * Keeps arbitrary objects under int keys in a SparseArray.
 */
package com.melrevex.fxvip.bean.entity;

import android.util.SparseArray;

public class Container {

    private SparseArray box = new SparseArray();

    /**
     * The cast is unchecked, so a wrong expected type fails at the caller's assignment, not here;
     * a missing key returns null.
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue(int code) {
        Object value = null;
        try {
            value = box.get(code);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (T) value;
    }

    public void putValue(int code, Object value) {
        box.put(code, value);
    }
}
