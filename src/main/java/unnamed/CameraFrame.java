/*
 * Wraps one NV21 camera frame. rgba() returns the top height-by-width region of the YUV Mat, and
 * gray() converts the frame into a single-channel Mat that is reused on every call. release()
 * frees only that gray Mat, not the YUV Mat.
 */
package unnamed;

import com.alrolio.icchessapp.MyJavaCameraView;

import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public class CameraFrame implements CvCameraFrame {

    final MyJavaCameraView view;

    private Mat rgba;
    private Mat gray;
    private int width, height;

    public CameraFrame(MyJavaCameraView view, Mat yuvFrame, int width, int height) {
        this.view = view;
        this.width = width;
        this.height = height;
        this.rgba = yuvFrame;
        gray = new Mat();
    }

    @Override
    public Mat rgba() {
        return rgba.submat(0, height, 0, width);
    }

    @Override
    public Mat gray() {
        // The luminance plane of the NV21 frame, one channel
        Imgproc.cvtColor(rgba, gray, Imgproc.COLOR_YUV2GRAY_NV21);
        return gray;
    }

    public void release() {

        gray.release();
    }
}
