/*
 * Walks the shopping screens against catalogues served by the IfeDataService started for each
 * test: drawer entry, catalogue, category, item detail and bag. Each next(...) takes the activity
 * the previous click started, so the steps must run in order, and shows waits for texts before
 * anything is clicked. The bag count is read from the menu icon's BadgeDrawable. The last test
 * checks that the bag's item ids are stored in SharedPreferenceUserDataStore and fill the bag
 * again after the module is started anew.
 */
package aero.panasonic.companion

import aero.panasonic.companion.CompanionScreens.app
import aero.panasonic.companion.CompanionScreens.click
import aero.panasonic.companion.CompanionScreens.find
import aero.panasonic.companion.CompanionScreens.next
import aero.panasonic.companion.CompanionScreens.textsOf
import aero.panasonic.companion.CompanionScreens.waitFor
import aero.panasonic.companion.view.shopping.CatalogFeaturedItemView1
import aero.panasonic.companion.view.shopping.ShoppingActivity
import aero.panasonic.companion.view.shopping.ShoppingBagActivity
import aero.panasonic.companion.view.shopping.ShoppingBagItemView1
import aero.panasonic.companion.view.widget.BadgeDrawable
import aero.panasonic.inflight.services.service.IfeDataService
import android.app.Activity
import android.view.View
import android.widget.TextView
import au.com.calretec.qstreaming.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu

/** Shopping from the IFE stand-in's catalogues: catalogue → category → item, the bag with its badge. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ShoppingTest {
    private lateinit var ife: ServiceController<IfeDataService>

    /**
     * A service is started before and destroyed after each test, so no test reuses another's
     * instance.
     */
    @Before fun aircraft() { ife = ModuleUnderTest.start(app) }
    @After fun landed() { ife.destroy() }

    /** The number the bag's menu icon shows. */
    private fun badge(a: Activity): Int {
        val icon = shadowOf(a).optionsMenu.findItem(R.id.shoppingBag).icon as BadgeDrawable
        // The count is read by reflection from BadgeDrawable's declared field named count, so
        // renaming that field makes this helper throw NoSuchFieldException.
        return BadgeDrawable::class.java.getDeclaredField("count").apply { isAccessible = true }.getInt(icon)
    }

    /**
     * Follows Shopping, then Duty free, then Watches, checking each list before clicking, and
     * returns the Watches items screen, whose category has Fragrance as its sibling.
     */
    private fun watches(): Activity {
        val shop = openFromDrawer("Shopping")
        assertTrue(shop is ShoppingActivity)
        shows(shop, "Duty free", "Snacks and drinks")
        click(shop, "Duty free")
        val categories = next(shop)
        shows(categories, "Fragrance", "Watches")
        click(categories, "Watches")
        return next(categories)
    }

    /** An item's detail puts it into the bag and takes it out; the bag lists it with its price and count. */
    @Test
    fun drawerCatalogueItemIntoTheBagAndOut() {
        val items = watches()
        shows(items, "Pilot chronograph", "349 AUD | \$229")
        click(items, "Pilot chronograph")
        val detail = next(items)
        shows(detail, "Pilot chronograph", "Steel case, leather strap.", "349 AUD | \$229")
        // The badge goes from 0 to 1 only after Save for later, and the button then reads Remove,
        // so both show that the item is in the bag.
        assertEquals(0, badge(detail))
        click(detail, "Save for later")
        shows(detail, "Remove")
        assertEquals(1, badge(detail))

        shadowOf(detail).clickMenuItem(R.id.shoppingBag)
        val bag = next(detail)
        assertTrue(bag is ShoppingBagActivity)
        shows(bag, "1 item", "Pilot chronograph", "349 AUD | \$229")
        val row = find(bag.window.decorView, ShoppingBagItemView1::class.java)!!
        // The row's own Remove text is clicked, since the bag holds this single
        // ShoppingBagItemView1 row.
        find(row, TextView::class.java) { it.text == "Remove" }!!.performClick()
        shows(bag, "0 items")
        assertTrue(find(bag.window.decorView, ShoppingBagItemView1::class.java) { it.isShown } == null)
        // Settling lets the detail screen behind the bag update, so its button reads Save for
        // later again once the item has left the bag.
        Screens.settle()
        assertEquals("Save for later", detail.findViewById<TextView>(R.id.updateCart)!!.text.toString())
    }

    /** A category among siblings gets the siblings to switch between in the toolbar. */
    @Test
    fun siblingCategoriesSwitch() {
        val items = watches()
        shows(items, "Pilot chronograph")
        val siblings = find(items.window.decorView, android.widget.Spinner::class.java)!!
        assertEquals(listOf("Fragrance", "Watches"), (0 until siblings.adapter.count).map { siblings.adapter.getItem(it).toString() })
        // Watches is second among the siblings, so position 1 is selected; choosing 0 swaps the
        // list to the Fragrance items.
        assertEquals(1, siblings.selectedItemPosition)
        siblings.setSelection(0)
        shows(items, "Sea Breeze eau de toilette 50 ml", "59 AUD")
        assertTrue(Screens.texts(items).none { it == "Pilot chronograph" })
    }

    /** The list's overflow menu adds an item (badge on the cell, count on the bag); the bag is kept for the next start. */
    @Test
    fun overflowAddsAndTheBagIsKept() {
        val items = watches()
        shows(items, "Pilot chronograph")
        val cell = find(items.window.decorView, CatalogFeaturedItemView1::class.java)!!
        assertEquals(View.GONE, cell.findViewById<View>(R.id.addedToCartBadge)!!.visibility)
        cell.findViewById<View>(R.id.overflow)!!.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        assertEquals("Save for later", menu.menu.getItem(0).title.toString())
        // The first menu entry is fired through the popup's shadow listener instead of through a
        // click on a view.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(0))
        Screens.settle()
        // The cell is looked up again after settling, because the list can bind a new view for it.
        val refreshed = find(items.window.decorView, CatalogFeaturedItemView1::class.java)!!
        assertEquals(View.VISIBLE, refreshed.findViewById<View>(R.id.addedToCartBadge)!!.visibility)
        assertEquals(1, badge(items))

        // the bag's item ids are stored; a new start of the module fills the bag from them
        val store = aero.panasonic.companion.userdata.SharedPreferenceUserDataStore(app)
        // df-102 is the one item saved here, so the stored set must hold exactly that id before
        // the module restarts.
        waitFor { store.getShoppingBagItemIds() == setOf("df-102") }
        ife.destroy()
        // Reassigning ife makes landed destroy this second instance rather than the first one
        // again.
        ife = ModuleUnderTest.start(app)
        val shop = openFromDrawer("Shopping")
        waitFor { Screens.settle(); badge(shop) == 1 }
        shadowOf(shop).clickMenuItem(R.id.shoppingBag)
        shows(next(shop), "1 item", "Pilot chronograph")
    }
}
