/*
 * Converts any Drawable into a Bitmap for the notification's bitmap callback; the JvmName fixes
 * the Java class holding this top-level function.
 */
@file:JvmName("SandboxMediaDescriptionAdapterKt")

package au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

fun Drawable.toBitmap(): Bitmap {
    if (this is BitmapDrawable) {
        return this.bitmap
    }

    // Drawables without an intrinsic size report zero or -1, so they get a 1x1 bitmap; a 48x48
    // drawable gets a 48x48 one.
    val bitmap = if (this.intrinsicWidth <= 0 || this.intrinsicHeight <= 0) {
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    } else {
        Bitmap.createBitmap(this.intrinsicWidth, this.intrinsicHeight, Bitmap.Config.ARGB_8888)
    }

    val canvas = Canvas(bitmap)
    this.setBounds(0, 0, canvas.width, canvas.height)
    this.draw(canvas)

    return bitmap
}
