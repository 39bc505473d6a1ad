package aero.panasonic.companion.model.media.dao;

import aero.panasonic.companion.model.media.GenericCategory;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.ShowcaseCategory;
import java.util.List;

/**
 * The IFE's media catalogue. Calls block until the metadata service answers, so they are made off
 * the main thread.
 */
public interface MediaDao {
  Media getMediaDetail(String mediaUri);

  List<Media> getMediaDetailList(List<String> mediaUris);

  List<Media> getMediaForCategoryId(String categoryId);

  List<Media> getChildMedia(String mediaUri);

  Media getParentMedia(Media media);

  List<Media> getMediaFromRootCategory(String rootCategory);

  GenericCategory getRootCategory(String rootCategory);

  ShowcaseCategory getShowcaseCategory(String rootCategory);

  ShowcaseCategory getShowcaseCategoryFromUri(String uri);

  GenericCategory getCategoryFromCategoryId(String uri);
}
