package unnamed;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.alrolio.icchessapp.MainActivity;
import com.alrolio.icchessapp.R;

/**
 * Handles presses on the chess clock button: starts the external clock app, or offers to install
 * it or to reset the inbuilt timer.
 * <br>
 * {@link ClockMessageHandler} is used to communicate between the external clock app and
 * this app.
 *
 */
public class ClockButtonListener implements View.OnClickListener {
  /**
   * Every object in this file reaches the activity's timerController through this field.
   */
  final MainActivity activity;

  public ClockButtonListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Any previous binding is dropped first, so each press starts from an unbound controller.
    activity.timerController.unbind();

    // A new connection is made only when there is no connection or no messenger yet. Its bound
    // flag stays false until the service has answered.
    if(activity.timerController.serviceConnection == null || activity.timerController.serviceMessenger == null) {
      // Use ClockServiceConnection such that messages from the external clock will be handled by a handler
      activity.timerController.serviceBound = false;
      activity.timerController.serviceConnection = new ClockServiceConnection(this);
    }
    try {
      Intent intent = new Intent("org.bitbucket.example.icchess_clock.START_CHESS_CLOCK_SERVICE");
      // The start intent is only fired when some activity resolves it. Otherwise a dialog offers
      // to install the clock app or to reset the inbuilt timer.
      if (intent.resolveActivity(activity.getPackageManager()) != null) {
        activity.startActivityForResult(intent, MainActivity.REQUEST_CLOCK_APP);
      } else {
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setMessage(R.string.info_clock).setPositiveButton(R.string.button_install_clock,
            new InstallClockListener(ClockButtonListener.this)).setNegativeButton(
            R.string.button_reset_timer, new ResetTimerClickListener(ClockButtonListener.this,
                view));
        final AlertDialog alert = builder.create();
        alert.show();
      }
    } catch (ActivityNotFoundException anfe) {

    }
  }
}
