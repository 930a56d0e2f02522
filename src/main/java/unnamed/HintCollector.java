/*
 * Polled once a second by EngineMoveScheduler to produce a hint. A run with no search in progress
 * starts a hint search with limit 1. Later runs count a poll, read the engine output with limit 1,
 * and then keep waiting, give up on abort, or show the second word of the output as a toast on the
 * UI thread and stop polling.
 */
package unnamed;

import com.alrolio.icchessapp.MainActivity;

class HintCollector implements Runnable {
    final EngineMoveScheduler scheduler;

    HintCollector(EngineMoveScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        Thread.currentThread().setName("hint-Thread, tid: " + Thread.currentThread().getId());

        if (!scheduler.moveInProgress) {
            MainActivity.logNothing("decideMove(game.getFEN(), game.getToPlay()==0, 1, 18);");
            // If the engine refuses the search, moveInProgress stays false and the next poll tries
            // again.
            scheduler.decideHint(MainActivity.game.getSideToMove(), 1);
        } else {
            scheduler.executions++;
            // With limit 1 and a count starting at zero, the first counted poll already reads
            // output and any later poll stops the engine.
            String uciOut = scheduler.readEngineOutput(1);

            if (uciOut.equalsIgnoreCase("wait")) {
                MainActivity.logNothing("No output move yet");
            } else {
                if (uciOut.equalsIgnoreCase("abort")) {
                    MainActivity.logNothing("aborting. Better try again than waiting for this bullshit!");
                    MainActivity.logDebug("deadlock trace", "locked waiting to call stopCpMoveIndicator()?");
                    MainActivity.stopCpMoveIndicatorFor(scheduler.activity);
                    MainActivity.logDebug("deadlock trace", "locked waiting to call moveHandler.cancel?");
                    // On abort, the task is cancelled and the game unlocked, so no hint is shown
                    // and polling ends.
                    scheduler.scheduledTask.cancel(true);
                    MainActivity.logDebug("deadlock trace", "locked waiting to call game.flagCpMoveInProgress(false)?");
                    MainActivity.game.setLocked(false);
                    MainActivity.logDebug("flagCpMoveInProgress", "( false ) at hintCollector abort. Btw, not locked.");
                } else {
                    MainActivity.logNothing("");
                    try {
                        MainActivity.logNothing("new BlockingOnUIRunnable Toast.makeText( getApplicationContext(), \"Hint: \"");
                        // Takes the word after the first space; for example, "bestmove e2e4 ponder
                        // e7e5" gives e2e4. Output with no space throws here and is caught below,
                        // leaving the task scheduled for the next poll.
                        String hintMove = uciOut.split(" ")[1];
                        BlockingUiAction actionRunnable = new BlockingUiAction(scheduler.activity,
                                scheduler.activity,
                                new HintToastAction(this, hintMove));

                        MainActivity.logNothing("before actionRunnable.startOnUiAndWait();");
                        // Blocks this executor thread until the toast has been shown, so
                        // cancelling and unlocking only follow it.
                        actionRunnable.runOnUiThreadAndWait();
                        MainActivity.logNothing("after actionRunnable.startOnUiAndWait();");
                        scheduler.scheduledTask.cancel(true);
                        MainActivity.game.setLocked(false);
                        MainActivity.stopCpMoveIndicatorFor(scheduler.activity);
                        MainActivity.logDebug("flagCpMoveInProgress", "( false ) at hintCollector end.");
                    } catch (IndexOutOfBoundsException iooEx) {
                        MainActivity.logNothing("encountered ioobe exception.");
                    } catch (NullPointerException npEx) {
                        MainActivity.logNothing("encountered npe exception.");
                    }
                }
            }
        }
    }
}
