package unnamed;

import android.view.View;

import com.alrolio.icchessapp.MainActivity;

/**
 * Resets the clock on a long press on either chronometer.
 */
public class TimerLongClickListener implements View.OnLongClickListener {
    final MainActivity activity;

    public TimerLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.timerController.reset();
        return true;
    }
}
