/*
 * Task that plays one move, given by its from and to squares, on the shared game.
 */
package unnamed;

import com.alrolio.icchessapp.MainActivity;

public class MoveAction implements MoveTask {
    final MainActivity activity;
    final String from;
    final String to;

    public MoveAction(MainActivity activity, String from, String to) {
        this.activity = activity;
        this.from = from;
        this.to = to;
    }
    @Override
    public void execute() {
        try {
            MainActivity.game.makeMove(from, to);
        } catch (IllegalMoveException illegalMove) {
            // For from "e2" and to "e5" the banner reads "e2e5 is an illegal move." and the
            // analysis flag is cleared; any other exception is swallowed.
            MainActivity.showBanner(from + to + " is an illegal move.", true);
            MainActivity.setAnalysisDone(false);
        } catch (Exception exception) {
        }
    }
}
