/*
 * Drives the cast client once it connects. A first connection launches the receiver application
 * and hands the result to ApplicationLaunchCallback. A reconnection after a suspension either ends
 * the session, when the receiver app is no longer running, or re-registers the session's message
 * callbacks. The activity's castConnected flag tells the two cases apart.
 */
package unnamed;

import android.os.Bundle;

import com.alrolio.icchessapp.MainActivity;
import com.alrolio.icchessapp.R;

import java.io.IOException;

public class CastConnectionCallbacks implements ApiConnectionCallbacks {
    final MainActivity activity;

    private CastConnectionCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The marker argument is unused; this constructor only delegates to the private one.
     */
    public CastConnectionCallbacks(MainActivity activity, AccessMarker marker) {
        this(activity);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Setting the flag on suspension is what sends the next onConnected down the reconnection
        // branch, which clears it again.
        MainActivity.setCastConnected(activity, true);
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        if (MainActivity.getCastClient(activity) != null) {
            try {
                if (MainActivity.isCastConnected(activity)) {
                    // Reconnecting after a suspended connection.
                    MainActivity.setCastConnected(activity, false);
                    if ((connectionHint != null) && (connectionHint.
                            getBoolean("com.google.android.gms.cast.EXTRA_APP_NO_LONGER_RUNNING"))) {
                        // The receiver application is no longer running.
                        MainActivity.endCastSession(activity, true);
                    } else {
                        try {
                            CastApis.castApi.setMessageCallbacks(MainActivity.getCastClient(activity),
                                    MainActivity.getCastSession(activity).getNamespace(),
                                    MainActivity.getCastSession(activity));
                        } catch (IOException ioEx) {
                        }
                    }
                } else {
                    // Any exception from either branch is caught and ignored below, so a failed
                    // launch request leaves no trace here.
                    CastApis.castApi.launchApplication(MainActivity.getCastClient(activity),
                            activity.getString(R.string.app_id),
                            false).
                            setResultCallback(new ApplicationLaunchCallback(this));
                }
            } catch (Exception e) {
            }
        }
    }
}
