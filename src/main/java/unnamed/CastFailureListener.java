package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.alrolio.icchessapp.MainActivity;

public class CastFailureListener implements ApiConnectionFailedListener {
    final MainActivity activity;

    private CastFailureListener(MainActivity activity) {
        this.activity = activity;
    }

    public CastFailureListener(MainActivity activity, AccessMarker marker) {
        this(activity);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Ends the session with false, whereas a disconnect, a failed launch or a finished receiver
        // app passes true.
        MainActivity.endCastSession(activity, false);
    }
}
