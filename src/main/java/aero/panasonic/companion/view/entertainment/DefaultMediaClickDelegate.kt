/*
 * Routes taps in entertainment lists. A media tap starts MediaDetailActivity with the item, its
 * category id and the presenter type fixed at construction, and a category tap starts
 * MediaActivity for that category. Both paths build an intent and start it on the given context
 * without reading the tapped view.
 */
package aero.panasonic.companion.view.entertainment

import aero.panasonic.companion.configuration.MediaScreenIntentDefinition
import aero.panasonic.companion.model.media.CategoryIdentifier
import aero.panasonic.companion.model.media.GenericCategory
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.view.entertainment.detail.MediaDetailActivity
import aero.panasonic.companion.view.entertainment.detail.MediaDetailPresenter
import android.content.Context
import android.view.View

/**
 * Opens a media item's detail screen, or a category's list, on tap.
 */
class DefaultMediaClickDelegate(
        private val type: MediaDetailPresenter.Type,
        private val mediaLauncher: MediaLauncher) : MediaClickDelegate {

    override fun onClick(context: Context, media: Media, categoryId: String?, view: View) {
        context.startActivity(MediaDetailActivity.newIntent(context, media, categoryId, type))
    }

    override fun onClick(context: Context, category: GenericCategory, view: View) {
        // A category without an id has nothing to open, so the tap returns without starting
        // anything.
        val id = category.id ?: return
        val definition = MediaScreenIntentDefinition.Builder()
                .categoryIdentifier(CategoryIdentifier.UriCategoryIdentifier(id))
                .title(category.title)
                .build()
        context.startActivity(MediaActivity.createIntent(context, definition))
    }
}
