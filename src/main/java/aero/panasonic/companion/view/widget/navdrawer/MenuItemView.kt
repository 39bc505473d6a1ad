/*
 * Renders one navigation drawer menu entry. bind sets the label through the StringResolver, then
 * picks an icon path by visiting the item's icon source, then applies text color and background.
 * The isSelected flag drives three choices together: the text style, the icon tint color and the
 * background. Views are looked up by id on every bind, so the inflated layout must contain a
 * TextView with id label and a RemoteImageView with id icon.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.R
import aero.panasonic.companion.util.StyleUtils
import aero.panasonic.companion.view.imageresolver.IconSourceVisitor
import aero.panasonic.companion.view.imageresolver.MetadataIconSource
import aero.panasonic.companion.view.imageresolver.ResourceIconSource
import aero.panasonic.companion.view.stringresolver.StringResolver
import aero.panasonic.companion.view.widget.RemoteImageView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

class MenuItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet,
        private val stringResolver: StringResolver
) : LinearLayout(context, attrs) {

    fun bind(item: MenuItem, isSelected: Boolean) {

        val style = if (isSelected) R.style.pacm_nav_text_selected else R.style.pacm_nav_text_normal
        val color = ContextCompat.getColor(context, if (isSelected) R.color.pacm_nav_selected_icon else R.color.pacm_nav_icons)

        findViewById<TextView>(R.id.label)!!.text = stringResolver.resolve(item.label)

        // accept calls whichever visit overload matches the concrete source type, either a
        // drawable resource or a list of metadata images.
        item.iconSource.accept(object: IconSourceVisitor {

            override fun visit(resourceImageSource: ResourceIconSource) {
                // If the resource yields no drawable, run is skipped and the icon keeps whatever
                // it showed before.
                ContextCompat.getDrawable(context, resourceImageSource.imageRes)?.run {
                    val iconDrawable = DrawableCompat.wrap(this)
                    // mutate keeps the tint from spreading to other users of the same resource
                    // drawable.
                    DrawableCompat.setTint(iconDrawable.mutate(), color)
                    findViewById<RemoteImageView>(R.id.icon)!!.setImageDrawable(iconDrawable)
                }
            }

            override fun visit(metadataImageSource: MetadataIconSource) {
                if(metadataImageSource.images.isEmpty()) {
                    findViewById<RemoteImageView>(R.id.icon)!!
                            .setVisibility(View.GONE)
                } else {
                    // The tint is a color filter on the view itself, so it applies to whatever
                    // image the request later loads.
                    findViewById<RemoteImageView>(R.id.icon)!!
                            .setColorFilter(color)
                    findViewById<RemoteImageView>(R.id.icon)!!
                            .setImageRequest(metadataImageSource.images)
                }
            }
        })

        findViewById<TextView>(R.id.label)!!.setTextColor(
                StyleUtils.getColor(context, style, android.R.attr.textColor))

        if (isSelected) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.pacm_nav_selected_block))
        } else {
            // Unselected items get the pacm_selected_item drawable, while selected items get a
            // flat pacm_nav_selected_block color.
            setBackgroundResource(R.drawable.pacm_selected_item)
        }

    }
}
