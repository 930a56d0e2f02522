/*
 * On long click, stores the view's size on the activity and starts the settings intent for a
 * result with request code 123. That code comes back to onActivityResult. Returning true consumes
 * the event.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alrolio.icchessapp.MainActivity;

public class ConnectLongClickListener implements View.OnLongClickListener {
    final MainActivity activity;

    public ConnectLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public boolean onLongClick(View v) {
        activity.thumbWidth = v.getWidth();
        activity.thumbHeight = v.getHeight();
        Intent settingsIntent = IntentFactory.create(
                activity);
        activity.startActivityForResult(settingsIntent, 123);
        return true;
    }
}
