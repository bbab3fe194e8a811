/*
 * Dagger factory that takes a Session from the wrapped provider on each get call and returns it
 * wrapped in a new SessionHolder.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProviderAdapter implements Factory{
    public final Provider provider;

    public ProviderAdapter(Provider provider){
        this.provider = provider;
    }

    @Override
    public final Object get(){
        Session session = (Session) provider.get();
        return new SessionHolder(session);
    }
}
