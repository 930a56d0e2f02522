/*
 * Runs on the UI thread after a Bluetooth clock message with tick false. If either unlock flag is
 * set or the game has fewer than 16 moves, it wakes the screen and marks the board as found when
 * no frame attempts were made. It then sets the eval counter to 2 and swaps the board image for
 * the camera view.
 */
package unnamed;

import android.os.PowerManager;

import com.alrolio.icchessapp.MainActivity;

class ClockUpdater implements Runnable {
    final BluetoothHandler handler;

    ClockUpdater(BluetoothHandler handler) {
        this.handler = handler;
    }
    public void run() {
        if ( MainActivity.bluetoothUnlocked || MainActivity.premiumUnlocked || MainActivity.game.getMoveCount() < 16) {
            PowerManager.WakeLock wakeLock = MainActivity.powerManager.newWakeLock(
                    PowerManager.FULL_WAKE_LOCK |
                            PowerManager.ACQUIRE_CAUSES_WAKEUP |
                            PowerManager.ON_AFTER_RELEASE, "TempWakeLock");
            wakeLock.acquire();
            if (MainActivity.getFrameAttempts() == 0) {
                MainActivity.setChessboardFound(true);
            }
            MainActivity.setEvalCounter(2);
            MainActivity.swapViews(MainActivity.getBoardImage(), MainActivity.getCameraView());
            wakeLock.release();
        }
    }
}
