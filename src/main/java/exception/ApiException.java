/*
 * A checked exception that carries an int code alongside its message. Callers read the code
 * through getCode.
 */
package exception;

/** A failed answer request: the HTTP or service code (-1 when none came back) and its message. */
public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
