package unnamed;

import android.view.View;

import com.alrolio.icchessapp.MainActivity;

/**
 * Swaps the diagram back for the image of the chess board, where a tap starts the analysis again.
 */
public class DiagramClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // The reverse of NewGameClickListener's swap, as AdLoadCallback does it.
        MainActivity.swapViews(view, MainActivity.getBoardImage());
    }
}
