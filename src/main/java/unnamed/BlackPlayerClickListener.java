/*
 * Switches Black's row to computer mode when its player button is tapped. setupPlayerRow gets the
 * rating field in its hidden slot, so the name becomes a fixed "Computer" and the bar shows. The
 * bar and label take the saved Black level.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

class BlackPlayerClickListener implements View.OnClickListener {

	private final GameHeaderDialog dialog;
	private final boolean savePgn;
	private final Button playerButton, computerButton;
	private final EditText ratingField, nameField;
	private final TextView levelLabel;
	private final SeekBar levelBar;

	/**
	 * The argument order differs from BlackComputerClickListener: the player button comes first
	 * and the rating field comes before the level label.
	 */
	BlackPlayerClickListener(GameHeaderDialog dialog, boolean savePgn, Button pb, Button cpb, EditText eloBlack, TextView lvlBlack, SeekBar bar, EditText bName){
		this.dialog = dialog;
		this.savePgn = savePgn;
		playerButton = pb;
		computerButton = cpb;
		ratingField = eloBlack;
		levelLabel = lvlBlack;
		levelBar = bar;
		nameField = bName;
	}
	@Override
	public void onClick(View v) {
		if(!savePgn)
			dialog.setupPlayerRow(playerButton, computerButton, ratingField, levelLabel, levelBar, nameField);
	}
}
