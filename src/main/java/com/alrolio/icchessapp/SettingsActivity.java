package com.alrolio.icchessapp;

import android.app.Activity;
import android.os.Bundle;

import unnamed.SettingsFragment;

/**
 * Shows the settings; result code 1 tells the main screen that a setting it applies changed.
 */
public class SettingsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
        }
    }
}
