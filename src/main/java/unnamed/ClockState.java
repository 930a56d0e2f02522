/*
 * Four clock states; MoveActuator checks for PAUSED before applying an engine move.
 */
package unnamed;

public enum ClockState { RESET, RUNNING, PAUSED, REMOTE, }
