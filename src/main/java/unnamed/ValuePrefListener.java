package unnamed;

import android.preference.Preference;

class ValuePrefListener implements Preference.OnPreferenceChangeListener
{
    final SettingsFragment fragment;

    ValuePrefListener(SettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object value)
    {
        // the value is only checked to be an Integer
        ((Integer) value).intValue();

        return true;
    }
}
