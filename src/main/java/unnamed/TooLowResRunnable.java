/*
 * Shows a low-resolution warning in the message banner, using the front-camera wording when
 * cameraIndex is 1 and the general wording for any other index.
 */
package unnamed;

import com.alrolio.icchessapp.MainActivity;
import com.alrolio.icchessapp.R;

public class TooLowResRunnable implements Runnable {
    final MainActivity activity;

    public TooLowResRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (MainActivity.cameraIndex == 1) {
            MainActivity.getMessageBanner().setText(R.string.on_too_low_front_res);
        } else {
            MainActivity.getMessageBanner().setText(R.string.on_too_low_res);
        }
    }
}
