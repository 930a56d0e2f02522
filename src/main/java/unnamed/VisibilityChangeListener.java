package unnamed;

/**
 * Told the new visibility of a view whose visibility changed.
 */
public interface VisibilityChangeListener {
    void onVisibilityChanged(int visibility);
}
