// Stand-in for contrarywind's IPickerViewData: an option that gives the text a WheelView shows for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
