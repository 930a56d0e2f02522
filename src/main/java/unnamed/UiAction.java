package unnamed;

/**
 * Work that BlockingUiAction runs on the UI thread.
 */
public interface UiAction {
    void perform();
}
