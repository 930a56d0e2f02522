/*
 * Loads a chosen PGN file into a new Game, evaluated by engine when the engine is on and by
 * material otherwise, then sets both player images. Load failures are reported as toasts.
 */
package unnamed;

import android.widget.Toast;

import com.alrolio.icchessapp.MainActivity;
import com.alrolio.icchessapp.R;

import java.io.File;
import java.io.IOException;

/**
 * Load a selected PGN-file
 */
public class PgnFileCallback implements FileSelectListener {
  final MainActivity activity;

  public PgnFileCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFileSelected(File file) {
    final String path = file.getAbsolutePath();
    if (path != null) {
      try {
        // Only the evaluation mode argument differs between the two branches.
        if(MainActivity.engineOn) {
          MainActivity.loadGameFor(activity, new Game(path, activity, EvaluationMode.ENGINE));
        } else {
          MainActivity.loadGameFor(activity, new Game(path, activity, EvaluationMode.MATERIAL));
        }
        // Player images are set only after loadGameFor returns, so a failed load leaves them
        // unchanged.
        MainActivity.getBlackPlayerImage(activity).setImageResource(R.drawable.darkhorse);
        MainActivity.getWhitePlayerImage(activity).setImageResource(R.drawable.ghostlyhorse);
      } catch (PgnSyntaxException pgnSyntaxException) {
        // Syntax and I/O errors get long toasts with their own text, and any other exception gets
        // a short "Bad PGN file." toast.
        Toast.makeText(activity.getApplicationContext(), "PGN syntax error.", Toast.LENGTH_LONG).show();
      } catch (IOException ioException) {
        Toast.makeText(activity.getApplicationContext(), "PGN file I/O exception.", Toast.LENGTH_LONG).
            show();
      } catch (Exception exception) {
        Toast.makeText(activity.getApplicationContext(), "Bad PGN file.", Toast.LENGTH_SHORT).show();
      }
    }
  }
}
