/*
 * Handles a choice in the PGN dialog. Item 0 opens a file picker whose request code depends on
 * whether a previous game exists, and every other item opens the PGN header dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.alrolio.icchessapp.MainActivity;

/**
 * Will switch between the choices in dialog for PGN and input click with this listener.
 *
 */
public class PgnDialogClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    final boolean hasPreviousGame;

    public PgnDialogClickListener(MainActivity activity, boolean hasPreviousGame) {
        this.activity = activity;
        this.hasPreviousGame = hasPreviousGame;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // Both branches build the same intent; only the request code differs, 123 with a
            // previous game and 124 without, and the result carries that code back to tell the
            // cases apart.
            case 0:
                if (hasPreviousGame) {
                    Intent fileIntent = FileIntents.buildIntent(activity);
                    activity.startActivityForResult(fileIntent, 123);
                } else {
                    Intent fileIntent = FileIntents.buildIntent(activity);
                    activity.startActivityForResult(fileIntent, 124);
                }
                break;
            case 1:  // PGN header
                final GameHeaderDialog frag = new GameHeaderDialog();
                frag.show(activity.getFragmentManager(), "PGNHeaderDialog");
                break;
            // Any index other than 0 or 1 also shows the header dialog, under the same tag.
            default:
                final GameHeaderDialog frag2 = new GameHeaderDialog();
                frag2.show(activity.getFragmentManager(), "PGNHeaderDialog");
                break;
        }
    }
}
