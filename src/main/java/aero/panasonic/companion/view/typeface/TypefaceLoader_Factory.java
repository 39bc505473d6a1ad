/*
 * Creates TypefaceLoader objects for Dagger: get() pulls a TypefaceManager and the set of
 * TypefaceFamily objects from their providers and passes both to the constructor, while the static
 * helpers build either the factory itself or a loader from values the caller already holds.
 */
package aero.panasonic.companion.view.typeface;

import dagger.internal.Factory;

import io.mercury.android.typefaced.TypefaceManager;

import java.util.Set;

import javax.inject.Provider;

public final class TypefaceLoader_Factory implements Factory<TypefaceLoader> {
  private final Provider<TypefaceManager> typefaceManagerProvider;

  private final Provider<Set<TypefaceFamily>> typefaceFamiliesProvider;

  public TypefaceLoader_Factory(Provider<TypefaceManager> typefaceManagerProvider,
      Provider<Set<TypefaceFamily>> typefaceFamiliesProvider) {
    this.typefaceManagerProvider = typefaceManagerProvider;
    this.typefaceFamiliesProvider = typefaceFamiliesProvider;
  }

  @Override
  public TypefaceLoader get() {
    return provideInstance(typefaceManagerProvider, typefaceFamiliesProvider);
  }

  public static TypefaceLoader provideInstance(
      Provider<TypefaceManager> typefaceManagerProvider,
      Provider<Set<TypefaceFamily>> typefaceFamiliesProvider) {
    // Both providers are read on each call, so every call yields a new loader; sharing one loader
    // is up to whatever holds this factory.
    return new TypefaceLoader(typefaceManagerProvider.get(), typefaceFamiliesProvider.get());
  }

  public static TypefaceLoader_Factory create(
      Provider<TypefaceManager> typefaceManagerProvider,
      Provider<Set<TypefaceFamily>> typefaceFamiliesProvider) {
    return new TypefaceLoader_Factory(typefaceManagerProvider, typefaceFamiliesProvider);
  }

  public static TypefaceLoader newTypefaceLoader(TypefaceManager typefaceManager,
      Set<TypefaceFamily> typefaceFamilies) {
    return new TypefaceLoader(typefaceManager, typefaceFamilies);
  }
}
