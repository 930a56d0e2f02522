// Stand-in for OpenCV's Android Utils, which the served OpenCV jar does not hold: copies an 8-bit Mat of
// 1, 3 (RGB) or 4 (RGBA) channels into a Bitmap of the same size.
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.Mat;

public class Utils {
    public static void matToBitmap(Mat mat, Bitmap bitmap) {
        int width = mat.cols();
        int height = mat.rows();
        int channels = mat.channels();
        byte[] data = new byte[width * height * channels];
        mat.get(0, 0, data);
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int r = data[i * channels] & 255;
            int g = channels < 3 ? r : data[i * channels + 1] & 255;
            int b = channels < 3 ? r : data[i * channels + 2] & 255;
            int a = channels == 4 ? data[i * channels + 3] & 255 : 255;
            pixels[i] = a << 24 | r << 16 | g << 8 | b;
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }
}
