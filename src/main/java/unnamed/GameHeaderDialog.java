/*
 * Builds the dialog that edits a game's PGN header tags, and saves the game under a filename when
 * the arguments hold a "pgnFiles" array. onAttach loads saved levels, names and computer flags
 * from shared preferences and binds the host as GameHeaderListener. onCreateDialog then fills the
 * fields from the host's headers and wires up the listeners. The four player/computer button
 * listeners and onCreateDialog call setupPlayerRow to flip a side's row between a human name with
 * a rating and a fixed "Computer" name with a level bar. SaveClickListener writes everything back
 * on the positive button.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.alrolio.icchessapp.MainActivity;
import com.alrolio.icchessapp.R;

public class GameHeaderDialog extends DialogFragment {
	
	/**
	 * The host activity, cast in onAttach. SaveClickListener also calls applySettings and saveGame
	 * through it, and casts it to MainActivity.
	 */
	GameHeaderListener listener;
	
	/**
	 * Levels are loaded in onAttach (default 5) and shown by setupPlayerRow when a row enters
	 * computer mode.
	 */
	int cpLevelWhite;
	int cpLevelBlack;
	
	/**
	 * When set, onCreateDialog opens that side's row in computer mode.
	 */
	boolean cpPlaysWhite;
	boolean cpPlaysBlack;
	
	/**
	 * Saved human names. They are restored when a row leaves computer mode, and they replace a
	 * header name that starts with "Computer".
	 */
	String whiteName;
	String blackName;
	
	/**
	 * The field arguments decide the mode. A hidden EditText (the rating) means computer mode and
	 * a shown EditText means player mode. For example, the White player listener passes whiteElo
	 * as hiddenField: the name becomes "Computer", lvl1 shows the level, and with cpLevelWhite 5,
	 * sb1 is set to 4.
	 */
	void setupPlayerRow(View hiddenButton, View shownButton, View hiddenField, View shownField, SeekBar bar, EditText name){
		
		MainActivity.swapViews(hiddenButton, shownButton);
		MainActivity.hideAndShow(hiddenField, shownField);
		
		// The bar is visible only while the level label is the field being shown.
		if(shownField instanceof EditText){
			bar.setVisibility(View.INVISIBLE);
		} else {
			bar.setVisibility(View.VISIBLE);
		}
		
		
		if(hiddenField instanceof EditText){ //if computer plays
			name.setText("Computer");
			// Making the field unfocusable stops the fixed name from being edited.
			// SaveClickListener then appends the level to it.
			name.setFocusable(false);
			
			// Only White's name field id selects the White level; any other id gets the Black
			// level.
			int level = name.getId() == R.id.whitePlayerName ? cpLevelWhite : cpLevelBlack;
			((TextView)shownField).setText(String.valueOf(level));
			// The bar counts from 0 for level 1, as SeekBarLabelListener and SaveClickListener read it.
			bar.setProgress(level - 1);
		} else {
			// Player mode restores editing and replaces whatever the field held with the saved
			// name for that side.
			name.setFocusableInTouchMode(true);
			if(name.getId() == R.id.whitePlayerName)
				name.setText(whiteName);
			else
				name.setText(blackName);
		}
	}
	
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        
        // SaveClickListener writes these keys back, so the next opening starts from the last
        // accepted choices.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
		cpLevelWhite = sp.getInt("prefCpLvl1", 5);
		cpLevelBlack = sp.getInt("prefCpLvl2", 5);
		cpPlaysWhite = sp.getBoolean("cpPlaysW", false);
		cpPlaysBlack = sp.getBoolean("cpPlaysB", false);
		whiteName = sp.getString("prefNameW", "");
		blackName = sp.getString("prefNameB", "");

        // Verify that the host activity implements the callback interface
        try {
            // Keep the listener so we can send events to the host
            listener = (GameHeaderListener) activity;
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(activity.toString() + " must implement GameHeaderListener");
        }
    }
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) 
	{
	    super.onCreateDialog(savedInstanceState); 

	    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

	    LayoutInflater inflater = getActivity().getLayoutInflater();
	    View v = inflater.inflate(R.layout.fragment_main, null);
	    
		Spinner s = (Spinner) v.findViewById(R.id.result);
		final AutoCompleteTextView filename = (AutoCompleteTextView) v.findViewById(R.id.filenamePrompt);
		LinearLayout filenameRow = (LinearLayout)v.findViewById(R.id.filenameRow);
		TextView lvl1 = (TextView)v.findViewById(R.id.cpLvlWhite);
		TextView lvl2 = (TextView)v.findViewById(R.id.cpLvlBlack);
		SeekBar sb1 = (SeekBar)v.findViewById(R.id.seekBar);
		SeekBar sb2 = (SeekBar)v.findViewById(R.id.seekBar2);
		
		// Save mode makes the player/computer button listeners ignore taps, shows the filename
		// row, and changes the title and positive label.
		boolean savePgn = false; //used in case we're in save game
		
		String[] pgnFiles = null;
		Bundle args = getArguments();
		if(args != null) 
			pgnFiles = args.getStringArray("pgnFiles");
		
		if(pgnFiles != null){ //if we're saving a game, enable our filename prompt, set up the adapter and let the user select one
			savePgn = true;
			filenameRow.setVisibility(View.VISIBLE);
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.select_dialog_item, pgnFiles);
			
			// Suggestions from the existing file names appear after one typed character.
			filename.setThreshold(1);
			filename.setAdapter(adapter);
		}
		
	    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity().getBaseContext(), R.array.valid_result_vals, android.R.layout.simple_spinner_item);
	    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); 
	    s.setAdapter(adapter);
		// ResultSpinnerListener re-centers the shown text on each selection.
		s.setOnItemSelectedListener(new ResultSpinnerListener(this));
		
		Button pw = (Button)v.findViewById(R.id.buttonPw);
		Button cpw = (Button)v.findViewById(R.id.buttonCpW);
		Button pb = (Button)v.findViewById(R.id.buttonPb);
		Button cpb = (Button)v.findViewById(R.id.buttonCpB);
		
		final EditText whiteName = (EditText)v.findViewById(R.id.whitePlayerName);
		final EditText blackName = (EditText)v.findViewById(R.id.blackPlayerName);
		final EditText whiteElo = (EditText)v.findViewById(R.id.ratingWhite);
		final EditText blackElo = (EditText)v.findViewById(R.id.ratingBlack);
		final EditText round = (EditText)v.findViewById(R.id.round);
		final EditText site = (EditText)v.findViewById(R.id.site);
		final EditText date = (EditText)v.findViewById(R.id.date);
		final EditText gameEvent = (EditText)v.findViewById(R.id.event);
		
		// The header object is fetched once. SaveClickListener later writes its tags into this
		// same object.
		final PgnGame pgn = listener.getGameHeaders();
		
		// One instance serves both bars and tells them apart by sb1's id.
		SeekBarLabelListener sbl = new SeekBarLabelListener(this, sb1, lvl1, lvl2);
		
		pw.setOnClickListener(new WhitePlayerClickListener(this, savePgn, pw, cpw, whiteElo, lvl1, sb1, whiteName));
		cpw.setOnClickListener(new WhiteComputerClickListener(this, savePgn, cpw, pw, lvl1, whiteElo, sb1, whiteName));
		pb.setOnClickListener(new BlackPlayerClickListener(this, savePgn, pb, cpb, blackElo, lvl2, sb2, blackName));
		cpb.setOnClickListener(new BlackComputerClickListener(this, savePgn, cpb, pb, lvl2, blackElo, sb2, blackName));

		sb1.setOnSeekBarChangeListener(sbl);
		sb2.setOnSeekBarChangeListener(sbl);
		
		// Placeholder names become empty. A name beginning with "Computer" is replaced by the
		// saved human name, so that switching to player mode or saving starts from it. A null game
		// or tag throws inside contentEquals and leaves the field empty.
		try { whiteName.setText(pgn.getTag("White").contentEquals("Player White") ? "" : (pgn.getTag("White").startsWith("Computer") ? this.whiteName : pgn.getTag("White")) ); }
		catch (NullPointerException noWhite) { whiteName.setText(""); }
		
		try { blackName.setText(pgn.getTag("Black").contentEquals("Player Black") ? "" : (pgn.getTag("Black").startsWith("Computer") ? this.blackName : pgn.getTag("Black")) ); }
		catch (NullPointerException noBlack) { blackName.setText(""); }
		
		// The placeholders "----", "Round", "Site", "Date" and "Event" are shown as empty fields,
		// not as text.
		try { whiteElo.setText(pgn.getTag("WhiteElo").contentEquals("----") ? "" : pgn.getTag("WhiteElo")); }
		catch (NullPointerException noWElo) { whiteElo.setText(""); }
		
		try { blackElo.setText(pgn.getTag("BlackElo").contentEquals("----") ? "" : pgn.getTag("BlackElo")); }
		catch (NullPointerException noBElo) { blackElo.setText(""); }
		
		try { round.setText(pgn.getTag("Round").contentEquals("Round") ? "" : pgn.getTag("Round")); }
		catch (NullPointerException noRound) { round.setText(""); }
		
		try { site.setText(pgn.getTag("Site").contentEquals("Site") ? "" : pgn.getTag("Site")); }
		catch (NullPointerException noSite) { site.setText(""); }
		
		try { date.setText(pgn.getTag("Date").contentEquals("Date") ? "" : pgn.getTag("Date")); }
		catch (NullPointerException noDate) { date.setText(""); }
		
		try { gameEvent.setText(pgn.getTag("Event").contentEquals("Event") ? "" : pgn.getTag("Event")); }
		catch (NullPointerException noEvent) { gameEvent.setText(""); }
		
		// This runs after the name fields are filled, so computer mode's fixed "Computer" name
		// overrides the header name.
		if(this.cpPlaysWhite){
			setupPlayerRow(pw, cpw, whiteElo, lvl1, sb1, whiteName);
		}
		
		if(this.cpPlaysBlack){
			setupPlayerRow(pb, cpb, blackElo, lvl2, sb2, blackName);
		}
		
	    // All views are passed to SaveClickListener, which reads them only when the positive
	    // button is pressed.
	    builder.setTitle(savePgn ? "Save PGN" : "Game Header")  
	    .setView(v)
	    .setPositiveButton(savePgn ? R.string.save : R.string.ok, new SaveClickListener(this, whiteName, blackName, lvl1, pgn, lvl2, s, blackElo, whiteElo, gameEvent, date, round, site, sb1, sb2, savePgn, filename))
	    .setNegativeButton(R.string.cancel, new CancelClickListener(this));         

	    return builder.create();
	}
}
