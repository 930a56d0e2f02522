/*
 * Runnable wrapper that lets ClockTextWatcher.onTimeUp be passed to runOnUiThread.
 */
package unnamed;

class TimeUpRunnable implements Runnable {
    final ClockTextWatcher watcher;

    TimeUpRunnable(ClockTextWatcher watcher) {
        this.watcher = watcher;
    }
    @Override
    public void run() {
        watcher.onTimeUp();
    }
}
