/*
 * Collects the Media class of each search filter, in the given order and keeping duplicates, into
 * a mutable list of supported search types.
 */
package aero.panasonic.companion.view.config

import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.view.search.SearchFilter

class SearchConfiguration(searchCategories: List<SearchFilter>)  {
    val supportedSearchTypes: ArrayList<Class<out Media>> = ArrayList()

    init{
        searchCategories.forEach {
            supportedSearchTypes.add(it.clazz)
        }
    }

}
