package unnamed;

import android.os.SystemClock;
import android.widget.Chronometer;

import com.alrolio.icchessapp.MainActivity;

/**
 * Shared static two-sided clock. The parity of moves picks the running chronometer: even means
 * index 0 after at least one switch. elapsedTimes keeps each side's stopped time in ms.
 */
public class ChessClock {

    public static Chronometer chronometers[]; // Chronometers for game duration
    static private Chronometer whiteChrono, blackChrono;
    private static long[] elapsedTimes = {0, 0};
    private static int moves = 0;
    private static boolean clockIsRunning = false;

    static {
        // whiteChrono and blackChrono are still null here, so both slots start null and must be
        // assigned before anything except resetClocks touches them.
        chronometers = new Chronometer[]{whiteChrono, blackChrono};
    }

    static void handleStart() {
        switchClock();
        if (MainActivity.game.getSideToMove() == 0)
            switchClock();
    }

    // Resets the clock (stops it and puts the elapsed times to zero)
    static void resetClocks() {
        pauseClock();
        elapsedTimes[0] = 0;
        elapsedTimes[1] = 0;
        moves = 0;
        if (chronometers[0] != null && chronometers[1] != null) {
            chronometers[0].setText("00:00");
            chronometers[1].setText("00:00");
        }
    }


    // Pauses the entire clock (not only one side)
    static void pauseClock() {

        boolean index = moves % 2 == 0;

        // Before the first move, or while paused, no chronometer is running, so nothing is stopped
        // and the saved time stays.
        if (moves > 0 && clockIsRunning) {
            chronometers[index ? 0 : 1].stop();
            // Elapsed time is now minus base. Example: base 1000 and now 61000 give 60000 ms.
            elapsedTimes[index ? 0 : 1] = SystemClock.elapsedRealtime() - chronometers[index ? 0 : 1].getBase();
            clockIsRunning = false;
        }
    }


    // Resumes the correct clock (as per the existing value of 'moves')
    static void resumeClock() {

        boolean index = moves % 2 == 0;

        if (moves > 0) {
            if (!clockIsRunning) {
                // Setting the base to now minus the saved elapsed time continues the count from
                // where it stopped.
                chronometers[index ? 0 : 1].setBase(SystemClock.elapsedRealtime() - elapsedTimes[index ? 0 : 1]); // Resume the clock
                chronometers[index ? 0 : 1].start();
                clockIsRunning = true;
            }
            if (((MainActivity.game.getSideToMove() == 1) ? 1 : 0) == (index ? 1 : 0)) // Make sure we're not giving turn to the wrong person
                switchClock();
        } else
            handleStart(); // No move made yet, start the clock
    }


    // Switches the clock from one colour to another
    static void switchClock() {

        // Post-increment: the old count's parity picks the side to stop. From 0 moves, chronometer
        // 0 stops and chronometer 1 starts.
        boolean index = moves++ % 2 == 1;

        if (moves > 0) {
            // A paused side is restarted first, so the stop and getBase below compute from its
            // saved time rather than a stale base.
            if (!clockIsRunning) {
                chronometers[index ? 1 : 0].setBase(SystemClock.elapsedRealtime() - elapsedTimes[index ? 1 : 0]); // Resume the clock
                chronometers[index ? 1 : 0].start();
            }
            chronometers[index ? 1 : 0].stop();
            elapsedTimes[index ? 1 : 0] = SystemClock.elapsedRealtime() - chronometers[index ? 1 : 0].getBase();
        }
        chronometers[index ? 0 : 1].setBase(SystemClock.elapsedRealtime() - elapsedTimes[index ? 0 : 1]);
        chronometers[index ? 0 : 1].start();
        clockIsRunning = true;
    }

}
