/*
 * Loads the preference screen from R.xml.preferences in onCreate. onViewCreated then finds each
 * checkbox and number picker by key, gives each its own change listener, and points the
 * configureTTS entry at the system speech settings. The speech checkboxes work with
 * onActivityResult: SpeakAnnoPrefListener starts a voice-data check with request code 354, and the
 * result lands there. A pass sets ttsCheckPending and copies both speech checkboxes into
 * MainActivity; a failure unchecks both and opens the TTS data installer.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.alrolio.icchessapp.MainActivity;
import com.alrolio.icchessapp.NumberPickerPreference;
import com.alrolio.icchessapp.R;

public class SettingsFragment extends PreferenceFragment {

    private CheckBoxPreference accTriggerPref, engineOnPref, camFrontPref, keepScreenOnPref, showCpSuggestPref, drawCbCornersPref, speakMvPref, speakAnnoPref;
    private Preference configureTtsPref;
    /**
     * Set to true after a voice-data check passes, so SpeakAnnoPrefListener can turn speech on
     * without starting another check. A failed check, or any other request code, clears it.
     */
    boolean ttsCheckPending = false;

    private NumberPickerPreference evalTimePref, cpMoveTimePref;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Invoked when the TTS test process finishes
        switch (requestCode) {
            // 354 must match the request code SpeakAnnoPrefListener passes to
            // startActivityForResult, or the result falls into the default branch.
            case 354: {
                if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                    // This means the TTS data is there
                    ttsCheckPending = true;
                    // The flags are read from the checkboxes, so a box ticked while the check was
                    // running only takes effect here. Example: ticking speakAnnoPref with no
                    // pending check leaves speakAnnotations false until this pass sets it to true.
                    MainActivity.speakAnnotations = speakAnnoPref.isChecked();
                    MainActivity.speakMoves = speakMvPref.isChecked();
                } else {
                    ttsCheckPending = false;
                    // Both speech boxes are unchecked because no voice data is available.
                    speakMvPref.setChecked(false);
                    speakAnnoPref.setChecked(false);
                    // Installs TTS data in case this is not possible at the moment
                    Intent installIntent = new Intent();
                    installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                    startActivity(installIntent);
                }
                break;
            }
            default:
                ttsCheckPending = false;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preferences must be added here, before onViewCreated looks them up by key.
        addPreferencesFromResource(R.xml.preferences);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each key must exist in R.xml.preferences with the matching type. A missing key yields
        // null, and the listener call then throws; a different preference type fails the cast.
        accTriggerPref = (CheckBoxPreference) findPreference("prefAccTrig");
        accTriggerPref.setOnPreferenceChangeListener(new AccTriggerPrefListener(this));


        camFrontPref = (CheckBoxPreference) findPreference("prefCamFront");
        camFrontPref.setOnPreferenceChangeListener(new OrientationPrefListener(this));


        engineOnPref = (CheckBoxPreference) findPreference("prefEngineOn");
        engineOnPref.setOnPreferenceChangeListener(new EnginePrefListener(this));

        cpMoveTimePref = (NumberPickerPreference) findPreference("cpMoveTime");
        cpMoveTimePref.setOnPreferenceChangeListener(new SeekBarPrefListener(this));

        evalTimePref = (NumberPickerPreference) findPreference("evalTime");
        evalTimePref.setOnPreferenceChangeListener(new ValuePrefListener(this));

        keepScreenOnPref = (CheckBoxPreference) findPreference("prefKeepScreenOn");
        keepScreenOnPref.setOnPreferenceChangeListener(new ResultPrefListener(this));

        showCpSuggestPref = (CheckBoxPreference) findPreference("prefShowCpSuggest");
        showCpSuggestPref.setOnPreferenceChangeListener(new BoolPrefListener(this));

        drawCbCornersPref = (CheckBoxPreference) findPreference("prefDrawCbCorners");
        drawCbCornersPref.setOnPreferenceChangeListener(new FlagPrefListener(this));

        speakMvPref = (CheckBoxPreference) findPreference("prefSpeakMv");
        speakMvPref.setOnPreferenceChangeListener(new TtsPrefListener(this));

        speakAnnoPref = (CheckBoxPreference) findPreference("prefSpeakAnno");
        speakAnnoPref.setOnPreferenceChangeListener(new SpeakAnnoPrefListener(this));

        configureTtsPref = findPreference("configureTTS");

        // Ice Cream Sandwich and later reach the TTS settings through an action string; older
        // releases name the settings component directly. Both intents use FLAG_ACTIVITY_NEW_TASK.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            Intent ttsIntent = new Intent();
            ttsIntent.setAction("com.android.settings.TTS_SETTINGS");
            ttsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            configureTtsPref.setIntent(ttsIntent);
        } else {
            Intent intent = new Intent();
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.TextToSpeechSettings"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            configureTtsPref.setIntent(intent);
        }


    }
}
