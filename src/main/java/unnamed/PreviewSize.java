package unnamed;

/**
 * A preview frame size chosen by the camera view.
 */
public class PreviewSize {
    public double width;
    public double height;

    public PreviewSize(double width, double height) {
        this.width = width;
        this.height = height;
    }
}
