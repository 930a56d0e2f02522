package unnamed;

import com.alrolio.icchessapp.MainActivity;
import com.alrolio.icchessapp.R;

/**
 * Shown if camera does not detect a physical chess board
 *
 */
public class NoBoardRunnable implements Runnable {
    final MainActivity activity;

    public NoBoardRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Only replaces the banner text; the views and the game are left untouched.
        MainActivity.getMessageBanner().setText(R.string.on_no_board);
    }
}
