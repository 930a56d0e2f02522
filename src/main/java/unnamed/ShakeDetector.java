/*
 * Listens to the accelerometer and, at most once per 10 ms, measures how fast the sum of the x, y
 * and z readings changed. A change above the analysis limit after more than 2000 ms of quiet wakes
 * the screen and switches to the camera view for a new analysis. The last reading, start time and
 * quiet time are kept in MainActivity.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.PowerManager;

import com.alrolio.icchessapp.MainActivity;

/**
 * Detects shaking device. Shaking the device starts the next round of image analysis.
 */
public final class ShakeDetector implements SensorEventListener {

    /**
     * Handle accuracy changes (not need it)
     */
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            float scale;

            long curTime = System.currentTimeMillis();
            // only allow one update every 10mS.
            if ((curTime - MainActivity.getStartTimeMillis()) > 10) {

                long dt = curTime - MainActivity.getStartTimeMillis();
                MainActivity.setStartTimeMillis(curTime);

                // Change of the axis sum per millisecond, scaled by 10000. For example, a sum
                // moving by 0.5 over 20 ms gives 0.5 / 20 * 10000 = 250.
                scale = Math.abs(x + y + z - MainActivity.getLastX() - MainActivity.getLastY()
                        - MainActivity.getLastZ()) / dt * 10000;
                if (scale > MainActivity.getAnalysisLimit()) {
                    if(MainActivity.getElapsedMillis() > 2000 ) {
                        PowerManager.WakeLock wakeLock = MainActivity.powerManager.newWakeLock(
                                PowerManager.FULL_WAKE_LOCK |
                                        PowerManager.ACQUIRE_CAUSES_WAKEUP |
                                        PowerManager.ON_AFTER_RELEASE, "TempWakeLock");
                        wakeLock.acquire();
                        MainActivity.setChessboardFound(true);
                        MainActivity.setEvalCounter(1);
                        MainActivity.swapViews(MainActivity.getBoardImage(), MainActivity.getCameraView());
                        wakeLock.release();
                    }
                    // Quiet time is reset on every spike, so spikes closer together than 2000 ms
                    // of quiet trigger at most once.
                    MainActivity.setElapsedMillis(0);
                } else {
                    MainActivity.addElapsedMillis(dt);
                    // Once quiet time reaches 2000 ms, each further quiet update also adds the
                    // default analysis limit.
                    if (MainActivity.getElapsedMillis() >= 2000) {
                        MainActivity.addElapsedMillis(MainActivity.getDefaultAnalysisLimit());
                    }
                }

                MainActivity.setLastX(x);
                MainActivity.setLastY(y);
                MainActivity.setLastZ(z);
            }
        }
    }
}
