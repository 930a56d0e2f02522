/*
 * Switches the shared engine flag and the game's evaluation mode together when the engine setting
 * is toggled. Turning it on selects ENGINE evaluation and turning it off selects MATERIAL, so the
 * flag and the mode always agree.
 */
package unnamed;

import android.preference.Preference;

import com.alrolio.icchessapp.MainActivity;

class EnginePrefListener implements Preference.OnPreferenceChangeListener
{
    final SettingsFragment fragment;

    EnginePrefListener(SettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue)
    {
        if ((boolean) newValue)
        {
            MainActivity.engineOn = true;
            // Requires MainActivity.game to exist already.
            MainActivity.game.setEvaluation(EvaluationMode.ENGINE);
        }
        else
        {
            MainActivity.engineOn = false;
            MainActivity.game.setEvaluation(EvaluationMode.MATERIAL);
        }

        return true;
    }
}
