/*
 * Click handler that finishes the given activity with RESULT_OK, so whoever started it sees a
 * confirmation. With a null activity the click does nothing.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    final TutorialFragment fragment;
    final Activity activity;

    ConfirmClickListener(TutorialFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
