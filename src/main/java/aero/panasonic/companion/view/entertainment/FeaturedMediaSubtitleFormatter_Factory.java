/*
 * Lets Dagger build FeaturedMediaSubtitleFormatter from three providers. The instance method get()
 * and the static provideInstance share one construction path. create wraps the providers in a new
 * factory, and newFeaturedMediaSubtitleFormatter skips providers for callers that already hold the
 * values.
 */
package aero.panasonic.companion.view.entertainment;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.media.filter.FilterOption;
import android.content.Context;
import dagger.internal.Factory;
import java.util.List;
import javax.inject.Provider;

/**
 * Builds a new FeaturedMediaSubtitleFormatter on each get(); whoever holds this factory decides whether to share one.
 */
public final class FeaturedMediaSubtitleFormatter_Factory implements Factory<FeaturedMediaSubtitleFormatter> {
  /**
   * Stays unread until get(), and each get() asks it again, so whether the same Context arrives
   * every time depends on how it is bound.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<List<FilterOption>> filterOptionsProvider;

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public FeaturedMediaSubtitleFormatter_Factory(Provider<Context> contextProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<List<FilterOption>> filterOptionsProvider) {
    this.contextProvider = contextProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.filterOptionsProvider = filterOptionsProvider;
  }

  @Override
  public FeaturedMediaSubtitleFormatter get() {
    return provideInstance(contextProvider, appConfigurationProvider, filterOptionsProvider);
  }

  public static FeaturedMediaSubtitleFormatter provideInstance(Provider<Context> contextProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<List<FilterOption>> filterOptionsProvider) {
    // Resolves the providers in constructor order, context, then configuration, then the filter
    // option list, once each for every formatter built.
    return new FeaturedMediaSubtitleFormatter(contextProvider.get(), appConfigurationProvider.get(), filterOptionsProvider.get());
  }

  public static FeaturedMediaSubtitleFormatter_Factory create(Provider<Context> contextProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<List<FilterOption>> filterOptionsProvider) {
    return new FeaturedMediaSubtitleFormatter_Factory(contextProvider, appConfigurationProvider, filterOptionsProvider);
  }

  public static FeaturedMediaSubtitleFormatter newFeaturedMediaSubtitleFormatter(Context context, AppConfiguration appConfiguration, List<FilterOption> filterOptions) {
    return new FeaturedMediaSubtitleFormatter(context, appConfiguration, filterOptions);
  }
}
