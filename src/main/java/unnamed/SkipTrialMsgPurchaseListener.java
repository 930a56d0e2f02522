/*
 * Dialog button handler that saves the checkbox state like SkipTrialMsgClickListener does, with
 * the same "skipEndOfTrialMsg" key and values, then opens the feature unlock dialog.
 */
package unnamed;

import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CheckBox;

public final class SkipTrialMsgPurchaseListener implements DialogInterface.OnClickListener {

  final CheckBox checkBox;
  final Context context;
  final FragmentManager fragmentManager;

  public SkipTrialMsgPurchaseListener(CheckBox checkBox, Context context,
                                      FragmentManager fragmentManager) {
    this.checkBox = checkBox;
    this.context = context;
    this.fragmentManager = fragmentManager;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    String notQuiteRight = checkBox.isChecked() ? "checked" : "NOT checked";
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    SharedPreferences.Editor ed = prefs.edit();
    ed.putString("skipEndOfTrialMsg", notQuiteRight);
    // The preference is committed before the purchase dialog is shown, so the choice is stored
    // whatever happens in that dialog.
    ed.commit();

    final FeatureUnlockDialog frag;
    frag = new FeatureUnlockDialog();
    // The fragment is shown through the manager given to the constructor, under the tag "Purchase
    // Dialog".
    frag.show(fragmentManager, "Purchase Dialog");
  }
}
