/*
 * Receives messages from the external clock service and writes the time text they carry into one
 * of the two chronometer views.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * For updating the time for the chess clocks when time is running
 */
class ClockMessageHandler extends Handler {

    final ClockServiceConnection connection;

    ClockMessageHandler(ClockServiceConnection connection) {
        this.connection = connection;
    }
    @Override
    public void handleMessage(Message msg) {
        Bundle bundle = msg.getData();
        // Code 8 updates chronometer 0 and code 9 updates chronometer 1, each with the bundle's
        // "msg" string; any other code goes to the default Handler.
        switch (msg.what) {
            case 8:
                // Updates are dropped once the timer controller no longer counts the service as
                // bound, such as after onServiceDisconnected.
                if (connection.owner.activity.timerController.serviceBound) {
                    ChessClock.chronometers[0].setText(bundle.getString("msg"));
                }
                break;
            case 9:
                if (connection.owner.activity.timerController.serviceBound) {
                    ChessClock.chronometers[1].setText(bundle.getString("msg"));
                }
                break;
            default:
                super.handleMessage(msg);
        }
    }
}
