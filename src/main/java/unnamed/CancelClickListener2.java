/*
 * Click handler that finishes the given activity with RESULT_CANCELED, so whoever started it sees
 * a cancellation. With a null activity the click does nothing.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

class CancelClickListener2 implements View.OnClickListener {

    final TutorialFragment fragment;
    final Activity activity;

    CancelClickListener2(TutorialFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity != null) {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
    }
}
