// Stands in for the timing settings' factory: reads timing.properties, shipped beside it.
package unnamed;

import dagger.internal.Factory;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

public final class TimingFactory implements Factory<TimingConfig> {

    @Override
    public TimingConfig get() {
        Properties values = new Properties();
        try (InputStream in = TimingFactory.class.getResourceAsStream("timing.properties")) {
            values.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new TimingConfig(values);
    }
}
