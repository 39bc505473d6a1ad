/*
 * Renders one search result row as a FrameLayout that implements the presenter's SearchView
 * interface: a presenter pushes title, subtitle, image, critic score, the rating and duration
 * line, and favorite state into it, and gets favorite and row taps back through lambdas. Child
 * views are looked up by id on each call; only the five score icons are cached, in
 * onFinishInflate, so that must run before setCriticScore can draw stars. The subtitle and the
 * rating line both depend on the concrete Media subtype. A row tap can lead to launchMediaDetail,
 * which opens the detail screen or shows a toast when no intent can be built.
 */
package aero.panasonic.companion.view.search

import aero.panasonic.companion.R
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.Movie
import aero.panasonic.companion.model.media.MusicAlbum
import aero.panasonic.companion.model.media.MusicSong
import aero.panasonic.companion.model.media.RadioCategory
import aero.panasonic.companion.model.media.TVEpisode
import aero.panasonic.companion.model.media.TVSeason
import aero.panasonic.companion.model.media.filter.FilterOption
import aero.panasonic.companion.util.VectorDrawableUtils
import aero.panasonic.companion.view.entertainment.detail.MediaDetailActivity
import aero.panasonic.companion.view.entertainment.detail.MediaDetailPresenter
import aero.panasonic.companion.view.widget.AspectRatioFrameLayout
import aero.panasonic.companion.view.widget.RemoteImageView
import aero.panasonic.companion.view.widget.TruncationTextView

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

class SearchItemView : FrameLayout, SearchItemPresenter.SearchView {

    /**
     * The five star icons in display order, filled in onFinishInflate and read by setScore; before
     * inflation every slot is null and setScore's safe calls skip them.
     */
    private val scoreIcons = arrayOfNulls<ImageView>(5)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The !! makes inflation fail at once if the layout lacks any of the five score icon ids.
        scoreIcons[0] = findViewById<ImageView>(R.id.scoreIcon1)!!
        scoreIcons[1] = findViewById<ImageView>(R.id.scoreIcon2)!!
        scoreIcons[2] = findViewById<ImageView>(R.id.scoreIcon3)!!
        scoreIcons[3] = findViewById<ImageView>(R.id.scoreIcon4)!!
        scoreIcons[4] = findViewById<ImageView>(R.id.scoreIcon5)!!
    }

    override fun setFavoriteStatus(display: Boolean, isFavorite: Boolean, @DrawableRes favoritesIconResId: Int) {
        // Three states: shown and not favorite gives a grey add icon, shown and favorite gives an
        // active-colored remove icon, each with matching accessibility text, and not shown uses
        // GONE so the icon takes no space.
        if (display && !isFavorite) {
            // Add to favorites
            findViewById<AppCompatImageView>(R.id.mediaFavIcon)!!.setImageDrawable(
                VectorDrawableUtils.createVectorDrawable(context, favoritesIconResId, R.color.pacm_black_26)
            )
            findViewById<AppCompatImageView>(R.id.mediaFavIcon)!!.contentDescription = findViewById<AppCompatImageView>(R.id.mediaFavIcon)!!.context.getString(R.string.pacm_add_favorite)
            findViewById<AppCompatImageView>(R.id.mediaFavIcon)!!.visibility = View.VISIBLE
        } else if (display) {
            // Remove from favorites
            findViewById<AppCompatImageView>(R.id.mediaFavIcon)!!.setImageDrawable(
                VectorDrawableUtils.createVectorDrawable(context, favoritesIconResId, R.color.pacm_search_favorite_active)
            )
            findViewById<AppCompatImageView>(R.id.mediaFavIcon)!!.contentDescription = findViewById<AppCompatImageView>(R.id.mediaFavIcon)!!.context.getString(R.string.pacm_remove_favorite)
            findViewById<AppCompatImageView>(R.id.mediaFavIcon)!!.visibility = View.VISIBLE
        } else {
            // Hide the display.
            findViewById<AppCompatImageView>(R.id.mediaFavIcon)!!.visibility = View.GONE
        }
    }

    /**
     * isFavorite picks the added or removed message, and mediaTitle is formatted into that string.
     */
    override fun showFavoritedMessage(mediaTitle: String, isFavorite: Boolean) {
        if (isFavorite) {
            Toast.makeText(context, resources.getString(R.string.pacm_added_to_favorites, mediaTitle), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, resources.getString(R.string.pacm_removed_from_favorites, mediaTitle), Toast.LENGTH_SHORT).show()
        }
    }

    override fun setTitle(title: String) {
        findViewById<TruncationTextView>(R.id.mediaTitle)!!.text = title
    }

    /**
     * A null or empty subtitle hides the view entirely, so no blank line is left in the row.
     */
    override fun setSubtitle(media: Media) {
        val subtitle = getSubtitle(media)
        if (subtitle.isNullOrEmpty()) {
            findViewById<TruncationTextView>(R.id.mediaSubtitle)!!.visibility = View.GONE
        } else {
            findViewById<TruncationTextView>(R.id.mediaSubtitle)!!.visibility = View.VISIBLE
            findViewById<TruncationTextView>(R.id.mediaSubtitle)!!.text = subtitle
        }
    }

    /**
     * The wrapper's aspect ratio is set from the media before the image is requested, so the frame
     * is sized for that kind of media.
     */
    override fun setImage(media: Media) {
        findViewById<AspectRatioFrameLayout>(R.id.mediaImageWrapper)!!.setAspectRatioType(
            AspectRatioFrameLayout.AspectRatioType.getTypeForMedia(media)
        )
        findViewById<RemoteImageView>(R.id.mediaImage)!!.setImageRequest(media)
    }

    /**
     * Zero or negative scores hide the whole score row; positive scores are halved to fit five
     * stars, so 7.0 is drawn as 3.5.
     */
    override fun setCriticScore(score: Double) {
        if (score > 0) {
            findViewById<LinearLayout>(R.id.scoreWrapper)!!.visibility = View.VISIBLE
            setScore(score / 2)
        } else {
            findViewById<LinearLayout>(R.id.scoreWrapper)!!.visibility = View.GONE
        }
    }

    /**
     * Only a Movie with a non-empty duration shows this line; the rating prefix is added only when
     * a description exists and hideRating is false.
     */
    override fun setMovieRating(media: Media, hideRating: Boolean, filterOptions: List<FilterOption>) {
        if (media is Movie && !media.duration.isNullOrEmpty()) { // Display the rating detail and duration side by side
            val sb = SpannableStringBuilder()
            // The rating detail field
            val ratingDetail = media.ratingDescription
            if (!ratingDetail.isNullOrEmpty() && !hideRating) {
                sb.append(ratingDetail) // append the description
                val ratingCode = media.ratingCode
                val span = MediaDetailActivity.getRating(ratingCode, ratingDetail, findViewById<TruncationTextView>(R.id.mediaRatingDetail)!!.context, filterOptions)
                // The span covers just the description characters, so the two spaces and the
                // duration appended after it stay unstyled; for a five-character description the
                // span is 0 to 5.
                sb.setSpan(span, 0, ratingDetail.length, 0)
                sb.append("  ")
            }

            // The movie duration field
            if (!media.duration.isNullOrEmpty()) {
                sb.append(media.duration)
            }

            findViewById<TruncationTextView>(R.id.mediaRatingDetail)!!.visibility = View.VISIBLE
            findViewById<TruncationTextView>(R.id.mediaRatingDetail)!!.text = sb
        } else { // Not a movie or no duration, hide the rating detail
            findViewById<TruncationTextView>(R.id.mediaRatingDetail)!!.visibility = View.GONE
        }
    }

    override fun setFavoriteClickListener(clickListener: () -> Unit) {
        // Each call replaces the earlier listener, and the clicked View argument is dropped before
        // calling the lambda.
        findViewById<AppCompatImageView>(R.id.mediaFavIcon)!!.setOnClickListener { clickListener() }
    }

    override fun setItemClickListener(clickListener: () -> Unit) {
        findViewById<LinearLayout>(R.id.mediaWrapper)!!.setOnClickListener { clickListener() }
    }

    /**
     * When newIntent returns null for this media, a short toast is shown instead of starting an
     * activity.
     */
    override fun launchMediaDetail(media: Media) {
        val mediaIntent = MediaDetailActivity.newIntent(context, media, null, MediaDetailPresenter.Type.NORMAL)
        if (mediaIntent == null) {
            Toast.makeText(context, R.string.pacm_dev_not_implemented, Toast.LENGTH_SHORT).show()
        } else {
            context.startActivity(mediaIntent)
        }
    }

    /**
     * Albums and songs get artist with duration, radio categories get artist, TV episodes and
     * seasons get duration, and any other type, movies included, gets null, which hides the
     * subtitle.
     */
    private fun getSubtitle(media: Media): CharSequence? {
        return when (media) {
            is MusicAlbum -> {
                MediaDetailActivity.appendIfValid(media.artist, media.duration)
            }
            is MusicSong -> {
                MediaDetailActivity.appendIfValid(media.artist, media.duration)
            }
            is RadioCategory -> {
                MediaDetailActivity.appendIfValid(media.artist)
            }
            is TVEpisode -> {
                MediaDetailActivity.appendIfValid(media.duration)
            }
            is TVSeason -> {
                MediaDetailActivity.appendIfValid(media.duration)
            }
            else -> null
        }
    }

    @SuppressLint("RestrictedApi")
    private fun setScore(score: Double) {
        // All three states inflate the same vector drawable against different themes, so the star
        // color comes from each style.
        val fullStar = ContextThemeWrapper(context, R.style.pacm_RatingFullStar).theme
        val halfStar = ContextThemeWrapper(context, R.style.pacm_RatingHalfStar).theme
        val emptyStar = ContextThemeWrapper(context, R.style.pacm_RatingEmptyStar).theme

        // Rounds to the nearest half star: 3.3 becomes round(6.6) = 7, then 3.5; 3.2 becomes
        // round(6.4) = 6, then 3.0.
        val rating = Math.round(score * 2).toDouble() / 2
        // True only for a half value such as 3.5, which is what selects the half star.
        val hasRemainder = (rating % 1).compareTo(0) != 0
        // Indexes below the whole part get full stars, the index equal to it gets a half star when
        // there is a remainder, and the rest are empty; 3.5 gives full at 0 to 2, half at 3 and
        // empty at 4, while anything of 5 or more fills all five.
        scoreIcons.forEachIndexed { index, view ->
            when {
                index < rating.toInt() -> {
                    view?.setImageDrawable(
                        VectorDrawableCompat.create(context.resources, R.drawable.pacm_ic_rating_sm, fullStar)
                    )
                }
                index == rating.toInt() && hasRemainder -> {
                    view?.setImageDrawable(
                        VectorDrawableCompat.create(context.resources, R.drawable.pacm_ic_rating_sm, halfStar)
                    )
                }
                else -> {
                    view?.setImageDrawable(
                        VectorDrawableCompat.create(context.resources, R.drawable.pacm_ic_rating_sm, emptyStar)
                    )
                }
            }
        }
    }

}
