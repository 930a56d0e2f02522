/*
 * Switches White's row to human-player mode when its computer button is tapped. setupPlayerRow
 * gets the computer button and level label in its hidden slots and the rating field as its shown
 * field, so the bar hides and the saved White name comes back.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

class WhiteComputerClickListener implements View.OnClickListener {

	private final GameHeaderDialog dialog;
	private final boolean savePgn;
	private final Button playerButton, computerButton;
	private final TextView levelLabel;
	private final EditText ratingField, nameField;
	private final SeekBar levelBar;

	WhiteComputerClickListener(GameHeaderDialog dialog, boolean savePgn, Button cpw, Button pw, TextView lvlWhite, EditText eloWhite, SeekBar bar, EditText wName){
		this.dialog = dialog;
		this.savePgn = savePgn;
		computerButton = cpw;
		playerButton = pw;
		levelLabel = lvlWhite;
		ratingField = eloWhite;
		levelBar = bar;
		nameField = wName;
	}
	
	@Override
	public void onClick(View v) {
		// Taps do nothing in save mode, so the row keeps the mode it was given when the dialog
		// opened.
		if(!savePgn)
			dialog.setupPlayerRow(computerButton, playerButton, levelLabel, ratingField, levelBar, nameField);
	}
}
