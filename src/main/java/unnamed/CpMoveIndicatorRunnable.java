package unnamed;

import android.view.View;

/**
 * Shows or hides the indicator of the engine's search.
 */
public class CpMoveIndicatorRunnable implements Runnable {
    final View indicator;
    final int visibility;

    public CpMoveIndicatorRunnable(View indicator, int visibility) {
        this.indicator = indicator;
        this.visibility = visibility;
    }

    @Override
    public void run() {
        indicator.setVisibility(visibility);
    }
}
