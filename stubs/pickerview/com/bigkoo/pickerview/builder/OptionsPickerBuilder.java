// Stand-in written for this project, replacing part of Android-PickerView (com.bigkoo.pickerview); see the class comment.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * Stand-in written for this project, replacing OptionsPickerBuilder of Android-PickerView
 * (com.bigkoo.pickerview): collects an options picker's settings and builds the
 * OptionsPickerView. The divider colour is taken and not used.
 */
public class OptionsPickerBuilder {

    /** The settings an OptionsPickerView is built from. */
    public static class Options {
        public Context context;
        public OnOptionsSelectListener optionsSelectListener;
        public String title;
        public Integer textColorCenter;
        public int contentTextSize;
    }

    private final Options options = new Options();

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        options.context = context;
        options.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String title) {
        options.title = title;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        options.textColorCenter = color;
        return this;
    }

    /** Text size of the items, in sp. */
    public OptionsPickerBuilder setContentTextSize(int size) {
        options.contentTextSize = size;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(options);
    }
}
