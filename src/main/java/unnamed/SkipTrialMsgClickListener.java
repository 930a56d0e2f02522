/*
 * Dialog button handler that stores the checkbox state under the "skipEndOfTrialMsg" preference as
 * the text "checked" or "NOT checked".
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CheckBox;

public final class SkipTrialMsgClickListener implements DialogInterface.OnClickListener {

  final CheckBox checkBox;
  final Context context;

  public SkipTrialMsgClickListener(CheckBox checkBox, Context context) {
    this.checkBox = checkBox;
    this.context = context;

  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    String checkString = checkBox.isChecked() ? "checked" : "NOT checked";
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    SharedPreferences.Editor ed = prefs.edit();
    ed.putString("skipEndOfTrialMsg", checkString);
    // commit writes synchronously and waits until the preference is saved; readers must compare
    // against these exact strings.
    ed.commit();
  }
}
