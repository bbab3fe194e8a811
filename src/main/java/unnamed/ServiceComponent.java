/*
 * Abstract component that exposes storage, network, cache, session, clock, logger and config
 * services through one getter each.
 */
package unnamed;

public abstract class ServiceComponent{

    public abstract Storage getStorage();

    public abstract Network getNetwork();

    public abstract Cache getCache();

    public abstract Session getSession();

    public abstract Clock getClock();

    public abstract Logger getLogger();

    public abstract Config getConfig();

}
