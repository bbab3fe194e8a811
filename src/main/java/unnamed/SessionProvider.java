package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Builds a new Session on every get(), with fresh SessionOptions but the same shared resource each
 * time.
 */
public final class SessionProvider implements InstanceFactory {
    public final InstanceProvider dependencyProvider;
    public final InstanceProvider firstFlagProvider;
    public final InstanceProvider secondFlagProvider;
    public final InstanceProvider itemProvider;
    public final InstanceProvider listenerProvider;
    public final InstanceProvider stringProvider;
    public final InstanceProvider executorProvider;

    public SessionProvider(InstanceProvider dependencyProvider, InstanceProvider firstFlagProvider, InstanceProvider secondFlagProvider,
            InstanceProvider itemProvider, InstanceProvider listenerProvider, InstanceProvider stringProvider,
            InstanceProvider executorProvider) {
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
        // These providers are cast to their module types and read directly, so they must be those
        // modules or the cast fails.
        boolean firstFlag = ((FirstFlagModule) this.firstFlagProvider).isEnabled();
        boolean secondFlag = ((SecondFlagModule) this.secondFlagProvider).isEnabled();
        SessionOptions options = new SessionOptions();
        SharedResource resource = SharedResources.SHARED;
        NullChecks.checkNotNull(resource);
        String value = ((StringModule) this.stringProvider).getValue();
        ScheduledExecutorService executor = (ScheduledExecutorService) this.executorProvider.get();
        return new Session(dependency, firstFlag, secondFlag, options, resource, value, executor);
    }
}
