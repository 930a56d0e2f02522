package unnamed;

/**
 * Hands a frame loop extra work; MyJavaCameraView gives none.
 */
public interface CameraViewHelper {
}
