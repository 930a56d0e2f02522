// Stand-in for the showcase library's target (see Tutorial): the view a step points at.
package unnamed;

import android.graphics.Rect;
import android.view.View;

public class TutorialTarget {
    final View view;

    public TutorialTarget(View view) {
        this.view = view;
    }

    Rect bounds() {
        Rect rect = new Rect();
        if (view != null)
            view.getGlobalVisibleRect(rect);
        return rect;
    }
}
