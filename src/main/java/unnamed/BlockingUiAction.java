/*
 * Runs a UiAction on the UI thread and blocks the calling thread until BlockingUiRunnable has
 * performed the action and notified.
 */
package unnamed;

import android.app.Activity;

import com.alrolio.icchessapp.MainActivity;

public class BlockingUiAction {

    final MainActivity activity;

    private Activity uiActivity;
    UiAction action;

    private Runnable uiRunnable;

    public BlockingUiAction(MainActivity activity, Activity uiActivity, UiAction action) {
        this.activity = activity;
        this.uiActivity = uiActivity;
        this.action = action;
        uiRunnable = new BlockingUiRunnable(this, activity);
    }

    public void runOnUiThreadAndWait() {
        // The monitor is held before posting, so the runnable's notify, which needs the same
        // monitor, cannot happen before wait releases it. An interrupt just ends the wait early.
        synchronized (uiRunnable) {
            uiActivity.runOnUiThread(uiRunnable);
            try {
                uiRunnable.wait();
            } catch (InterruptedException ex) { }
        }

    }

}
