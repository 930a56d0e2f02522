/*
 * Handles Bluetooth connection messages. State changes update a status notice and the Bluetooth
 * state, reads parse a JSON clock update into the chess clock displays, device-name messages store
 * and announce the peer, and device-lost marks the connection down. The activity is held only
 * weakly, so each step that casts or uses it checks for null first, while notifyActivity is handed
 * the possibly null reference.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.alrolio.icchessapp.MainActivity;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class BluetoothHandler extends Handler {
    String name;

    /**
     * Weak, so the handler does not keep the activity reachable after it is gone.
     */
    private final WeakReference activityRef;

    public BluetoothHandler(Activity activity, String name) {
        activityRef = new WeakReference(activity);
        this.name = name;
    }

    @Override
    public void handleMessage(Message msg) {

        // May be null once the activity is collected; nothing is then done on it.
        Activity activity = (Activity) activityRef.get();
        switch (msg.what) {
            case 1: // state change
                // On a state change, arg1 carries the new state. Both 1 and 0 show "not
                // connected", and any unlisted value does nothing.
                switch (msg.arg1) {
                    case 3: // connected
                        // The stored name is shown on connect, but the Bluetooth state is set to
                        // connected only while the activity still exists.
                        MainActivity.notifyActivity(name, activity);
                        if (null != activity)
                            MainActivity.updateBluetoothStateFor(true,
                                    ((MainActivity) activity).timerController,
                                    MainActivity.getBluetoothService((MainActivity) activity));
                        break;
                    case 2: // connecting
                        MainActivity.notifyActivity("connecting...", activity);
                        break;
                    case 1:
                    case 0:
                        MainActivity.notifyActivity("not connected", activity);
                        break;
                }
                break;
            case 3: // write
                byte[] writeBuf = (byte[]) msg.obj;
                // construct a string from the buffer
                String writeMessage = new String(writeBuf);
                break;
            case 2: // read
                byte[] readBuf = (byte[]) msg.obj;
                // construct a string from the valid bytes in the buffer
                String readMessage = new String(readBuf, 0, msg.arg1);
                try {
                    // Expects string time, int player and boolean tick. For example,
                    // {"time":"04:59","player":1,"tick":true} sets display 1 to 04:59. Player 0
                    // picks display 0, and any other player value picks display 1.
                    JSONObject clockObject = new JSONObject(readMessage);
                    String time = clockObject.getString("time");
                    int player = clockObject.getInt("player");
                    boolean tick = clockObject.getBoolean("tick");
                    ChessClock.chronometers[(player == 0) ? 0 : 1].setText(time);
                    // A message whose tick is false also posts a ClockUpdater to the UI thread.
                    if ( !tick && null != activity ) {
                        activity.runOnUiThread(new ClockUpdater(this));
                    }
                } catch (JSONException jsonEx) {
                    // Any malformed or incomplete message blanks both displays.
                    ChessClock.chronometers[0].setText("--:--");
                    ChessClock.chronometers[1].setText("--:--");
                }
                break;
            case 4: // device name
                // save the connected device's name
                MainActivity.setBluetoothName(msg.getData().getString("device_name"));

                if (null != activity) {
                    Toast.makeText(activity, "Connected to "
                            + MainActivity.getBluetoothName(), Toast.LENGTH_SHORT).show();
                    MainActivity.updateBluetoothStateFor(true,
                            ((MainActivity) activity).timerController,
                            MainActivity.getBluetoothService((MainActivity) activity));
                }
                break;
            case 5: // device lost
                if (null != activity) {
                    MainActivity.updateBluetoothStateFor(false,
                            ((MainActivity) activity).timerController,
                            MainActivity.getBluetoothService((MainActivity) activity));
                }
                break;
        }
    }
}
