/*
 * UI-thread action that applies an engine move, appends a null image slot, and speaks the move and
 * any check. Speech is skipped only when the move is mate and annotations are spoken.
 */
package unnamed;

import android.speech.tts.TextToSpeech;

import com.alrolio.icchessapp.MainActivity;

class MoveAction2 implements UiAction {
    final MoveActuator actuator;
    final String from;
    final String to;

    MoveAction2(MoveActuator actuator, String from, String to) {

        this.actuator = actuator;
        this.from = from;
        this.to = to;
    }

    @Override
    public void perform() {
        try {
            MainActivity.game.makeMove(from, to);
            actuator.scheduler.activity.imageStack.add(null);
            // The pointer always ends on the slot just appended.
            actuator.scheduler.activity.stackPointer = actuator.scheduler.activity.imageStack.size() - 1;

            // play sound
            if (!MainActivity.game.getBoard().isMate() || !MainActivity.speakAnnotations) {
                ChessImageUtils.speakIfOff(MainActivity.game.describeLastMove(actuator.scheduler.activity),
                        actuator.scheduler.activity);
                if (MainActivity.game.getBoard().isCheck()
                        && (MainActivity.speakMoves || MainActivity.speakAnnotations)) {
                    ChessImageUtils.speak("Check!", actuator.scheduler.activity, TextToSpeech.QUEUE_ADD);
                }
            }
        } catch (IllegalMoveException ex) {
            // An illegal move stops any speech and reports it, for example "Illegal Move: e2e5".
            // Any other exception is ignored.
            if (MainActivity.textToSpeech != null) {
                MainActivity.textToSpeech.stop();
            }
            MainActivity.onCastEventFor(actuator.scheduler.activity, "Illegal Move: " + from + to);
        } catch (Exception ex) {
        }
    }
}
