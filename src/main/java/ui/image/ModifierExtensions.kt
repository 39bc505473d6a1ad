package ui.image

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import kotlin.reflect.KClass

/**
 * Sets a test tag on this modifier: [tag] if given, otherwise the name of the method
 * enclosing [clazz], or an empty tag if there is none.
 */
fun Modifier.withCallerTag(clazz: KClass<*>, tag: String? = null): Modifier {
    // enclosingMethod is non-null only for a class declared inside a method, such as a local or
    // anonymous class.
    val tagName = tag ?: clazz.java.enclosingMethod?.name ?: ""

    return this.testTag(tagName)
}

fun Modifier.withDrawnFill() = this.then(FillPainter())

/**
 * Draws this element in grayscale with [FillPainter], then at 40% opacity.
 */
fun Modifier.withFadedBackground() =
    (this.then(Modifier.withDrawnFill()))
        .then(Modifier.alpha(0.4f))

/** The id of the app drawable with this name, or null when the app has none. */
fun resolveDrawableId(name: String, context: android.content.Context): Int? =
    context.resources.getIdentifier(name, "drawable", context.packageName).takeIf { it != 0 }
