/*
 * Watches a chess clock's text and reacts to each change. A change to "0:00" ends the game on time
 * through TimeUpRunnable, after returning the timer to inbuilt mode if the clock service was
 * bound. Other changes count only when the last digit moved by one second; then both clocks are
 * sent as a "time" web message. If the game is not locked, it then sends the engine's latest
 * score, lets the engine move when the game is paused at the newest image, or sends the computer's
 * move. beforeTextChanged and onTextChanged record the last digit before and after each change,
 * and afterTextChanged compares the two.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alrolio.icchessapp.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ClockTextWatcher implements TextWatcher {
    private int tickCount;
    final MainActivity activity;
    /**
     * Last digit of the clock text before a change, set in beforeTextChanged; -1 when that
     * character is not a digit.
     */
    private int previousDigit;
    /**
     * Last digit after the change, set in onTextChanged; isDigitChangeIgnored compares it with
     * previousDigit.
     */
    private int currentDigit;

    public ClockTextWatcher(MainActivity activity) {
        this.activity = activity;
        tickCount = 0;
    }

    /**
     * Parses the number of seconds for a chess clock, such as 1:00 or 01:00 (1min), 3:00 (3min),
     * 30:00 (30 min), 120:00 (2hrs)
     * @param timeString remaining time for chess clock
     * @return the number of seconds for the time string
     */
    private int parseSeconds(String timeString) {
        // Splits on ":", so "12:34" gives 34 + 60 * 12 = 754. A missing or non-numeric part counts
        // as zero: "5" yields 300 and "--:--" yields 0.
        String[] parts = timeString.split(":");
        int minutes = 0;
        int seconds = 0;
        try {
            minutes = Integer.parseInt(parts[0]);
        } catch (Exception exception) {

        }
        try {
            seconds = Integer.parseInt(parts[1]);
        } catch (Exception exception) {

        }
        return seconds + 60 * minutes;
    }

    private boolean isDigitChangeIgnored() {
        // A new second changes the last digit by one, or from 0 to 9 (for example 0:50 -> 0:49)
        final int difference = Math.abs(currentDigit - previousDigit);
        // A blank digit (-1) followed by 0 also gives a difference of 1, so "--:--" becoming
        // "5:00" counts as a tick; equal digits (difference 0) are ignored.
        if(difference == 1 || difference == 9) {
            return false;
        } else {
            return true;
        }
    }

    void onTimeUp() {
        // Acts only while the PGN Result tag still contains "*", so a second time-up for a
        // finished game does nothing.
        if (MainActivity.game.pgnGame.getTag("Result").contains("*")) {
            // The board image replaces the camera view only if the camera is visible.
            if (MainActivity.getCameraView().getVisibility() == View.VISIBLE) {
                MainActivity.swapViews(MainActivity.getCameraView(), MainActivity.getBoardImage());
            }
            // When getSideToMove returns 1, white is declared the winner and the result becomes
            // "1-0"; any other value gives black and "0-1".
            boolean whiteWins = MainActivity.game.getSideToMove() == 1;
            MainActivity.showBanner("Time's up. " + (whiteWins ? "White " : "Black ") + "wins on time.",
                    true);
            MainActivity.game.pgnGame.setTag("Result", (whiteWins ? "1-0" : "0-1"));
            try {
                final JSONObject turnJson = new JSONObject();
                final String paragraph = whiteWins ? MainActivity.game.pgnGame.getWhite()
                        + " wins." : MainActivity.game.pgnGame.getBlack() + " wins.";
                turnJson.put("type", "result");
                // outcome copies whatever text the message banner holds at this point.
                turnJson.put("outcome", MainActivity.getMessageBanner().getText().toString());
                turnJson.put("headline", "Time's up.");
                turnJson.put("paragraph", paragraph);
                // A JSONException leaves the Result tag already set but sends no web message.
                MainActivity.sendWebMessageFor(activity, turnJson.toString());
            } catch (JSONException jsonException) {
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Make sure we really got a new second
        if(editable.toString().equalsIgnoreCase("0:00")) {
            // When "0:00" arrives (compared ignoring case), a bound clock service is switched to
            // inbuilt mode before the time-up handling.
            if(activity.timerController.serviceBound) {
                activity.timerController.setMode(ConnectionType.INBUILT);
            }

            // runOnUiThread runs onTimeUp at once when already on the UI thread and posts it
            // otherwise.
            activity.runOnUiThread(new TimeUpRunnable(ClockTextWatcher.this));

        } else if(!isDigitChangeIgnored()) {
            // Both clocks are sent in seconds: "4:59" and "5:00" give timeWp 299 and timeBp 300. A
            // missing chronometer throws NullPointerException, which is caught and skips only this
            // message.
            final JSONObject timeJson = new JSONObject();
            try {
                timeJson.put("type", "time");
                timeJson.put("timeWp", parseSeconds(ChessClock.chronometers[0].getText().toString()));
                timeJson.put("timeBp", parseSeconds(ChessClock.chronometers[1].getText().toString()));
                MainActivity.sendWebMessageFor(activity, timeJson.toString());
            } catch (JSONException | NullPointerException jsonException) {

            }
            // A locked game gets only the time message.
            if (!MainActivity.game.isLocked()) {
                // The latest engine info is split on spaces. Token 1 picks the metric and token 2
                // holds the value. With "cp" and "35", the pawn view shows 0.35 and the progress
                // bar takes the integer before "%" in the white percentage.
                if (MainActivity.getEngine(activity).isReady() && MainActivity.engineOn) {
                    // The computer is analyzing and each new value for the engine score is sent on
                    final JSONObject engineJson = new JSONObject();
                    try {
                        engineJson.put("type", "engine score");
                        final String[] infoValues = MainActivity.getEngine(activity).getLatestInfo().split(" ");

                        if (infoValues[1].contentEquals("cp")) {
                            engineJson.put("metric", "cp");
                            engineJson.put("score", infoValues[2]);

                            final String proportionWhite = MainActivity.computeEvalPercentsFor(activity,
                                    infoValues[2])[0];
                            engineJson.put("scoreW", proportionWhite);
                            engineJson.put("scoreB", MainActivity.computeEvalPercentsFor(activity, infoValues[2])[1]);
                            MainActivity.getEvalProgress(activity).setProgress(Integer.parseInt(proportionWhite.split("%")[0]));
                            MainActivity.getPawnScoreView(activity).setText(""
                                    + (Double.parseDouble(infoValues[2]) / 100.0));
                        } else if (infoValues[1].contentEquals("mate")) {
                            engineJson.put("metric", "mate");
                            engineJson.put("score", infoValues[2]);
                            // A positive mate count sets white to 99% and black to 1%. A value of
                            // "-3" gives black 99%, a bar at 1 and the text "Mate in 3".
                            final boolean computerWhite = Integer.parseInt(infoValues[2]) > 0;
                            engineJson.put("scoreW", computerWhite ? "99%" : "1%");
                            engineJson.put("scoreB", computerWhite ? "1%" : "99%");
                            MainActivity.getEvalProgress(activity).setProgress(computerWhite ? 99 : 1);
                            MainActivity.getPawnScoreView(activity).setText("Mate in " + Math.abs(Integer.parseInt(infoValues[2])));
                        }
                        // Any parse error or too-short info array is caught, and then no engine
                        // message is sent for this tick. A metric other than cp or mate still
                        // sends the message with only its type.
                        MainActivity.sendWebMessageFor(activity, engineJson.toString());
                    } catch (Exception exception) {

                    }
                } else if (MainActivity.game.isPaused() && activity.stackPointer == activity.imageStack.size() - 1) {

                    // The game is paused and the newest stack entry is shown. If the engine is
                    // waiting on 1, the pending computer move is sent first; then
                    // EngineMoveScheduler decides and performs a move for the side to move.
                    if(MainActivity.getEngine(activity).isWaitingFor(1)) {
                        MainActivity.logDebug("at aterTextChanged.awaitingComputer ", "uci.stop ");
                        String jsonMessage = MainActivity.getComputerMoveJsonFor(activity);
                        if(!jsonMessage.isEmpty()) {
                            MainActivity.sendWebMessageFor(activity, jsonMessage);
                        }
                    }
                    EngineMoveScheduler engineMoveScheduler = new EngineMoveScheduler(activity).decideMove(
                            MainActivity.game.getSideToMove());
                    engineMoveScheduler.performMove();
                } else {
                    // Otherwise the computer move JSON is sent whenever getComputerMoveJsonFor
                    // returns non-empty text.
                    String jsonMessage = MainActivity.getComputerMoveJsonFor(activity);
                    if(!jsonMessage.isEmpty()) {
                        MainActivity.sendWebMessageFor(activity, jsonMessage);
                    }
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Only the last character is read; a blanked clock ("--:--") gives -1. This value before
        // the change is compared with the one after it.
        previousDigit = Character.digit(charSequence.charAt(charSequence.length() - 1), 10);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // As in beforeTextChanged, only the final character is read, so the text must be non-empty
        // for charAt(length - 1).
        currentDigit = Character.digit(charSequence.charAt(charSequence.length() - 1), 10);
    }
}
