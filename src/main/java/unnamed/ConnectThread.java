/*
 * Opens an outgoing RFCOMM connection to one device, secure or insecure, for the chat service. The
 * socket is created in the constructor. run() stops discovery and connects; on failure it closes
 * the socket and calls connectionFailed(), and on success it clears the service's connectThread
 * under the service's lock and passes the socket to connected(). Calling cancel() from another
 * thread closes the socket, so a blocked connect() throws and ends in the failure path.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;

class ConnectThread extends Thread
{

    public ConnectThread(BluetoothChatService service, BluetoothDevice device, boolean secure)
    {
        this.service = service;
        this.device = device;
        BluetoothSocket tmp = null;
        connectionType = secure ? "Secure" : "Insecure";
        try
        {
            if (secure)
                tmp = device.createRfcommSocketToServiceRecord(BluetoothChatService.SERVICE_UUID);
            else
                tmp = device.createInsecureRfcommSocketToServiceRecord(BluetoothChatService.SERVICE_UUID);
        }
        catch (IOException e)
        {
        }
        socket = tmp;
    }

    public void run()
    {
        setName("ConnectThread" + connectionType);
        service.adapter.cancelDiscovery();
        // No socket could be made (for example with Bluetooth off): the connection has failed.
        if (socket == null)
        {
            service.connectionFailed();
            return;
        }
        try
        {
            // connect() blocks until the peer accepts or the attempt fails.
            socket.connect();
        }
        catch (IOException e)
        {
            try
            {
                socket.close();
            }
            catch (IOException e2)
            {
            }
            service.connectionFailed();
            return;
        }
        synchronized (service)
        {
            service.connectThread = null;
        }
        service.connected(socket, device, connectionType);
    }

    public void cancel()
    {
        try
        {
            if (socket != null)
                socket.close();
        }
        catch (IOException e)
        {
        }
    }

    private final BluetoothSocket socket;
    private final BluetoothDevice device;
    private String connectionType;
    final BluetoothChatService service;

}
