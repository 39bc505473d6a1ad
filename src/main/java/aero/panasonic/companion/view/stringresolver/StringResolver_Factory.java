/*
 * Builds StringResolver objects for Dagger: get() fetches Resources from the stored provider and
 * calls the constructor, and static helpers build the factory or a resolver from ready Resources.
 */
package aero.panasonic.companion.view.stringresolver;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StringResolver_Factory implements Factory<StringResolver> {
  private final Provider<Resources> resourcesProvider;

  public StringResolver_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public StringResolver get() {
    return provideInstance(resourcesProvider);
  }

  public static StringResolver provideInstance(Provider<Resources> resourcesProvider) {
    // Each call reads the provider again and returns a new resolver; nothing is cached here.
    return new StringResolver(resourcesProvider.get());
  }

  public static StringResolver_Factory create(Provider<Resources> resourcesProvider) {
    return new StringResolver_Factory(resourcesProvider);
  }

  public static StringResolver newStringResolver(Resources resources) {
    return new StringResolver(resources);
  }
}
