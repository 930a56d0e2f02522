/*
 * A dialog preference that edits one stored integer with a NumberPicker. The picker's bounds come
 * from attributes, or from other shared-preference keys named by attributes, and are read each
 * time the dialog view is built. The picker starts at the stored value, which defaults to 1, and
 * closing the dialog positively stores the picked value.
 */
package com.alrolio.icchessapp;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import unnamed.NumberPickerAttributes;

public class NumberPickerPreference extends DialogPreference {
    private String maxValueKey;
    private String minValueKey;
    private int defaultMaxValue;
    private int defaultMinValue;
    private int defaultPersistedValue;
    private NumberPicker picker;

    public NumberPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray dialogTypedArray = context.obtainStyledAttributes(attrs,
                NumberPickerAttributes.DialogPreference, 0, 0);
        TypedArray numberPickerTypedArray = context.obtainStyledAttributes(attrs,
                NumberPickerAttributes.NumberPickerPreference, 0, 0);

        // In the NumberPickerPreference attribute array, index 2 names the preference key for the
        // maximum and index 3 the key for the minimum. Indices 0 and 1 give fixed bounds, which
        // default to 5 and 0.
        maxValueKey = numberPickerTypedArray.getString(2);
        minValueKey = numberPickerTypedArray.getString(3);
        defaultMaxValue = numberPickerTypedArray.getInt(0, 5);
        defaultMinValue = numberPickerTypedArray.getInt(1, 0);
        defaultPersistedValue = 1; // default value

        dialogTypedArray.recycle();
        numberPickerTypedArray.recycle();
    }

    @Override
    protected View onCreateDialogView() {
        int maxValueToUse = defaultMaxValue;
        int minValueToUse = defaultMinValue;

        // A bound stored under its key takes priority; the attribute value is used when no key is
        // configured or the key holds nothing.
        if (maxValueKey != null)
            maxValueToUse = getSharedPreferences().getInt(maxValueKey, defaultMaxValue);

        if (minValueKey != null)
            minValueToUse = getSharedPreferences().getInt(minValueKey, defaultMinValue);

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.number_picker_dialog, null);

        picker = (NumberPicker) view.findViewById(R.id.number_picker);
        picker.setMaxValue(maxValueToUse);
        picker.setMinValue(minValueToUse);
        picker.setValue(getPersistedInt(defaultPersistedValue));
        picker.setWrapSelectorWheel(false);

        // The picker's inner text field is found by its platform resource name and made
        // non-focusable with no cursor, so the value can only be changed with the wheel.
        int inputId = Resources.getSystem().getIdentifier("numberpicker_input", "id", "android");
        EditText inputText = (EditText) picker.findViewById(inputId);
        inputText.setCursorVisible(false);
        inputText.setFocusable(false);
        inputText.setFocusableInTouchMode(false);

        return view;
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        // Cancelling leaves the stored value as it was.
        if (positiveResult) {
            persistInt(picker.getValue());
        }
    }
}
