package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A plain view made for a context.
 */
public class ContextView extends View {
    public ContextView(Context context) {
        super(context);
    }
}
