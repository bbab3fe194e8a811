// Stands in for a session's options, made fresh for each session.
package unnamed;

public final class SessionOptions {
}
