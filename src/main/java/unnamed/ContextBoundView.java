/*
 * A ContextView that also keeps a reference to the MainActivity passed in alongside its context.
 */
package unnamed;

import android.content.Context;

import com.alrolio.icchessapp.MainActivity;

public class ContextBoundView extends ContextView {
    final MainActivity activity;

    public ContextBoundView(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
}
