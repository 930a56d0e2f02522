/*
 * Applies the header dialog's positive button. It copies the fields into the shared PgnGame tags,
 * stores names, computer flags and levels in shared preferences, and then notifies the host. Tags
 * whose fields are empty keep their previous values, except the player names, which always get
 * either the typed name or a placeholder.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.alrolio.icchessapp.MainActivity;

class SaveClickListener implements DialogInterface.OnClickListener {

	private final GameHeaderDialog dialog;
	private final EditText whiteNameField, blackNameField, blackRatingField, whiteRatingField, eventField, dateField, roundField, siteField;
	private final TextView whiteLevelLabel, blackLevelLabel;
	private final Spinner resultSpinner;
	private final SeekBar whiteLevelBar, blackLevelBar;
	private final AutoCompleteTextView filenameField;
	private final PgnGame gameHeaders;
	private final boolean savePgn;
	
	SaveClickListener(GameHeaderDialog dialog, EditText wName, EditText bName, TextView lvl1, PgnGame pgn, TextView lvl2, Spinner spinner, EditText eloBlack, EditText eloWhite, EditText event, EditText date, EditText round, EditText site, SeekBar sb1, SeekBar sb2, boolean savePgn, AutoCompleteTextView filename){
		this.dialog = dialog;
		whiteNameField = wName;
		blackNameField = bName;
		whiteLevelLabel = lvl1;
		gameHeaders = pgn;
		blackLevelLabel = lvl2;
		resultSpinner = spinner;
		blackRatingField = eloBlack;
		whiteRatingField = eloWhite;
		eventField = event;
		dateField = date;
		roundField = round;
		siteField = site;
		whiteLevelBar = sb1;
		blackLevelBar = sb2;
		this.savePgn = savePgn;
		filenameField = filename;
	}
	
	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		// Send the positive button event back to the host activity

		String white = whiteNameField.getText().toString();
		String black = blackNameField.getText().toString();
		
		// A name equal to "Computer" in any case gets its side's level label added. For example,
		// label "5" gives "Computer 5", and an empty name gives "Player White".
		if(white.length() > 0){
			if(white.equalsIgnoreCase("Computer") )
				white += " " + whiteLevelLabel.getText().toString();
			gameHeaders.setTag("White", white);
		} else 
			gameHeaders.setTag("White", "Player White");
		
		if(black.length() > 0){
			if(black.equalsIgnoreCase("Computer"))
				black += " " + blackLevelLabel.getText().toString();
			gameHeaders.setTag("Black", black);
		} else 
			gameHeaders.setTag("Black", "Player Black");
		
		// The result is written only when the selected entry is non-empty and is not the "result"
		// prompt.
		if(resultSpinner.getSelectedItem().toString().length() > 0 && !resultSpinner.getSelectedItem().toString().equalsIgnoreCase("result"))
			gameHeaders.setTag("Result", resultSpinner.getSelectedItem().toString());
		
		if(blackRatingField.getText().toString().length() > 0)
			gameHeaders.setTag("BlackElo", blackRatingField.getText().toString());
		
		if(whiteRatingField.getText().toString().length() > 0)
			gameHeaders.setTag("WhiteElo", whiteRatingField.getText().toString());
		
		if(this.eventField.getText().toString().length() > 0)
			gameHeaders.setTag("Event", this.eventField.getText().toString());
		
		if(dateField.getText().toString().length() > 0)
			gameHeaders.setTag("Date", dateField.getText().toString());
		
		if(roundField.getText().toString().length() > 0)
			gameHeaders.setTag("Round", roundField.getText().toString());
		
		if(siteField.getText().toString().length() > 0)
			gameHeaders.setTag("Site", siteField.getText().toString());
		
		// The listener must be a MainActivity, or this cast throws ClassCastException.
		SharedPreferences.Editor spe = PreferenceManager.getDefaultSharedPreferences((MainActivity)dialog.listener).edit();
		
		// Names starting with "Computer" in any case, as the header takes them, mark the side as
		// the engine. A human name replaces the saved one, even when empty.
		if(!white.toLowerCase().startsWith("computer")){
			spe.putString("prefNameW", white);
			spe.putBoolean("cpPlaysW", false);
		}
		else{
			// The bar's progress counts from 0, so one is added: progress 4 saves level 5.
			spe.putInt("prefCpLvl1", whiteLevelBar.getProgress()+1);
			spe.putBoolean("cpPlaysW", true);
		}
		
		if(!black.toLowerCase().startsWith("computer")){
			spe.putString("prefNameB", black);
			spe.putBoolean("cpPlaysB", false);
		}
		else{
			spe.putInt("prefCpLvl2", blackLevelBar.getProgress()+1);
			spe.putBoolean("cpPlaysB", true);
		}
		
		// commit writes synchronously, so the new values are stored before applySettings is
		// called.
		spe.commit();
		dialog.listener.applySettings();
		
		// Only save mode writes the game, using the typed filename exactly as entered.
		if(savePgn) dialog.listener.saveGame(filenameField.getText().toString());
	}
}
