/*
 * Supplies a featured module whose view lists promotion items, one per media that the DAO returns
 * for a fixed category id. The presenter is built from the same DAO and calls showPromotions,
 * which rebuilds the list. Each item shows the media's image and summary and shows a toast with
 * its title when tapped.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.R
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.companion.view.config.FeaturedModule
import aero.panasonic.companion.view.widget.RemoteImageView
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

class FeaturedPromosModule1(mediaDao: MediaDao) : FeaturedModule<FeaturedPromosModulePresenter1, FeaturedPromosModulePresenter1.PromotionsView> {

    override val presenter = FeaturedPromosModulePresenter1(mediaDao)

    override fun createView(context: Context): FeaturedPromosModulePresenter1.PromotionsView =
            LayoutInflater.from(context).inflate(R.layout.pacm_featured_promotions_container_1, null) as PromosAndAnnouncementsView

    override fun toString() = "HomePromosModule1{}"

    class PromosAndAnnouncementsView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), FeaturedPromosModulePresenter1.PromotionsView {

        private val inflater = LayoutInflater.from(context)

        private lateinit var promotionContent: LinearLayout

        override fun onFinishInflate() {
            super.onFinishInflate()
            // Runs after the layout's children exist; the !! throws if the layout has no
            // promotionContent.
            promotionContent = findViewById<LinearLayout>(R.id.promotionContent)!!
        }

        override fun showPromotions(mediaDao: MediaDao) {
            // Clearing first keeps repeated present calls from stacking duplicate items.
            promotionContent.removeAllViews()
            mediaDao.getMediaForCategoryId("").forEach {
                promotionContent.addView(buildPromoView(inflater, this, it))
            }
        }

        private fun buildPromoView(inflater: LayoutInflater, parent: ViewGroup, media: Media): View {

            // Passing parent supplies layout params, while attachToRoot false leaves adding the
            // view to showPromotions.
            val view = inflater.inflate(R.layout.pacm_featured_promotions_item_1, parent, false)
            val holder = PromoItemViewHolder(view)

            // The click handler reads the media back from the view's tag instead of capturing it.
            holder.root.tag = media
            holder.root.setOnClickListener { view ->
                val media = view.tag as Media
                Toast.makeText(view.context, view.context.getString(R.string.pacm_clicked, media.title), Toast.LENGTH_SHORT).show()
            }
            holder.boxArt.setImageRequest(media)
            holder.text.text = media.summary

            return view
        }

        inner class PromoItemViewHolder(view: View) {
            val root: View = view.findViewById<View>(R.id.root)!!
            val boxArt: RemoteImageView = view.findViewById<RemoteImageView>(R.id.boxArt)!!
            val text: TextView = view.findViewById<TextView>(R.id.text)!!
        }
    }
}
