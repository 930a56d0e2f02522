/*
 * Receives discovery broadcasts for the device list activity. Each found device that is not paired
 * is added to the new-devices list as name, newline and address. When discovery finishes, the
 * progress indicator is hidden and the title is reset. A none_found placeholder is added if no
 * rows were found.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alrolio.icchessapp.BluetoothDeviceListActivity;
import com.alrolio.icchessapp.R;

public class DiscoveryReceiver extends BroadcastReceiver
{

    public DiscoveryReceiver(BluetoothDeviceListActivity activity)
    {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();
        if (BluetoothDevice.ACTION_FOUND.equals(action))
        {
            // The row built below is the form whose last 17 characters DeviceClickListener reads
            // back as the address.
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // Paired devices are left out. A null name is appended as "null".
            if (device.getBondState() != BluetoothDevice.BOND_BONDED)
                BluetoothDeviceListActivity.getNewDevicesAdapter(activity).add(device.getName() + "\n" + device.getAddress());
        } else
        if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action))
        {
            activity.setProgressBarIndeterminateVisibility(false);
            activity.setTitle(R.string.select_device);
            // The placeholder is added only when the list is still empty at the end of discovery.
            if (BluetoothDeviceListActivity.getNewDevicesAdapter(activity).getCount() == 0)
            {
                String noDevices = activity.getResources().getText(R.string.none_found).toString();
                BluetoothDeviceListActivity.getNewDevicesAdapter(activity).add(noDevices);
            }
        }
    }

    final BluetoothDeviceListActivity activity;
}
