/*
 * Dagger members injector for the one injected field of CustomLayoutInflatorActivity, the layout
 * inflater factory.
 */
package aero.panasonic.companion.view;

import android.view.LayoutInflater;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills CustomLayoutInflatorActivity fields, the inherited levels first through their injectors' static setters, then
 * this class's own fields.
 */
public final class CustomLayoutInflatorActivity_MembersInjector implements MembersInjector<CustomLayoutInflatorActivity> {
  private final Provider<LayoutInflater.Factory> factoryProvider;

  public CustomLayoutInflatorActivity_MembersInjector(
      Provider<LayoutInflater.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<CustomLayoutInflatorActivity> create(
      Provider<LayoutInflater.Factory> factoryProvider) {
    return new CustomLayoutInflatorActivity_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(CustomLayoutInflatorActivity instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * The BaseActivity and NoticeActivity injectors call this setter first. If the factory is null,
   * the activity's onCreate does not install its custom inflater factory and AppCompat inflation
   * stays as it is.
   */
  public static void injectFactory(CustomLayoutInflatorActivity instance, LayoutInflater.Factory factory) {
    instance.factory = factory;
  }
}
