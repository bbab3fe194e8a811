package unnamed;

public class RequestException extends ClientException {

    public enum ErrorReason {
        BAD_CONFIG,
        UNAVAILABLE,
        TOO_MANY_REQUESTS
    }

    /**
     * Stored as passed, without a null check; code switching on it must allow null.
     */
    public final ErrorReason reason;


    /** Constructs a new instance of {@code RequestException}. */
    public RequestException(ErrorReason reason) {
        super();
        this.reason = reason;
    }

    /** Constructs a new instance of {@code RequestException} with the given message. */
    public RequestException(String message, ErrorReason reason) {
        super(message);
        this.reason = reason;
    }
}
