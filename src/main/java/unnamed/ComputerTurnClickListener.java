/*
 * Click handler that only shows a short "Computer's turn." toast through the application context
 * and changes no game state. The activity reference is kept only to reach that context.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.alrolio.icchessapp.MainActivity;

public class ComputerTurnClickListener implements View.OnClickListener {

    final MainActivity activity;

    public ComputerTurnClickListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Toast.makeText(activity.getApplicationContext(), "Computer's turn.", Toast.LENGTH_SHORT)
                .show();
    }
}
