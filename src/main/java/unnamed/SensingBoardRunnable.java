/*
 * Runnable that sets the message banner to the sensing-board string resource; it must run on the
 * UI thread, since it changes a view.
 */
package unnamed;

import com.alrolio.icchessapp.MainActivity;
import com.alrolio.icchessapp.R;

/**
 * Shown while the board is being sensed
 */
public class SensingBoardRunnable implements Runnable {
    final MainActivity activity;

    public SensingBoardRunnable(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        MainActivity.getMessageBanner().setText(R.string.on_sensing_board);
    }
}
