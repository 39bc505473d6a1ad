package aero.panasonic.companion

import aero.panasonic.companion.CompanionScreens.app
import aero.panasonic.ModuleInitializer
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.inflight.services.service.IfeDataService
import au.com.calretec.qstreaming.QEntertainmentApp
import org.robolectric.android.controller.ServiceController
import aero.panasonic.companion.view.stringresolver.ResourceStringSource
import aero.panasonic.companion.view.widget.navdrawer.TargetScreenIntentInflator
import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import au.com.calretec.qstreaming.Screens

/** The entertainment screens as a passenger reaches them through the drawer. */
object MediaScreens {

    /**
     * The module as the app configures it (an earlier test may have left a module built with another
     * configuration), on the aircraft's network: see [ModuleUnderTest.start].
     */
    fun startModule(): ServiceController<IfeDataService> {
        CompanionScreens.freshModule()
        ModuleInitializer.getInstance().init(app, QEntertainmentApp.companionConfiguration())
        return ModuleUnderTest.start(app)
    }

    /**
     * The screen that the drawer's entry [entry] opens: the configured menu entry's target screen, as
     * the drawer (ChromeViewGroup) inflates it with the TargetScreenIntentInflator on a tap.
     */
    fun fromDrawer(entry: String): Activity {
        val menu = ContainerManager.getInstance().component.appConfiguration.navigationMenuDefinition.menuItemDefinitions
        val definition = menu.firstOrNull { (it.labelSource as? ResourceStringSource)?.let { l -> app.getString(l.resId) } == entry }
            ?: throw AssertionError("no drawer entry '$entry'")
        return CompanionScreens.start(TargetScreenIntentInflator().inflate(definition.targetScreenIntentDefinition, app))
    }

    /** Waits until [activity] shows [texts]. */
    fun waitForTexts(activity: Activity, vararg texts: String) {
        val end = System.currentTimeMillis() + 10_000
        while (!Screens.texts(activity).containsAll(texts.toList()) && System.currentTimeMillis() < end) { Screens.settle(); Thread.sleep(20) }
        if (!Screens.texts(activity).containsAll(texts.toList())) throw AssertionError("no ${texts.toList()} in ${Screens.texts(activity)}")
    }

    /** Opens the item showing [title] on [from] and returns the screen it starts. */
    fun open(from: Activity, title: String): Activity {
        // a grid shows only the cells on screen: scroll it item by item until the title shows
        val end = System.currentTimeMillis() + 10_000
        var position = 0
        while (title !in Screens.texts(from) && System.currentTimeMillis() < end) {
            val grid = from.findViewById<RecyclerView>(R.id.recyclerView)
            val count = grid?.adapter?.itemCount ?: 0
            if (count > 0) grid!!.scrollToPosition(position++ % count)
            Screens.settle()
            Thread.sleep(20)
        }
        waitForTexts(from, title)
        CompanionScreens.click(from, title)
        return CompanionScreens.next(from)
    }
}
