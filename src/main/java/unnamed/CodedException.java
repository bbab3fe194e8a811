/*
 * Checked exception that carries an integer code alongside the usual message and cause; each
 * constructor sets the final code, which is read through the field or getCode.
 */
package unnamed;

public class CodedException extends Exception {
    public final int code;

    public CodedException(int code) {
        super();
        this.code = code;
    }

    public CodedException(int code, String message) {
        super(message);
        this.code = code;
    }

    public CodedException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
