/*
 * Links the activity's timer controller to the external clock service. On connect it stores a
 * messenger to the service, registers a reply handler and switches the controller to service mode.
 * On disconnect it clears that state, blanks both clocks and falls back to the inbuilt timer.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

class ClockServiceConnection implements ServiceConnection {
  final ClockButtonListener owner;

  ClockServiceConnection(ClockButtonListener owner) {
    this.owner = owner;
  }

  @Override
  public void onServiceConnected(ComponentName className, IBinder service) {
    owner.activity.timerController.serviceMessenger = new Messenger(service);

    try {
      // Code 7 hands the service a replyTo messenger backed by ClockMessageHandler, which handles
      // the code 8 and 9 time updates.
      Message msg = Message.obtain(null, 7);
      msg.replyTo = new Messenger(new ClockMessageHandler(this));
      owner.activity.timerController.serviceMessenger.send(msg);

      // serviceBound and SERVICE mode are set only if the send succeeded; a RemoteException leaves
      // both unchanged.
      owner.activity.timerController.serviceBound = true;
      owner.activity.timerController.setMode(ConnectionType.SERVICE);
    } catch (RemoteException remoteException) {

    }
  }

  @Override
  public void onServiceDisconnected(ComponentName className) {
    owner.activity.timerController.serviceMessenger = null;
    owner.activity.timerController.serviceBound = false;
    // Both views are null-checked before being blanked to "--:--".
    if (ChessClock.chronometers[0] != null && ChessClock.chronometers[1] != null) {
      ChessClock.chronometers[0].setText("--:--");
      ChessClock.chronometers[1].setText("--:--");
    }
    owner.activity.timerController.setMode(ConnectionType.INBUILT);
  }

}
