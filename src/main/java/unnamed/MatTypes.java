package unnamed;

import org.opencv.core.CvType;

/**
 * Mat element types used for the board pictures.
 */
public class MatTypes {
    public static final int RGB = CvType.CV_8UC3;
}
