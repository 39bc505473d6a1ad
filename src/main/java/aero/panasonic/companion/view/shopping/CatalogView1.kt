/*
 * A frame layout that implements the catalog view contract. Its title and image children are
 * looked up once inflation finishes. The presenter then pushes a title string and a catalog whose
 * image is requested through the remote image view.
 */
package aero.panasonic.companion.view.shopping

import aero.panasonic.companion.R
import aero.panasonic.companion.model.shopping.Catalog
import aero.panasonic.companion.model.shopping.ShoppingModel
import aero.panasonic.companion.view.widget.RemoteImageView
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

class CatalogView1 : FrameLayout, CatalogPresenter.CatalogView {

    private lateinit var title: TextView
    private lateinit var image: RemoteImageView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Children exist only after the XML content is inflated, so they are resolved here. Calling
     * setTitle or setImage earlier throws because the lateinit fields are still unset.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        title = findViewById<View>(R.id.title) as TextView
        image = findViewById<View>(R.id.image) as RemoteImageView
    }

    override fun setTitle(title: String) {
        this.title.text = title
    }

    override fun setImage(catalog: Catalog) {
        // The cast throws ClassCastException if the given catalog is not a ShoppingModel.
        image.setImageRequest(catalog as ShoppingModel)
    }
}
