/*
 * A dagger Factory that builds a new Session on each get(). The dependency and executor come from
 * their providers' get(), while the two flags and the string are read by casting those providers
 * to FirstFlagModule, SecondFlagModule and StringModule and calling them directly, so those
 * providers must be of these types or get() throws ClassCastException. Each call creates fresh
 * SessionOptions and uses SharedResources.SHARED, throwing if it is null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.concurrent.ScheduledExecutorService;
import javax.inject.Provider;

public final class SessionProvider implements Factory {
    public final Provider dependencyProvider;
    public final Provider firstFlagProvider;
    public final Provider secondFlagProvider;
    public final Provider itemProvider;
    public final Provider listenerProvider;
    public final Provider stringProvider;
    public final Provider executorProvider;

    public SessionProvider(Provider dependencyProvider, Provider firstFlagProvider, Provider secondFlagProvider,
            Provider itemProvider, Provider listenerProvider, Provider stringProvider,
            Provider executorProvider) {
        this.dependencyProvider = dependencyProvider;
        this.firstFlagProvider = firstFlagProvider;
        this.secondFlagProvider = secondFlagProvider;
        this.itemProvider = itemProvider;
        this.listenerProvider = listenerProvider;
        this.stringProvider = stringProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        SessionDependency dependency = (SessionDependency) this.dependencyProvider.get();
        boolean firstFlag = ((FirstFlagModule) this.firstFlagProvider).isEnabled();
        boolean secondFlag = ((SecondFlagModule) this.secondFlagProvider).isEnabled();
        SessionOptions options = new SessionOptions();
        SharedResource resource = SharedResources.SHARED;
        Preconditions.checkNotNull(resource);
        String value = ((StringModule) this.stringProvider).getValue();
        ScheduledExecutorService executor = (ScheduledExecutorService) this.executorProvider.get();
        return new Session(dependency, firstFlag, secondFlag, options, resource, value, executor);
    }
}
