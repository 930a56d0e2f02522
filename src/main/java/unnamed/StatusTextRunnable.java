/*
 * Runnable that writes the given text to the message banner with the activity's detected move
 * appended directly after it.
 */
package unnamed;

import com.alrolio.icchessapp.MainActivity;

public class StatusTextRunnable implements Runnable {
    final MainActivity activity;
    final String text;

    public StatusTextRunnable(MainActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }
    @Override
    public void run() {
        MainActivity.getMessageBanner().setText(text + MainActivity.getDetectedMove(activity));
    }
}
