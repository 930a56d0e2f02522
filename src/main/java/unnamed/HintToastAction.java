/*
 * Shows the hint as a long toast built from a bubble layout. The toast is placed from the top
 * left, with x at half the eval progress view's width minus a density-based indent and y at that
 * view's y.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alrolio.icchessapp.MainActivity;
import com.alrolio.icchessapp.R;

class HintToastAction implements UiAction {
    final HintCollector collector;
    final String hintText;

    HintToastAction(HintCollector collector, String hintText) {
        this.collector = collector;
        this.hintText = hintText;
    }

    @Override
    public void perform() {
        LayoutInflater inflater = collector.scheduler.activity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.bubble_toast_layout,
                (ViewGroup) collector.scheduler.activity.findViewById(R.id.toast_layout_root));

        TextView text = (TextView) layout.findViewById(R.id.text);
        text.setText("Hint: " + hintText);

        // Indent in pixels: 9 for low and medium density, 13 for high, and 17 for every other
        // density. For example, a 400 px eval bar on a high density screen puts the toast at x
        // 187.
        int indent = 9;

        DisplayMetrics metrics = new DisplayMetrics();
        collector.scheduler.activity.getWindowManager().
                getDefaultDisplay().getMetrics(metrics);
        switch (metrics.densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
            case DisplayMetrics.DENSITY_MEDIUM:
                break;
            case DisplayMetrics.DENSITY_HIGH:
                indent = 13;
                break;
            default:
                indent = 17;
        }

        Toast toast = new Toast(collector.scheduler.activity.getApplicationContext());
        toast.setGravity(Gravity.TOP | Gravity.LEFT,
                (MainActivity.getEvalProgress(collector.scheduler.activity).
                        getWidth() / 2) - indent,
                (int) (MainActivity.getEvalProgress(collector.scheduler.activity).
                        getY()));
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }
}
