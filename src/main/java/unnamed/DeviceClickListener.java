/*
 * Turns a tap on a device row into the list activity's result. Discovery is cancelled and the
 * address is cut from the row text; unless the row is a placeholder, the activity finishes with
 * RESULT_OK and the address as an extra.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alrolio.icchessapp.BluetoothDeviceListActivity;
import com.alrolio.icchessapp.R;

public class DeviceClickListener
    implements AdapterView.OnItemClickListener
{

    public DeviceClickListener(BluetoothDeviceListActivity activity)
    {
        this.activity = activity;
    }

    public void onItemClick(AdapterView av, View v, int position, long id)
    {
        BluetoothDeviceListActivity.getBluetoothAdapter(activity).cancelDiscovery();
        // Row text is expected as name, newline, address, the form DiscoveryReceiver builds; 17
        // characters fit an address written as six hex pairs separated by colons.
        String info = ((TextView)v).getText().toString();
        // the last 17 characters hold the device's MAC address
        String address = info.substring(info.length() - 17);
        // Placeholder rows are ignored. The none_paired string must have at least 17 characters.
        if (!address.equals(activity.getResources().getText(R.string.none_found).toString()) && !address.equals(activity.getResources().getText(R.string.none_paired).toString().substring(0, 17)))
        {
            Intent intent = new Intent();
            intent.putExtra(BluetoothDeviceListActivity.EXTRA_DEVICE_ADDRESS, address);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    final BluetoothDeviceListActivity activity;
}
