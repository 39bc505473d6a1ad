/*
 * Sets HomeActivity's three injected fields (analytics, environment config and package info) on an
 * instance that already exists. The constructor and the static create factory only store the three
 * providers, and nothing is resolved until injectMembers runs. Each static inject method writes
 * one field directly, so those fields cannot be private to HomeActivity.
 */
package au.com.calretec.qstreaming.runway.home.activity;

import android.content.pm.PackageInfo;

import au.com.calretec.qstreaming.base.common.config.EnvironmentConfig;
import au.com.calretec.qstreaming.base.common.data.model.AnalyticsInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that assigns HomeActivity's @Inject fields on an existing instance.
 */
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private final Provider<EnvironmentConfig> environmentConfigProvider;

  private final Provider<PackageInfo> packageInfoProvider;

  public HomeActivity_MembersInjector(Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<EnvironmentConfig> environmentConfigProvider,
      Provider<PackageInfo> packageInfoProvider) {
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.environmentConfigProvider = environmentConfigProvider;
    this.packageInfoProvider = packageInfoProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<EnvironmentConfig> environmentConfigProvider,
      Provider<PackageInfo> packageInfoProvider) {
    return new HomeActivity_MembersInjector(analyticsInterfaceProvider, environmentConfigProvider, packageInfoProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Each call asks every provider again, so whether activities share a value depends on how each
    // provider is scoped, not on this class; the fields are set in the order analytics,
    // environment config, package info.
    injectAnalyticsInterface(instance, analyticsInterfaceProvider.get());
    injectEnvironmentConfig(instance, environmentConfigProvider.get());
    injectPackageInfo(instance, packageInfoProvider.get());
  }

  /**
   * These setters take a ready value instead of a provider, so a single field can be set on its
   * own without going through injectMembers.
   */
  public static void injectAnalyticsInterface(HomeActivity instance,
      AnalyticsInterface analyticsInterface) {
    instance.analyticsInterface = analyticsInterface;
  }

  public static void injectEnvironmentConfig(HomeActivity instance,
      EnvironmentConfig environmentConfig) {
    instance.environmentConfig = environmentConfig;
  }

  public static void injectPackageInfo(HomeActivity instance, PackageInfo packageInfo) {
    instance.packageInfo = packageInfo;
  }
}
