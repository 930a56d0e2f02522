package unnamed;

import org.opencv.core.Rect;

/**
 * The rectangle of one square in a board picture.
 */
public class ImageRegion extends Rect {
    public ImageRegion(int x, int y, int width, int height) {
        super(x, y, width, height);
    }
}
