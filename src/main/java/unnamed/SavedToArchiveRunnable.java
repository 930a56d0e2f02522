/*
 * Shows a short "Saved to archive" toast followed by the move count.
 */
package unnamed;

import android.widget.Toast;

import com.alrolio.icchessapp.MainActivity;

public class SavedToArchiveRunnable implements Runnable {
    final MainActivity activity;

    public SavedToArchiveRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // The count is appended with no space, so 12 gives "Saved to archive12"; any exception
            // while making the toast is swallowed.
            Toast.makeText(activity.getApplicationContext(), "Saved to archive" + MainActivity.getMoveCount(),
                    Toast.LENGTH_SHORT).show();
        } catch(Exception exception) {
        }
    }
}
