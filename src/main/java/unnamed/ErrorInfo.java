/*
 * Pairs an integer result code with its message; only code 0 counts as success, and every other
 * code, negative ones included, counts as failure.
 */
package unnamed;

/**
 * A result code with its message; code 0 is success.
 */
public class ErrorInfo {
    private final int code;
    private final String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return message + " (" + code + ")";
    }
}
