// Stand-in written for this project, replacing part of Android-PickerView (com.bigkoo.pickerview); see the class comment.
package com.bigkoo.pickerview.view;

import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Stand-in written for this project, replacing OptionsPickerView of Android-PickerView
 * (com.bigkoo.pickerview): a picker of up to three linked levels, one wheel (NumberPicker) each;
 * the second level's list follows the first's pick and the third the second's. An item shows its
 * getPickerViewText() when it has one, else its toString(). Confirm hands the three indexes to
 * the OnOptionsSelectListener.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OptionsPickerBuilder.Options options;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(OptionsPickerBuilder.Options options) {
        super(options.context, false, options.title, null);
        this.options = options;
        for (int i = 0; i < 3; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setWrapSelectorWheel(false);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // Below Android 10 this stub ignores the builder's centre text colour and content text
            // size, because NumberPicker gained setTextColor and setTextSize only in API 29;
            // Android-PickerView applies both on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (options.textColorCenter != null) wheel.setTextColor(options.textColorCenter);
                if (options.contentTextSize > 0) wheel.setTextSize(options.contentTextSize
                        * context.getResources().getDisplayMetrics().scaledDensity);
            }
            final int level = i;
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                if (level == 0) fill(1);
                if (level <= 1) fill(2);
            });
            wheels[i] = wheel;
            wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        fill(0);
        fill(1);
        fill(2);
    }

    /** Loads the wheel of this level from the picks above it, selecting its first item. */
    private void fill(int level) {
        List<?> list = levelItems(level);
        NumberPicker wheel = wheels[level];
        if (list == null || list.isEmpty()) {
            wheel.setVisibility(level == 0 ? View.VISIBLE : View.GONE);
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            return;
        }
        String[] texts = new String[list.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = text(list.get(i));
        }
        wheel.setVisibility(View.VISIBLE);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
    }

    private List<?> levelItems(int level) {
        int o1 = wheels[0].getValue();
        int o2 = wheels[1].getValue();
        switch (level) {
            case 0:
                return items1;
            case 1:
                return items2 == null || o1 >= items2.size() ? null : items2.get(o1);
            default:
                if (items3 == null || o1 >= items3.size() || items3.get(o1) == null || o2 >= items3.get(o1).size()) {
                    return null;
                }
                return items3.get(o1).get(o2);
        }
    }

    private static String text(Object item) {
        if (item == null) {
            return "";
        }
        try {
            // This stub calls any public getPickerViewText method it finds by reflection, even
            // when the item does not implement IPickerViewData; Android-PickerView uses that text
            // only for IPickerViewData items and shows toString() for others.
            Method m = item.getClass().getMethod("getPickerViewText");
            Object t = m.invoke(item);
            return t == null ? "" : t.toString();
        } catch (ReflectiveOperationException e) {
            return item.toString();
        }
    }

    @Override
    protected void onSubmit() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheels[0].getValue(),
                    wheels[1].getVisibility() == View.VISIBLE ? wheels[1].getValue() : 0,
                    wheels[2].getVisibility() == View.VISIBLE ? wheels[2].getValue() : 0,
                    clickView);
        }
    }
}
