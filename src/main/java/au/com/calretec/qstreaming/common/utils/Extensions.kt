package au.com.calretec.qstreaming.common.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import au.com.calretec.qstreaming.common.uiframework.scaleDownAnimate
import au.com.calretec.qstreaming.common.uiframework.scaleUpAnimate
import com.google.android.material.appbar.AppBarLayout
import com.squareup.otto.Bus

/**
 * Starts the activity as the only instance on top: an existing one is brought forward and the
 * activities above it are finished.
 */
fun Context.startSingleActivity(intent: Intent) {
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    if (this !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(intent)
}

fun hideKeyboard(activity: Activity, view: View?) {
    val target = view ?: return
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.hideSoftInputFromWindow(target.windowToken, 0)
}

fun Context.getColorCompat(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

@JvmName("getColorCompatOf")
fun getColorCompat(context: Context, colorRes: Int): Int = context.getColorCompat(colorRes)

fun Context.getDrawableCompat(drawableRes: Int): Drawable = ContextCompat.getDrawable(this, drawableRes)!!

fun Activity.getInt(integerRes: Int): Int = resources.getInteger(integerRes)

fun Resources.getStatusBarHeight(): Int {
    val id = getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) getDimensionPixelSize(id) else 0
}

private fun Activity.modalContent(): View =
        findViewById<ViewGroup>(android.R.id.content)!!.let { it.getChildAt(0) ?: it }

/**
 * Plays the modal enter transition: the content grows from the given rectangle once it is laid
 * out.
 */
fun hookupModalAnimationListeners(activity: Activity, rect: Rect?, duration: Int) {
    val content = activity.modalContent()
    content.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            content.viewTreeObserver.removeOnPreDrawListener(this)
            content.scaleUpAnimate(rect, duration.toLong())
            return true
        }
    })
}

/**
 * Plays the modal exit transition back into the given rectangle, then calls the callback.
 */
fun startModalExitTransition(activity: Activity, rect: Rect?, duration: Int, endCallback: () -> Unit) {
    activity.modalContent().scaleDownAnimate(rect, duration.toLong(), endCallback)
}

fun goToPlayStore(activity: Activity, packageName: String) {
    try {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }
}

fun launchAppSettings(activity: Activity) {
    activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
}

fun openDeviceLocationSettings(activity: Activity) {
    activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * The list with the separator's result placed between each two neighbouring items.
 */
fun <T> List<T>.insertBetween(separator: () -> T): List<T> {
    val result = mutableListOf<T>()
    forEachIndexed { index, item ->
        if (index > 0) result.add(separator())
        result.add(item)
    }
    return result
}

fun String.isDigitsOnly(): Boolean = all { Character.isDigit(it) }

/**
 * Sets a String as it is, or an Int as a string resource id.
 */
fun TextView.setTextFromStringOrInt(value: Any?) {
    when (value) {
        is Int -> setText(value)
        is CharSequence -> text = value
        null -> text = null
        else -> text = value.toString()
    }
}

/**
 * Posts the event once, the first time the view is shown on screen.
 */
fun View.observeOnViewEvent(bus: Bus, event: Any?) {
    if (event == null) return
    val view = this
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (view.isShown && view.getGlobalVisibleRect(Rect())) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                bus.post(event)
            }
        }
    })
}

@JvmName("observeOnViewEventOf")
fun observeOnViewEvent(view: View, bus: Bus, event: Any) = view.observeOnViewEvent(bus, event)

/**
 * Keeps a list scrolled to its start when an element is inserted before the first visible one.
 */
fun fixTopScrollingAfterInsertingElement(layoutManager: LinearLayoutManager) {
    if (layoutManager.findFirstCompletelyVisibleItemPosition() <= 0) {
        layoutManager.scrollToPosition(0)
    }
}

/**
 * How far the app bar is collapsed, 0 (expanded) to 100 (collapsed).
 */
val AppBarLayout.collapsedPercentage: Int
    get() = if (totalScrollRange == 0) 0 else (-top * 100) / totalScrollRange
