package com.melrevex.fxvip.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * The grades (school years) a user can pick; the picker shows each by its name.
 */
public class GradeWrapperBean {

    public static class GradeBean implements IPickerViewData {
        private int index;
        private String name;

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
