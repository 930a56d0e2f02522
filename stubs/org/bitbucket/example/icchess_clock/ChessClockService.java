// Stand-in for the external chess clock app's service, another program: it counts each side's time down
// from five minutes in real time. Messages: 7 registers replyTo, 4 starts, 5 resets, 6 pauses, 1 runs
// White's clock and 2 Black's. Each second it sends the times back as messages 8 (White) and 9 (Black),
// "m:ss" under "msg".
package org.bitbucket.example.icchess_clock;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.SystemClock;

public class ChessClockService extends Service {
    public static final String ACTION = "org.bitbucket.example.icchess_clock.CHESS_CLOCK_SERVICE";
    static final long START_MILLIS = 5 * 60 * 1000;

    private final long[] remaining = {START_MILLIS, START_MILLIS};
    private int side;
    private boolean running;
    private long lastTick;
    private Messenger client;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            count();
            switch (msg.what) {
                case 7: client = msg.replyTo; break;
                case 4: running = true; break;
                case 5: running = false; remaining[0] = remaining[1] = START_MILLIS; side = 0; break;
                case 6: running = false; break;
                case 1: side = 0; running = true; break;
                case 2: side = 1; running = true; break;
                default: super.handleMessage(msg); return;
            }
            report();
        }
    };

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            count();
            report();
            handler.postDelayed(this, 1000);
        }
    };

    private final Messenger messenger = new Messenger(handler);

    @Override
    public IBinder onBind(Intent intent) {
        lastTick = SystemClock.uptimeMillis();
        handler.postDelayed(tick, 1000);
        return messenger.getBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        handler.removeCallbacks(tick);
        client = null;
        return false;
    }

    private void count() {
        long now = SystemClock.uptimeMillis();
        if (running) {
            remaining[side] = Math.max(0, remaining[side] - (now - lastTick));
            if (remaining[side] == 0)
                running = false;
        }
        lastTick = now;
    }

    private void report() {
        send(8, remaining[0]);
        send(9, remaining[1]);
    }

    private void send(int what, long millis) {
        if (client == null)
            return;
        long seconds = (millis + 999) / 1000;
        Message message = Message.obtain(null, what);
        Bundle bundle = new Bundle();
        bundle.putString("msg", seconds / 60 + ":" + String.format("%02d", seconds % 60));
        message.setData(bundle);
        try {
            client.send(message);
        } catch (RemoteException e) {
            client = null;
        }
    }
}
