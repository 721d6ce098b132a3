// Stand-in for Android-PickerView's OptionsPickerView: up to three option wheels, either linked
// (the second column lists the children of the first's choice, the third those of the second's)
// or independent. A column given no list is hidden. returnData() reports the chosen indexes.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView[] wheels = new WheelView[3];
    private boolean linked;
    private List<List<T>> linkedSecond;
    private List<List<List<T>>> linkedThird;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < 3; i++) {
            wheels[i] = wheel("options" + (i + 1));
            final int column = i;
            wheels[i].setOnItemSelectedListener(index -> onColumnChanged(column));
        }
    }

    private void onColumnChanged(int column) {
        if (linked && column < 2) {
            fillLinked(column + 1);
        }
        if (mPickerOptions.optionsSelectChangeListener != null) {
            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(wheels[0].getCurrentItem(),
                    wheels[1].getCurrentItem(), wheels[2].getCurrentItem());
        }
    }

    private void setColumn(int column, List<?> items) {
        wheels[column].setVisibility(items == null ? View.GONE : View.VISIBLE);
        wheels[column].setItems(items);
    }

    /** Refills the linked columns from the given one on, for the choices to their left. */
    private void fillLinked(int from) {
        int first = wheels[0].getCurrentItem();
        if (from <= 1) {
            setColumn(1, linkedSecond == null ? null : at(linkedSecond, first));
        }
        List<List<T>> third = linkedThird == null ? null : at(linkedThird, first);
        setColumn(2, linkedThird == null ? null : third == null ? null : at(third, wheels[1].getCurrentItem()));
    }

    private static <E> E at(List<E> list, int index) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        linked = true;
        linkedSecond = options2;
        linkedThird = options3;
        setColumn(0, options1);
        fillLinked(1);
    }

    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        linked = false;
        setColumn(0, options1);
        setColumn(1, options2);
        setColumn(2, options3);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wheels[0].setCurrentItem(option1);
        if (linked) {
            fillLinked(1);
        }
        wheels[1].setCurrentItem(option2);
        if (linked) {
            fillLinked(2);
        }
        wheels[2].setCurrentItem(option3);
    }

    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            // The clicked view is always passed as null here, whereas the library's returnData
            // passes the view that was clicked to confirm the choice.
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheels[0].getCurrentItem(),
                    wheels[1].getCurrentItem(), wheels[2].getCurrentItem(), null);
        }
    }
}
