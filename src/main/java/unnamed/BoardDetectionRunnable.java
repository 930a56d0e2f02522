package unnamed;

import com.alrolio.icchessapp.MainActivity;
import com.alrolio.icchessapp.R;

/**
 * Shown while the camera is detecting a chess board image
 */
public class BoardDetectionRunnable implements Runnable {
    final MainActivity activity;

    public BoardDetectionRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Only replaces the banner text while a board image is being detected.
        MainActivity.getMessageBanner().setText(R.string.on_board_detection);
    }
}
