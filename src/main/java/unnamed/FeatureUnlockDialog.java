/*
 * DialogFragment that lists the unlockable features under the features_to_unlock title, with
 * FeatureUnlockClickListener handling taps. onAttach keeps the host as MainActivity for that
 * listener to use, so the dialog only works when shown from MainActivity.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.alrolio.icchessapp.MainActivity;
import com.alrolio.icchessapp.R;

public class FeatureUnlockDialog extends DialogFragment {

    // Used to display a list of features which can be unlocked
    MainActivity mainActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mainActivity = (MainActivity) activity;
        } catch (ClassCastException castException) {
            throw new ClassCastException(activity.toString() + " must be used within MainActivity.");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.features_to_unlock)
                .setItems(R.array.features_array, new FeatureUnlockClickListener(this));
        return builder.create();
    }


}
