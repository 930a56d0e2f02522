/*
 * On click, stores the clicked view's width and height on the activity and opens the player
 * settings with true.
 */
package unnamed;

import android.view.View;

import com.alrolio.icchessapp.MainActivity;

public class ConnectClickListener implements View.OnClickListener {
    final MainActivity activity;

    public ConnectClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.thumbWidth = v.getWidth();
        activity.thumbHeight = v.getHeight();
        MainActivity.showPlayerSettingsFor(activity, true);
    }
}
