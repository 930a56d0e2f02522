// Stand-in for the cast SDK's message channel listener (see CastApis).
package unnamed;

import com.google.android.gms.cast.CastDevice;

public interface CastMessageListener {
    void onMessageReceived(CastDevice device, String namespace, String message);
}
