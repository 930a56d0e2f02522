// Stand-in for the play services' connection failure listener (see ApiClient).
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public interface ApiConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
}
