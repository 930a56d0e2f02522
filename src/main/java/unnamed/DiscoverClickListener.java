package unnamed;

import android.view.View;

import com.alrolio.icchessapp.BluetoothDeviceListActivity;

public class DiscoverClickListener
    implements android.view.View.OnClickListener
{

    public DiscoverClickListener(BluetoothDeviceListActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Hides the button (8 is View.GONE) so a scan cannot be started twice. GONE also frees its
     * layout space.
     */
    public void onClick(View v)
    {
        BluetoothDeviceListActivity.startDiscovery(activity);
        v.setVisibility(8);
    }

    final BluetoothDeviceListActivity activity;
}
