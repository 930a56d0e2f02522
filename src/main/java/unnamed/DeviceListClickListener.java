package unnamed;

import android.content.Intent;
import android.view.View;

import com.alrolio.icchessapp.BluetoothDeviceListActivity;
import com.alrolio.icchessapp.MainActivity;

/**
 * Opens the list of Bluetooth devices; the one picked comes back as the result.
 */
public class DeviceListClickListener implements View.OnClickListener {
    final MainActivity activity;

    public DeviceListClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, BluetoothDeviceListActivity.class),
                MainActivity.REQUEST_CONNECT_DEVICE);
    }
}
