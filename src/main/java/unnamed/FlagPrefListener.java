/*
 * Stores the corner-drawing setting in MainActivity and also passes it to
 * setChessboardCornerDrawing as 1 for on and 0 for off.
 */
package unnamed;

import android.preference.Preference;

import com.alrolio.icchessapp.MainActivity;

class FlagPrefListener implements Preference.OnPreferenceChangeListener
{
    final SettingsFragment fragment;

    FlagPrefListener(SettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object value)
    {
        MainActivity.drawChessboardCorners = (boolean) value;
        // The int form is what setChessboardCornerDrawing takes, so the same boolean is recorded
        // twice.
        MainActivity.setChessboardCornerDrawing((boolean) value ? 1 : 0);
        return true;
    }
}
