package unnamed;

public final class ProviderAdapter implements InstanceFactory{
    public final InstanceProvider provider;

    public ProviderAdapter(InstanceProvider provider){
        this.provider = provider;
    }

    @Override
    public final Object createInstance(){
        // Throws ClassCastException if the provider returns something other than a Session.
        Session s = (Session) provider.provide();
        return new SessionHolder(s);
    }
}
