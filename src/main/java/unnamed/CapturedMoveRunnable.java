package unnamed;

import android.graphics.Bitmap;

import com.alrolio.icchessapp.MainActivity;

/**
 * Shows the board picture taken after a move that the camera saw, and plays that move.
 */
public class CapturedMoveRunnable implements Runnable {
    final MainActivity activity;
    final Bitmap picture;
    final String from;
    final String to;

    public CapturedMoveRunnable(MainActivity activity, Bitmap picture, String from, String to) {
        this.activity = activity;
        this.picture = picture;
        this.from = from;
        this.to = to;
    }

    @Override
    public void run() {
        MainActivity.getBoardImage().setImageBitmap(picture);
        new MoveAction(activity, from, to).execute();
    }
}
