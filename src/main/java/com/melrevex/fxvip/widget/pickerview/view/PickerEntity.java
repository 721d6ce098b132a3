/*
 * Wraps a value for the picker library, which shows the text that a subclass's formatValue makes
 * from it through getPickerViewText.
 */
package com.melrevex.fxvip.widget.pickerview.view;

import com.contrarywind.interfaces.IPickerViewData;

public abstract class PickerEntity<T> implements IPickerViewData {
    private T value;

    public PickerEntity(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    @Override
    public String getPickerViewText() {
        return formatValue(value);
    }

    protected abstract String formatValue(T value);
}
