package unnamed;

/**
 * Told the new visibility of a resizing text view whose visibility changed.
 */
public interface ResizeVisibilityListener {
    void onVisibilityChanged(int visibility);
}
