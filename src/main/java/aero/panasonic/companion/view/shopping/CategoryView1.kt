/*
 * A frame layout that implements the category view contract. Its title and image children are
 * looked up after inflation. The presenter then sets the title text and passes the category so the
 * remote image view can request its picture.
 */
package aero.panasonic.companion.view.shopping

import aero.panasonic.companion.R
import aero.panasonic.companion.model.shopping.CatalogCategory
import aero.panasonic.companion.model.shopping.ShoppingModel
import aero.panasonic.companion.view.widget.RemoteImageView
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

class CategoryView1 : FrameLayout, CategoryPresenter.CategoryView {

    private lateinit var title: TextView
    private lateinit var image: RemoteImageView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The lateinit children are set only here, so setTitle or setImage must not be called before
     * inflation finishes.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        title = findViewById<View>(R.id.title) as TextView
        image = findViewById<View>(R.id.image) as RemoteImageView
    }

    override fun setTitle(title: String) {
        this.title.text = title
    }

    override fun setImage(category: CatalogCategory) {
        // The cast throws ClassCastException if the category is not a ShoppingModel.
        image.setImageRequest(category as ShoppingModel)
    }
}
