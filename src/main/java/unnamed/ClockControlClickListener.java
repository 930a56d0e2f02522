package unnamed;

import android.view.View;

import com.alrolio.icchessapp.MainActivity;

/**
 * The primary clock control: pauses a running clock, and starts or resumes any other.
 */
public class ClockControlClickListener implements View.OnClickListener {
    final MainActivity activity;

    public ClockControlClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (TimerController.getState(activity.timerController) == ClockState.RUNNING)
            activity.timerController.pause();
        else
            activity.timerController.resume();
    }
}
