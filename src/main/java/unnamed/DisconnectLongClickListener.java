/*
 * Same as the connect long-click listener but with request code 124, which lets the result handler
 * tell the two launches apart.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alrolio.icchessapp.MainActivity;

public class DisconnectLongClickListener implements View.OnLongClickListener {
    final MainActivity activity;

    public DisconnectLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public boolean onLongClick(View v) {
        activity.thumbWidth = v.getWidth();
        activity.thumbHeight = v.getHeight();
        Intent settingsIntent = IntentFactory.create(
                activity);
        activity.startActivityForResult(settingsIntent, 124);
        return true;
    }
}
