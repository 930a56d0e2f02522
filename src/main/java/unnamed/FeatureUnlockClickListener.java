/*
 * Turns a tap in the feature-unlock list into a purchase request. The tapped position selects a
 * feature key, which is passed with the dialog's attached MainActivity to
 * MainActivity.purchaseFeatureFor.
 */
package unnamed;

import android.content.DialogInterface;

import com.alrolio.icchessapp.MainActivity;

class FeatureUnlockClickListener implements DialogInterface.OnClickListener {

    final FeatureUnlockDialog dialog;


    FeatureUnlockClickListener(FeatureUnlockDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The 'which' argument contains the index position
        // of the selected item
        switch (which) {
            case 0:
                // Purchase premium
                MainActivity.purchaseFeatureFor(dialog.mainActivity, "premium");
                break;
            case 1:
                // Purchase remove ads
                MainActivity.purchaseFeatureFor(dialog.mainActivity, "no_ads");
                break;
            case 2:
                // Purchase cast feature
                MainActivity.purchaseFeatureFor(dialog.mainActivity, "cast");
                break;
            default:
                break;
        }
    }
}
