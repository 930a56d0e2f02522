package unnamed;

/**
 * Reads the width and height of a camera's preview size, whatever its type.
 */
public interface CameraSizeAccessor {
    int getWidth(Object size);

    int getHeight(Object size);
}
