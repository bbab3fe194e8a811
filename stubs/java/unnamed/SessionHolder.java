// Stands in for the holder that the provider adapter wraps a session in.
package unnamed;

public final class SessionHolder {
    public final Session session;

    public SessionHolder(Session session) {
        this.session = session;
    }
}
