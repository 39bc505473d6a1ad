/*
 * Supplies GetFeaturedHeaderItems objects from a MediaDao, a NetworkDao and an AdvertisingManager.
 * get() forwards the three stored providers to provideInstance, which asks each once and passes
 * the results to the constructor in that order. create builds a factory over providers, and
 * newGetFeaturedHeaderItems builds from values the caller supplies.
 */
package aero.panasonic.companion.domain.featured;

import aero.panasonic.companion.model.advertising.AdvertisingManager;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.network.NetworkDao;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new GetFeaturedHeaderItems on each get(); whoever holds this factory decides whether to share one.
 */
public final class GetFeaturedHeaderItems_Factory implements Factory<GetFeaturedHeaderItems> {
  private final Provider<MediaDao> mediaDaoProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  /**
   * When this is an AdvertisingManager_Factory, every get() here also asks for a Context, an
   * InFlight and an AdvertisingLanguageProvider, and makes a new AdvertisingManager.
   */
  private final Provider<AdvertisingManager> advertisingManagerProvider;

  /**
   * Nothing is built here.
   */
  public GetFeaturedHeaderItems_Factory(Provider<MediaDao> mediaDaoProvider, Provider<NetworkDao> networkDaoProvider, Provider<AdvertisingManager> advertisingManagerProvider) {
    this.mediaDaoProvider = mediaDaoProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.advertisingManagerProvider = advertisingManagerProvider;
  }

  @Override
  public GetFeaturedHeaderItems get() {
    return provideInstance(mediaDaoProvider, networkDaoProvider, advertisingManagerProvider);
  }

  public static GetFeaturedHeaderItems provideInstance(Provider<MediaDao> mediaDaoProvider, Provider<NetworkDao> networkDaoProvider, Provider<AdvertisingManager> advertisingManagerProvider) {
    // Two get() calls ask each of the three providers twice and return two separate objects.
    return new GetFeaturedHeaderItems(mediaDaoProvider.get(), networkDaoProvider.get(), advertisingManagerProvider.get());
  }

  public static GetFeaturedHeaderItems_Factory create(Provider<MediaDao> mediaDaoProvider, Provider<NetworkDao> networkDaoProvider, Provider<AdvertisingManager> advertisingManagerProvider) {
    return new GetFeaturedHeaderItems_Factory(mediaDaoProvider, networkDaoProvider, advertisingManagerProvider);
  }

  public static GetFeaturedHeaderItems newGetFeaturedHeaderItems(MediaDao mediaDao, NetworkDao networkDao, AdvertisingManager advertisingManager) {
    return new GetFeaturedHeaderItems(mediaDao, networkDao, advertisingManager);
  }
}
