/*
 * Names the account fields that the account dialog can be launched for.
 */
package aero.panasonic.companion.view.appinfo.myaccount

enum class AccountField {
    NAME,
    EMAIL,
    LOYALTY_NUMBER
}
