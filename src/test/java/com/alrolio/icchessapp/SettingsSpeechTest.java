/*
 * Checks that SettingsActivity, opened from MainActivity's settings button, passes each preference
 * on to MainActivity's static fields. It also covers the text-to-speech data check. openSettings
 * builds the main activity, takes the intent it started for a result, builds SettingsActivity from
 * it, and finds the PreferenceFragment in its content view. Rows are clicked through the
 * fragment's ListView so each preference runs its own click handling. The main looper is idled
 * after each click so posted work has run before the checks.
 */
package com.alrolio.icchessapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.NumberPicker;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.NoCapturedMoveRunnable;

@RunWith(RobolectricTestRunner.class)
public class SettingsSpeechTest {
    /**
     * Kept so a test can pause and resume the main activity.
     */
    private ActivityController<MainActivity> mainController;
    private MainActivity main;
    private SettingsActivity settings;
    private PreferenceFragment fragment;

    @Before
    public void openSettings() {
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        main.findViewById(R.id.settingsButton).performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        settings = Robolectric.buildActivity(SettingsActivity.class, request).setup().get();
        fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Clicks a preference's row, as a user does. */
    private Preference click(String key) {
        // Searches the adapter rather than visible child views, so rows not laid out are found
        // too. Items that are not Preferences are skipped.
        ListView list = (ListView) fragment.getView().findViewById(android.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
                list.performItemClick(null, i, 0);
                ShadowLooper.idleMainLooper();
                return (Preference) item;
            }
        }
        throw new AssertionError(key + " is not listed");
    }

    @Test
    public void eachCheckBoxChangesWhatItDrives() throws Exception {
        click("prefAccTrig");
        // Two clicks on the same checkbox turn the flag on and then off again.
        assertTrue(MainActivity.accelerometerTrigger);
        click("prefAccTrig");
        assertFalse(MainActivity.accelerometerTrigger);

        click("prefCamFront");
        assertEquals(1, MainActivity.cameraIndex);

        click("prefEngineOn");
        // Turning the engine off switches the game's evaluation to "material".
        assertFalse(MainActivity.engineOn);
        assertEquals("material", MainActivity.game.getGameState().getString("evaluation"));

        click("prefShowCpSuggest");
        assertTrue(MainActivity.showCpSuggestions);
        click("prefDrawCbCorners");
        assertTrue(MainActivity.drawChessboardCorners);

        click("prefKeepScreenOn");
        assertTrue(MainActivity.keepScreenOn);
        // Keep-screen-on sets result code 1 on the settings activity. Delivering that result to
        // main by hand applies FLAG_KEEP_SCREEN_ON to its window.
        assertEquals(1, shadowOf(settings).getResultCode());
        shadowOf(main).receiveResult(new Intent(main, SettingsActivity.class), 1, null);
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void theComputersMoveTimeComesFromItsPicker() {
        click("cpMoveTime");
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker picker = (NumberPicker) dialog.findViewById(R.id.number_picker);
        // The picker's maximum is 30.
        assertEquals(30, picker.getMaxValue());
        picker.setValue(7);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Pressing OK stores the picked value in the default preferences.
        assertEquals(7, PreferenceManager.getDefaultSharedPreferences(settings).getInt("cpMoveTime", 0));
        mainController.pause().resume(); // back on the main screen
        assertEquals(7, MainActivity.cpMoveTime);
    }

    @Test
    public void theLicenceListKeepsTheChosenOne() {
        click("licences");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Choosing item 2 closes the list and stores that entry's text under "licences".
        shadowOf(dialog).clickOnItem(2);
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals("Stockfish: GNU GPL v3", PreferenceManager.getDefaultSharedPreferences(settings).getString("licences", ""));
    }

    @Test
    public void speechWaitsForThePassedVoiceDataCheck() {
        CheckBoxPreference moves = (CheckBoxPreference) click("prefSpeakMv");
        // Checking prefSpeakMv first starts the voice data check and leaves speakMoves false. Only
        // a PASS result delivered to the fragment with request code 354 turns it on and keeps the
        // box checked.
        Intent check = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.getAction());
        assertFalse(MainActivity.speakMoves);
        fragment.onActivityResult(354, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
        assertTrue(MainActivity.speakMoves);
        assertTrue(moves.isChecked());

        // After the passed check, prefSpeakAnno turns on with no further result.
        click("prefSpeakAnno");
        assertTrue(MainActivity.speakAnnotations);
    }

    @Test
    public void aFailedVoiceDataCheckTurnsSpeechOffAndOffersTheVoice() {
        CheckBoxPreference annotations = (CheckBoxPreference) click("prefSpeakAnno");
        shadowOf(settings).getNextStartedActivityForResult();
        // A FAIL result unchecks the box, clears speakAnnotations and starts the install-data
        // intent.
        fragment.onActivityResult(354, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL, null);
        assertFalse(annotations.isChecked());
        assertFalse(MainActivity.speakAnnotations);
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadowOf(settings).getNextStartedActivity().getAction());
    }

    @Test
    public void annotationsAreSpokenOnlyWhenOn() {
        MainActivity.textToSpeech = null; // as in a new process
        // With speakAnnotations off, running the runnable creates no TextToSpeech.
        new NoCapturedMoveRunnable(main).run();
        assertNull(MainActivity.textToSpeech);

        MainActivity.speakAnnotations = true;
        new NoCapturedMoveRunnable(main).run();
        // The text waits until init success is reported by hand through the shadow's listener.
        shadowOf(MainActivity.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS); // the voice is ready
        assertEquals("No move seen. Try again.", shadowOf(MainActivity.textToSpeech).getLastSpokenText());
    }
}
