/*
 * Keeps the two level labels in step with the two seek bars; onCreateDialog shares one instance
 * between both bars.
 */
package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

class SeekBarLabelListener implements SeekBar.OnSeekBarChangeListener {

	private final GameHeaderDialog dialog;
	private final SeekBar seekBar;
	private final TextView blackLevelLabel, whiteLevelLabel;
	
	SeekBarLabelListener(GameHeaderDialog dialog, SeekBar seekBar, TextView level1, TextView level2){
		this.dialog = dialog;
		this.seekBar = seekBar;
		whiteLevelLabel = level1;
		blackLevelLabel = level2;
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// One is added, turning 0-based progress into a 1-based level, so progress 0 shows "1".
		progress++;
		
		// The bars are told apart by id. The bar given at construction updates White's label, and
		// any other bar updates Black's.
		if(seekBar.getId() == this.seekBar.getId())
			whiteLevelLabel.setText(String.valueOf(progress));
		else
			blackLevelLabel.setText(String.valueOf(progress));

	}

	@Override public void onStartTrackingTouch(SeekBar seekBar) {}
	@Override public void onStopTrackingTouch(SeekBar seekBar) {}
}
