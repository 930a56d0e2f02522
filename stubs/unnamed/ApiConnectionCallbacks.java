// Stand-in for the play services' connection callbacks (see ApiClient).
package unnamed;

import android.os.Bundle;

public interface ApiConnectionCallbacks {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
