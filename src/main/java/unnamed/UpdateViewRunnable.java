package unnamed;

import com.alrolio.icchessapp.MainActivity;

/**
 * Swaps the camera view for the image of the chess board
 */
public class UpdateViewRunnable implements Runnable {
    final MainActivity activity;

    public UpdateViewRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The argument order sets the swap's direction, the reverse of CameraToggleClickListener.
        MainActivity.swapViews(MainActivity.getCameraView(), MainActivity.getBoardImage());
    }
}
