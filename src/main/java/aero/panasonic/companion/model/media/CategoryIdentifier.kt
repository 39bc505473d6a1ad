/*
 * Identifies a category either by a root category name or by a uri, and turns that key into
 * deferred lookups on a MediaDao. Each subclass wraps its DAO call in Observable.fromCallable, so
 * nothing is read until subscription, and a DAO exception arrives as an error event. Because the
 * hierarchy is sealed, callers can hold and serialize an identifier without knowing which lookup
 * it will run.
 */
package aero.panasonic.companion.model.media

import aero.panasonic.companion.model.media.dao.MediaDao
import io.reactivex.Observable
import java.io.Serializable

sealed class CategoryIdentifier: Serializable {

    class RootCategoryIdentifier(val rootCategory: String): CategoryIdentifier() {

        override fun getCategory(mediaDao: MediaDao): Observable<GenericCategory> {
            return Observable.fromCallable { mediaDao.getRootCategory(rootCategory) }
        }

        override fun getShowcaseCategory(mediaDao: MediaDao): Observable<ShowcaseCategory> {
            return Observable.fromCallable { mediaDao.getShowcaseCategory(rootCategory) }
        }

        // Equal only to identifiers of exactly the same class with the same root category
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A UriCategoryIdentifier holding the same string is never equal here, because the
            // classes differ.
            if (javaClass != other?.javaClass) return false
            other as RootCategoryIdentifier
            return rootCategory == other.rootCategory
        }

        override fun hashCode(): Int {
            return rootCategory.hashCode()
        }
    }

    /**
     * The same uri goes to getCategoryFromCategoryId for the generic category but to
     * getShowcaseCategoryFromUri for the showcase category.
     */
    class UriCategoryIdentifier(val uri: String): CategoryIdentifier() {

        override fun getCategory(mediaDao: MediaDao): Observable<GenericCategory> {
            return Observable.fromCallable { mediaDao.getCategoryFromCategoryId(uri) }
        }

        override fun getShowcaseCategory(mediaDao: MediaDao): Observable<ShowcaseCategory> {
            return Observable.fromCallable { mediaDao.getShowcaseCategoryFromUri(uri) }
        }

        // Equal only to identifiers of exactly the same class with the same uri
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as UriCategoryIdentifier
            return uri == other.uri
        }

        override fun hashCode(): Int {
            return uri.hashCode()
        }
    }

    abstract fun getCategory(mediaDao: MediaDao): Observable<GenericCategory>
    abstract fun getShowcaseCategory(mediaDao: MediaDao): Observable<ShowcaseCategory>

}
