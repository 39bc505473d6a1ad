/*
 * Shows indefinite-length, full-width snackbars whose default content is stripped and replaced by
 * an inflated loading or message layout. Each show method builds a new snackbar, shows it and
 * stores it in a field, so dismiss() only closes the most recently shown one. A later show
 * overwrites that reference without dismissing the earlier snackbar itself.
 */
package au.com.calretec.qstreaming

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import au.com.calretec.qstreaming.common.uiframework.presentation.views.CalretecTextView
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import org.jetbrains.anko.backgroundColor

class SnackbarManager @Inject constructor() {
    /**
     * Null until the first show call. It is never cleared, so dismiss() keeps pointing at the last
     * snackbar shown.
     */
    private var snackbar: Snackbar? = null

    fun showLoading(view: View, text: String) {
        // The text is empty and the duration indefinite because the default views are removed
        // below and the snackbar stays until dismiss() is called.
        val snackbar = Snackbar.make(view, "", Snackbar.LENGTH_INDEFINITE)
        val snackbarView = snackbar.view as Snackbar.SnackbarLayout
        // Clears the built-in text and action views so only the inflated layout is displayed.
        snackbarView.removeAllViews()
        snackbarView.backgroundColor = ContextCompat.getColor(snackbar.context, R.color.raw_neutral_black_a70)
        // The cast requires the snackbar's layout params to be FrameLayout params, or it throws.
        val params = snackbarView.layoutParams as FrameLayout.LayoutParams
        params.width = FrameLayout.LayoutParams.MATCH_PARENT
        snackbarView.setPadding(0, 0, 0, 0)
        val inflater = snackbar.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With a null root, the layout's own root layout_* attributes are not applied, and addView
        // supplies default params.
        val view = inflater.inflate(R.layout.layout_loading_snackbar, null)
        // The !! throws if the layout has no description view.
        view.findViewById<CalretecTextView>(R.id.description)!!.text = text
        snackbarView.addView(view)
        snackbar.show()
        this.snackbar = snackbar
    }

    /**
     * The action is wired only when actionText is also given. Clicking it runs the action but does
     * not dismiss the snackbar here.
     */
    fun showMessage(view: View, iconImage: Int, text: String, actionText: String? = null, action: (() -> Unit)? = null) {
        val snackbar = Snackbar.make(view, "", Snackbar.LENGTH_INDEFINITE)
        val snackbarView = snackbar.view as Snackbar.SnackbarLayout
        snackbarView.removeAllViews()
        snackbarView.backgroundColor = ContextCompat.getColor(snackbar.context, R.color.raw_neutral_black_a70)
        val params = snackbarView.layoutParams as FrameLayout.LayoutParams
        params.width = FrameLayout.LayoutParams.MATCH_PARENT
        snackbarView.setPadding(0, 0, 0, 0)
        val inflater = snackbar.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_message_snackbar, null)
        view.findViewById<ImageView>(R.id.icon)!!.setImageResource(iconImage)
        view.findViewById<CalretecTextView>(R.id.description)!!.text = text

        // This runs even when actionText is null. Visibility is changed only when text exists, so
        // otherwise the action view keeps its layout-defined visibility.
        view.findViewById<CalretecTextView>(R.id.action)!!.text = actionText
        actionText?.let {
            view.findViewById<CalretecTextView>(R.id.action)!!.visibility = View.VISIBLE
            view.findViewById<CalretecTextView>(R.id.action)!!.text = actionText
            action?.let { view.findViewById<CalretecTextView>(R.id.action)!!.setOnClickListener { action() } }
        }
        snackbarView.addView(view)
        snackbar.show()
        this.snackbar = snackbar
    }

    /**
     * Does nothing before any show call.
     */
    fun dismiss() {
        snackbar?.dismiss()
    }
}
