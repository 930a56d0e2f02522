package unnamed;

import com.alrolio.icchessapp.MainActivity;

public class ActivityCallback extends CastEventListener {
    final MainActivity activity;

    public ActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDisconnected(int reason) {
        // Any disconnect, whatever the reason code, resets the engine state with true.
        MainActivity.resetEngineState(activity, true);
    }
}
