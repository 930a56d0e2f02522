/*
 * Lists the engine's states; the reader thread moves the engine between ANALYZING, ANALYZING_DEEP
 * and STOPPED.
 */
package unnamed;

public enum EngineState {
    OFF,
    NOT_RESPONDING,
    READY,
    ANALYZING,
    ANALYZING_DEEP,
    STOPPED
}
