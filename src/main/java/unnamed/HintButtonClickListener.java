package unnamed;

import android.view.View;

import com.alrolio.icchessapp.MainActivity;

/**
 * Asks the engine for the best move of the side to move.
 */
public class HintButtonClickListener implements View.OnClickListener {
    final MainActivity activity;

    public HintButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestHint();
    }
}
