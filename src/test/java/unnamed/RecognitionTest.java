package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecognitionTest {
    @Test
    public void storesEachNamedSquareAsAJpeg() throws Exception {
        nu.pattern.OpenCV.loadLocally();
        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "recognition");
        System.setProperty("recognition.dir", folder.getPath());
        Mat board = new Mat(640, 640, CvType.CV_8UC3, new Scalar(30, 120, 200));
        String[] names = new String[100];
        Arrays.fill(names, "empty");
        names[0] = "wK";
        names[23] = "bQ";
        names[50] = "wK"; // kept beside the first
        names[99] = "Empty-ish";

        ChessImageUtils.sendImagesForRecognition(names, board, RuntimeEnvironment.getApplication());
        for (int i = 0; i < 200 && (folder.list() == null || folder.list().length < 4); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        String[] stored = folder.list();
        Arrays.sort(stored);
        assertEquals(4, stored.length);
        assertTrue(stored[0], stored[0].startsWith("Empty-ish_"));
        assertTrue(stored[1].startsWith("bQ_") && stored[2].startsWith("wK_"));
        assertEquals(stored[3].replace(".jpeg", "-2.jpeg"), stored[2]);
        BufferedImage square = ImageIO.read(new File(folder, stored[1]));
        assertNotNull(square);
        assertEquals(64, square.getWidth());
        assertEquals(64, square.getHeight());
    }

    private static byte[] through(byte[] data, int options, boolean outputStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (outputStream) {
            try (OutputStream stream = new Base64OutputStream(out, options)) {
                stream.write(data);
            }
        } else {
            try (InputStream stream = new Base64InputStream(new ByteArrayInputStream(data), options)) {
                byte[] buffer = new byte[100];
                for (int n; (n = stream.read(buffer, 0, buffer.length)) > 0; )
                    out.write(buffer, 0, n);
            }
        }
        return out.toByteArray();
    }

    @Test
    public void base64RoundTripsThroughBothStreams() throws IOException {
        byte[] data = new byte[301];
        new Random(7).nextBytes(data);
        byte[] encoded = through(data, 1, true);
        assertEquals(java.util.Base64.getEncoder().encodeToString(data), new String(encoded));
        assertEquals(Base64.encodeToString(data, 0), new String(encoded));
        assertArrayEquals(data, through(encoded, 0, false));

        byte[] broken = through(data, 1 | 8, false);
        assertEquals('\n', broken[76]);
        assertArrayEquals(data, through(broken, 0, true));
    }

    @Test(expected = IOException.class)
    public void refusesImproperlyPaddedBase64() throws IOException {
        through("QUJDR".getBytes(), 0, false);
    }
}
