/*
 * Assigns LifeCycleHookActivity's five @Inject fields, plus the inflater factory of its
 * CustomLayoutInflatorActivity parent, from providers captured by create. injectMembers runs the
 * parent step first and then sets the class's own fields in declaration order. The static setters
 * are public, and KidsZoneActivity_MembersInjector calls them to fill these inherited fields
 * during its own injection.
 */
package aero.panasonic.companion.view;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.view.typeface.TypefaceLoader;

import android.os.Handler;
import android.view.LayoutInflater;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LifeCycleHookActivity_MembersInjector implements MembersInjector<LifeCycleHookActivity> {
  private final Provider<LayoutInflater.Factory> factoryProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<ParentalControlsManager> parentalControlsManagerProvider;

  /**
   * Keeps the six providers unresolved; nothing is fetched from them until injectMembers runs.
   */
  public LifeCycleHookActivity_MembersInjector(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider) {
    this.factoryProvider = factoryProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.typefaceLoaderProvider = typefaceLoaderProvider;
    this.handlerProvider = handlerProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.parentalControlsManagerProvider = parentalControlsManagerProvider;
  }

  public static MembersInjector<LifeCycleHookActivity> create(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider) {
    return new LifeCycleHookActivity_MembersInjector(
        factoryProvider,
        appConfigurationProvider,
        typefaceLoaderProvider,
        handlerProvider,
        networkDaoProvider,
        parentalControlsManagerProvider);
  }

  /**
   * Each get() is called just before its assignment, so a provider that throws leaves every later
   * field in this list unassigned.
   */
  @Override
  public void injectMembers(LifeCycleHookActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    injectAppConfiguration(instance, appConfigurationProvider.get());
    injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    injectHandler(instance, handlerProvider.get());
    injectNetworkDao(instance, networkDaoProvider.get());
    injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
  }

  /**
   * Writes the field directly with no null check. If null is stored here, onCreate throws a
   * NullPointerException when it reaches its first appConfiguration call.
   */
  public static void injectAppConfiguration(
      LifeCycleHookActivity instance, AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  public static void injectTypefaceLoader(
      LifeCycleHookActivity instance, TypefaceLoader typefaceLoader) {
    instance.typefaceLoader = typefaceLoader;
  }

  /**
   * This Handler is the one checkHash uses to post recreate().
   */
  public static void injectHandler(LifeCycleHookActivity instance, Handler handler) {
    instance.handler = handler;
  }

  public static void injectNetworkDao(LifeCycleHookActivity instance, NetworkDao networkDao) {
    instance.networkDao = networkDao;
  }

  public static void injectParentalControlsManager(
      LifeCycleHookActivity instance, ParentalControlsManager parentalControlsManager) {
    instance.parentalControlsManager = parentalControlsManager;
  }
}
