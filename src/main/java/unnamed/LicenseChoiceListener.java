package unnamed;

import android.content.DialogInterface;

import com.alrolio.icchessapp.LicenseDialogPreference;

/**
 * Takes the licence picked in the list and closes the dialog, keeping the choice.
 */
public class LicenseChoiceListener implements DialogInterface.OnClickListener {
    final LicenseDialogPreference preference;

    public LicenseChoiceListener(LicenseDialogPreference preference) {
        this.preference = preference;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LicenseDialogPreference.setSelectedIndex(preference, which);
        preference.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        dialog.dismiss();
    }
}
