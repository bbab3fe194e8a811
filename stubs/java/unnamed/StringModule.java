// Stands in for the session module's provider of its string value, handed in.
package unnamed;

import dagger.internal.Factory;

public abstract class StringModule implements Factory<String> {

    public abstract String getValue();

    @Override
    public String get() {
        return getValue();
    }
}
