package aero.panasonic.companion.domain.featured

import aero.panasonic.companion.model.advertising.AdvertisingManager
import aero.panasonic.companion.model.media.CategoryIdentifier
import aero.panasonic.companion.model.media.ShowcaseCategory
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.companion.model.network.NetworkDao

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

import javax.inject.Inject

/**
 * An interactor used to get the items which should be used to populate the media carousel in the
 * screen header of the specified [aero.panasonic.companion.model.media.CategoryIdentifier].
 *
 * If the device is not able to access the internet, the remote service cannot be called to fetch
 * advertisements. In this case, all of the return objects are simply media items.
 *
 * However, if the device can access the internet, this use case fetches both the media items and
 * the banner advertisements which should be displayed in the carousel.
 */
class GetFeaturedHeaderItems @Inject constructor(
  private val mediaDao: MediaDao,
  private val networkDao: NetworkDao,
  private val advertisingManager: AdvertisingManager
) {

  /**
   * Invoke and retrieve the [HeaderItem] objects which should be displayed in the list for the
   * specified category, so long as it contains a [aero.panasonic.companion.model.media.ShowcaseCategory].
   *
   * @param categoryIdentifier An identifier used to uniquely identify a category of media.
   * @param width The preferred width of the banner advertisements.
   * @param height The preferred height of the banner advertisements.
   * @return A list of [HeaderItem] objects which should be displayed in the screen's header.
   */
  operator fun invoke(categoryIdentifier: CategoryIdentifier, width: Int, height: Int): Observable<List<HeaderItem>> {
    return categoryIdentifier.getShowcaseCategory(mediaDao).flatMap {
      getHeaderItems(it, width, height)
    }
  }

  /**
   * Fetch the header items which should be displayed in the screen's header for the specified
   * [ShowcaseCategory], with the banner items being of the specified dimensions (only requested
   * when connected).
   *
   * @param showcaseCategory The category of media being displayed in the screen.
   * @param width The preferred width of the banner when connected to the remote service.
   * @param height The preferred height of the banner when connected to the remote service.
   * @return The list of items which should be displayed to the user.
   */
  private fun getHeaderItems(showcaseCategory: ShowcaseCategory, width: Int, height: Int):
    Observable<List<HeaderItem>> {
    return networkDao.connected().flatMap {
      // Offline, no advertisements are requested and the header holds media items only.
      if (it) {
        getAllHeaderItems(showcaseCategory, width, height)
      } else {
        getMediaHeaderItems(showcaseCategory)
      }
    }
  }

  /**
   * Fetch the media and advertisement items which should be displayed to the user for the given
   * category and in the specified dimensions.
   *
   * @param showcaseCategory The category that the media and advertisements are being fetched for.
   * @param width The preferred width of the advertisements being displayed.
   * @param height The preferred height of the advertisements being displayed.
   * @return The list of items that should be displayed to the user.
   */
  private fun getAllHeaderItems(showcaseCategory: ShowcaseCategory, width: Int, height: Int):
    Observable<List<HeaderItem>> {
    // combineLatest emits only once both the media list and the complete banner list have emitted.
    return Observables.combineLatest(
      getMediaHeaderItems(showcaseCategory),
      getBannerHeaderItems(showcaseCategory, width, height)
    ).map {
      combineHeaderItems(showcaseCategory, it.first, it.second)
    }
  }

  /**
   * Combine the media and advertisement items into a single list, placing each banner at the
   * position mapped to its zone and filling the remaining positions with media items in order.
   *
   * @param showcaseCategory The category that the media and advertisements are being fetched for.
   * @param mediaItems The list of media header items being added to the list.
   * @param bannerItems The list of advertisements being added to the list.
   * @return The list of items that should be displayed to the user.
   */
  private fun combineHeaderItems(
    showcaseCategory: ShowcaseCategory,
    mediaItems: List<MediaHeaderItem>,
    bannerItems: List<BannerAdHeaderItem>
  ): List<HeaderItem> {
    // Sized for every item so media always fit: banners fill at most bannerItems.size slots,
    // leaving at least mediaItems.size free.
    val result = arrayOfNulls<HeaderItem>(mediaItems.size + bannerItems.size)
    var currentIndex = 0

    bannerItems.forEach {
      val zoneName = it.banner.zoneName
      // Zone indices are one-based. A banner whose zone has no entry in the map is left out.
      val index = showcaseCategory.zoneNamesToIndexMap[zoneName]

      index?.let { bannerIndex -> addBanner(it, bannerIndex, result) }
    }

    mediaItems.forEach {
      // Each search starts from the last filled slot, which keeps media in their original order.
      // For example, four slots and one banner at zone index 2 give [m1, banner, m2, m3].
      addMediaItem(currentIndex, result, it) { currentIndex = it }
    }

    // Slots stay empty when banners share an index or are left out, so they are dropped here
    // rather than shown as gaps.
    return result.filterNotNull()
  }

  /**
   * Add a banner item to the result array.
   *
   * @param item The advertisement being added to the array.
   * @param index The one-based position where the item should be placed; moved towards the end of
   * the array if it lies beyond it.
   * @param result The array containing advertisements and media items.
   */
  private fun addBanner(item: BannerAdHeaderItem, index: Int, result: Array<HeaderItem?>) {
    // An index past the end steps down one at a time until it reaches the last slot. For example,
    // index 9 in a five-slot array lands at position 4.
    if (index - 1 >= result.size) {
      addBanner(item, index - 1, result)
    } else {
      result[index - 1] = item
    }
  }

  /**
   * Add a media item to the result array.
   *
   * @param index The index to attempt to add the media item to.
   * @param result The array containing advertisements and media items.
   * @param mediaItem The media item being added to the array.
   * @param indexChangeListener A listener notified with the index at which the item was placed.
   */
  private fun addMediaItem(
    index: Int,
    result: Array<HeaderItem?>,
    mediaItem: MediaHeaderItem,
    indexChangeListener: (newIndex: Int) -> Unit
  ) {
    // Occupied slots are skipped one by one. The array size guarantees a free slot before the end.
    if (result[index] == null) {
      result[index] = mediaItem
      indexChangeListener.invoke(index)
    } else {
      addMediaItem(index + 1, result, mediaItem, indexChangeListener)
    }
  }

  /**
   * Retrieve the local media [HeaderItem] objects for the specified [ShowcaseCategory].
   *
   * @param showcaseCategory The category of media being displayed in the screen.
   * @return An observable emitting the list of [HeaderItem] which should be displayed in the screen
   * header.
   */
  private fun getMediaHeaderItems(showcaseCategory: ShowcaseCategory): Observable<List<MediaHeaderItem>>
    = Observable.fromCallable { mediaDao.getMediaForCategoryId(showcaseCategory.id) }
      .map { it.map { MediaHeaderItem(it) } }

  /**
   * Retrieve the [aero.panasonic.companion.model.advertising.Banner] objects for the specified
   * [ShowcaseCategory].
   *
   * @param showcaseCategory The category of media being displayed in the screen.
   * @param width The preferred width of the banner.
   * @param height The preferred height of the banner.
   * @return An observable emitting the [List] of [BannerAdHeaderItem] objects which should be
   * displayed between the media in the category's carousel.
   */
  private fun getBannerHeaderItems(
    showcaseCategory: ShowcaseCategory,
    width: Int,
    height: Int
  ): Observable<List<BannerAdHeaderItem>> {
    // concatMapEager requests every zone at once but emits banners in key order. toList emits only
    // after every zone request has finished.
    return Observable.fromIterable(showcaseCategory.zoneNamesToIndexMap.keys)
      .concatMapEager {
        // A failed zone is dropped instead of failing the whole list, so a missing advertisement
        // does not stop the media from showing.
        getBannerItem(it, width, height)
          .onErrorResumeNext(Observable.empty())
      }
      .toList()
      .toObservable()
  }

  /**
   * Get the banner item for the specified zone name and dimensions.
   *
   * @param zoneName The name of the zone that the banner should be fetched for.
   * @param width The preferred width of the banner.
   * @param height The preferred height of the banner.
   * @return The [BannerAdHeaderItem] object for the specified zone name.
   */
  private fun getBannerItem(zoneName: String, width: Int, height: Int): Observable<BannerAdHeaderItem> {
    return Observable.create { emitter ->
      advertisingManager.requestAdvertisement(
        zoneName,
        width,
        height,
        {
          emitter.onNext(BannerAdHeaderItem(it))
          emitter.onComplete()
        },
        {
          // Calling onError on a disposed emitter would pass the exception to RxJava's global
          // error handler.
          if (!emitter.isDisposed) {
            emitter.onError(Exception("Error getting banner for zone $zoneName"))
          }
        }
      )
    }
  }
}
