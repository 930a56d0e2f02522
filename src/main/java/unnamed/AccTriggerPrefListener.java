/*
 * Keeps MainActivity's static accelerometerTrigger flag in step with the checkbox and unregisters
 * the sensor when it is turned off. Returning true lets the preference save the new value.
 */
package unnamed;

import android.preference.Preference;

import com.alrolio.icchessapp.MainActivity;

class AccTriggerPrefListener implements Preference.OnPreferenceChangeListener {

    final SettingsFragment settings;

    AccTriggerPrefListener(SettingsFragment fragment) {
        this.settings = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        MainActivity.accelerometerTrigger = ((Boolean) newValue).booleanValue();
        if (!MainActivity.accelerometerTrigger) MainActivity.unregisterSensor();
        return true;
    }
}
