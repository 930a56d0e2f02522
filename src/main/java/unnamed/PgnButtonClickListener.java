package unnamed;

import android.view.View;

import com.alrolio.icchessapp.MainActivity;

/**
 * Offers to load a PGN file or to edit the game's headers.
 */
public class PgnButtonClickListener implements View.OnClickListener {
    final MainActivity activity;

    public PgnButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPgnDialog();
    }
}
