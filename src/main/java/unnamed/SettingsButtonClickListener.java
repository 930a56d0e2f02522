package unnamed;

import android.content.Intent;
import android.view.View;

import com.alrolio.icchessapp.MainActivity;
import com.alrolio.icchessapp.SettingsActivity;

/**
 * Opens the settings screen; its result tells the main screen to take the saved settings.
 */
public class SettingsButtonClickListener implements View.OnClickListener {
    final MainActivity activity;

    public SettingsButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, SettingsActivity.class), MainActivity.REQUEST_SETTINGS);
    }
}
