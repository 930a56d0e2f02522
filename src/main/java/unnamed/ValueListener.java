package unnamed;

/**
 * Only the new value is delivered; the previous one is not.
 */
public interface ValueListener {

    // Interface to facilitate listening for when a value changes
    void onValueChanged(int newValue);
}
