package aero.panasonic.companion.view.config;

import android.view.View;
import java.util.Collection;

/** A featured-screen template: lays out the featured modules it is given. */
public interface TemplateView {
  View getView();

  void load(Collection<FeaturedModule<?, ?>> modules);

  void refresh();
}
