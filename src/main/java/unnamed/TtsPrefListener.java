/*
 * Handles the spoken-moves switch. Turning it off clears MainActivity.speakMoves straight away.
 * Turning it on sets the flag directly only while the fragment's ttsCheckPending is set; otherwise
 * it starts the system check for TTS voice data.
 */
package unnamed;

import android.content.Intent;
import android.preference.Preference;
import android.speech.tts.TextToSpeech;

import com.alrolio.icchessapp.MainActivity;

class TtsPrefListener implements Preference.OnPreferenceChangeListener
{
    final SettingsFragment fragment;

    TtsPrefListener(SettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object value)
    {
        if ((boolean) value)
        {
            if (fragment.ttsCheckPending)
                MainActivity.speakMoves = true;
            else
            {
                Intent intent = new Intent();
                intent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
                // The check result comes back to the fragment with request code 354, so that code
                // must match the fragment's result handling.
                fragment.startActivityForResult(intent, 354);
            }
        }
        else
        {
            MainActivity.speakMoves = false;
        }

        // Returns true in every branch, so the switch shows the new state even while the
        // voice-data check is still running.
        return true;
    }
}
