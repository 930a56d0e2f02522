package unnamed;

import android.view.View;

import com.alrolio.icchessapp.BluetoothDeviceListActivity;

public class DiscoverClickListener
    implements View.OnClickListener
{

    public DiscoverClickListener(BluetoothDeviceListActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Hides the button so a scan cannot be started twice. GONE also frees its layout space.
     */
    public void onClick(View v)
    {
        BluetoothDeviceListActivity.startDiscovery(activity);
        v.setVisibility(View.GONE);
    }

    final BluetoothDeviceListActivity activity;
}
