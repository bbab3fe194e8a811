/*
 * Dagger factory: each get call fetches Settings from delegate and builds a new FeedSource with
 * Defaults.SHARED.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FeedProvider implements Factory {
  public final Context2 source;
  public final Provider delegate;

  public FeedProvider(Context2 source, Provider delegate) {
    this.source = source;
    this.delegate = delegate;
  }

  @Override
  public Object get() {
    Settings settings = (Settings)delegate.get();
    return new FeedSource(settings, Defaults.SHARED);
  }
}
