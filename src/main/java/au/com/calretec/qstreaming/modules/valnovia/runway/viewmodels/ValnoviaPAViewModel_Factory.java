package au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels;

import au.com.calretec.qstreaming.modules.valnovia.runway.network.services.ValnoviaStompService;

import javax.inject.Provider;

public final class ValnoviaPAViewModel_Factory implements Provider {
  private final Provider valnoviaStompServiceProvider;

  public ValnoviaPAViewModel_Factory(Provider valnoviaStompServiceProvider) {
    this.valnoviaStompServiceProvider = valnoviaStompServiceProvider;
  }

  @Override
  public ValnoviaPAViewModel get() {
    // Resolves the service on each call. Whether the same ValnoviaStompService comes back is decided
    // by that provider, not by this factory.
    return newInstance((ValnoviaStompService) valnoviaStompServiceProvider.get());
  }

  public static ValnoviaPAViewModel_Factory create(
      Provider valnoviaStompServiceProvider) {
    return new ValnoviaPAViewModel_Factory(valnoviaStompServiceProvider);
  }

  public static ValnoviaPAViewModel newInstance(ValnoviaStompService valnoviaStompService) {
    return new ValnoviaPAViewModel(valnoviaStompService);
  }
}
