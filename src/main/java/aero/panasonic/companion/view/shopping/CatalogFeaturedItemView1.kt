/*
 * Android view that shows a featured catalog item: image, title, price, HTML description, an
 * in-bag badge and an overflow menu. Child views are bound in onFinishInflate, so the setters work
 * only after inflation has finished. The presenter drives the setters, and setUpOverflow opens a
 * one-entry popup whose click runs the presenter's callback to add or remove the item.
 */
package aero.panasonic.companion.view.shopping

import aero.panasonic.companion.R
import aero.panasonic.companion.model.shopping.CatalogItem
import aero.panasonic.companion.model.shopping.ShoppingModel
import aero.panasonic.companion.util.VectorDrawableUtils
import aero.panasonic.companion.view.widget.IconPopupMenu
import aero.panasonic.companion.view.widget.RemoteImageView

import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

class CatalogFeaturedItemView1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), CatalogFeaturedItemPresenter.CatalogFeaturedItemView {

    companion object {
        /**
         * Item id of the popup's single entry; the menu click handler acts only on this id.
         */
        private const val POPUP_ADD_REMOVE = 1
    }

    private lateinit var image: RemoteImageView
    private lateinit var title: TextView
    private lateinit var price: TextView
    private lateinit var description: TextView
    private lateinit var addedToCartBadge: ImageView
    private lateinit var overflow: ImageView

    override fun onFinishInflate() {
        super.onFinishInflate()
        image = findViewById<View>(R.id.image) as RemoteImageView
        title = findViewById<View>(R.id.title) as TextView
        price = findViewById<View>(R.id.price) as TextView
        description = findViewById<View>(R.id.description) as TextView
        addedToCartBadge = findViewById<View>(R.id.addedToCartBadge) as ImageView
        overflow = findViewById<View>(R.id.overflow) as ImageView

        // Both icons are built once here: the overflow icon is tinted with a color resource, and
        // the badge is drawn with the FavoriteCorner theme.
        overflow.setImageDrawable(VectorDrawableUtils.createVectorDrawable(getContext(), R.drawable.pacm_ic_overflow, R.color.pacm_black_54))
        addedToCartBadge.setImageDrawable(VectorDrawableUtils.createVectorDrawable(getContext(), R.drawable.pacm_ic_favorite_corner, ContextThemeWrapper(getContext(), R.style.pacm_FavoriteCorner).theme))

    }

    override fun setImage(item: CatalogItem) {
        // The item must also be a ShoppingModel, or this cast throws ClassCastException.
        image.setImageRequest(item as ShoppingModel)
    }

    override fun setTitle(title: String) {
        this.title.text = title
    }

    override fun setPrice(price: String) {
        this.price.text = price
    }

    override fun setDescription(description: String) {
        val description =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(description)
            }
        this.description.text = description
    }

    override fun setAddedToCart(addedToCart: Boolean) {
        // GONE rather than INVISIBLE, so the badge takes no layout space when the item is not in
        // the bag.
        addedToCartBadge.visibility = if (addedToCart) View.VISIBLE else View.GONE
    }

    override fun setUpOverflow(addedToCart: Boolean, clickListener: () -> Unit) {
        // Each call replaces the previous click listener, and a new popup is built on every tap,
        // so the label and callback always come from the latest setUpOverflow.
        overflow.setOnClickListener {
            val popupMenu = IconPopupMenu(
                ContextThemeWrapper(context, R.style.pacm_PopupMenuStyle),
                overflow
            )

            // The label follows the state passed in: remove when the item is already in the bag,
            // save for later otherwise.
            val item = popupMenu.menu.add(
                0,
                POPUP_ADD_REMOVE,
                0,
                if (addedToCart) R.string.pacm_remove else R.string.pacm_save_for_later
            )
            item.icon = VectorDrawableUtils.createVectorDrawable(
                context,
                R.drawable.pacm_ic_shopping_bag,
                R.color.pacm_black_26)
            popupMenu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    POPUP_ADD_REMOVE -> {
                        clickListener()
                        true
                    }
                    else -> false
                }
            }
            popupMenu.show()
        }
    }
}
