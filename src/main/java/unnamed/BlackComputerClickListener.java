/*
 * Switches Black's row to human-player mode when its computer button is tapped. setupPlayerRow
 * gets the computer button and level label in its hidden slots and the rating field as its shown
 * field, so the bar hides and the saved Black name comes back.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

class BlackComputerClickListener implements View.OnClickListener {

	private final GameHeaderDialog dialog;
	private final boolean savePgn;
	private final Button playerButton, computerButton;
	private final TextView levelLabel;
	private final EditText ratingField, nameField;
	private final SeekBar levelBar;

	BlackComputerClickListener(GameHeaderDialog dialog, boolean savePgn, Button cpb, Button pb, TextView lvlBlack, EditText eloBlack, SeekBar bar, EditText bName){
		this.dialog = dialog;
		this.savePgn = savePgn;
		computerButton = cpb;
		playerButton = pb;
		levelLabel = lvlBlack;
		ratingField = eloBlack;
		levelBar = bar;
		nameField = bName;
	}
	
	@Override
	public void onClick(View v) {
		// Taps do nothing in save mode, so the row keeps the mode it was given when the dialog
		// opened.
		if(!savePgn)
			dialog.setupPlayerRow(computerButton, playerButton, levelLabel, ratingField, levelBar, nameField);
	}
}
