/*
 * Shows the kids' zone header as up to three shortcuts, each made visible and clickable only when
 * the presenter reports media for its category. A click builds a media screen definition for that
 * category id, with the simplified kids display on and the featured slot and search off. The
 * injected TargetScreenIntentInflator turns it into an intent, and that activity is started. If
 * building the intent throws IllegalArgumentException, a short error toast is shown instead.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.R
import aero.panasonic.companion.configuration.MediaScreenIntentDefinition
import aero.panasonic.companion.model.media.CategoryIdentifier
import aero.panasonic.companion.view.featured.template2.FeaturedTemplateRecyclerView2
import aero.panasonic.companion.view.widget.navdrawer.TargetScreenIntentInflator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

class KidsZoneHeaderView1 : LinearLayout, KidsZoneHeaderModulePresenter1.HeaderModuleView, FeaturedTemplateRecyclerView2.FullSpanModule {

    /**
     * The inflator is taken at construction because the click handlers need it to build intents.
     */
    constructor(context: Context, attrs: AttributeSet, targetScreenIntentInflator: TargetScreenIntentInflator) : super(context, attrs) {
        this.targetScreenIntentInflator = targetScreenIntentInflator;
    }

    private lateinit var kidsZoneMovies : TextView;
    private lateinit var kidsZoneTV : TextView;
    private lateinit var kidsZoneMusic : TextView;

    private val targetScreenIntentInflator : TargetScreenIntentInflator;

    /**
     * Binds the three shortcut views once the layout's children exist. A missing id fails here
     * through the non-null assertion, and calling a display method before this point throws
     * because the lateinit fields are still unset.
     */
    override fun onFinishInflate() {
        super.onFinishInflate();
        kidsZoneMovies = findViewById<TextView>(R.id.kidsZoneMovies)!!;
        kidsZoneTV = findViewById<TextView>(R.id.kidsZoneTV)!!;
        kidsZoneMusic = findViewById<TextView>(R.id.kidsZoneMusic)!!;
    }

    override fun displayMovies(mediaUri: String) {
        kidsZoneMovies.visibility = View.VISIBLE;
        // The listener captures mediaUri, so a click opens the category passed in most recently;
        // the title is read from the clicked view's context at click time.
        kidsZoneMovies.setOnClickListener { v ->
            val title = v.context.getString(R.string.pacm_movies);
            try {
                // The built definition is cast to TargetScreenIntentDefinition before inflation; a
                // ClassCastException, or any exception other than IllegalArgumentException, is not
                // caught here.
                val intent = targetScreenIntentInflator.inflate(MediaScreenIntentDefinition
                        .Builder()
                        .categoryIdentifier(CategoryIdentifier.UriCategoryIdentifier(mediaUri))
                        .title(title)
                        .showSimplifiedKidsDisplay(true)
                        .showFeaturedSlot(false)
                        .supportsSearch(false)
                        .build() as aero.panasonic.companion.view.widget.navdrawer.MenuItem.TargetScreenIntentDefinition, v.context);
                v.context.startActivity(intent);
            } catch (e: IllegalArgumentException) {
                showError();
            }
        }
    }

    override fun displayTV(mediaUri: String) {
        kidsZoneTV.visibility = View.VISIBLE;
        // Same flow as the movies shortcut, with the TV title string.
        kidsZoneTV.setOnClickListener {
            v ->
            val title = v.context.getString(R.string.pacm_tv_kids);
            try {
                val intent = targetScreenIntentInflator.inflate(MediaScreenIntentDefinition
                        .Builder()
                        .categoryIdentifier(CategoryIdentifier.UriCategoryIdentifier(mediaUri))
                        .title(title)
                        .showSimplifiedKidsDisplay(true)
                        .showFeaturedSlot(false)
                        .supportsSearch(false)
                        .build() as aero.panasonic.companion.view.widget.navdrawer.MenuItem.TargetScreenIntentDefinition, v.context);
                v.context.startActivity(intent);
            } catch (e: IllegalArgumentException) {
                showError();
            }
        }
    }

    override fun displayMusic(mediaUri: String) {
        kidsZoneMusic.visibility = View.VISIBLE;
        // Same flow again, with the music title string.
        kidsZoneMusic.setOnClickListener {
            v ->
            val title = v.context.getString(R.string.pacm_music);
            try {
                val intent = targetScreenIntentInflator.inflate(MediaScreenIntentDefinition
                        .Builder()
                        .categoryIdentifier(CategoryIdentifier.UriCategoryIdentifier(mediaUri))
                        .title(title)
                        .showSimplifiedKidsDisplay(true)
                        .showFeaturedSlot(false)
                        .supportsSearch(false)
                        .build() as aero.panasonic.companion.view.widget.navdrawer.MenuItem.TargetScreenIntentDefinition, v.context);
                v.context.startActivity(intent);
            } catch (e: IllegalArgumentException) {
                showError();
            }
        }
    }

    /**
     * Uses the view's own context, so any of the three listeners can call it.
     */
    private fun showError() {
        Toast.makeText(context, R.string.pacm_error, Toast.LENGTH_SHORT).show();
    }

}
