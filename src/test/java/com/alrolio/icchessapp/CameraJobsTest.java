/*
 * Robolectric tests of the camera path. start() builds the main screen, and tapBoard() shows the
 * camera view and brings up its surface at 640x480. frame() draws an NV21 luminance picture of a
 * board from a FEN placement. showUntil keeps feeding that picture as preview frames until the
 * banner, the move count or the camera's visibility shows the outcome of recognition. The last
 * test drives the shake trigger with shadow accelerometer events.
 */
package com.alrolio.icchessapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;
import android.view.View;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.core.Mat;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import unnamed.Move;

/** Frames of a board drawn here reach the camera view as the camera's preview frames. */
@RunWith(RobolectricTestRunner.class)
public class CameraJobsTest {
    private MainActivity activity;
    private MyJavaCameraView camera;

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        camera = MainActivity.getCameraView();
    }

    /** A tap on the board picture shows the camera; its surface comes up. */
    private void tapBoard() {
        MainActivity.getBoardImage().performClick();
        assertEquals(View.VISIBLE, camera.getVisibility());
        // surfaceChanged gives the view its 640x480 size. frame() later reads the buffer
        // dimensions back through getYuvFrames.
        camera.surfaceChanged(camera.getHolder(), 0, 640, 480);
    }

    /** The gray (Y) plane of an NV21 frame: a board of 8x8 squares, a disc for each piece. */
    private byte[] frame(String fen) {
        // NV21 stores the Y plane above a half-height interleaved UV plane. A buffer of 720 rows
        // therefore holds 480 image rows (720*2/3).
        Mat yuv = MyJavaCameraView.getYuvFrames(camera)[0];
        int width = yuv.cols();
        int height = yuv.rows() * 2 / 3;
        // The whole buffer starts at 128, which is mid gray in Y and neutral chroma in UV. Only
        // the Y rows are then drawn over.
        byte[] nv21 = new byte[yuv.cols() * yuv.rows()];
        java.util.Arrays.fill(nv21, (byte) 128);
        // The board is the largest centred square. For 640x480 that gives side 480, cell 60, left
        // 80 and top 0.
        int side = Math.min(width, height);
        int cell = side / 8;
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        // A null fen leaves rows null, so the frame is an even gray with no board in it.
        String[] rows = fen == null ? null : fen.split("/");
        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++) {
                int value = 128;
                int file = (x - left) / cell;
                int row = (y - top) / cell;
                // x >= left and y >= top need their own checks, because integer division truncates
                // toward zero. For example, x=50 gives (50-80)/60 = 0, which would wrongly count
                // as file 0.
                if (rows != null && x >= left && y >= top && file < 8 && row < 8) {
                    // Squares alternate between 200 and 80 by the parity of file+row, so the
                    // top-left square (0,0) is light.
                    value = (file + row) % 2 == 0 ? 200 : 80;
                    char piece = pieceAt(rows[row], file);
                    int dx = x - left - file * cell - cell / 2;
                    int dy = y - top - row * cell - cell / 2;
                    // A piece is a disc of radius cell/3 around the square's centre; cell*cell/9
                    // compares squared distances, so with cell 60 the radius is 20. White pieces
                    // are 250 and black pieces 10, so both stand out from either square shade.
                    if (piece != '.' && dx * dx + dy * dy < cell * cell / 9)
                        value = Character.isUpperCase(piece) ? 250 : 10;
                }
                nv21[y * width + x] = (byte) value;
            }
        return nv21;
    }

    /**
     * Expands each digit of a FEN rank into that many dots. "4P3" becomes "....P..." and file 4
     * yields 'P'.
     */
    private static char pieceAt(String row, int file) {
        StringBuilder squares = new StringBuilder();
        for (char c : row.toCharArray())
            squares.append(Character.isDigit(c) ? ".".repeat(c - '0') : String.valueOf(c));
        return squares.charAt(file);
    }

    /** Sends the frame again and again until the condition holds. */
    private void showUntil(String fen, BooleanSupplier condition) throws InterruptedException {
        // The frame is drawn once, then sent up to 100 times, 30 ms apart. The main looper is
        // idled each round so that the detection's results reach the views.
        byte[] frame = frame(fen);
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            camera.onPreviewFrame(frame, null);
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    private String banner() {
        return MainActivity.getMessageBanner().getText().toString();
    }

    @Test
    public void seesAMoveOnTheBoardAndPlaysIt() throws InterruptedException {
        start();
        tapBoard();
        // The starting position sets the banner to the watching message, and after that the camera
        // is hidden again.
        showUntil("rnbqkbnr/pppppppp/8/8/8/8/PPPPPPPP/RNBQKBNR", () -> banner().equals("Watching the board…"));
        assertEquals(View.GONE, camera.getVisibility());

        // A second view with the pawn on e4 must yield exactly one move. The game's FEN then has
        // Black to move with e3 as the en-passant square. The banner names the move, one image is
        // on the stack and the board picture is shown again.
        tapBoard();
        showUntil("rnbqkbnr/pppppppp/8/8/4P3/8/PPPP1PPP/RNBQKBNR", () -> MainActivity.getMoveCount() == 1);
        ShadowLooper.idleMainLooper();
        assertEquals("rnbqkbnr/pppppppp/8/8/4P3/8/PPPP1PPP/RNBQKBNR b KQkq e3 0 1", MainActivity.game.getFen());
        assertEquals("Move: e2e4", banner());
        assertEquals(1, activity.imageStack.size());
        assertEquals(View.VISIBLE, MainActivity.getBoardImage().getVisibility());
    }

    @Test
    public void theGrayFrameIsTheLuminancePlane() {
        start();
        tapBoard();
        // The gray Mat has one channel and as many rows as the image, which is two thirds of the
        // YUV buffer's rows.
        Mat gray = camera.frames[0].gray();
        assertEquals(1, gray.channels());
        assertEquals(MyJavaCameraView.getYuvFrames(camera)[0].rows() * 2 / 3, gray.rows());
    }

    @Test
    public void saysSoWhenNoBoardIsInView() throws InterruptedException {
        start();
        tapBoard();
        // With an empty gray frame, the camera is hidden, the banner says no board is in view and
        // no move is played.
        showUntil(null, () -> camera.getVisibility() == View.GONE);
        assertEquals("No chess board in view.", banner());
        assertEquals(0, MainActivity.getMoveCount());
    }

    @Test
    public void aShakeAfterQuietTimeStartsTheAnalysis() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        // The sensor and the prefAccTrig preference are both set up before start() builds the
        // screen.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("prefAccTrig", true).commit();
        start();

        // Because rest loops do-while, a 1 ms rest still sends one still event. The shake after it
        // shows the camera.
        rest(sensors, accelerometer, 1);
        shake(sensors, accelerometer);
        assertEquals(View.VISIBLE, camera.getVisibility());

        // After the camera is swapped back for the board, a shake 20 ms later leaves it hidden.
        // Only a shake after 2100 ms of rest shows it again.
        MainActivity.swapViews(camera, MainActivity.getBoardImage());
        rest(sensors, accelerometer, 20);
        shake(sensors, accelerometer);
        assertEquals(View.GONE, camera.getVisibility()); // within the quiet time
        rest(sensors, accelerometer, 2100);
        shake(sensors, accelerometer);
        assertEquals(View.VISIBLE, camera.getVisibility());
    }

    /**
     * Sends a still reading, with gravity alone on z, every 20 ms until the given time has passed.
     */
    private void rest(SensorManager sensors, Sensor accelerometer, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            Thread.sleep(20);
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[] {0, 0, 9.8f}).build());
        } while (System.currentTimeMillis() < end);
    }

    /**
     * The readings 12, 12 and 9.8 give a magnitude of about 19.6 (the square root of 384.04),
     * twice the resting 9.8.
     */
    private void shake(SensorManager sensors, Sensor accelerometer) throws InterruptedException {
        Thread.sleep(20);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {12, 12, 9.8f}).build());
    }
}
