/*
 * Each createSource call takes factory.copy(), registers the given component on that result under
 * instanceName, and returns it, leaving the stored factory unregistered.
 */
package unnamed;

public final class SourceFactoryAdapter implements SourceFactory {
  public final SourceBuilder factory;
  public final String instanceName;

  public SourceFactoryAdapter(SourceBuilder factory, String instanceName) {
    this.factory = factory;
    this.instanceName = instanceName;
  }

  @Override
  public final SourceBuilder createSource(SourceComponent component) {
    SourceBuilder source = factory.copy();
    source.register(instanceName, component);
    return source;
  }
}
