/*
 * Fills each table with a case number per enum ordinal, in the order of the try blocks. Ordinals
 * left unset stay 0, so NONE maps to 0 in the connection table.
 */
package unnamed;

/**
 * Ordinal lookup tables for switches over ConnectionType and ClockState.
 */
public class StateSwitchMaps {
    static final int[] CONNECTION_TYPE_CASES = new int[ConnectionType.values().length];
    public static final int[] CLOCK_STATE_CASES;

    static {
        // Each assignment stands alone, so a NoSuchFieldError for one constant skips only that
        // entry and the rest are still filled.
        try {
            CONNECTION_TYPE_CASES[ConnectionType.BLUETOOTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            CONNECTION_TYPE_CASES[ConnectionType.SERVICE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            CONNECTION_TYPE_CASES[ConnectionType.INBUILT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        CLOCK_STATE_CASES = new int[ClockState.values().length];
        try {
            CLOCK_STATE_CASES[ClockState.PAUSED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            CLOCK_STATE_CASES[ClockState.REMOTE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            CLOCK_STATE_CASES[ClockState.RESET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            CLOCK_STATE_CASES[ClockState.RUNNING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
