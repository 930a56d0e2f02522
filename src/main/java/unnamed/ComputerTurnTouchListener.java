package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.alrolio.icchessapp.MainActivity;

/**
 * While the computer is to move, a touch on the board is answered by ComputerTurnClickListener
 * instead of the board's own click.
 */
public class ComputerTurnTouchListener implements View.OnTouchListener {
    final View.OnClickListener answer;

    public ComputerTurnTouchListener(MainActivity activity) {
        answer = new ComputerTurnClickListener(activity);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP)
            answer.onClick(v);
        return true;
    }
}
