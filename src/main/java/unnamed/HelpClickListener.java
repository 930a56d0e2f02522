package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.alrolio.icchessapp.R;

/**
 * Explains in a dialog how to reach the clock over Bluetooth.
 */
public class HelpClickListener implements View.OnClickListener {
    final Activity activity;

    public HelpClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(activity).setMessage(R.string.bluetooth_help)
                .setPositiveButton(R.string.ok, null).show();
    }
}
