/*
 * Robolectric tests of the clock. They cover the in-app chronometers driven by the clock and reset
 * buttons and by moves, and the times across a new screen, an orientation change and a loaded PGN.
 * They also cover the outside clock app reached through a bound service, its timeout and the
 * fallback once it is unbound. Each test starts from a built activity whose window is reported
 * visible. Time passes only as the main looper is idled forward.
 */
package com.alrolio.icchessapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.bitbucket.example.icchess_clock.ChessClockService;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ClockState;
import unnamed.MoveAction;
import unnamed.PgnFileCallback;
import unnamed.TimerController;

@RunWith(RobolectricTestRunner.class)
public class ClockJobsTest {
    /**
     * The intent action that the clock-app button starts. installClockApp registers an activity
     * that answers it.
     */
    private static final String START_ACTION = "org.bitbucket.example.icchess_clock.START_CHESS_CLOCK_SERVICE";
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric leaves the window's visibility GONE; a shown window is what makes a Chronometer tick
        activity.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
    }

    private String clock(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling runs the work the click posted, so the assertions that follow see its effect.
        ShadowLooper.idleMainLooper();
    }

    private void idleSeconds(int seconds) {
        // The extra 50 ms lets a tick due exactly on the last whole second run. For example,
        // idleSeconds(3) idles the looper for 3050 ms.
        ShadowLooper.idleMainLooper(seconds * 1000L + 50, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    @Test
    public void runsTheInAppClock() {
        // The first click starts timer1 and turns the button's label to Pause. After 3 s timer1
        // reads 00:03. A move then hands the running time to timer2 while timer1 stays at 00:03.
        click(R.id.clockButton);
        assertEquals("Pause", ((Button) activity.findViewById(R.id.clockButton)).getText().toString());
        idleSeconds(3);
        assertEquals("00:03", clock(R.id.timer1));
        new MoveAction(activity, "e2", "e4").execute();
        idleSeconds(2);
        assertEquals("00:03", clock(R.id.timer1));
        assertEquals("00:02", clock(R.id.timer2));

        // Pausing freezes timer2 at 00:02 through 5 s of idling. The extra pause() does not stop
        // the next click from resuming, so one second later timer2 reads 00:03.
        click(R.id.clockButton);
        assertEquals(ClockState.PAUSED, TimerController.getState(activity.timerController));
        idleSeconds(5);
        assertEquals("00:02", clock(R.id.timer2));
        activity.timerController.pause(); // a game that ends while paused pauses again
        click(R.id.clockButton);
        idleSeconds(1);
        assertEquals("00:03", clock(R.id.timer2));

        // Reset sets the state to RESET and both clocks to 00:00.
        click(R.id.resetClockButton);
        assertEquals(ClockState.RESET, TimerController.getState(activity.timerController));
        assertEquals("00:00", clock(R.id.timer1));
        assertEquals("00:00", clock(R.id.timer2));
    }

    @Test
    public void timesTheSideToMoveAfterALoadAndInANewScreen() throws Exception {
        click(R.id.clockButton);
        new MoveAction(activity, "e2", "e4").execute();
        idleSeconds(2);
        // A second screen is built while the first one's clock has run 2 s on timer2. In the new
        // screen, one running second goes to timer1 only, and timer2 shows 00:00.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        activity.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // assertSame shows that the activity is kept, not recreated, across the landscape change.
        assertSame(activity, controller.configurationChange(landscape).get());
        click(R.id.clockButton);
        idleSeconds(1);
        assertEquals("00:01", clock(R.id.timer1));
        assertEquals("00:00", clock(R.id.timer2));

        // After a PGN in which White has played 1. d4, the clock runs timer2 up to 00:02. d7-d5
        // moves the time to timer1, and c2-c4 moves it back to timer2, which goes on from 00:02 to
        // 00:03.
        File file = new File(activity.getCacheDir(), "black.pgn");
        Files.write(file.toPath(), "[White \"A\"]\n\n1. d4 *\n".getBytes());
        new PgnFileCallback(activity).onFileSelected(file);
        click(R.id.clockButton);
        idleSeconds(2);
        assertEquals("00:02", clock(R.id.timer2));
        new MoveAction(activity, "d7", "d5").execute();
        idleSeconds(1);
        assertEquals("00:01", clock(R.id.timer1));
        new MoveAction(activity, "c2", "c4").execute();
        idleSeconds(1);
        assertEquals("00:03", clock(R.id.timer2));
    }

    /**
     * Registers an activity for START_ACTION and maps the service's bind intent to a
     * ChessClockService set up by Robolectric. The app then finds the clock app both installed and
     * bindable.
     */
    private void installClockApp() {
        ResolveInfo starter = new ResolveInfo();
        starter.activityInfo = new ActivityInfo();
        starter.activityInfo.packageName = "org.bitbucket.example.icchess_clock";
        starter.activityInfo.name = "org.bitbucket.example.icchess_clock.Start";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(START_ACTION), starter);
        ChessClockService service = Robolectric.setupService(ChessClockService.class);
        Intent bind = new Intent(ChessClockService.ACTION).setPackage("org.bitbucket.example.icchess_clock");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("org.bitbucket.example.icchess_clock", ChessClockService.class.getName()),
                service.onBind(bind));
    }

    private void startClockApp() {
        click(R.id.clockAppButton);
        // The started intent is answered with RESULT_OK. The test that follows expects the service
        // to be bound afterwards.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(START_ACTION, started.getAction());
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void showsTheClockAppsTimesAndFallsBackWhenUnbound() {
        installClockApp();
        startClockApp();
        assertTrue(activity.timerController.serviceBound);
        // The bound clock shows its own m:ss format, starting at 5:00, unlike the in-app mm:ss.
        assertEquals("5:00", clock(R.id.timer1));

        click(R.id.clockButton);
        idleSeconds(4);
        assertEquals("4:56", clock(R.id.timer1));
        assertEquals("5:00", clock(R.id.timer2));
        new MoveAction(activity, "e2", "e4").execute();
        idleSeconds(3);
        assertEquals("4:56", clock(R.id.timer1));
        // After e4, timer2 may read 4:57 or 4:58, which leaves a second of slack in the service's
        // timing.
        assertTrue(clock(R.id.timer2), clock(R.id.timer2).matches("4:5[78]"));

        // Unbinding pauses the clock. After a restart, the times come back in the two-digit mm:ss
        // format of the in-app chronometers.
        activity.timerController.unbind();
        assertFalse(activity.timerController.serviceBound);
        assertEquals(ClockState.PAUSED, TimerController.getState(activity.timerController));
        click(R.id.clockButton);
        idleSeconds(2);
        assertTrue(clock(R.id.timer2), clock(R.id.timer2).matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void endsTheGameWhenTheClockAppRunsOut() {
        installClockApp();
        startClockApp();
        click(R.id.clockButton);
        // Idling 301 s runs out timer1's 5:00. The banner reports a win for Black on time, the PGN
        // result is 0-1, and the service is unbound.
        idleSeconds(301);
        assertEquals("Time's up. Black wins on time.", MainActivity.getMessageBanner().getText().toString());
        assertEquals("0-1", MainActivity.game.pgnGame.getResult());
        assertFalse(activity.timerController.serviceBound);
    }

    @Test
    public void offersToInstallTheClockAppOrToResetTheTimer() {
        // When the clock app is not installed, the clock-app button opens a dialog. Its negative
        // button resets the timer to 00:00 and RESET. Its positive button starts a view of the
        // clock app's market details page.
        click(R.id.clockButton);
        idleSeconds(2);
        click(R.id.clockAppButton);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("00:00", clock(R.id.timer1));
        assertEquals(ClockState.RESET, TimerController.getState(activity.timerController));

        click(R.id.clockAppButton);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=org.bitbucket.example.icchess_clock"), market.getData());
    }
}
