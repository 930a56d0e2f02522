/*
 * Centers the text of the result spinner's first child view on every item selection; selecting
 * nothing leaves it unchanged.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ResultSpinnerListener implements AdapterView.OnItemSelectedListener {

	private final GameHeaderDialog dialog;
	
	ResultSpinnerListener(GameHeaderDialog dialog){
		this.dialog = dialog;
	}
	
	@Override public void onItemSelected(AdapterView parent, View view, int position, long id) {
		((TextView) parent.getChildAt(0)).setGravity(Gravity.CENTER);		
	}

	@Override public void onNothingSelected(AdapterView parent) {}
}
