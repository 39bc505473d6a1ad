/*
 * Fetches the category tree on the background executor, converts each category into a drawer menu
 * definition, and hands the result to the caller on the UI executor. Conversion first gathers a
 * category's title, attributes and images into a DynamicMenuItem, then picks a target screen from
 * its module name, and wraps both in a MenuItem.Definition. A failed fetch reports through the
 * error callback instead, and categories that cannot be turned into a screen are left out.
 */
package aero.panasonic.companion.model.navigation

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.configuration.ActionViewByUrlScreenIntentDefinition
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.configuration.AudioPlaylistScreenIntentDefinition
import aero.panasonic.companion.configuration.EpgScreenIntentDefinition
import aero.panasonic.companion.configuration.FavoritesScreenIntentDefinition
import aero.panasonic.companion.configuration.FeaturedScreenIntentDefinition
import aero.panasonic.companion.configuration.MediaScreenIntentDefinition
import aero.panasonic.companion.model.media.ImageType
import aero.panasonic.companion.model.media.parsing.InflightParsingHelper
import aero.panasonic.companion.model.media.parsing.MetadataProvider
import aero.panasonic.companion.model.media.parsing.NodeUtils
import aero.panasonic.companion.view.imageresolver.MetadataIconSource
import aero.panasonic.companion.view.stringresolver.SimpleStringSource
import aero.panasonic.companion.view.widget.navdrawer.MenuItem
import android.content.Context
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * The drawer menu as the IFE metadata describes it (dynamic menu): the categories under the
 * app's root category, each naming in its attributes the module it opens ("featured",
 * "favorites", "epg", "audio_playlist", "url", or a media category otherwise).
 */
class DynamicMenuItemDefinitionProviderV1 @Inject constructor(
        private val context: Context,
        private val metadataProvider: MetadataProvider,
        private val backgroundExecutor: Executor,
        private val uiExecutor: UiExecutor,
        private val appConfiguration: AppConfiguration,
        private val inflightParsingHelper: InflightParsingHelper,
        private val mapper: ObjectMapper) : MenuItemDefinitionProvider {

    /**
     * The blocking metadata call runs on the background executor. A null answer posts
     * errorListener; otherwise the collected set is posted to listener, both through the UI
     * executor.
     */
    override fun requestMenuItems(listener: (Set<MenuItem.Definition>) -> Unit, errorListener: () -> Unit) {
        backgroundExecutor.execute {
            // The app id is used as the root category, so only its sub-categories are read.
            val categories = metadataProvider.getCategories(appConfiguration.appId)
            if (categories == null) {
                uiExecutor.execute { errorListener() }
                return@execute
            }
            // LinkedHashSet keeps metadata order and drops any definition equal to one already
            // added.
            val definitions = LinkedHashSet<MenuItem.Definition>()
            categories.forEach { node -> toDefinition(node)?.let { definitions.add(it) } }
            uiExecutor.execute { listener(definitions) }
        }
    }

    /**
     * Reads attributes.<name> through the dotted-path reader, giving null when the attribute is
     * absent.
     */
    private fun attribute(node: JsonNode, name: String): String? = NodeUtils.nodeToString(node, "attributes.$name")

    private fun toDefinition(node: JsonNode): MenuItem.Definition? {
        // rootCategory falls back to the category's "id". The hide flags are true only for "true"
        // in any letter case, and false when missing.
        val item = DynamicMenuItem(
                title = NodeUtils.nodeToLocalizedString(node["title"], context),
                module = attribute(node, "module"),
                rootCategory = attribute(node, "root_category") ?: NodeUtils.nodeToString(node["id"]),
                zonePath = attribute(node, "zone_path"),
                url = attribute(node, "url"),
                hideGroundMode = attribute(node, "hide_ground_mode")?.toBoolean() ?: false,
                hideAirMode = attribute(node, "hide_air_mode")?.toBoolean() ?: false,
                analyticsName = attribute(node, "analytics_name"),
                images = inflightParsingHelper.getImages(ImageType.CATEGORY, node))
        // "home" and "live_tv" are aliases of "featured" and "epg". Any other module, including
        // none, opens a media screen, and the category is dropped only when it has neither a root
        // category attribute nor an id.
        val target: MenuItem.TargetScreenIntentDefinition = when (item.module) {
            "featured", "home" -> FeaturedScreenIntentDefinition.from(item)
            "favorites" -> FavoritesScreenIntentDefinition.from(item)
            "epg", "live_tv" -> EpgScreenIntentDefinition.from(item)
            "audio_playlist" -> AudioPlaylistScreenIntentDefinition.from(item)
            "url" -> ActionViewByUrlScreenIntentDefinition.from(item)
            else -> MediaScreenIntentDefinition.Builder()
                    .rootCategory(item.rootCategory ?: return null)
                    .title(item.title ?: "")
                    .isTopLevel(true)
                    .zoneName(item.zonePath)
                    .analyticsName(item.analyticsName)
                    .build()
        }
        // Icon and label both come from the parsed item, with an empty label when the title is
        // missing.
        return MenuItem.Definition(MetadataIconSource(item.images), SimpleStringSource(item.title ?: ""), true, emptyList(), target)
    }
}
