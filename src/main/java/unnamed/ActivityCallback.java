package unnamed;

import com.alrolio.icchessapp.MainActivity;

public class ActivityCallback extends CastEventListener {
    final MainActivity activity;

    public ActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDisconnected(int reason) {
        // Any disconnect, whatever the reason code, ends the cast session with true.
        MainActivity.endCastSession(activity, true);
    }
}
