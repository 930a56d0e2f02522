/*
 * Handles the negative button of the header dialog by cancelling that dialog; no header or
 * preference changes.
 */
package unnamed;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

	private final GameHeaderDialog dialog;
	
	CancelClickListener(GameHeaderDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
