/*
 * Robolectric tests of the Bluetooth link to the chess clock. connect() goes through the
 * device-list flow to join the main screen to a shadow clock device. Each test then writes JSON
 * text into the shadow socket's input stream, or reads the bytes written to its output stream. The
 * tests check the clock texts, the camera view's visibility and the actions written to the clock.
 * The socket's data reaches the views only once posted work on the main looper runs, so runUntil
 * polls while idling that looper.
 */
package com.alrolio.icchessapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowLooper;

import unnamed.BluetoothHandler;
import unnamed.ClockState;
import unnamed.TimerController;

@RunWith(RobolectricTestRunner.class)
public class BluetoothJobsTest {
    private static final String ADDRESS = "00:11:22:33:44:55";
    private MainActivity activity;

    /**
     * Polls up to 100 times, 20 ms apart (about two seconds in all), and idles the main looper
     * each round so that posted work runs. The last assert fails the test if the condition still
     * does not hold.
     */
    private void runUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    private String clock(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks the paired clock in the device list and connects to it; returns its socket. */
    private BluetoothSocket connect() throws Exception {
        // The shadow adapter lists this single device as bonded, so the device list shows it as
        // the first row of its paired list.
        BluetoothDevice clock = ShadowBluetoothDevice.newInstance(ADDRESS);
        shadowOf(clock).setName("Clock");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(clock));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.connectButton).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        BluetoothDeviceListActivity list = Robolectric.buildActivity(BluetoothDeviceListActivity.class, request).setup().get();
        ListView paired = (ListView) list.findViewById(R.id.paired_devices);
        // The click is made with a row view holding the first item's text, as a tap on that row
        // would be. The chosen device's address must come back as the list's result.
        TextView row = new TextView(list);
        row.setText((String) paired.getItemAtPosition(0));
        paired.performItemClick(row, 0, 0);
        assertTrue(list.isFinishing());
        Intent result = shadowOf(list).getResultIntent();
        assertEquals(ADDRESS, result.getStringExtra(BluetoothDeviceListActivity.EXTRA_DEVICE_ADDRESS));

        // Handing the list's result back to the main screen sets off the connection. runUntil then
        // waits until the clock state becomes REMOTE.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        // The tests feed and read this socket's shadow streams.
        BluetoothSocket socket = clock.createRfcommSocketToServiceRecord(UUID.randomUUID());
        runUntil(() -> TimerController.getState(activity.timerController) == ClockState.REMOTE);
        return socket;
    }

    /**
     * Whatever is written into the shadow input feeder arrives as bytes the app reads from the
     * clock's socket.
     */
    private void send(BluetoothSocket socket, String message) throws IOException {
        shadowOf(socket).getInputStreamFeeder().write(message.getBytes());
        shadowOf(socket).getInputStreamFeeder().flush();
    }

    @Test
    public void showsTheClocksTimesAndAnalysesOnItsTick() throws Exception {
        BluetoothSocket socket = connect();
        // A tick message for player 1 sets timer2 to 04:31 and leaves the camera hidden. The
        // non-tick message that follows makes the camera view visible.
        send(socket, "{\"time\":\"04:31\",\"player\":1,\"tick\":true}");
        runUntil(() -> clock(R.id.timer2).equals("04:31"));
        assertEquals(View.GONE, MainActivity.getCameraView().getVisibility());

        send(socket, "{\"time\":\"04:30\",\"player\":1,\"tick\":false}");
        runUntil(() -> MainActivity.getCameraView().getVisibility() == View.VISIBLE);
    }

    @Test
    public void blanksTheClocksOnABadMessage() throws Exception {
        BluetoothSocket socket = connect();
        // Text that is not JSON blanks both clocks to --:--.
        send(socket, "time 4:30");
        runUntil(() -> clock(R.id.timer1).equals("--:--") && clock(R.id.timer2).equals("--:--"));
    }

    @Test
    public void messagesAfterTheScreenIsGoneOnlySetTheClocks() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The handler has no activity here, yet it handles a what=1 message with arg1 3 and a
        // what=2 message carrying the JSON bytes and their length. Because player is 0, the second
        // message sets timer1 to 04:30.
        BluetoothHandler handler = new BluetoothHandler(null, "clock"); // its activity collected
        handler.handleMessage(handler.obtainMessage(1, 3, -1));
        byte[] tick = "{\"time\":\"04:30\",\"player\":0,\"tick\":false}".getBytes();
        handler.handleMessage(handler.obtainMessage(2, tick.length, -1, tick));
        assertEquals("04:30", clock(R.id.timer1));
    }

    @Test
    public void writesClockActionsToTheClock() throws Exception {
        BluetoothSocket socket = connect();
        InputStream sink = shadowOf(socket).getOutputStreamSink();
        byte[] buffer = new byte[1024];
        // Right after connecting, the app has already written {"action":1}. The clock button then
        // writes action 2 and the reset button writes action 3, each read in turn from the shadow
        // output sink.
        String paused = new String(buffer, 0, sink.read(buffer));
        assertEquals("{\"action\":1}", paused);
        activity.findViewById(R.id.clockButton).performClick();
        assertEquals("{\"action\":2}", new String(buffer, 0, sink.read(buffer)));
        activity.findViewById(R.id.resetClockButton).performClick();
        assertEquals("{\"action\":3}", new String(buffer, 0, sink.read(buffer)));
    }
}
