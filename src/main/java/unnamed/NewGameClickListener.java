/*
 * Click handler that unbinds the clock service, steps the game back and forward to refresh the
 * move text and current turn, and then shows the board diagram.
 */
package unnamed;

import android.view.View;

import com.alrolio.icchessapp.MainActivity;

public class NewGameClickListener implements View.OnClickListener {
    final MainActivity activity;

    public NewGameClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.timerController.unbind();
        MainActivity.game.goBack(true);
        // targetFen and currentTurn are both taken while stepped back, so the last showMoveTextFor
        // shows that earlier FEN even though goForward has already run.
        String targetFen = MainActivity.game.getFen();
        MainActivity.showMoveTextFor(activity, MainActivity.game.getBoard().toText());
        activity.currentTurn = MainActivity.game.getSideToMove();
        MainActivity.game.goForward(true);
        MainActivity.swapViews(MainActivity.getBoardImage(), MainActivity.getBoardDiagram(activity));
        MainActivity.showMoveTextFor(activity, targetFen);
    }
}
