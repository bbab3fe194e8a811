// Stands in for a session that the session provider builds from its parts.
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class Session {
    public final SessionDependency dependency;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final SessionOptions options;
    public final SharedResource resource;
    public final String value;
    public final ScheduledExecutorService executor;

    public Session(SessionDependency dependency, boolean firstFlag, boolean secondFlag, SessionOptions options,
            SharedResource resource, String value, ScheduledExecutorService executor) {
        this.dependency = dependency;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.options = options;
        this.resource = resource;
        this.value = value;
        this.executor = executor;
    }
}
