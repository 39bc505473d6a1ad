/*
 * Copies name, email and loyalty number from UserInfoManager into an attached MyAccountView and
 * keeps them current through the manager's change listener. attach registers the listener and
 * detach unregisters it, so the two calls must be paired or the manager keeps notifying this
 * presenter. present fills the fields and wires click handlers that ask the view to open a dialog
 * for one AccountField. The hide flag it stores also decides whether later changes touch the
 * loyalty number.
 */
package aero.panasonic.companion.view.appinfo.myaccount

import aero.panasonic.companion.userdata.UserInfoManager

import javax.inject.Inject

class MyAccountPresenter @Inject constructor(private val userInfoManager: UserInfoManager) : UserInfoManager.OnUserInfoChangedListener {

    private var view: MyAccountView? = null
    private var hideLoyaltyNumber = false

    fun attach(view: MyAccountView) {
        this.view = view
        userInfoManager.registerListener(this)
    }

    fun detach() {
        view = null
        userInfoManager.unregisterListener(this)
    }

    fun present(hideLoyaltyNumber: Boolean) {
        this.hideLoyaltyNumber = hideLoyaltyNumber
        val completeName = "${userInfoManager.getFirstName("")} ${userInfoManager.getLastName("")}"
        view?.setName(completeName)
        view?.setNameClickListener { view?.launchAccountDialog(AccountField.NAME) }

        val email = userInfoManager.getEmail("")
        // A null email leaves the earlier text in place instead of clearing it.
        if (email != null) view?.setEmail(email)
        view?.setEmailClickListener { view?.launchAccountDialog(AccountField.EMAIL) }

        if (hideLoyaltyNumber) {
            view?.hideLoyaltyNumber()
        } else {
            val loyaltyNumber = userInfoManager.getLoyaltyNumber("")
            if (loyaltyNumber != null) view?.setLoyaltyNumber(loyaltyNumber)
            view?.setLoyaltyNumberClickListener { view?.launchAccountDialog(AccountField.LOYALTY_NUMBER) }
        }
    }

    override fun onUserInfoChanged(firstName: String?, lastName: String?, email: String?, loyaltyNumber: String?) {
        // Null parts become empty strings, so first name "Ann" with a null last name shows "Ann "
        // with a trailing space.
        view?.setName("${firstName ?: ""} ${lastName ?: ""}")
        if (email != null) view?.setEmail(email)
        if (!hideLoyaltyNumber && loyaltyNumber != null) view?.setLoyaltyNumber(loyaltyNumber)
    }
}
