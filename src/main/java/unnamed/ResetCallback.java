package unnamed;

import com.alrolio.icchessapp.MainActivity;

public class ResetCallback extends yk {

    final MainActivity activity;

    public ResetCallback(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void c() {
        MainActivity.requestNewInterstitialFor(activity);
    }
}
