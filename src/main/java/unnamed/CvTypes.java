package unnamed;

import org.opencv.core.CvType;

/**
 * Mat element types used by the camera view.
 */
public class CvTypes {
    public static final int CV_8UC1 = CvType.CV_8UC1;
}
