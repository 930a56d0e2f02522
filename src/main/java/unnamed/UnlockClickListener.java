package unnamed;

import android.view.View;

import com.alrolio.icchessapp.MainActivity;

/**
 * Opens the dialog that lists the features to unlock.
 */
public class UnlockClickListener implements View.OnClickListener {
    final MainActivity activity;

    public UnlockClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new FeatureUnlockDialog().show(activity.getFragmentManager(), "Purchase Dialog");
    }
}
