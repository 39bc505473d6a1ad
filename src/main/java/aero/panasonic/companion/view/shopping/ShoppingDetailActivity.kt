/*
 * Shows one shopping catalog item and lets the user add it to or remove it from the shopping bag.
 * On create, the activity injects its dependencies and builds its chrome, announcement,
 * connectivity and bag-menu delegates. It then attaches itself to the presenter and hands over the
 * item read from the launch intent. The presenter calls back into the view setters to fill in the
 * title, description, price and image and to bind the bag button. Callers start the activity
 * through newIntent, which stores the item under the same extra key that onCreateInternal reads.
 */
package aero.panasonic.companion.view.shopping

import aero.panasonic.companion.R
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.shopping.CatalogItem
import aero.panasonic.companion.model.shopping.ShoppingModel
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.widget.RelativeLayout
import javax.inject.Inject

/**
 * Displays detail view for a shopping catalog item.
 */
class ShoppingDetailActivity : BaseActivity(), ShoppingDetailPresenter.ShoppingDetailView {
    /**
     * Each view property runs findViewById on every access, so it only works after the chrome
     * delegate has set the content layout, and the !! throws if that layout lacks the id.
     */
    private val descriptionView: android.widget.TextView
        get() = findViewById<android.widget.TextView>(R.id.descriptionView)!!
    private val imageView: aero.panasonic.companion.view.widget.RemoteImageView
        get() = findViewById<aero.panasonic.companion.view.widget.RemoteImageView>(R.id.imageView)!!
    private val priceView: android.widget.TextView
        get() = findViewById<android.widget.TextView>(R.id.priceView)!!
    private val titleView: android.widget.TextView
        get() = findViewById<android.widget.TextView>(R.id.titleView)!!
    private val updateCart: android.widget.Button
        get() = findViewById<android.widget.Button>(R.id.updateCart)!!


    @Inject
    lateinit var shoppingBagMenuDelegateFactory: ShoppingBagMenuDelegateFactory

    @Inject
    lateinit var presenter: ShoppingDetailPresenter

    @Inject
    lateinit var chromeDelegateFactory: ChromeDelegateFactory

    @Inject
    lateinit var navToolbarDelegateFactory: NavToolbarDelegateFactory

    @Inject
    lateinit var announcementDelegateFactory: AnnouncementDelegateFactory

    @Inject
    lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory

    @Inject
    lateinit var miniPlayerDelegateFactory: MiniPlayerDelegateFactory

    private lateinit var menuDelegate: ShoppingBagMenuDelegate

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)
        // Injection has to come before any factory use below, since reading an unset lateinit
        // field throws.
        ContainerManager.getInstance().component.inject(this)

        val chromeDelegate = chromeDelegateFactory.create(this)
        chromeDelegate.contentLayoutId = R.layout.pacm_activity_shopping_detail
        chromeDelegate.toolbarDelegate = navToolbarDelegateFactory.create(chromeDelegate)
        chromeDelegate.enableBackNavigationArrow = true
        val announcementDelegate = announcementDelegateFactory.create(this)
        val connectivityDelegate = connectivityDelegateFactory.create(this)
        menuDelegate = shoppingBagMenuDelegateFactory.create(this)
        setDelegates(chromeDelegate, announcementDelegate, connectivityDelegate, menuDelegate)

        // Attaching must come first: present returns early, without touching the view, when no
        // view is attached.
        presenter.attach(this)
        // The extra must be a CatalogItem; a missing or different extra makes this cast throw.
        presenter.present(intent.getSerializableExtra(EXTRA_ITEM) as CatalogItem)
    }

    override fun setTitle(title: String) {
        titleView.text = title
    }

    override fun setDescription(description: String) {
        // API 24 and up take the mode flag, while older versions only have the single-argument
        // form; both parse the description as HTML.
        val content = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(description)
        }
        descriptionView.text = content
    }


    override fun setPrice(price: String) {
        priceView.text = price
    }

    override fun setImage(item: CatalogItem) {
        val cellCount = resources.getInteger(R.integer.pacm_entertainment_item_cell_count)
        // Sizes a square image as one cell of a grid with cellCount columns and an 8-pixel gap on
        // each side of every cell; for a 1080-pixel-wide screen and 2 cells, (1080 - 3 * 8) / 2
        // gives 528 pixels.
        val dimenWithPadding = (resources.displayMetrics.widthPixels - (cellCount + 1) * 8)
        val posterWidth = dimenWithPadding / cellCount
        imageView.layoutParams = RelativeLayout.LayoutParams(posterWidth, posterWidth)
        // The cast throws unless the item also implements ShoppingModel.
        imageView.setImageRequest(item as ShoppingModel)
    }

    override fun setShoppingBagButton(added: Boolean, clickListener: () -> Unit) {
        updateCart.setText(if (added) R.string.pacm_remove else R.string.pacm_save_for_later)
        // Each call replaces the previous listener, so the button runs the action from its latest
        // binding.
        updateCart.setOnClickListener { clickListener() }
    }

    companion object {
        private const val EXTRA_ITEM = "extra:item"

        fun newIntent(context: Context, item: CatalogItem): Intent {
            val intent = Intent(context, ShoppingDetailActivity::class.java)
            intent.putExtra(EXTRA_ITEM, item)
            return intent
        }
    }
}
