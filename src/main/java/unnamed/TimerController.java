/*
 * Routes the chess clock's commands to one of three back ends, picked by mode: JSON messages over
 * Bluetooth, numbered Messages to a bound service's Messenger, or the static in-app ChessClock.
 * pause, resume, reset and switchTurn each branch on mode, and setState stores the resulting
 * ClockState while showing it on the activity's two clock controls. setMode shuts down the old
 * back end before entering the new one. When no service is bound, it falls back to the in-app
 * clock.
 */
package unnamed;

import android.content.ServiceConnection;
import android.hardware.SensorManager;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.alrolio.icchessapp.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class TimerController {

    // Drives the chess clock either over Bluetooth, through a bound service or in-app
    public boolean serviceBound;
    final MainActivity activity;
    private ClockState state;
    /**
     * Records whose turn the clock believes it is, with true meaning side 0. reset reads it from
     * the game, and switchTurn flips it once per pass.
     */
    private boolean turnFlag;
    /**
     * Assigned outside this class. The SERVICE branches of reset, resume and switchTurn call it
     * directly, so it must be set before they run; pause checks it first.
     */
    public Messenger serviceMessenger;
    public ServiceConnection serviceConnection;
    private ConnectionType mode;

    public TimerController(MainActivity activity) {
        this.activity = activity;
        this.state = ClockState.RESET;
        this.turnFlag = true;
        this.serviceMessenger = null;
        this.serviceConnection = null;
        this.mode = ConnectionType.INBUILT;
    }

    // Interface methods

    public static ClockState getState(TimerController t) {

        return t.state;

    }

    public void pause() {
        switch (mode) {
            case BLUETOOTH: {
                // Bluetooth action codes: 0 is a move, 1 pause, 2 resume and 3 reset. The
                // Bluetooth branches of these four methods only send a message and never change
                // state.
                JSONObject object = new JSONObject();
                try {
                    object.put("action", 1);
                } catch (JSONException e) {
                    // ignored
                }
                MainActivity.sendBluetoothMessage(activity, object.toString());
                break;
            }
            case SERVICE:
                if (serviceMessenger != null) {
                    try {
                        // Service message codes: switchTurn sends 1 when side 0 is to move and 2
                        // otherwise, 4 resumes, 5 resets and 6 pauses. Here the state becomes
                        // PAUSED only if the send succeeds.
                        serviceMessenger.send(Message.obtain(null, 6));
                        setState(ClockState.PAUSED);
                    } catch (RemoteException e) {
                        // ignored
                    }
                }
                break;
            case INBUILT:
                setState(ClockState.PAUSED);
                ChessClock.pauseClock();
                break;
            default:
                break;
        }
    }

    public void setState(ClockState newState) {
        MainActivity.logDebug("Mystery bug", "firePropertyChange! " + newState.toString());
        MainActivity.applyClockState(newState, MainActivity.getPrimaryClockControl(activity),
                MainActivity.getSecondaryClockControl(activity));
        this.state = newState;
    }

    public void setMode(ConnectionType to) {
        if (this.mode != to) {
            // Leave the current mode
            switch (this.mode) {
                case BLUETOOTH:
                    // Leaving Bluetooth stops its link. If the accelerometer is active, it also
                    // registers the sensor listener again, which entering Bluetooth had
                    // unregistered.
                    if (MainActivity.getBluetoothService(activity) != null) {
                        MainActivity.getBluetoothService(activity).stop();
                    }
                    if (MainActivity.isAccelerometerActive(activity) && MainActivity.getSensorManager() != null) {
                        MainActivity.getSensorManager().registerListener(MainActivity.getSensorListener(),
                                MainActivity.getAccelerometer(), SensorManager.SENSOR_DELAY_NORMAL);
                    }
                    break;
                case SERVICE:
                    if (to != ConnectionType.BLUETOOTH && serviceMessenger != null && serviceBound) {
                        activity.unbindService(activity.timerController.serviceConnection);
                        activity.timerController.serviceConnection = null;
                        activity.timerController.serviceBound = false;
                    }
                    break;
                case INBUILT:
                    ChessClock.pauseClock();
                    break;
                default:
                    break;
            }
            // mode changes before the entry steps, so the pause and resume calls below dispatch to
            // the new back end.
            this.mode = to;
            // Enter the new mode
            switch (this.mode) {
                case BLUETOOTH:
                    // Sends the Bluetooth pause and marks the state REMOTE. The accelerometer
                    // listener is then unregistered if accelerometerTrigger is on.
                    pause();
                    setState(ClockState.REMOTE);
                    if (MainActivity.accelerometerTrigger && MainActivity.getSensorManager() != null) {
                        MainActivity.getSensorManager().unregisterListener(MainActivity.getSensorListener());
                    }
                    break;
                case SERVICE:
                    // Without a live binding, the fields are cleared and setMode(INBUILT) runs.
                    // Leaving SERVICE then skips the unbind, because serviceBound is now false,
                    // and the in-app clock is entered.
                    if (serviceBound && serviceMessenger != null) {
                        break;
                    }
                    // Service not available, fall back to the in-app clock
                    serviceBound = false;
                    serviceMessenger = null;
                    setMode(ConnectionType.INBUILT);
                    break;
                case INBUILT:
                    // resume and then pause leave ChessClock stopped with its times saved.
                    // resumeClock starts the side to move, through handleStart if no move has been
                    // made, and pauseClock stops it, so the state ends PAUSED.
                    resume();
                    pause();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Drops the external clock service, if one is bound, and falls back to the in-app clock when it
     * was timing the game.
     */
    public void unbind() {
        // The fields are cleared even when nothing was unbound, so a later setMode(SERVICE) falls
        // back to INBUILT.
        if (serviceBound && serviceConnection != null) {
            activity.unbindService(serviceConnection);
        }
        serviceBound = false;
        serviceMessenger = null;
        serviceConnection = null;
        if (mode == ConnectionType.SERVICE) {
            setMode(ConnectionType.INBUILT);
        }
    }

    public void resume() {
        switch (mode) {
            case BLUETOOTH: {
                JSONObject object = new JSONObject();
                try {
                    object.put("action", 2);
                } catch (JSONException e) {
                    // ignored
                }
                MainActivity.sendBluetoothMessage(activity, object.toString());
                break;
            }
            case SERVICE:
                // pause sends code 6 and sets PAUSED when a messenger exists. Code 4 then goes out
                // only if the state is PAUSED, so a failed pause on a running clock sends nothing.
                pause();
                try {
                    if (this.state == ClockState.PAUSED) {
                        serviceMessenger.send(Message.obtain(null, 4));
                        setState(ClockState.RUNNING);
                    }
                } catch (RemoteException e) {
                    // ignored
                }
                break;
            case INBUILT:
                ChessClock.resumeClock();
                setState(ClockState.RUNNING);
                break;
            default:
                break;
        }
    }

    public void reset() {
        // The turn starts with the side to move, also of a game that was just loaded.
        turnFlag = MainActivity.game.getSideToMove() == 0;
        switch (mode) {
            case BLUETOOTH: {
                JSONObject object = new JSONObject();
                try {
                    object.put("action", 3);
                } catch (JSONException e) {
                    // ignored
                }
                MainActivity.sendBluetoothMessage(activity, object.toString());
                break;
            }
            case SERVICE:
                try {
                    serviceMessenger.send(Message.obtain(null, 5));
                    setState(ClockState.RESET);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            case INBUILT:
                ChessClock.resetClocks();
                setState(ClockState.RESET);
                break;
            default:
                break;
        }
    }

    /**
     * Advances the clock one turn and repeats until turnFlag matches the side to move. Example:
     * turnFlag is true and side 1 is now to move, so one pass flips it to false and stops. If
     * turnFlag was already false, pass one makes it true and the check fails; pass two flips it
     * back to false. For an unchanged game there are therefore at most two passes, and a
     * RemoteException returns before the flip.
     */
    public void switchTurn() {
        int sideToMove = MainActivity.game.getSideToMove();
        switch (mode) {
            case BLUETOOTH:
                // Sent only when the latest move is shown and the chosen side is timed. A side to
                // move of 1 checks blackEnabled; any other value checks whiteEnabled.
                if (activity.currentMoveIndex == activity.moveHistory.size() - 1
                        && ((sideToMove ^ 1) == 0 ? MainActivity.game.blackEnabled : MainActivity.game.whiteEnabled)) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("action", 0);
                        object.put("lanStr", MainActivity.game.pgnGame.getLastMove().toLan());
                    } catch (JSONException e) {
                        // ignored
                    }
                    MainActivity.sendBluetoothMessage(activity, object.toString());
                }
                break;
            case SERVICE:
                try {
                    if (sideToMove == 0) {
                        serviceMessenger.send(Message.obtain(null, 1));
                    } else {
                        serviceMessenger.send(Message.obtain(null, 2));
                    }
                    setState(ClockState.RUNNING);
                } catch (RemoteException e) {
                    return;
                }
                break;
            case INBUILT:
                ChessClock.switchClock();
                setState(ClockState.RUNNING);
                break;
            default:
                break;
        }
        turnFlag = !turnFlag;
        // Keep switching until the clock's turn matches the side to move
        if (turnFlag != (sideToMove == 0)) {
            if (this.state == ClockState.RUNNING) {
                setState(ClockState.PAUSED);
            }
            switchTurn();
        }
    }

}
