package unnamed;

/**
 * Checked exception that carries an integer code readable through getCode() or the field.
 */
public class CodedException extends Exception {
    public final int code;

    public CodedException(int code) {
        super();
        this.code = code;
    }

    public CodedException(int code, String s) {
        super(s);
        this.code = code;
    }

    public CodedException(int i, String s, Throwable t) {
        super(s, t);
        this.code = i;
    }

    public final int getCode() {
        return code;
    }
}
