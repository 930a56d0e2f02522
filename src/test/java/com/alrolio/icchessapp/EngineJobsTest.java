/*
 * Drives the engine-backed parts of the main screen under Robolectric: the computer's reply and
 * its spoken form, a hint shown in a toast, and the score text and evaluation bar. Each test calls
 * start first, which stores preference values and builds a visible MainActivity, and quit stops
 * the engine after every test. The engine answers on its own threads, so each check that waits on
 * it goes through runUntil, which alternates idling the main looper with real sleeps. Moves are
 * entered with play, which runs the same MoveAction the app uses.
 */
package com.alrolio.icchessapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import unnamed.MoveAction;
import unnamed.PgnFileCallback;

/** Runs Debian's stockfish, as the app does. */
@RunWith(RobolectricTestRunner.class)
public class EngineJobsTest {
    /**
     * Set by start in each test; quit reads it after every test, so a test that skipped start
     * would fail in quit.
     */
    private MainActivity activity;

    private void start() {
        // The values are committed before the activity is built, so its setup reads them; commit
        // writes synchronously, unlike apply. It stores 3 under prefCpLvl2, 1 for both timing
        // keys, and turns move speech on.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("prefCpLvl2", 3)
                .putInt("cpMoveTime", 1).putInt("evalTime", 1).putBoolean("prefSpeakMv", true).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Dispatches VISIBLE to the decor view so its views are told the window is shown, as
        // happens on a device.
        activity.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
    }

    @After
    public void quit() {
        // Stops the engine reached through the activity from start, so it does not run on into the
        // next test.
        MainActivity.getEngine(activity).quit();
    }

    /** Lets the clock tick, and the engine's threads reach the UI, until the condition holds. */
    private void runUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 300 times. Each round advances the looper clock by 100 ms and sleeps 50 ms
        // of real time, so a wait is bounded at about 15 s of wall time and 30 s of looper time.
        // The sleep gives engine threads time to post work before the next idle.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // Checks again after the loop, so a timeout fails here rather than at a later assertion.
        assertTrue(condition.getAsBoolean());
    }

    private void play(String from, String to) {
        new MoveAction(activity, from, to).execute();
    }

    @Test
    public void theComputerAnswersAndSpeaksItsMove() throws InterruptedException {
        start();
        play("e2", "e4");
        // Black handed to the computer while the engine analyses Black's position
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("cpPlaysB", true).commit();
        // applySettings makes the running activity pick up the committed value.
        activity.applySettings();
        // A count of two means White's e4 and the computer's reply as Black.
        runUntil(() -> MainActivity.getMoveCount() == 2);
        assertEquals(0, MainActivity.game.getSideToMove());
        assertEquals(MainActivity.game.pgnGame.getLastMove().getSan(), MainActivity.getMessageBanner().getText().toString());
        String said = spoken();
        // The regex requires a word, a file letter and a rank digit separated by spaces, then
        // either "to" or "captures ... on" and a second square, for example "knight g 8, to f 6".
        assertTrue(said, said.matches("\\w+ [a-h] [1-8], (to|captures .* on) [a-h] [1-8]"));
        // The next move waits until cpMoveIndicator is GONE, the state after the computer's turn.
        runUntil(() -> activity.findViewById(R.id.cpMoveIndicator).getVisibility() == View.GONE);
        play("g1", "f3");
        // A count of four means the computer has also answered the second White move.
        runUntil(() -> MainActivity.getMoveCount() == 4);
    }

    /**
     * Waits until MainActivity has a TextToSpeech, then reads the shadow's last spoken text. If
     * nothing has been spoken yet, the shadow's init listener is fired with SUCCESS, so text that
     * was waiting for initialisation gets spoken.
     */
    private String spoken() throws InterruptedException {
        runUntil(() -> MainActivity.textToSpeech != null);
        ShadowTextToSpeech voice = shadowOf(MainActivity.textToSpeech);
        if (voice.getLastSpokenText() == null)
            voice.getOnInitListener().onInit(TextToSpeech.SUCCESS); // the voice is ready
        return voice.getLastSpokenText();
    }

    @Test
    public void speaksItsEnPassantCapture() throws Exception {
        start();
        File file = new File(activity.getCacheDir(), "ep.pgn");
        // White has king a1, queen f7, bishop d3 and pawn e2, and Black has king h8 and pawn d4.
        // The queen covers g8, g7 and h7, and the bishop blocks d3, so after e2-e4 the en passant
        // capture is the one move left.
        Files.writeString(file.toPath(), "[SetUp \"1\"]\n[FEN \"7k/5Q2/8/8/3p4/3B4/4P3/K7 w - - 0 1\"]\n\n*\n");
        // Loads the position through the callback that a chosen file is passed to.
        new PgnFileCallback(activity).onFileSelected(file);
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("cpPlaysB", true).commit();
        activity.applySettings();
        play("e2", "e4"); // dxe3 is Black's only move
        // Side 0 to move again means the computer's capture has been played.
        runUntil(() -> MainActivity.game.getSideToMove() == 0);
        assertEquals("pawn d 4, captures pawn on e 3", spoken());
    }

    @Test
    public void showsAHintInABubble() throws InterruptedException {
        start();
        activity.findViewById(R.id.hintButton).performClick();
        runUntil(() -> ShadowToast.getLatestToast() != null);
        String hint = ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
        // The hint is a from-square and a to-square with no separator, for example "Hint: e2e4".
        assertTrue(hint, hint.matches("Hint: [a-h][1-8][a-h][1-8]"));
        // The Statistics file keeps counts as strings. One hint stores "1" under
        // hints_white_lvl_0, and "-" is returned if the key is absent.
        assertEquals("1", RuntimeEnvironment.getApplication().getSharedPreferences("Statistics", 0)
                .getString("hints_white_lvl_0", "-"));
    }

    @Test
    public void showsTheScoreEachSecond() throws InterruptedException {
        start();
        play("e2", "e4");
        TextView pawnScore = MainActivity.getPawnScoreView(activity);
        // The view starts at "0.0", so any other text means at least one evaluation has arrived.
        runUntil(() -> !pawnScore.getText().toString().equals("0.0"));
        double score = Double.parseDouble(pawnScore.getText().toString());
        // After 1. e4 the shown score must lie strictly between -1 and 2.
        assertTrue(pawnScore.getText().toString(), score > -1 && score < 2);
        int progress = MainActivity.getEvalProgress(activity).getProgress();
        // For this near-level position the bar must land between 36 and 74 inclusive.
        assertTrue("" + progress, progress > 35 && progress < 75);
    }

    @Test
    public void showsAMateScore() throws InterruptedException {
        start();
        // The moves are 1. e4 e5 2. Bc4 Nc6 3. Qh5 Nf6, which leaves White Qxf7 mate, so the
        // engine reports mate in one.
        play("e2", "e4");
        play("e7", "e5");
        play("f1", "c4");
        play("b8", "c6");
        play("d1", "h5");
        play("g8", "f6");
        TextView pawnScore = MainActivity.getPawnScoreView(activity);
        runUntil(() -> pawnScore.getText().toString().startsWith("Mate"));
        assertEquals("Mate in 1", pawnScore.getText().toString());
        // With a mate score the bar is at 99.
        assertEquals(99, MainActivity.getEvalProgress(activity).getProgress());
    }
}
