/*
 * Cast message listener whose namespace is read from the app's string resources; incoming messages
 * are ignored.
 */
package unnamed;

import com.google.android.gms.cast.CastDevice;
import com.alrolio.icchessapp.MainActivity;
import com.alrolio.icchessapp.R;

public class CastListener implements CastMessageListener {
    final MainActivity activity;

    CastListener(MainActivity activity) {
        this.activity = activity;
    }

    public String getNamespace() {
        return activity.getString(R.string.namespace);
    }

    @Override
    public void onMessageReceived(CastDevice device, String namespace, String message) {
    }
}
