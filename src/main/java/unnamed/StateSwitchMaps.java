package unnamed;

/**
 * Ordinal lookup tables for switches over ConnectionType and ClockState.
 */
public class StateSwitchMaps {
    /**
     * Each enum ordinal maps to a case number starting at 1. Slots left at 0, such as NONE's,
     * match no case.
     */
    static final int[] $SwitchMap$unnamed$ConnectionType = new int[ConnectionType.values().length];
    public static final int[] $SwitchMap$unnamed$ClockState;

    static {
        // Each assignment has its own try, so a constant absent at run time leaves only its own
        // slot at 0 and class init still succeeds.
        try {
            $SwitchMap$unnamed$ConnectionType[ConnectionType.BLUETOOTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ConnectionType[ConnectionType.SERVICE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ConnectionType[ConnectionType.INBUILT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        // These case numbers follow this list, not ClockState declaration order.
        $SwitchMap$unnamed$ClockState = new int[ClockState.values().length];
        try {
            $SwitchMap$unnamed$ClockState[ClockState.PAUSED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ClockState[ClockState.REMOTE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ClockState[ClockState.RESET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ClockState[ClockState.RUNNING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
