/*
 * Dialog button handler that resets the timer by calling the activity's timer long-click listener
 * with the view that opened the dialog, then dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.alrolio.icchessapp.MainActivity;

class ResetTimerClickListener implements DialogInterface.OnClickListener {
    final ClockButtonListener listener;
    final View view;

    ResetTimerClickListener(ClockButtonListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity.getTimerLongClickListener(listener.activity).onLongClick(view);
        dialog.dismiss();
    }
}
