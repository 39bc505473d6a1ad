/*
 * The account screen's display side: the presenter sets three field texts, installs click handlers
 * and asks it to open a field's dialog.
 */
package aero.panasonic.companion.view.appinfo.myaccount

interface MyAccountView {

    fun setName(name: String)

    fun setNameClickListener(clickListener: () -> Unit)

    fun setEmail(email: String)

    fun setEmailClickListener(clickListener: () -> Unit)

    fun setLoyaltyNumber(loyaltyNumber: String)

    fun setLoyaltyNumberClickListener(clickListener: () -> Unit)

    fun hideLoyaltyNumber()

    fun launchAccountDialog(field: AccountField)

}
