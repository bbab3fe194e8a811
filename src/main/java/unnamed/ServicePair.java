/*
 * Immutable pairing of a ServiceModel with a SupportService, held in two final fields.
 */
package unnamed;

public final class ServicePair{

    public final ServiceModel primary;
    public final SupportService secondary;

    public ServicePair(ServiceModel model, SupportService service){

        this.primary = model;
        this.secondary = service;
    }
}
