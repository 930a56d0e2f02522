// Stand-in for the play services' client to a cast device, which is not rebuilt: connect() reaches the
// stand-in receiver (see CastApis) when it is online, and tells the callbacks either way.
package unnamed;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.common.ConnectionResult;

public class ApiClient {
    final CastDevice device;
    final ApiConnectionCallbacks connectionCallbacks;
    final ApiConnectionFailedListener failedListener;
    final CastEventListener eventListener;
    private boolean connected;

    public ApiClient(CastDevice device, ApiConnectionCallbacks connectionCallbacks,
                     ApiConnectionFailedListener failedListener, CastEventListener eventListener) {
        this.device = device;
        this.connectionCallbacks = connectionCallbacks;
        this.failedListener = failedListener;
        this.eventListener = eventListener;
    }

    public void connect() {
        connected = device != null && CastApis.castApi.online;
        if (connected)
            connectionCallbacks.onConnected(null);
        else
            failedListener.onConnectionFailed(new ConnectionResult());
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }
}
