/*
 * Finds Compose semantics nodes in an activity's window and in its showing dialogs, then reads
 * their texts or clicks them. roots walks the view tree and collects the unmerged semantics root
 * of every Compose view it finds. texts and click both start from these roots. click then calls
 * Screens.settle, so the next read sees the recomposed screen.
 */
package au.com.calretec.qstreaming.runway

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import au.com.calretec.qstreaming.Screens
import org.robolectric.shadows.ShadowDialog

/** Drives the Compose screens of an activity through their semantics. */
object Compose {
    private fun roots(activity: Activity): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(v: View) {
            // Unmerged roots keep each text node separate, so one label can be matched on its own
            // without its parent's merged text.
            if (v is ViewRootForTest) out += v.semanticsOwner.unmergedRootSemanticsNode
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        // Alert dialogs compose in their own windows.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { dialog -> dialog.window?.decorView?.let { walk(it) } }
        return out
    }

    /**
     * Joins a node's Text and ContentDescription values into one string, so a node matches by
     * visible text or by its description. A missing property adds nothing.
     */
    private fun label(node: SemanticsNode): String =
        (node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } ?: "") +
            (node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString("") ?: "")

    private fun find(node: SemanticsNode, text: String): SemanticsNode? {
        // Depth-first with the parent checked before its children, and the match is by substring.
        // An ancestor whose joined label contains the text wins over the child that shows it.
        if (label(node).contains(text)) return node
        node.children.forEach { child -> find(child, text)?.let { return it } }
        return null
    }

    /** Texts shown in the activity and in its open dialogs. */
    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun collect(node: SemanticsNode) {
            // Collects only Text values, not content descriptions, in tree order across all roots.
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.children.forEach { collect(it) }
        }
        roots(activity).forEach { collect(it) }
        return out
    }

    /** Clicks the node showing [text] (or its nearest clickable ancestor), then lets the screen settle. */
    fun click(activity: Activity, text: String) {
        // The activity window is searched before dialogs. The error lists the visible texts so a
        // failed click shows what the screen held.
        val node = roots(activity).firstNotNullOfOrNull { find(it, text) } ?: error("no node shows \"$text\" in ${Screens.texts(activity)}")
        var clickable: SemanticsNode? = node
        // Climbs from the matched node to the nearest ancestor with an OnClick action, since a
        // text usually sits inside a clickable row or button. Reaching the root without one ends
        // in the error below.
        while (clickable != null && clickable.config.getOrNull(SemanticsActions.OnClick) == null) clickable = clickable.parent
        val action = clickable?.config?.getOrNull(SemanticsActions.OnClick)?.action ?: error("\"$text\" is not clickable")
        action.invoke()
        Screens.settle()
    }
}
