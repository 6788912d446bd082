// Stand-in for Android-PickerView (not served by Maven Central): picks one option with the platform's NumberPicker.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final int selected;
    private List<T> options = new ArrayList<>();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title,
                             int selected, int textSize) {
        super(context);
        this.listener = listener;
        this.title = title;
        this.selected = selected;
    }

    public void setPicker(List<T> options) {
        this.options = options;
    }

    @Override
    protected View createPicker() {
        NumberPicker picker = new NumberPicker(context);
        String[] labels = new String[Math.max(1, options.size())];
        for (int i = 0; i < options.size(); i++) {
            // Labels here come only from String.valueOf; Android-PickerView shows
            // getPickerViewText for items implementing IPickerViewData.
            labels[i] = String.valueOf(options.get(i));
        }
        if (options.isEmpty()) {
            labels[0] = "";
        }
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(Math.max(0, Math.min(selected, labels.length - 1)));
        return picker;
    }

    @Override
    protected void onConfirm(View view) {
        if (!options.isEmpty()) {
            listener.onOptionsSelect(((NumberPicker) view).getValue(), 0, 0, view);
        }
    }
}
