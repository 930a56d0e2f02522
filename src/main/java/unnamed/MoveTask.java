package unnamed;

/**
 * A move to play, run by whoever takes it.
 */
public interface MoveTask {
    void execute();
}
