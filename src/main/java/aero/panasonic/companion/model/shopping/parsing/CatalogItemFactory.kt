/*
 * Builds a CatalogItem from an item JSON node, adding the sku and a display price string to the
 * fields it shares with catalogs and categories; the JSON "title" becomes the item's name.
 */
package aero.panasonic.companion.model.shopping.parsing

import aero.panasonic.companion.model.media.parsing.NodeUtils
import aero.panasonic.companion.model.shopping.CatalogItem
import android.content.Context
import com.fasterxml.jackson.databind.JsonNode
import java.text.DecimalFormat
import java.util.Locale

class CatalogItemFactory(private val mContext: Context) : AbstractShoppingFactory(mContext) {

    public override fun create(node: JsonNode): CatalogItem {
        val id = NodeUtils.nodeToNonNullString(node.get("id"))
        val sku = NodeUtils.nodeToNonNullString(node.get("sku"))
        val name = NodeUtils.nodeToLocalizedNonNullString(node.get("title"), mContext)
        val description = NodeUtils.nodeToLocalizedNonNullString(node.get("description"), mContext)
        val price = getPrice(node.get("price"))
        val images = super.getImages(node.get("image"))
        return CatalogItem(id, name, description, images, sku, price)
    }

    // Joins the amounts of all currencies with " | "
    private fun getPrice(node: JsonNode): String {
        // Currencies are visited in the order their keys appear in the price object, and an empty
        // object yields an empty string. For example, {"usd":{"amount":12.5},"eur":{"amount":10}}
        // gives "$12.5 | 10 EUR".
        val iterator = node.fieldNames()
        val sb = StringBuilder()
        while (iterator.hasNext()) {
            val currency = iterator.next()
            val price = NodeUtils.nodeToDouble(node.get(currency).get("amount"))
            // DecimalFormat() follows the default locale's pattern, so grouping and decimal marks
            // depend on the device.
            val format = DecimalFormat()
            // Only the exact lowercase key usd gets the $ prefix; any other key is upper-cased and
            // shown after the amount.
            if (currency == "usd") {
                sb.append("$").append(format.format(price))
            } else {
                sb.append(format.format(price)).append(" ").append(currency.uppercase(Locale.getDefault()))
            }
            if (iterator.hasNext()) {
                sb.append(" | ")
            }
        }
        return sb.toString()
    }
}
