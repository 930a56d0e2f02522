/*
 * Switches White's row to computer mode when its player button is tapped. setupPlayerRow gets the
 * rating field in its hidden slot, so the name becomes a fixed "Computer" and the bar shows. The
 * bar and label take the saved White level.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

class WhitePlayerClickListener implements View.OnClickListener {

	private final GameHeaderDialog dialog;
	private final boolean savePgn;
	private final Button playerButton, computerButton;
	private final EditText ratingField, nameField;
	private final TextView levelLabel;
	private final SeekBar levelBar;

	/**
	 * The argument order differs from WhiteComputerClickListener: the player button comes first
	 * and the rating field comes before the level label.
	 */
	WhitePlayerClickListener(GameHeaderDialog dialog, boolean savePgn, Button pw, Button cpw, EditText eloWhite, TextView lvlWhite, SeekBar bar, EditText wName){
		this.dialog = dialog;
		this.savePgn = savePgn;
		playerButton = pw;
		computerButton = cpw;
		ratingField = eloWhite;
		levelLabel = lvlWhite;
		levelBar = bar;
		nameField = wName;
	}
	@Override
	public void onClick(View v) {
		if(!savePgn)
			dialog.setupPlayerRow(playerButton, computerButton, ratingField, levelLabel, levelBar, nameField);
	}
}
