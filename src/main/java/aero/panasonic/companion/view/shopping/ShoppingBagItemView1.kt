/*
 * Android row view that implements the presenter's view interface by writing into child widgets
 * found after inflation. Every setter needs onFinishInflate to have run first, because the
 * lateinit fields are unset until then and reading them throws.
 */
package aero.panasonic.companion.view.shopping

import aero.panasonic.companion.R
import aero.panasonic.companion.model.shopping.CatalogItem
import aero.panasonic.companion.model.shopping.ShoppingModel
import aero.panasonic.companion.view.widget.RemoteImageView
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

class ShoppingBagItemView1(context: Context, attrs: AttributeSet?)
  : FrameLayout(context, attrs),
    ShoppingBagItemPresenter.ShoppingBagItemView {
  private lateinit var image: RemoteImageView
  private lateinit var title: TextView
  private lateinit var price: TextView
  private lateinit var remove: TextView

  override fun onFinishInflate() {
    super.onFinishInflate()

    // Each lookup is forced non-null, so a layout missing any of these ids fails here during
    // inflation rather than later in a setter.
    image = findViewById<RemoteImageView>(R.id.image)!!
    title = findViewById<TextView>(R.id.title)!!
    price = findViewById<TextView>(R.id.price)!!
    remove = findViewById<TextView>(R.id.remove)!!
  }

  override fun setImage(item: CatalogItem) {
    // Precondition: the item must also be a ShoppingModel, or this cast throws ClassCastException.
    image.setImageRequest(item as ShoppingModel)
  }

  override fun setTitle(title: String) {
    this.title.text = title
  }

  override fun setPrice(price: String) {
    this.price.text = price
  }

  override fun setRemoveClickListener(clickListener: () -> Unit) {
    remove.setOnClickListener { clickListener() }
  }

  override fun setClickListener(clickListener: () -> Unit) {
    // The listener is on the whole row, while the remove label keeps its own separate listener.
    setOnClickListener { clickListener() }
  }

  override fun launchItemDetail(item: CatalogItem) {
    context.startActivity(ShoppingDetailActivity.newIntent(context, item))
  }
}
