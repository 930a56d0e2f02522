/*
 * Maps the switch to a camera index, 1 for true and -1 for false, and calls switchCamera only when
 * that index differs from the current one.
 */
package unnamed;

import android.preference.Preference;

import com.alrolio.icchessapp.MainActivity;

class OrientationPrefListener implements Preference.OnPreferenceChangeListener
{
    final SettingsFragment fragment;

    OrientationPrefListener(SettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object value)
    {
        int orientation = (boolean) value ? 1 : -1;
        // Because of this check, setting the same value again does not flip the camera back.
        if (orientation != MainActivity.cameraIndex)
        {
            MainActivity.switchCamera();
        }

        return true;
    }
}
