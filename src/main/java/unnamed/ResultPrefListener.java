/*
 * Stores the keep-screen-on choice in MainActivity and sets result code 1 on the hosting activity,
 * so the screen that opened the settings can see that they changed.
 */
package unnamed;

import android.preference.Preference;

import com.alrolio.icchessapp.MainActivity;

class ResultPrefListener implements Preference.OnPreferenceChangeListener
{
    final SettingsFragment fragment;

    ResultPrefListener(SettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object value)
    {
        MainActivity.keepScreenOn = (boolean) value;
        // Requires the fragment to be attached; getActivity would return null otherwise.
        fragment.getActivity().setResult(1);
        return true;
    }
}
