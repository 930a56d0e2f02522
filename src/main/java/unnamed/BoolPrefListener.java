/*
 * Copies a switched boolean setting into the shared MainActivity.showCpSuggestions flag and
 * accepts the change.
 */
package unnamed;

import android.preference.Preference;

import com.alrolio.icchessapp.MainActivity;

class BoolPrefListener implements Preference.OnPreferenceChangeListener
{
    final SettingsFragment fragment;

    BoolPrefListener(SettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object value)
    {
        // The cast assumes the preference stores a boolean, as a checkbox or switch does; any
        // other value type throws ClassCastException.
        MainActivity.showCpSuggestions = (boolean) value;
        return true;
    }
}
