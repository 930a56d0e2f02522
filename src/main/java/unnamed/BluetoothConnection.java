/*
 * Runs a thread that owns one Bluetooth socket. run() reads from the socket in a loop and posts
 * each chunk to the service's handler as message 2, while write() sends bytes and posts them as
 * message 3. cancel() closes the socket, which makes the blocked read throw, so the loop reports
 * the lost link, restarts the service and ends.
 */
package unnamed;

import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class BluetoothConnection extends Thread {

    private final BluetoothSocket socket;
    private final InputStream inputStream;
    private final OutputStream outputStream;
    final BluetoothChatService service;

    public BluetoothConnection(BluetoothChatService service, BluetoothSocket socket, String socketType) {
        super();
        this.service = service;
        this.socket = socket;
        InputStream input = null;
        OutputStream output = null;

        // A stream that can't be obtained leaves its field null, and the exception is dropped.
        try {
            input = socket.getInputStream();
            output = socket.getOutputStream();
        } catch (IOException e) {
        }

        this.inputStream = input;
        this.outputStream = output;
    }

    public void cancel() {
        try {
            this.socket.close();
        } catch (IOException e) {
        }

    }

    /**
     * Message 3 is posted only after a successful write, and it carries the caller's own array; a
     * failed write posts nothing.
     */
    public void write(byte[] buffer) {
        try {
            this.outputStream.write(buffer);
            // 3: bytes written
            this.service.handler.obtainMessage(3, -1, -1, buffer).sendToTarget();
        } catch (IOException e) {
        }

    }

    @Override
    public void run() {
        byte[] buffer = new byte[1024];

        while (true) {
            try {
                // The same 1024-byte buffer is reused on every pass, so each message gets a copy,
                // of which only the first read bytes belong to it.
                int read = this.inputStream.read(buffer);
                // 2: bytes read
                this.service.handler.obtainMessage(2, read, -1, buffer.clone()).sendToTarget();
            } catch (IOException e) {
                // Any read error, including the one caused by cancel(), ends the loop: the service
                // is told the link is lost and is restarted before the thread returns.
                this.service.connectionLost();
                this.service.restart();
                return;
            }
        }
    }
}
