// Stands in for the client library's base exception.
package unnamed;

public class ClientException extends Exception {

    public ClientException() {
    }

    public ClientException(String message) {
        super(message);
    }
}
