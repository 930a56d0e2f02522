/*
 * Starts an engine search for a move or a hint, then polls for the answer once a second on a
 * single-thread scheduled executor through MoveActuator or HintCollector. decideMove sets
 * moveInProgress before performMove, which schedules nothing without it. executions counts polls,
 * and readEngineOutput turns that count and the engine output into wait, abort or the raw output.
 * The pollers cancel scheduledTask when they finish.
 */
package unnamed;

import com.alrolio.icchessapp.MainActivity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class EngineMoveScheduler {
    /**
     * Handle of the current polling task. Each schedule call replaces it, and the pollers cancel
     * it when done.
     */
    ScheduledFuture scheduledTask;

    final MainActivity activity;

    private final ScheduledExecutorService executor;
    int executions;
    boolean moveInProgress;


    public EngineMoveScheduler(MainActivity activity) {
        this.activity = activity;
        executor = Executors.newScheduledThreadPool(1);
        executions = 0;
        moveInProgress = false;
    }

    boolean containsBestMove(String uciOut) {
        return uciOut.indexOf("bestmove") >= 0;
    }

    /**
     * With limit n, polls below n return wait. Poll n sleeps 50 ms and returns the latest output,
     * or wait if that is empty. Past n it calls stop(5) and returns the output if stop succeeded
     * or the output already has bestmove; otherwise it returns abort. For example, with n = 3,
     * execution 4 stops the engine.
     */
    final String readEngineOutput(int computerMvTime) {
        String uciOut;
        if (executions > computerMvTime) {
            MainActivity.logDebug("latestEngineOutput", "nExecutions > computerMvTime. calling uci.stop");
            if (MainActivity.getEngine(activity).stop(5) ||
                    MainActivity.getEngine(activity).getLatestOutput().indexOf("bestmove") >= 0) {
                uciOut = MainActivity.getEngine(activity).getLatestOutput();
            } else {
                uciOut = "abort";
            }
        } else
            if (executions >= computerMvTime) {
            // Give additional time for move to be generate.
            try {
                Thread.sleep(50);
            } catch (InterruptedException iex) {
            }
            uciOut = MainActivity.getEngine(activity).getLatestOutput();
            if (uciOut.isEmpty()) {
                uciOut = "wait";
            }
        } else {
            uciOut = "wait";
        }
        return uciOut;
    }

    public EngineMoveScheduler decideMove(int playersTurn) {
        MainActivity.getEngine(activity).clearOutput();
        // playersTurn 0 searches for white with whiteValue; any other value searches for black
        // with blackValue.
        moveInProgress = MainActivity.getEngine(activity).searchMove(MainActivity.game.getFen(), (playersTurn == 0),
                MainActivity.cpMoveTime,
                (playersTurn == 0) ? (MainActivity.game.whiteValue) : (MainActivity.game.blackValue));
        // The game is locked only when the engine accepted the search. A refused search leaves
        // moveInProgress false, so performMove unlocks instead of scheduling.
        if (moveInProgress) {
            MainActivity.game.setLocked(true);
            MainActivity.logDebug("flagCpMoveInProgress", "( true ) at decideMove");
            MainActivity.startCpMoveIndicatorFor(activity);
        }
        return this;
    }

    public EngineMoveScheduler decideHint(int playersTurn, int limit) {
        MainActivity.getEngine(activity).clearOutput();
        moveInProgress = MainActivity.getEngine(activity).searchHint(MainActivity.game.getFen(), (playersTurn == 0),
                limit);
        if (moveInProgress) {
            MainActivity.game.setLocked(true);
            MainActivity.logDebug("flagCpMoveInProgress", "( true ) at decideHint.");
            MainActivity.startCpMoveIndicatorFor(activity);
        }
        return this;
    }

    public void scheduleHintCollector() {
        HintCollector hintCollector = new HintCollector(this);
        MainActivity.logDebug("hintThread", "before scheduler.schedule( hintCollector");
        // First run after one second, then one second after each run ends, until the collector
        // cancels the task.
        scheduledTask = executor.scheduleWithFixedDelay(hintCollector, 1, 1, TimeUnit.SECONDS);
        MainActivity.logDebug("hintThread", "after scheduler.schedule( hintCollector");
    }

    /**
     * Returns false and unlocks the game when no search is running. Otherwise it starts
     * MoveActuator at a fixed one-second delay and returns true.
     */
    public boolean performMove() {
        boolean flagSuccessful = false;
        if (!moveInProgress) {
            MainActivity.logDebug("flagCpMoveInProgress", "( false ) at performMove false return");
            MainActivity.game.setLocked(false);
        } else {
            MoveActuator actuator = new MoveActuator(this);
            scheduledTask = executor.scheduleWithFixedDelay(actuator, 1, 1, TimeUnit.SECONDS);
            MainActivity.onCastEventFor(activity, "move sceduler started");
            flagSuccessful = true;
        }
        return flagSuccessful;
    }
}
