package aero.panasonic.companion.view.entertainment;

import aero.panasonic.companion.model.media.GenericCategory;
import aero.panasonic.companion.model.media.Media;
import android.content.Context;
import android.view.View;

/** What a tap on a media item or a category tile does. */
public interface MediaClickDelegate {
  void onClick(Context context, Media media, String categoryId, View view);

  void onClick(Context context, GenericCategory category, View view);
}
