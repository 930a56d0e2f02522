/*
 * Dialog button handler that opens the clock app's market link, taken from a string resource, with
 * a view intent and then dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.alrolio.icchessapp.R;

class InstallClockListener implements DialogInterface.OnClickListener {
  final ClockButtonListener listener;

  InstallClockListener(ClockButtonListener listener) {
    this.listener = listener;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    final Intent marketLinkIntent = new Intent(Intent.ACTION_VIEW);
    marketLinkIntent.setData(Uri.parse(listener.activity.getString(R.string.market_link_clock)));
    listener.activity.startActivity(marketLinkIntent);
    // Dismissal follows startActivity, so an exception from the launch leaves the dialog open.
    dialog.dismiss();
  }
}
