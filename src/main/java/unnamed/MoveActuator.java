/*
 * Polled once a second by EngineMoveScheduler after performMove. Each run counts itself and waits
 * until the count reaches cpMoveTime, then reads the engine output. A wait result keeps polling,
 * and abort unlocks the game and stops polling. Output with bestmove is split into from and to
 * squares and applied through MoveAction2 on the UI thread, unless the clock is paused.
 */
package unnamed;

import com.alrolio.icchessapp.MainActivity;

class MoveActuator implements Runnable {
    final EngineMoveScheduler scheduler;

    MoveActuator(EngineMoveScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        Thread.currentThread().setName("move-Thread, tid: " + Thread.currentThread().getId());
        scheduler.executions++;

        // Runs before cpMoveTime only report an event. For example, with cpMoveTime 3, runs 1 and
        // 2 return here and run 3 is the first to read output.
        if (scheduler.executions < MainActivity.cpMoveTime) {
            MainActivity.onCastEventFor(scheduler.activity, "nExecutions < computerMoveTime");
        } else {
            String uciOut = scheduler.readEngineOutput(MainActivity.cpMoveTime);

            if (uciOut.equalsIgnoreCase("wait")) {
                MainActivity.logNothing("No output move yet. uciOut: " + uciOut);
            } else {
                if (uciOut.equalsIgnoreCase("abort")) {
                    MainActivity.logNothing("aborting. Better try again than waiting for this bullshit!");
                    MainActivity.logDebug("deadlock trace", "locked waiting to call stopCpMoveIndicator()?");
                    MainActivity.stopCpMoveIndicatorFor(scheduler.activity);
                    MainActivity.logDebug("deadlock trace", "locked waiting to call game.flagCpMoveInProgress(false)?");
                    MainActivity.game.setLocked(false);
                    MainActivity.logDebug("deadlock trace", "locked waiting to call moveHandler.cancel?");
                    scheduler.scheduledTask.cancel(true);
                    MainActivity.logDebug("flagCpMoveInProgress", "( false ) at hintCollector abort. btw, not locked.");

                } else {
                    // Output that is neither wait nor abort and lacks bestmove is dropped, and the
                    // next poll tries again.
                    if (scheduler.containsBestMove(uciOut)) {
                        MainActivity.onCastEventFor(scheduler.activity, "got past the return statements.");
                        try {
                            // make move
                            final String from = uciOut.split(" ")[1].substring(0, 2);
                            final String to = uciOut.split(" ")[1].substring(2, 4);

                            // add move
                            BlockingUiAction action = new BlockingUiAction(scheduler.activity,
                                    scheduler.activity,
                                    new MoveAction2(this, from, to));

                            // A paused clock skips the move but still cancels the task and unlocks
                            // the game, so the engine's move is discarded.
                            if (TimerController.getState(scheduler.activity.timerController) != ClockState.PAUSED) {
                                action.runOnUiThreadAndWait();
                            } else {
                                MainActivity.onCastEventFor(scheduler.activity, "clock was paused. not running add-action.");
                            }

                            scheduler.scheduledTask.cancel(true);
                            MainActivity.game.setLocked(false);
                            MainActivity.logDebug("flagCpMoveInProgress", "( false ) at actuator end.");
                            MainActivity.stopCpMoveIndicatorFor(scheduler.activity);
                        } catch (IndexOutOfBoundsException iooEx) {
                            MainActivity.logDebug("at actuator", "encountered ioobe exception.");
                        } catch (NullPointerException npEx) {
                            MainActivity.logDebug("at actuator", "encountered npe exception.");
                        }
                    }
                }
            }
        }
    }
}
