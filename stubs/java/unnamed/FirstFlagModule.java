// Stands in for the session module's provider of its first flag, handed in.
package unnamed;

import dagger.internal.Factory;

public abstract class FirstFlagModule implements Factory<Boolean> {

    public abstract boolean isEnabled();

    @Override
    public Boolean get() {
        return isEnabled();
    }
}
