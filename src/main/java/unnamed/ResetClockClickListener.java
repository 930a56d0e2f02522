package unnamed;

import android.view.View;

import com.alrolio.icchessapp.MainActivity;

/**
 * The secondary clock control: resets the clock as a long press on a chronometer does.
 */
public class ResetClockClickListener implements View.OnClickListener {
    final MainActivity activity;

    public ResetClockClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.getTimerLongClickListener(activity).onLongClick(v);
    }
}
