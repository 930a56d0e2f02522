package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.UUID;

/**
 * Keeps one Bluetooth connection to the clock: it listens for one (AcceptThread), or makes one
 * (ConnectThread), then runs it (BluetoothConnection). Each change is posted to the handler:
 * 1 state change (arg1 is the state), 4 the device name, 5 a lost connection.
 * States: 0 none, 1 listening, 2 connecting, 3 connected.
 */
public class BluetoothChatService {
    static final UUID SERVICE_UUID = UUID.fromString("fa87c0d0-afac-11de-8a39-0800200c9a66");

    final BluetoothAdapter adapter;
    final Handler handler;
    int state;
    ConnectThread connectThread;
    private AcceptThread acceptThread;
    private BluetoothConnection connection;

    public BluetoothChatService(Handler handler) {
        this.adapter = BluetoothAdapter.getDefaultAdapter();
        this.handler = handler;
    }

    private synchronized void setState(int state) {
        this.state = state;
        handler.obtainMessage(1, state, -1).sendToTarget();
    }

    /** Drops any connection and listens for an incoming one. */
    public synchronized void start() {
        cancelConnect();
        cancelConnection();
        if (acceptThread == null) {
            acceptThread = new AcceptThread(this, true);
            acceptThread.start();
        }
        setState(1);
    }

    public synchronized void connect(BluetoothDevice device) {
        if (state == 2)
            cancelConnect();
        cancelConnection();
        connectThread = new ConnectThread(this, device, true);
        connectThread.start();
        setState(2);
    }

    synchronized void connected(BluetoothSocket socket, BluetoothDevice device, String socketType) {
        cancelConnect();
        cancelConnection();
        if (acceptThread != null) {
            acceptThread.cancel();
            acceptThread = null;
        }
        connection = new BluetoothConnection(this, socket, socketType);
        connection.start();
        Message message = handler.obtainMessage(4);
        Bundle bundle = new Bundle();
        bundle.putString("device_name", device.getName());
        message.setData(bundle);
        handler.sendMessage(message);
        setState(3);
    }

    public synchronized void stop() {
        cancelConnect();
        cancelConnection();
        if (acceptThread != null) {
            acceptThread.cancel();
            acceptThread = null;
        }
        setState(0);
    }

    /** Writes to the connected device; nothing is written while not connected. */
    public void write(byte[] out) {
        BluetoothConnection current;
        synchronized (this) {
            if (state != 3)
                return;
            current = connection;
        }
        current.write(out);
    }

    void connectionFailed() {
        restart();
    }

    void connectionLost() {
        handler.obtainMessage(5).sendToTarget();
    }

    /** Listens again after a failed or lost connection. */
    void restart() {
        start();
    }

    private void cancelConnect() {
        if (connectThread != null) {
            connectThread.cancel();
            connectThread = null;
        }
    }

    private void cancelConnection() {
        if (connection != null) {
            connection.cancel();
            connection = null;
        }
    }
}
