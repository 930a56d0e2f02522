/*
 * Performs the owner's action, if there is one, then notifies on itself to wake the thread waiting
 * in BlockingUiAction.runOnUiThreadAndWait.
 */
package unnamed;

import com.alrolio.icchessapp.MainActivity;

class BlockingUiRunnable implements Runnable {
    final BlockingUiAction owner;

    final MainActivity activity;

    BlockingUiRunnable(BlockingUiAction owner, MainActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (owner.action != null) {
            owner.action.perform();
        }
        synchronized (this) {
            notify();
        }

    }
}
