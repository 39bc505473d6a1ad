/*
 * Android view for a catalog item tile with image, title, price, an in-bag badge and an overflow
 * menu. Child views are bound in onFinishInflate, so the presenter may call the setters only after
 * inflation. setUpOverflow attaches a one-entry popup whose click runs the presenter's
 * add-or-remove callback.
 */
package aero.panasonic.companion.view.shopping

import aero.panasonic.companion.R
import aero.panasonic.companion.model.shopping.CatalogItem
import aero.panasonic.companion.model.shopping.ShoppingModel
import aero.panasonic.companion.util.VectorDrawableUtils
import aero.panasonic.companion.view.widget.IconPopupMenu
import aero.panasonic.companion.view.widget.RemoteImageView

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

class CatalogItemView1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), CatalogItemPresenter.CatalogItemView {

    companion object {
        /**
         * Item id of the popup's only entry, matched in the menu click handler.
         */
        private const val POPUP_ADD_REMOVE = 1
    }

    private lateinit var title: TextView
    private lateinit var image: RemoteImageView
    private lateinit var price: TextView
    private lateinit var addToCartBadge: ImageView
    private lateinit var overflow: ImageView

    override fun onFinishInflate() {
        super.onFinishInflate()
        title = findViewById<View>(R.id.title) as TextView
        image = findViewById<View>(R.id.image) as RemoteImageView
        price = findViewById<View>(R.id.price) as TextView
        addToCartBadge = findViewById<View>(R.id.addedToCartBadge) as ImageView
        overflow = findViewById<View>(R.id.overflow) as ImageView

        // The icons are built once after binding: the overflow icon is tinted by color, and the
        // badge is styled by the FavoriteCorner theme.
        overflow.setImageDrawable(VectorDrawableUtils.createVectorDrawable(getContext(), R.drawable.pacm_ic_overflow, R.color.pacm_black_54))
        addToCartBadge.setImageDrawable(VectorDrawableUtils.createVectorDrawable(getContext(), R.drawable.pacm_ic_favorite_corner, ContextThemeWrapper(getContext(), R.style.pacm_FavoriteCorner).theme))
    }

    override fun setTitle(title: String) {
        this.title.text = title
    }

    override fun setImage(item: CatalogItem) {
        // The item must also be a ShoppingModel, otherwise this cast throws ClassCastException.
        image.setImageRequest(item as ShoppingModel)
    }

    override fun setPrice(price: String) {
        this.price.text = price
    }

    override fun setAddedToCart(addedToCart: Boolean) {
        // GONE collapses the badge's layout space when the item is not in the bag.
        addToCartBadge.visibility = if (addedToCart) View.VISIBLE else View.GONE
    }

    override fun setUpOverflow(addedToCart: Boolean, clickListener: () -> Unit) {
        // Replaces any earlier listener, and a new popup is created per tap, so the label and
        // callback come from the most recent call.
        overflow.setOnClickListener {
            val popupMenu = IconPopupMenu(
                ContextThemeWrapper(context, R.style.pacm_PopupMenuStyle),
                overflow
            )

            // Shows remove when addedToCart is true, save for later otherwise.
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
