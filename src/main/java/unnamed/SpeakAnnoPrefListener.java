package unnamed;

import android.content.Intent;
import android.preference.Preference;
import android.speech.tts.TextToSpeech;

import com.alrolio.icchessapp.MainActivity;

class SpeakAnnoPrefListener implements Preference.OnPreferenceChangeListener {

    final SettingsFragment settings;

    SpeakAnnoPrefListener(SettingsFragment fragment) {
        this.settings = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Unchecking clears the flag at once. Checking enables speech directly only after a passed
        // voice-data check. Otherwise it starts the check, and SettingsFragment.onActivityResult
        // handles the result.
        if ((Boolean) newValue) {
            if (settings.ttsCheckPending) {
                // We can set the annotations speech variable
                MainActivity.speakAnnotations = true;
            } else {
                // We need to check if there's data, and probably install new TTS data
                // Create result intent to trigger audio data check
                Intent ttsIntent = new Intent();
                ttsIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
                settings.startActivityForResult(ttsIntent, 354);
            }
        } else {
            MainActivity.speakAnnotations = false;
        }
        // Returns true even while a check is still running. onActivityResult unchecks the box if
        // the check fails.
        return true;
    }
}
