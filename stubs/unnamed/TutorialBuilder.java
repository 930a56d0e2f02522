// Stand-in for the showcase library's builder (see Tutorial).
package unnamed;

import android.app.Activity;

public class TutorialBuilder {
    private final Activity activity;
    private TutorialTarget target;
    private String title = "";
    private String text = "";
    private TutorialHost host;
    private boolean hideOnTouchOutside;

    public TutorialBuilder(Activity activity) {
        this.activity = activity;
    }

    public TutorialBuilder setTarget(TutorialTarget target) {
        this.target = target;
        return this;
    }

    public TutorialBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public TutorialBuilder setText(String text) {
        this.text = text;
        return this;
    }

    public TutorialBuilder setEventListener(TutorialHost host) {
        this.host = host;
        return this;
    }

    public TutorialBuilder hideOnTouchOutside() {
        hideOnTouchOutside = true;
        return this;
    }

    public Tutorial build() {
        // Without setTarget the target stays null here and target.bounds() fails, whereas the
        // library's builder falls back to no target.
        Tutorial tutorial = new Tutorial(activity, target, title, text, host, hideOnTouchOutside);
        if (host != null)
            host.onShowcaseStarted(tutorial);
        return tutorial;
    }
}
