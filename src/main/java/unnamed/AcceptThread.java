/*
 * Listens for incoming RFCOMM connections on the service's adapter, in secure or insecure mode,
 * and hands each accepted socket to the service. run() blocks in accept() until a peer connects;
 * under the service's lock, states 1 and 2 pass the socket to connected() and states 0 and 3 close
 * it. The loop stops when the service state reads 3 or accept() fails. Calling cancel() from
 * another thread closes the server socket, so a blocked accept() throws and run() returns.
 */
package unnamed;

import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;

class AcceptThread extends Thread
{

    public AcceptThread(BluetoothChatService service, boolean secure)
    {
        this.service = service;
        BluetoothServerSocket tmp = null;
        // The label is reused in the thread name and passed to connected() with each accepted
        // socket.
        connectionType = secure ? "Secure" : "Insecure";
        try
        {
            // A failed listen leaves serverSocket null.
            if (secure)
                tmp = service.adapter.listenUsingRfcommWithServiceRecord("BluetoothChatSecure", BluetoothChatService.SERVICE_UUID);
            else
                tmp = service.adapter.listenUsingInsecureRfcommWithServiceRecord("BluetoothChatInsecure", BluetoothChatService.SERVICE_UUID);
        }
        catch (IOException e)
        {
        }
        serverSocket = tmp;
    }

    public void run()
    {
        setName("AcceptThread" + connectionType);
        BluetoothSocket socket = null;
        do
        {
            // The state is checked only before each accept, so a thread already waiting stops only
            // after its next accept returns.
            if (service.state == 3)
                break;
            try
            {
                socket = serverSocket.accept();
            }
            catch (IOException e)
            {
                return;
            }
            catch (NullPointerException e)
            {
                // no server socket was created, so nothing can be accepted
                return;
            }
            if (socket == null)
                continue;
            synchronized (service)
            {
                switch (service.state)
                {
                case 1:
                case 2:
                    service.connected(socket, socket.getRemoteDevice(), connectionType);
                    break;

                case 0:
                case 3:
                    try
                    {
                        socket.close();
                    }
                    catch (IOException e)
                    {
                    }
                    break;
                }
            }
        } while (true);
    }

    public void cancel()
    {
        try
        {
            if (serverSocket != null)
                serverSocket.close();
        }
        catch (IOException e)
        {
        }
    }

    private final BluetoothServerSocket serverSocket;
    private String connectionType;
    final BluetoothChatService service;

}
