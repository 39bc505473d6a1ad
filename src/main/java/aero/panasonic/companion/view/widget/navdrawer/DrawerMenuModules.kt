package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.R
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.view.widget.ScrimInsetsFrameLayout
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * The drawer of the "modules" menu style (the module runs inside a host app): the menu entries,
 * an exit button that leaves the module for the host, and the seat pairing footer.
 */
class DrawerMenuModules @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ScrimInsetsFrameLayout(context, attrs, defStyleAttr), DrawerMenuViewModules {

    private lateinit var menuItemContainer: ViewGroup
    private lateinit var exitButton: View
    private var footer: ViewGroup? = null
    private var pairingModulePresenter: PairingModulePresenter<*>? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        menuItemContainer = findViewById<ViewGroup>(R.id.menu_item_container)!!
        exitButton = findViewById<View>(R.id.exit_button)!!
        footer = findViewById<ViewGroup>(R.id.footer)
        exitButton.setOnClickListener {
            ContainerManager.getInstance().component.navigationHelper.exitModules(context)
        }
    }

    override fun loadMenuItems(menuItems: Set<MenuItem>, clickListener: (MenuItem) -> Unit) {
        menuItemContainer.removeAllViews()
        val adapter = MenuItemAdapter(LayoutInflater.from(context), clickListener)
        menuItems.forEach { adapter.inflateAndAdd(it, menuItemContainer) }
    }

    override fun showExitButton() {
        exitButton.visibility = View.VISIBLE
    }

    override fun hideExitButton() {
        exitButton.visibility = View.GONE
    }

    override fun displayPairingModule(pairingModule: PairingModule<*, *, *>) {
        val footerView = footer ?: return
        // present() hands in the same module each time (a menu change): its view stays attached
        if (pairingModulePresenter === pairingModule.presenter) return
        pairingModule.attachAndPresent(context, footerView)
        @Suppress("UPPER_BOUND_VIOLATED")
        pairingModulePresenter = pairingModule.presenter
    }

    override fun refresh() {
        pairingModulePresenter?.refreshView()
    }

    override fun onDetach() {
        pairingModulePresenter?.detachView()
        pairingModulePresenter = null
    }
}
