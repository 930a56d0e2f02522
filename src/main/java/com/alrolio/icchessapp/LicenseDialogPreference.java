/*
 * A list preference whose dialog shows the entries as single-choice items, with a close button as
 * the negative button and no positive button. The chosen index is kept in selectedIndex, which the
 * choice listener can write through the static setSelectedIndex, and onDialogClosed reads it to
 * store the matching entry value.
 */
package com.alrolio.icchessapp;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

import unnamed.LicenseChoiceListener;

public class LicenseDialogPreference extends ListPreference {
    private Context dialogContext;
    private int selectedIndex;

    public LicenseDialogPreference(Context context) {
        this(context, null);
    }

    public LicenseDialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        dialogContext = context;

        setNegativeButtonText(context.getString(R.string.notices_close));
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        CharSequence[] entries = getEntries();
        CharSequence[] entryValues = getEntryValues();

        if (entries == null || entryValues == null) {
            throw new IllegalStateException("ListPreference requires an entries array and an entryValues array.");
        }

        // findIndexOfValue returns -1 when the current value is not among the entry values, and
        // then no item starts checked.
        selectedIndex = findIndexOfValue(getValue());
        builder.setSingleChoiceItems(entries, selectedIndex, new LicenseChoiceListener(this));
        // With null text the builder adds no positive button, so only the list and the close
        // button remain.
        builder.setPositiveButton(null, null);
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        CharSequence[] entryValues = getEntryValues();

        // Nothing is stored unless the dialog closed positively and an index was chosen; an index
        // of -1 must not reach the array access below.
        if (positiveResult && selectedIndex >= 0 && entryValues != null) {
            String value = entryValues[selectedIndex].toString();
            if (callChangeListener(value)) {
                setValue(value);
            }
        }
    }

    public static int setSelectedIndex (LicenseDialogPreference source, int index) {
        source.selectedIndex = index;
        return index;
    }

    public static Context getDialogContext (LicenseDialogPreference source) {
        return source.dialogContext;
    }
}
