// Stand-in for the showcase library's overlay, which is not served: a dimmed layer over the activity with
// the step's title and text beside its target view. With hide-on-touch-outside, a touch outside the target
// steps back and hides it; hiding tells the host that the showcase ended.
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Tutorial extends FrameLayout {
    private final TutorialTarget target;
    private final boolean hideOnTouchOutside;
    private TutorialHost host;

    Tutorial(Activity activity, TutorialTarget target, String title, String text, TutorialHost host, boolean hideOnTouchOutside) {
        super(activity);
        this.target = target;
        this.host = host;
        this.hideOnTouchOutside = hideOnTouchOutside;
        setBackgroundColor(Color.argb(200, 0, 0, 0));
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(24, 24, 24, 24);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(22);
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        box.addView(titleView);
        box.addView(textView);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The text box simply sits below the target's on-screen bounds over an even dim layer,
        // whereas the showcase library draws a highlight cut out around the target.
        params.topMargin = target.bounds().bottom;
        addView(box, params);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnShowcaseEventListener(TutorialHost host) {
        this.host = host;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Rect bounds = target.bounds();
        if (hideOnTouchOutside && event.getAction() == MotionEvent.ACTION_UP
                && !bounds.contains((int) event.getRawX(), (int) event.getRawY())) {
            if (host != null)
                host.onShowcaseStepBack(this);
            hide();
        }
        return true;
    }

    public void hide() {
        ((ViewGroup) getParent()).removeView(this);
        if (host != null)
            host.onShowcaseEnded(this);
    }
}
