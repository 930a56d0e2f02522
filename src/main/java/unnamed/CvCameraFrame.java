package unnamed;

import org.opencv.core.Mat;

/**
 * One camera frame as the camera view hands it to its listener.
 */
public interface CvCameraFrame {
    Mat rgba();

    Mat gray();
}
