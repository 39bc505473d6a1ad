package aero.panasonic.companion.view.widget

import aero.panasonic.companion.model.media.Audiobook
import aero.panasonic.companion.model.media.Game
import aero.panasonic.companion.model.media.Magazine
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.MusicAlbum
import aero.panasonic.companion.model.media.MusicSong
import aero.panasonic.companion.model.media.RadioCategory
import aero.panasonic.companion.model.media.livetv.LiveTVChannel
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A frame whose height follows its width by the box-art shape of the media it shows: posters are
 * portrait, albums square, TV channels wide.
 */
open class AspectRatioFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    enum class AspectRatioType(val heightPerWidth: Float) {
        Undefined(0f),
        Poster(1.5f),
        Square(1f),
        Wide(9f / 16f);

        companion object {
            @JvmStatic
            fun getTypeForMedia(media: Media?): AspectRatioType = when (media) {
                null -> Undefined
                is MusicAlbum, is MusicSong, is RadioCategory, is Audiobook, is Game -> Square
                is LiveTVChannel -> Wide
                is Magazine -> Poster
                else -> Poster
            }
        }
    }

    var aspectRatioType: AspectRatioType = AspectRatioType.Undefined
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val ratio = aspectRatioType.heightPerWidth
        val width = MeasureSpec.getSize(widthMeasureSpec)
        if (ratio > 0f && width > 0) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((width * ratio).toInt(), MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
