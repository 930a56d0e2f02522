package com.alrolio.icchessapp;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.util.Set;

import unnamed.DeviceClickListener;
import unnamed.DiscoverClickListener;
import unnamed.DiscoveryReceiver;
import unnamed.HelpClickListener;

/**
 * BluetoothDevice List Activity.
 * <p/>
 * This Activity lists any paired devices and
 * devices detected in the area after discovery.
 */
public class BluetoothDeviceListActivity extends Activity {

    // Return Intent extra
    public static String EXTRA_DEVICE_ADDRESS = "device_address";

    // Member fields
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Filled only from outside this class, through getNewDevicesAdapter; this class only creates
     * it.
     */
    private ArrayAdapter newDevicesAdapter;

    // The on-click listener for all devices in the ListViews
    private AdapterView.OnItemClickListener deviceClickListener = new DeviceClickListener(this);

    // The BroadcastReceiver that listens for discovered devices and
    // for the end of discovery
    private final BroadcastReceiver discoveryReceiver = new DiscoveryReceiver(this);

    /**
     * Start device discovery with the BluetoothAdapter
     */
    private void startDiscovery() {
        // Indicate scanning in the title
        setProgressBarIndeterminateVisibility(true);
        setTitle(R.string.scanning);

        // Turn on sub-title for new devices
        findViewById(R.id.title_new_devices).setVisibility(View.VISIBLE);

        // Stop any discovery that is already running
        if (bluetoothAdapter.isDiscovering()) {
            // A scan that is already running is cancelled first, so each request restarts
            // discovery.
            bluetoothAdapter.cancelDiscovery();
        }

        // Request discover from BluetoothAdapter
        bluetoothAdapter.startDiscovery();
    }

    /**
     * Static accessors let the listener and receiver classes in the unnamed package reach this
     * activity's private members.
     */
    public static void startDiscovery(BluetoothDeviceListActivity source) {
        source.startDiscovery();
    }

    public static BluetoothAdapter getBluetoothAdapter(BluetoothDeviceListActivity source) {
        return source.bluetoothAdapter;
    }

    public static ArrayAdapter getNewDevicesAdapter(BluetoothDeviceListActivity source) {
        return source.newDevicesAdapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setup the window
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        // The progress window feature has to be requested before setContentView; Android rejects
        // it afterwards.
        setContentView(R.layout.activity_device_list);

        // Set result CANCELED in case the user backs out
        setResult(Activity.RESULT_CANCELED);

        // Initialize the button to perform device discovery
        Button scanButton = (Button) findViewById(R.id.button_scan);
        scanButton.setOnClickListener(new DiscoverClickListener(this));

        // Initialize the help button
        Button helpButton = (Button) findViewById(R.id.button_help);
        helpButton.setOnClickListener(new HelpClickListener(this));

        // Initialize array adapters. One for already paired devices and
        // one for newly discovered devices
        ArrayAdapter pairedDevicesAdapter;
        pairedDevicesAdapter = new ArrayAdapter<>(this, R.layout.device_name);
        // Both lists use the same row layout and share one click listener, so both must hold rows
        // in the same format.
        newDevicesAdapter = new ArrayAdapter<>(this, R.layout.device_name);

        // Find and set up the ListView for paired devices
        ListView pairedListView = (ListView) findViewById(R.id.paired_devices);
        pairedListView.setAdapter(pairedDevicesAdapter);
        pairedListView.setOnItemClickListener(deviceClickListener);

        // Find and set up the ListView for newly discovered devices
        ListView newDevicesListView = (ListView) findViewById(R.id.new_devices);
        newDevicesListView.setAdapter(newDevicesAdapter);
        newDevicesListView.setOnItemClickListener(deviceClickListener);

        // Register for broadcasts when a device is discovered
        IntentFilter filter1 = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        // The same receiver is registered twice, once per action. The single unregisterReceiver
        // call in onDestroy removes both registrations.
        this.registerReceiver(discoveryReceiver, filter1);

        // Register for broadcasts when discovery has finished
        IntentFilter filter2 = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        this.registerReceiver(discoveryReceiver, filter2);

        // Get the local Bluetooth adapter
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // Get a set of currently paired devices
        Set<BluetoothDevice> pairedDevices = this.bluetoothAdapter.getBondedDevices();

        // If there are paired devices, add each one to the ArrayAdapter
        if (pairedDevices.size() > 0) {
            // The paired-devices header is shown only when at least one bonded device exists.
            findViewById(R.id.title_paired_devices).setVisibility(View.VISIBLE);
            for (BluetoothDevice device : pairedDevices) {
                // Each row is the device name and its address, separated by a newline.
                pairedDevicesAdapter.add(device.getName() + "\n" + device.getAddress());
            }
        } else {
            String noDevices = getResources().getText(R.string.none_paired).toString();
            // With no bonded devices, a single text row goes into the same adapter instead, and it
            // is clickable like a device row.
            pairedDevicesAdapter.add(noDevices);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Make sure we're not doing discovery anymore
        if (bluetoothAdapter != null) {
            // Discovery runs at adapter level, so a scan this screen started keeps running unless
            // it is cancelled here.
            bluetoothAdapter.cancelDiscovery();
        }

        // Unregister broadcast listeners
        this.unregisterReceiver(this.discoveryReceiver);
    }
}
