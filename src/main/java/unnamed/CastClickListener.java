package unnamed;

import android.view.View;

import com.alrolio.icchessapp.MainActivity;

/**
 * Lists the cast routes, or ends the cast session.
 */
public class CastClickListener implements View.OnClickListener {
    final MainActivity activity;

    public CastClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showCastDialog();
    }
}
