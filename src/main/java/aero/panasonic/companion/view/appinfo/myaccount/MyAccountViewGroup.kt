/*
 * A LinearLayout that implements MyAccountView by writing into child views, which it looks up by
 * id on every call. The layout must already contain those ids, or the !! throws. Clicks on the
 * holder rows run the presenter's lambdas, and launchAccountDialog forwards the chosen field to a
 * callback that is set from outside.
 */
package aero.panasonic.companion.view.appinfo.myaccount

import aero.panasonic.companion.R

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

class MyAccountViewGroup(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), MyAccountView {

    /**
     * Stays null until setDialogCallback runs, so dialog requests made before then are silently
     * dropped.
     */
    private var dialogCallback: ((field: AccountField) -> Unit)? = null

    override fun setName(name: String) {
        findViewById<TextView>(R.id.nameField)!!.text = name
    }

    override fun setEmail(email: String) {
        findViewById<TextView>(R.id.emailField)!!.text = email
    }

    override fun setLoyaltyNumber(loyaltyNumber: String) {
        // Showing a number also makes the row visible again, which undoes an earlier
        // hideLoyaltyNumber.
        findViewById<LinearLayout>(R.id.loyaltyNumberHolder)!!.visibility = View.VISIBLE
        findViewById<TextView>(R.id.loyaltyNumberField)!!.text = loyaltyNumber
    }

    override fun hideLoyaltyNumber() {
        findViewById<LinearLayout>(R.id.loyaltyNumberHolder)!!.visibility = View.GONE
    }

    override fun setNameClickListener(clickListener: () -> Unit) {
        findViewById<LinearLayout>(R.id.nameHolder)!!.setOnClickListener { clickListener() }
    }

    override fun setEmailClickListener(clickListener: () -> Unit) {
        findViewById<LinearLayout>(R.id.emailHolder)!!.setOnClickListener { clickListener() }
    }

    override fun setLoyaltyNumberClickListener(clickListener: () -> Unit) {
        findViewById<LinearLayout>(R.id.loyaltyNumberHolder)!!.setOnClickListener { clickListener() }
    }

    override fun launchAccountDialog(field: AccountField) {
        dialogCallback?.invoke(field)
    }

    fun setDialogCallback(dialogCallback: (field: AccountField) -> Unit) {
        this.dialogCallback = dialogCallback
    }
}
